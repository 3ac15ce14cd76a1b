/*
 * Creates the repairer menu: one machine slot placed at
 * PlacerBreakerGuiFunctions.CORE_AREA.RESULT.PLACEHOLDER.placeholderPos, then the 36 player
 * inventory slots positioned from MachinesGuiFunctions.INVENTORY.inventoryItemsPosList. The block
 * entity is taken from the shared Qdc_Machines.lastMachinePos when the menu is built and kept for
 * the validity check. The machine slot is added only through ForgeCapabilities.ITEM_HANDLER.
 * m_7648_ treats menu index 0 as that slot when shifting stacks to and from the player side.
 */
package com.zaltavex.qdc_machines.common._3_containers;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions;
import com.zaltavex.qdc_machines.common.gui.functions.PlacerBreakerGuiFunctions;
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

public class container_repairer extends AbstractContainerMenu {
    
    /**
     * Captured once in the constructor; isWithinReach treats null as always valid.
     */
    private BlockEntity blockEntity;

    private final Point inventorySlotGap = new Point (23 , 24);
    
    // constructors
    public container_repairer(
            int windowID,
            Inventory inv,
            Player player
            ) {        
        super(
                ContainerTypesInit.REPAIRER_CONTAINER_TYPE.get(),
                windowID
                );
        blockEntity =  player.m_20193_().m_7702_(
                Qdc_Machines.lastMachinePos);
        // Without a block entity or item handler there is no machine slot, so every player slot's
        // menu index drops by one.
        if (blockEntity != null) {           
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(
                    handler -> {
                        // slots - REPAIRER_AREA
                        this.m_38897_(
                                new SlotItemHandler(
                                        handler 
                                        , 0 
                                        , PlacerBreakerGuiFunctions.CORE_AREA.RESULT.PLACEHOLDER.placeholderPos.x
                                        ,PlacerBreakerGuiFunctions.CORE_AREA.RESULT.PLACEHOLDER.placeholderPos.y
                 ));
            }   // handler -> {
            );// .ifPresent(                
        }// if(blockEntity != null) {
        // slots - PLAYER_INVENTORY
        int index = 9;
        // listIndex runs from 0 to 35 across both loops, so the position list must hold at least
        // 36 points. index gives Inventory slots 9 to 35 first.
        int listIndex = 0;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(
                        new Slot(
                                inv 
                                , index 
                                , MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get( listIndex ).x
                                , MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get( listIndex ).y                               
                                )
                        );
                index++;
                listIndex++;
            }
        }
        // The hotbar, Inventory slots 0 to 8, restarts index at 0 but keeps listIndex going, so it
        // reads list entries 27 to 35.
        index = 0;
        for (int col = 0; col < 9; col++) {
            this.m_38897_(
                    new Slot(
                            inv 
                            , index 
                            , MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get( listIndex ).x
                            , MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get( listIndex ).y                             
                            )
                    );
            index++;
            listIndex++;
        }        
    }   // public container_repairer(

    @Override
    public ItemStack m_7648_(
            Player player, 
            int index) {        
        // Returns the empty constant untouched when the slot at index is absent or holds nothing.
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();//output_item_stack
            itemstack = itemstack1.m_41777_();
            // if (index < 1) :
            //   (output slot) -> (player inventory)
            if (index < 1) {
                // Slot 0 sends its stack to the range 1 through the menu size with flag true.
                // Every other slot can only target range 0 to 1.
                if (!this.m_38903_(
                        itemstack1
                        , 1
                        , this.f_38839_.size()
                        , true
                        )){                            
                    return ItemStack.f_41583_;
                }// if(!this.m_38903_(itemstack1, 1, this.f_38839_.size(), true)) {
            }   // if (index < 1 ) {
            //   (player inventory)-> (output slot) 
            else {if (!this.m_38903_(
                        itemstack1
                        , 0
                        , 1
                        , false
                        ))
                {                            
                    // A failed transfer into slot 0 stops here, leaving the source slot unchanged.
                    return ItemStack.f_41583_;
                }// if(!this.m_38903_(itemstack1, 0, 1, false)) {
            }
            // The slot is reset to the empty constant only once its own stack has been drained to
            // nothing.
            if (itemstack1.m_41619_()){
                slot.m_5857_(ItemStack.f_41583_);
            }// if (itemstack1.m_41619_()) {
            // Example: a stack of 1 that fits leaves itemstack1 at 0, unlike the copy's 1, so
            // m_6654_ runs and the copy of 1 is returned. Equal counts return empty.
            if(itemstack1.m_41613_() == itemstack.m_41613_()){
                return ItemStack.f_41583_;
            }// if(itemstack1.m_41613_() == itemstack.m_41613_()){
            slot.m_6654_();
        }// if (slot != null && slot.m_6657_()) {
        return itemstack;
    }// public ItemStack m_7648_(Player player, int index) {

    
    @Override
    public boolean m_6875_(
            Player playerEntity) {
        return isWithinReach(playerEntity);
    }// public boolean m_6875_(Player playerEntity) {

    /**
     * Passes when no block entity was found. It fails if m_58901_ is true or the level now holds
     * another object at the block's position. Otherwise the m_20275_ value to the block centre
     * (each coordinate plus 0.5) must be at most 64.0.
     */
    private boolean isWithinReach(Player player) {
        if (blockEntity == null) {
            return true;
        }
        if (blockEntity.m_58901_() || player.m_20193_().m_7702_(blockEntity.m_58899_()) != blockEntity) {
            return false;
        }
        return player.m_20275_(
                blockEntity.m_58899_().m_123341_() + 0.5D,
                blockEntity.m_58899_().m_123342_() + 0.5D,
                blockEntity.m_58899_().m_123343_() + 0.5D
                ) <= 64.0D;
    }
    
}// public class container_repairer extends AbstractContainerMenu {
