/*
 * Sets up the potion machine menu as one handler slot at (99, 32) plus the player's main inventory
 * and hotbar, and handles quick-move and validity checks. The constructor resolves the block
 * entity at the shared Qdc_Machines.lastMachinePos and stores the player and an InvWrapper over
 * the inventory. It adds the machine slot only if ForgeCapabilities.ITEM_HANDLER is present. With
 * that slot the menu holds 37 slots: 0 for the machine, 1 to 27 for the main rows and 28 to 36 for
 * the hotbar. m_7648_ assumes the machine slot is index 0, and m_6875_ hands off to isWithinReach.
 */
package com.zaltavex.qdc_machines.common._3_containers;

import com.zaltavex.qdc_machines.Qdc_Machines;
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
import net.minecraftforge.items.wrapper.InvWrapper;

public class container_potion_machine extends AbstractContainerMenu {
    
    /**
     * Read by isWithinReach on every validity check. It is the object found at construction, not
     * one looked up again from lastMachinePos.
     */
    private BlockEntity blockEntity;
    private Player playerEntity;
    private IItemHandler playerInventory;
    
    private final Point inventorySlotGap = new Point (23 , 24);

    // constructors
    public container_potion_machine(
            int windowID,
            Inventory inv,
            Player player
            ) {        
        super(
                ContainerTypesInit.POTION_MACHINE_CONTAINER_TYPE.get(),
                windowID
                );
        blockEntity =  player.m_20193_().m_7702_(
                Qdc_Machines.lastMachinePos);
        playerEntity = player;
        playerInventory = new InvWrapper(
                inv
                );
        // When the block entity or its capability is missing, no machine slot is created, and the
        // first player slot takes menu index 0.
        if (blockEntity != null) {           
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(
                    handler -> {
                        // slots - POTION_MACHINE_AREA
                        this.m_38897_(
                                new SlotItemHandler(
                                        handler 
                                        , 0
                                        , 99
                                        , 32
                 ));
            }   // handler -> {
            );// .ifPresent(                
        }// if(blockEntity != null) {
        // slots - PLAYER_INVENTORY
        int x = 0, y = 0, index = 9;
        // Three rows of nine cover Inventory slots 9 to 35. The last one, row 2 col 8, sits at x =
        // 8*23+7 = 191 and y = 2*24+76 = 124.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                x = col * inventorySlotGap.x + 7;
                y = row * inventorySlotGap.y + 76;
                this.m_38897_(
                        new Slot(
                                inv
                                , index
                                , x
                                , y                       
                                )
                        );
                index++;
            }
        }
        // Inventory slots 0 to 8 go last, one row lower at y = 148, in the same x columns from 7
        // to 191.
        index = 0;
        for (int col = 0; col < 9; col++) {
            x = col * inventorySlotGap.x + 7;
            y = 3 * inventorySlotGap.y + 76;
            this.m_38897_(
                    new Slot(
                            inv
                            , index
                            , x
                            , y                      
                            )
                    );
            index++;
        }        
    }   // public container_potion_machine(
        //int windowID, Inventory inv, Player player ) {

    @Override
    public ItemStack m_7648_(
            Player player, 
            int index) {        
        // With no slot or an empty slot at index, the empty constant comes back at once.
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();//output_item_stack
            itemstack = itemstack1.m_41777_();
            // From slot 0 the stack is tried on menu slots 1 up to the size with flag true. From
            // any player slot it is tried only on slot 0 with flag false. If either m_38903_ call
            // fails, the method returns empty and leaves the slot as it is.
            if (index < 1) {
                if (!this.m_38903_(
                        itemstack1
                        , 1
                        , this.f_38839_.size()
                        , true
                        )){                            
                    return ItemStack.f_41583_;
                }// if(!this.m_38903_(itemstack1, 1, this.f_38839_.size(), true)) {
            }   // if (index < 1 ) {
            else {if (!this.m_38903_(
                        itemstack1
                        , 0
                        , 1
                        , false
                        ))
                {                            
                    return ItemStack.f_41583_;
                }// if(!this.m_38903_(itemstack1, 0, 1, false)) {
            }
            // m_5857_ replaces an emptied stack in the slot with the shared empty constant.
            if (itemstack1.m_41619_()){
                slot.m_5857_(ItemStack.f_41583_);
            }// if (itemstack1.m_41619_()) {
            // Comparing against the copy's count catches a call that moved nothing. For example,
            // 64 before and 64 after returns empty. 64 before and 0 after marks the slot with
            // m_6654_ and returns the copy of 64.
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
     * A null block entity never closes the menu. Otherwise the check fails once m_58901_ reports
     * true or another object occupies the block's position. Only then is the m_20275_ value to the
     * block centre (coordinates plus 0.5) compared against 64.0.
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
    
}// public class container_potion_machine extends AbstractContainerMenu {
