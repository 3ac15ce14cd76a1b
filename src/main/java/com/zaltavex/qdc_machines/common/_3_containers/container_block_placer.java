/*
 * Builds the block placer's menu with one slot backed by the machine's item handler, followed by
 * 27 main-inventory slots and 9 hotbar slots at positions from the shared layout lists. The block
 * entity is looked up once, at Qdc_Machines.lastMachinePos, so that field must be set to the
 * opened block before this constructor runs. Shift-clicks in m_7648_ move stacks between menu
 * index 0 and the player slots. m_6875_ ends the menu if the block entity is removed, if a
 * different block entity now sits at its position, or if the player moves more than 8 blocks from
 * its centre.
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

public class container_block_placer extends AbstractContainerMenu
{
    /**
     * Left null if lastMachinePos held no block entity, which makes m_6875_ return true
     * unconditionally.
     */
    private BlockEntity blockEntity;

    public container_block_placer(int windowID, Inventory inv, Player player)
    {
        super(ContainerTypesInit.BLOCK_PLACER_CONTAINER_TYPE.get(), windowID);

        blockEntity = player.m_20193_().m_7702_(Qdc_Machines.lastMachinePos);
        if (blockEntity != null)
        {
            // If the capability is absent, no machine slot is added and every menu index shifts
            // down by one.
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler ->
            {
                this.m_38897_(new SlotItemHandler(handler, 0, PlacerBreakerGuiFunctions.CORE_AREA.RESULT.PLACEHOLDER.placeholderPos.x, PlacerBreakerGuiFunctions.CORE_AREA.RESULT.PLACEHOLDER.placeholderPos.y));
            });
        }

        // Main grid first: inventory indices 9 to 35 take layout entries 0 to 26 of
        // inventoryItemsPosList.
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

        // The hotbar, inventory indices 0 to 8, takes layout entries 27 to 35.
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

            // From slot 0 the stack goes into the player range, searched from the last slot
            // backwards. From a player slot it may only merge into slot 0, and if slot 0 cannot
            // take it the result is empty.
            if (index < 1)
            {
                if (!this.m_38903_(slotStack, 1, this.f_38839_.size(), true)) return ItemStack.f_41583_;
            }
            else if (!this.m_38903_(slotStack, 0, 1, false)) return ItemStack.f_41583_;
            // A fully moved stack leaves the source slot set to the empty stack rather than to a
            // zero-count stack.
            if (slotStack.m_41619_()) slot.m_5857_(ItemStack.f_41583_);
            // Returning empty when the count did not change tells the caller that the transfer
            // made no progress.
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
        // The squared distance to the block centre must not exceed 64, that is 8 blocks. For
        // example, a player 6 blocks east and 5 blocks up gives 36 + 25 = 61, which is still
        // valid.
        return player.m_20275_(blockEntity.m_58899_().m_123341_() + 0.5D, blockEntity.m_58899_().m_123342_() + 0.5D, blockEntity.m_58899_().m_123343_() + 0.5D) <= 64.0D;
    }
}
