/*
 * Converter screen menu without slots. Every constructor only passes a menu type and a window id
 * to AbstractContainerMenu, and the public ones use CONVERTER_CONTAINER_TYPE.
 */
package com.zaltavex.qdc_core.common.containers;

import com.zaltavex.qdc_core.core.init.ContainerTypesInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class container_Converter extends AbstractContainerMenu {

	/**
	 * Lets a subclass supply its own menu type instead of the converter one.
	 */
	protected container_Converter(
			MenuType<?> type,
			int id) {
		super(type, id);
	}

	public container_Converter(int windowId) {
		super(ContainerTypesInit.CONVERTER_CONTAINER_TYPE.get(), windowId);
	}

	public container_Converter(int windowId, Inventory inv, FriendlyByteBuf data) {
		super(ContainerTypesInit.CONVERTER_CONTAINER_TYPE.get(), windowId);
	}

	@Override
	public boolean stillValid(Player player) {
		// Always true, so the menu stays open no matter where the player is.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return ItemStack.EMPTY;
	}
}
