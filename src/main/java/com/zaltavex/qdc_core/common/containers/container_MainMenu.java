/*
 * Slotless menu behind the main menu screen. Each constructor just hands a menu type and a window
 * id to AbstractContainerMenu, and the public ones use MAIN_MENU_CONTAINER_TYPE.
 */
package com.zaltavex.qdc_core.common.containers;

import com.zaltavex.qdc_core.core.init.ContainerTypesInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class container_MainMenu extends AbstractContainerMenu {

	protected container_MainMenu(
			MenuType<?> type,
			int id) {
		super(type, id);
	}

	public container_MainMenu(int windowId) {
		super(ContainerTypesInit.MAIN_MENU_CONTAINER_TYPE.get(), windowId);
	}

	/**
	 * The inventory and buffer are ignored, so this builds the same menu as the one-argument
	 * constructor.
	 */
	public container_MainMenu(int windowId, Inventory inv, FriendlyByteBuf data) {
		super(ContainerTypesInit.MAIN_MENU_CONTAINER_TYPE.get(), windowId);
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
