/*
 * Menu for the assembler screen that holds no slots or synced data. Each constructor only hands a
 * menu type and a window id to AbstractContainerMenu, and the public ones use
 * ASSEMBLER_CONTAINER_TYPE.
 */
package com.zaltavex.qdc_core.common.containers;

import com.zaltavex.qdc_core.core.init.ContainerTypesInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class container_Assembler extends AbstractContainerMenu {

	protected container_Assembler(
			MenuType<?> type,
			int id) {
		super(type, id);
	}

	public container_Assembler(int windowId) {
		super(ContainerTypesInit.ASSEMBLER_CONTAINER_TYPE.get(), windowId);
	}

	/**
	 * The inventory and the buffer are accepted but never read, so opening this menu carries no
	 * extra state.
	 */
	public container_Assembler(int windowId, Inventory inv, FriendlyByteBuf data) {
		super(ContainerTypesInit.ASSEMBLER_CONTAINER_TYPE.get(), windowId);
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return ItemStack.EMPTY;
	}
}
