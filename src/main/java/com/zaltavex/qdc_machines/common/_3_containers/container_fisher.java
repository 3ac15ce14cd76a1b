/*
 * Builds a menu with up to one machine slot followed by the 36 player inventory slots, and answers
 * the quick-move and validity calls for it. The constructor reads the block entity at the shared
 * static Qdc_Machines.lastMachinePos, so the menu binds to whatever position that field holds when
 * it is built. If a block entity is found there and offers ForgeCapabilities.ITEM_HANDLER, its
 * slot 0 becomes menu slot 0. Player slot positions come in order from
 * MachinesGuiFunctions.INVENTORY.inventoryItemsPosList, and m_6875_ hands off to isWithinReach.
 */
package com.zaltavex.qdc_machines.common._3_containers;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions;
import com.zaltavex.qdc_machines.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class container_fisher extends AbstractContainerMenu {

    /**
     * Assigned only in the constructor and read by isWithinReach, so the menu stays tied to the
     * block entity found at construction.
     */
    private BlockEntity        blockEntity;
    private Player             playerEntity;
    private IItemHandler       playerInventory;

    private final Point        inventorySlotGap   = new Point( 23, 24 );

    // constructors
    public container_fisher(//
            int windowID, //
            Inventory inv, //
            Player player ) {
        super( //
                ContainerTypesInit.FISHER_CONTAINER_TYPE.get(), //
                windowID //
        );
        blockEntity = player.m_20193_().m_7702_( //
                Qdc_Machines.lastMachinePos //
        );
        // With no block entity, or no item handler capability, no machine slot is added, so the
        // player slots start at menu index 0 instead of 1.
        if ( blockEntity != null ) {
            blockEntity.getCapability( ForgeCapabilities.ITEM_HANDLER ).ifPresent( //
                    handler -> { //
                        // slots - FISHER_AREA
                        this.m_38897_( //
                                new SlotItemHandler( //
                                        handler, //
                                        0, //
                                        MachinesGuiFunctions.CORE_AREA.CORE_SPEED.PLACEHOLDER.placeholderPos.x, //
                                        MachinesGuiFunctions.CORE_AREA.CORE_SPEED.PLACEHOLDER.placeholderPos.y //
                                ) //
                        );
                    } // handler -> {
            );// .ifPresent(
        }// if(blockEntity != null) {
         // slots - PLAYER_INVENTORY
        int index = 9;
        // index is the player Inventory slot (9 to 35 for the three main rows, then 0 to 8 for the
        // hotbar), while listIndex walks the position list from 0 to 35 in menu order, so that
        // list needs at least 36 entries.
        int listIndex = 0;
        for ( int row = 0; row < 3; row++ ) {
            for ( int col = 0; col < 9; col++ ) {
                this.m_38897_( //
                        new Slot( //
                                inv, //
                                index, //
                                MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get( listIndex ).x, //
                                MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get( listIndex ).y //
                        ) //
                );
                index++;
                listIndex++;
            }
        }
        // Hotbar: Inventory slots 0 to 8 are added after the main rows and take list positions 27
        // to 35.
        index = 0;
        for ( int col = 0; col < 9; col++ ) {
            this.m_38897_( //
                    new Slot( //
                            inv, //
                            index, //
                            MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get( listIndex ).x, //
                            MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get( listIndex ).y //
                    ) //
            ); //
            index++;
            listIndex++;
        }
    }// public container_fisher(
     // overrides

    @Override
    public ItemStack m_7648_(//
            Player player, //
            int index //
    ) {
        // No slot is read or changed here; every index gets the empty stack constant back.
        return ItemStack.f_41583_;
    }// public ItemStack m_7648_(Player player, int index) {

    @Override
    public boolean m_6875_(//
            Player playerEntity //
    ) {
        return isWithinReach( playerEntity );
    }// public boolean m_6875_(Player playerEntity) {

    /**
     * A null block entity counts as in reach. Otherwise the check fails if m_58901_ is true or the
     * level no longer returns this same object at its position. After that, the m_20275_ value to
     * the block centre (each coordinate plus 0.5) must be at most 64.0.
     */
    private boolean isWithinReach( Player player ) {
        if ( blockEntity == null ) {
            return true;
        }
        if ( blockEntity.m_58901_() || player.m_20193_().m_7702_( blockEntity.m_58899_() ) != blockEntity ) {
            return false;
        }
        return player.m_20275_( //
                blockEntity.m_58899_().m_123341_() + 0.5D, //
                blockEntity.m_58899_().m_123342_() + 0.5D, //
                blockEntity.m_58899_().m_123343_() + 0.5D //
        ) <= 64.0D;
    }

}// public class container_fisher extends AbstractContainerMenu {
