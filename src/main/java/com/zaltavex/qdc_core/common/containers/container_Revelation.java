/*
 * Revelation screen menu that holds no slots. Its constructors only pass a menu type and a window
 * id to AbstractContainerMenu, and the public ones use REVELATION_CONTAINER_TYPE.
 */
package com.zaltavex.qdc_core.common.containers;

import com.zaltavex.qdc_core.core.init.ContainerTypesInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class container_Revelation extends AbstractContainerMenu {

	protected container_Revelation(
			MenuType<?> type,
			int id) {
		super(type, id);
	}

	public container_Revelation(int windowId) {
		super(ContainerTypesInit.REVELATION_CONTAINER_TYPE.get(), windowId);
	}

	public container_Revelation(int windowId, Inventory inv, FriendlyByteBuf data) {
		super(ContainerTypesInit.REVELATION_CONTAINER_TYPE.get(), windowId);
	}

	@Override
	public boolean stillValid(Player player) {
		// Returns true for every player, so validity never closes the menu.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// Shift-clicking has nothing to move, so the result is always an empty stack.
		return ItemStack.EMPTY;
	}
}
