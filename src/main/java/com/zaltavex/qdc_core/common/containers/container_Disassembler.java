/*
 * Disassembler screen menu with no slots or data. Its constructors only forward a menu type and a
 * window id to AbstractContainerMenu, and the public ones use DISASSEMBLER_CONTAINER_TYPE.
 */
package com.zaltavex.qdc_core.common.containers;

import com.zaltavex.qdc_core.core.init.ContainerTypesInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class container_Disassembler extends AbstractContainerMenu {

	protected container_Disassembler(
			MenuType<?> type,
			int id) {
		super(type, id);
	}

	public container_Disassembler(int windowId) {
		super(ContainerTypesInit.DISASSEMBLER_CONTAINER_TYPE.get(), windowId);
	}

	/**
	 * Neither inv nor data is read.
	 */
	public container_Disassembler(int windowId, Inventory inv, FriendlyByteBuf data) {
		super(ContainerTypesInit.DISASSEMBLER_CONTAINER_TYPE.get(), windowId);
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// With no slots to move between, a shift-click always gets an empty stack back.
		return ItemStack.EMPTY;
	}
}
