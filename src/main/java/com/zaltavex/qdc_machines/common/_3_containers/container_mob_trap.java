/*
 * Builds the mob trap menu from three groups: a key slot from itemHandler1, a 3 by 3 capture grid
 * from itemHandler2, and the 36 player inventory slots. Quick-move shifts stacks between the
 * machine and player sides. The block entity at Qdc_Machines.lastMachinePos is cast to
 * tile_entity_mob_trap, and its two handler fields are used directly rather than through a
 * capability. Machine slots exist only when that block entity is found, which shifts every later
 * menu index. m_7648_ accounts for this through machineEnd, and m_6875_ defers to isWithinReach.
 */
package com.zaltavex.qdc_machines.common._3_containers;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_mob_trap;
import com.zaltavex.qdc_machines.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

public class container_mob_trap extends AbstractContainerMenu {

    private final Point inventorySlotGap = new Point( 23, 24 );

    private BlockEntity blockEntity;

    public container_mob_trap(//
            int windowID, //
            Inventory inv, //
            Player player //
    ) {

        super( //
                ContainerTypesInit.MOB_TRAP_CONTAINER_TYPE.get(), //
                windowID //
        );

        // index is reused three times: 0 to 8 for the itemHandler2 slots, 9 to 35 for the main
        // player rows, then 0 to 8 for the hotbar.
        int x = 0, y = 0, index = 0;
        //
        tile_entity_mob_trap te = (tile_entity_mob_trap) player.m_20193_().m_7702_( Qdc_Machines.lastMachinePos );
        blockEntity = te;
        //
        if ( te != null ) {
            // KEY
            this.m_38897_( //
                    new SlotItemHandler( //
                            te.itemHandler1, //
                            0, //
                            75, 22 //
                    ) // new SlotItemHandler(
            );
            // CAPTURE_AREA
            for ( int row = 0; row < 3; row++ ) {
                // The capture grid steps 20 pixels from (130, 8); row 2, col 2 gives x = 170, y =
                // 48 for itemHandler2 slot 8.
                for ( int col = 0; col < 3; col++ ) {
                    x = col * 20 + 130;
                    y = row * 20 + 8;
                    this.m_38897_( //
                            new SlotItemHandler( //
                                    te.itemHandler2, //
                                    index, //
                                    x, y //
                            ) // new SlotItemHandler(
                    ); //
                    index++;
                }
            }
        }
        // PLAYER_INVENTORY
        index = 9;
        // Menu indexes here start at 10 when the ten machine slots exist and at 0 otherwise.
        // Positions follow the 23 by 24 grid from (7, 76).
        for ( int row = 0; row < 3; row++ ) {
            for ( int col = 0; col < 9; col++ ) {
                x = col * inventorySlotGap.x + 7;
                y = row * inventorySlotGap.y + 76;
                this.m_38897_( //
                        new Slot( //
                                inv, index, x, y //
                        ) //
                ); //
                index++;
            }
        }
        // The hotbar row lies at y = 3*24+76 = 148, below the three main rows.
        index = 0;
        for ( int col = 0; col < 9; col++ ) {
            x = col * inventorySlotGap.x + 7;
            y = 3 * inventorySlotGap.y + 76;
            this.m_38897_( //
                    new Slot( //
                            inv, index, x, y //
                    ) //
            );
            index++;
        }

    }// container_mob_trap(

    @Override
    public ItemStack m_7648_(//
            Player player, //
            int index //
    ) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get( index );
        if ( slot != null && slot.m_6657_() ) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            // TE --> INV
            int machineEnd = blockEntity != null ? 10 : 1;
            // machineEnd is 10 with the key and nine capture slots present, and 1 without them.
            // Stacks from a player slot, for example index 20, are offered only to the range 0 to
            // 1, so they can land in the key slot and never in capture slots 1 to 9.
            if ( index < machineEnd ) {
                // The key slot 0 and the capture slots 1 to 9 count as the machine side and move
                // into the player slots from 10 on.
                if ( !this.m_38903_(//
                        itemstack1, machineEnd, this.f_38839_.size(), true//
                ) ) {
                    return ItemStack.f_41583_;
                }
            } // TE --> INV
            // INV --> TE
            else if ( !this.m_38903_(//
                    itemstack1, 0, 1, false//
            ) ) {
                return ItemStack.f_41583_;
            }
            // An emptied source slot is set to the empty constant. An unchanged count means
            // nothing moved, and the empty stack is returned; otherwise m_6654_ runs and the copy
            // from before the move is returned.
            if ( itemstack1.m_41619_() ) {
                slot.m_5857_( ItemStack.f_41583_ );
            }
            if ( itemstack1.m_41613_() == itemstack.m_41613_() ) {
                return ItemStack.f_41583_;
            }
            slot.m_6654_();
        }
        return itemstack;
    }

    @Override
    public boolean m_6875_(//
            Player playerEntity//
    ) {
        return isWithinReach( playerEntity );
    }

    /**
     * Passes with no block entity. It fails when m_58901_ is true or the block's position now
     * holds a different object. Otherwise the m_20275_ value to the block centre must be 64.0 or
     * less.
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
}// public class container_mob_trap extends AbstractContainerMenu {
