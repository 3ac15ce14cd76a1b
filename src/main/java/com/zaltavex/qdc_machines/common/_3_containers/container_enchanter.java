/*
 * Builds the enchanter's menu from one machine slot at a fixed position (99, 32), followed by the
 * player's 36 inventory slots, whose positions are computed from a 23 by 24 pixel grid. The block
 * entity is read from Qdc_Machines.lastMachinePos when the menu is created. m_7648_ swaps
 * shift-clicked stacks between the machine slot (menu index 0) and the player slots. m_6875_ fails
 * once the block entity is removed or replaced, or the player is more than 8 blocks from it.
 */
package com.zaltavex.qdc_machines.common._3_containers;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.core.BlockPos;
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

public class container_enchanter extends AbstractContainerMenu
{
    /**
     * Null when nothing stood at lastMachinePos, which makes m_6875_ always true.
     */
    private BlockEntity blockEntity;
    private Player playerEntity;
    private IItemHandler playerInventory;
    /**
     * Horizontal and vertical pixel spacing between player inventory slots.
     */
    private final Point inventorySlotGap = new Point(23, 24);

    public container_enchanter(int windowID, Inventory inv, Player player)
    {
        super(ContainerTypesInit.ENCHANTER_CONTAINER_TYPE.get(), windowID);

        blockEntity = player.m_20193_().m_7702_(Qdc_Machines.lastMachinePos);
        playerEntity = player;
        playerInventory = new InvWrapper(inv);

        if (blockEntity != null)
        {
            // Without the item handler capability no machine slot is added, and menu index 0
            // becomes the first main-inventory slot.
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler ->
            {
                this.m_38897_(new SlotItemHandler(handler, 0, 99, 32));
            });
        }

        int x = 0;
        int y = 0;
        int index = 9;
        for (int row = 0; row < 3; row++)
        {
            for (int col = 0; col < 9; col++)
            {
                // Grid origin is (7, 76). Example: row 2, col 8 gives x = 8 * 23 + 7 = 191 and y =
                // 2 * 24 + 76 = 124.
                x = col * inventorySlotGap.x + 7;
                y = row * inventorySlotGap.y + 76;
                this.m_38897_(new Slot(inv, index, x, y));
                index++;
            }
        }

        index = 0;
        for (int col = 0; col < 9; col++)
        {
            x = col * inventorySlotGap.x + 7;
            // The hotbar sits on a fourth row: y = 3 * 24 + 76 = 148.
            y = (3) * inventorySlotGap.y + 76;
            this.m_38897_(new Slot(inv, index, x, y));
            index++;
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

            // From slot 0, the stack is tried against player slots 1 to the end, last slot first.
            // From a player slot it may only merge into slot 0.
            if (index < 1)
            {
                if (!this.m_38903_(slotStack, 1, this.f_38839_.size(), true)) return ItemStack.f_41583_;
            }
            else if (!this.m_38903_(slotStack, 0, 1, false)) return ItemStack.f_41583_;
            if (slotStack.m_41619_()) slot.m_5857_(ItemStack.f_41583_);
            // If the count did not change, nothing moved; returning empty tells the caller to
            // stop.
            if (slotStack.m_41613_() == copyStack.m_41613_()) return ItemStack.f_41583_;
            slot.m_6654_();
        }
        return copyStack;
    }

    @Override
    public boolean m_6875_(Player player)
    {
        if (blockEntity == null) return true;
        if (blockEntity.m_58901_()) return false;
        // The position is read once and reused for both the identity check and the distance check.
        BlockPos pos = blockEntity.m_58899_();
        if (player.m_20193_().m_7702_(pos) != blockEntity) return false;
        // 64.0 is 8 squared, measured from the block centre.
        return player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D;
    }
}
