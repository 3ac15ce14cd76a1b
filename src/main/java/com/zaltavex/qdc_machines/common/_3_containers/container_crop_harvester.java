/*
 * Builds the crop harvester's menu: two slots backed by the machine's item handler, placed at the
 * core-size and core-speed positions, then 27 main-inventory and 9 hotbar slots from the shared
 * layout list. The machine is found at Qdc_Machines.lastMachinePos when the menu is built.
 * Shift-clicking moves nothing here, because m_7648_ returns the empty stack for every slot.
 * m_6875_ closes the menu when the block entity is gone, has been replaced at its position, or is
 * more than 8 blocks away from the player.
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
import net.minecraftforge.items.wrapper.InvWrapper;

public class container_crop_harvester extends AbstractContainerMenu
{
    /**
     * Null if nothing was at lastMachinePos; m_6875_ then always returns true.
     */
    private BlockEntity blockEntity;
    private Player playerEntity;
    private IItemHandler playerInventory;
    private final Point inventorySlotGap = new Point(23, 24);

    public container_crop_harvester(int windowID, Inventory inv, Player player)
    {
        super(ContainerTypesInit.CROP_HARVESTER_CONTAINER_TYPE.get(), windowID);

        blockEntity = player.m_20193_().m_7702_(Qdc_Machines.lastMachinePos);
        playerEntity = player;
        playerInventory = new InvWrapper(inv);

        if (blockEntity != null)
        {
            // Handler slots 0 and 1 become menu indices 0 and 1, but only when the capability is
            // present. Without it the player slots start at menu index 0.
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler ->
            {
                this.m_38897_(new SlotItemHandler(handler, 0, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.PLACEHOLDER.placeholderPos.x, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.PLACEHOLDER.placeholderPos.y));
                this.m_38897_(new SlotItemHandler(handler, 1, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.PLACEHOLDER.placeholderPos.x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.PLACEHOLDER.placeholderPos.y));
            });
        }

        int x = 0;
        int y = 0;
        // Player inventory indices 9 to 35 form the main grid and use layout entries 0 to 26. The
        // hotbar that follows uses entries 27 to 35, so inventoryItemsPosList must contain at
        // least 36 points.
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

        // The hotbar, inventory indices 0 to 8, is added after the main grid.
        index = 0;
        for (int col = 0; col < 9; col++)
        {
            x = col * inventorySlotGap.x + 7;
            y = (3) * inventorySlotGap.y + 76;
            this.m_38897_(new Slot(inv, index, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).x, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).y));
            index++;
            listIndex++;
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        // Every shift-click returns empty, so no stack ever moves by quick transfer.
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
        // 64.0 is 8 squared; distance is measured from the block centre, its position plus 0.5 on
        // each axis.
        return player.m_20275_(blockEntity.m_58899_().m_123341_() + 0.5D, blockEntity.m_58899_().m_123342_() + 0.5D, blockEntity.m_58899_().m_123343_() + 0.5D) <= 64.0D;
    }
}
