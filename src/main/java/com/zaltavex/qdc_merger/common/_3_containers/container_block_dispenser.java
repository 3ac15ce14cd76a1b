/*
 * Menu registered under BLOCK_DISPENSER_CONTAINER_TYPE with no slots. The constructor ignores the
 * position, inventory and player it receives. stillValid always returns true, and quickMoveStack
 * returns null for any index.
 */
package com.zaltavex.qdc_merger.common._3_containers;

import com.zaltavex.qdc_merger.core.init.ContainerTypesInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class container_block_dispenser extends AbstractContainerMenu {

    public container_block_dispenser(int windowID, BlockPos pPos, Inventory playerInv, Player playerEntity) {
        super(ContainerTypesInit.BLOCK_DISPENSER_CONTAINER_TYPE.get(), windowID);
    }

    @Override
    public ItemStack quickMoveStack(Player playerIn, int index) {
        return null;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

}
