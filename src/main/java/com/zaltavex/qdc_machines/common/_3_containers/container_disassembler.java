/*
 * Builds the disassembler's menu with a single machine slot, handler index 0 at the core-speed
 * position, followed by 27 main-inventory and 9 hotbar slots from the shared layout list. The
 * machine is taken from Qdc_Machines.lastMachinePos at construction time. m_7648_ moves nothing on
 * shift-click. m_6875_ keeps the menu open only while the same block entity exists at its position
 * within 8 blocks.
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
import net.minecraftforge.items.SlotItemHandler;

public class container_disassembler extends AbstractContainerMenu
{
    /**
     * Null if lastMachinePos pointed at no block entity, in which case m_6875_ returns true.
     */
    private BlockEntity blockEntity;
    private final Point inventorySlotGap = new Point(23, 24);

    public container_disassembler(int windowID, Inventory inv, Player player)
    {
        super(ContainerTypesInit.DISASSEMBLER_CONTAINER_TYPE.get(), windowID);

        blockEntity = player.m_20193_().m_7702_(Qdc_Machines.lastMachinePos);
        if (blockEntity != null)
        {
            // The machine slot is added only when the item handler capability is present, and then
            // it is menu index 0.
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER)
                    .ifPresent(handler ->
                    {this.m_38897_(new SlotItemHandler(handler, 0, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.PLACEHOLDER.placeholderPos.x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.PLACEHOLDER.placeholderPos.y));
                    });
        }

        // Main grid: inventory indices 9 to 35 with layout entries 0 to 26; the hotbar below takes
        // entries 27 to 35.
        int index = 9;
        int listIndex = 0;
        for (int row = 0; row < 3; row++)
        {
            for (int col = 0; col < 9; col++)
            {
                this.m_38897_(new Slot(inv, index, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).x, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).y));
                index++;
                listIndex++;
            }
        }

        index = 0;
        for (int col = 0; col < 9; col++)
        {
            this.m_38897_(new Slot(inv, index, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).x, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).y));
            index++;
            listIndex++;
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        // Shift-clicking any slot returns empty and moves nothing.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player)
    {
        if (blockEntity == null)
        {
            return true;
        }
        if (blockEntity.m_58901_() || player.m_20193_().m_7702_(blockEntity.m_58899_()) != blockEntity)
        {
            return false;
        }
        // The squared distance limit of 64 means 8 blocks from the block centre.
        return player.m_20275_(blockEntity.m_58899_().m_123341_() + 0.5D, blockEntity.m_58899_().m_123342_() + 0.5D, blockEntity.m_58899_().m_123343_() + 0.5D) <= 64.0D;
    }
}
