/*
 * Slotless menu for the farming book, tied to the registered FARMING_BOOK_CONTAINER_TYPE. Every
 * public constructor builds the same empty menu. The buffer constructor, used on the client, reads
 * nothing from its inventory or data, so the server has nothing to send.
 */
package com.zaltavex.qdc_quantum_farming.common.containers;

import com.zaltavex.qdc_quantum_farming.core.init.ContainerTypesInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class Container_Farming_Book extends AbstractContainerMenu {

    protected Container_Farming_Book(MenuType<?> menuType, int windowId) {
        super(menuType, windowId);
    }

    public Container_Farming_Book(int windowId) {
        super(ContainerTypesInit.FARMING_BOOK_CONTAINER_TYPE.get(),windowId);


    }

    public Container_Farming_Book(int windowId, Inventory inv, FriendlyByteBuf data) {
        super(ContainerTypesInit.FARMING_BOOK_CONTAINER_TYPE.get(),windowId);



    }



    /**
     * With no slots, shift-clicking never moves anything and the menu always reports an empty
     * stack.
     */
    public ItemStack quickMoveStack(final Player player, final int index)
    {
        return ItemStack.EMPTY;
    }


    /**
     * Returning true means the menu is never closed by validity checks, whatever the player's
     * position.
     */
    @Override
    public boolean stillValid(Player player) {
        return true;
    }

}
