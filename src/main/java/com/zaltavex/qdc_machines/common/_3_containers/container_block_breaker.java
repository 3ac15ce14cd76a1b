/*
 * Builds the block breaker's menu: one slot backed by the machine's item handler, then the
 * player's 27 main-inventory slots and 9 hotbar slots, all placed at positions taken from the
 * shared GUI layout classes. The machine is found through Qdc_Machines.lastMachinePos while the
 * menu is being built, so that position must already point at the block being opened. m_7648_
 * moves a shift-clicked stack between the machine slot (menu index 0) and the player slots.
 * m_6875_ keeps the menu open only while the same block entity is still in the level and the
 * player stays within 8 blocks of its centre.
 */
package com.zaltavex.qdc_machines.common._3_containers;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions;
import com.zaltavex.qdc_machines.common.gui.functions.PlacerBreakerGuiFunctions;
import com.zaltavex.qdc_machines.core.init.ContainerTypesInit;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

public class container_block_breaker extends AbstractContainerMenu
{
    /**
     * Null when no block entity stood at lastMachinePos; in that case no machine slot is added and
     * m_6875_ always returns true.
     */
    private BlockEntity blockEntity;

    public container_block_breaker(int windowID, Inventory inv, Player player)
    {
        super(ContainerTypesInit.BLOCK_BREAKER_CONTAINER_TYPE.get(), windowID);

        blockEntity = player.m_20193_().m_7702_(Qdc_Machines.lastMachinePos);
        if (blockEntity != null)
        {
            // The machine slot exists only if the block entity exposes an item handler capability;
            // without it the menu holds just the 36 player slots, and menu index 0 is then the
            // first main-inventory slot.
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler ->
            {
                this.m_38897_(new SlotItemHandler(handler, 0, PlacerBreakerGuiFunctions.CORE_AREA.RESULT.PLACEHOLDER.placeholderPos.x, PlacerBreakerGuiFunctions.CORE_AREA.RESULT.PLACEHOLDER.placeholderPos.y));
            });
        }

        // Player inventory indices 9 to 35 form the main grid. listIndex walks
        // inventoryItemsPosList from 0, so that list needs at least 36 positions: the first 27 for
        // the grid and the next 9 for the hotbar.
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

        // Hotbar indices 0 to 8 are added last, and listIndex carries on from 27.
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
        ItemStack copyStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_())
        {
            ItemStack slotStack = slot.m_7993_();
            copyStack = slotStack.m_41777_();

            // Menu index 0 is the machine slot. Its stack is pushed into slots 1 up to the end
            // with the reverse flag set, so the hotbar is tried first. A stack from any other slot
            // may only go into slot 0.
            if (index < 1)
            {
                if (!this.m_38903_(slotStack, 1, this.f_38839_.size(), true)) return ItemStack.f_41583_;
            }
            else if (!this.m_38903_(slotStack, 0, 1, false)) return ItemStack.f_41583_;
            if (slotStack.m_41619_()) slot.m_5857_(ItemStack.f_41583_);
            // An unchanged count means nothing moved, so empty is returned and the caller stops
            // repeating the shift-click.
            if (slotStack.m_41613_() == copyStack.m_41613_()) return ItemStack.f_41583_;
            slot.m_6654_();
        }
        return copyStack;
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
        // 64.0 is a squared distance, which is 8 blocks. Example: for a block at (2, 64, 2) the
        // centre is (2.5, 64.5, 2.5), and a player at (10.5, 64.5, 2.5) is exactly 8 away, giving
        // 64, so the menu still counts as valid.
        return player.m_20275_(blockEntity.m_58899_().m_123341_() + 0.5D, blockEntity.m_58899_().m_123342_() + 0.5D, blockEntity.m_58899_().m_123343_() + 0.5D) <= 64.0D;
    }
}
