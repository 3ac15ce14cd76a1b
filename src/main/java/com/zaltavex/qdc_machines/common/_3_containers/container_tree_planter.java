/*
 * Builds the tree planter menu from the block entity found at Qdc_Machines.lastMachinePos when the
 * menu is created. Two handler-backed slots come first, then 36 slots placed by
 * MachinesGuiFunctions.INVENTORY.inventoryItemsPosList. The stored block entity is checked again
 * by m_6875_, which keeps the menu only while that same object is still at its position and the
 * player is near its centre.
 */
package com.zaltavex.qdc_machines.common._3_containers;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions;
import com.zaltavex.qdc_machines.core.init.ContainerTypesInit;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Two machine slots, handler slots 0 (area core) and 1 (speed core), ahead of the 36 player
 * inventory slots.
 */
public class container_tree_planter extends AbstractContainerMenu
{
    /**
     * Null when nothing was found at lastMachinePos, and then m_6875_ returns true for any player.
     */
    private BlockEntity blockEntity;

    public container_tree_planter(int windowID, Inventory inv, Player player)
    {
        super(ContainerTypesInit.TREE_PLANTER_CONTAINER_TYPE.get(), windowID);

        // Depends on Qdc_Machines.lastMachinePos naming this machine. With no block entity or
        // handler there, no machine slots are added.
        blockEntity = player.m_20193_().m_7702_(Qdc_Machines.lastMachinePos);
        if (blockEntity != null)
        {
            // Without these two slots, menu slot 0 is the first inventory slot, so every later
            // menu index moves down by two.
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler ->
            {
                // Handler slot 0 goes to the CORE_SIZE placeholder and slot 1 to CORE_SPEED.
                this.m_38897_(new SlotItemHandler(handler, 0, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.PLACEHOLDER.placeholderPos.x, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.PLACEHOLDER.placeholderPos.y));
                this.m_38897_(new SlotItemHandler(handler, 1, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.PLACEHOLDER.placeholderPos.x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.PLACEHOLDER.placeholderPos.y));
            });
        }

        // Main inventory indices 9 to 35 first, then hotbar 0 to 8. listIndex covers 0 to 35 of
        // inventoryItemsPosList.
        int index = 9;
        // Runs from 0 to 35 across both loops, so inventoryItemsPosList needs at least 36 entries.
        int listIndex = 0;
        for (int row = 0; row < 3; row++)
        {
            for (int col = 0; col < 9; col++)
            {
                // Row 0 takes inventory indices 9 to 17 at list positions 0 to 8, and row 2 ends
                // at index 35, list position 26.
                this.m_38897_(new Slot(inv, index, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).x, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).y));
                index++;
                listIndex++;
            }
        }

        // The inventory index goes back to 0 while listIndex carries on, so hotbar index 0 takes
        // list position 27 and index 8 takes 35.
        index = 0;
        for (int col = 0; col < 9; col++)
        {
            this.m_38897_(new Slot(inv, index, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).x, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).y));
            index++;
            listIndex++;
        }
    }

    /**
     * ItemStack.f_41583_ for every index.
     */
    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player)
    {
        if (blockEntity == null)
        {
            return true;
        }
        // Fails when m_58901_ is true or when the level returns another object, or null, at the
        // block entity's position.
        if (blockEntity.m_58901_() || player.m_20193_().m_7702_(blockEntity.m_58899_()) != blockEntity)
        {
            return false;
        }
        // The x, y and z of the position each get 0.5 added, so the value compared with 64.0 is
        // taken at the block centre.
        return player.m_20275_(blockEntity.m_58899_().m_123341_() + 0.5D, blockEntity.m_58899_().m_123342_() + 0.5D, blockEntity.m_58899_().m_123343_() + 0.5D) <= 64.0D;
    }
}
