/*
 * Menu for the QDC assembler screen, with no slots or synced values. Its constructors only pass a
 * menu type and a window id to AbstractContainerMenu, and the public ones use
 * QDC_ASSEMBLER_CONTAINER_TYPE.
 */
package com.zaltavex.qdc_core.common.containers;

import com.zaltavex.qdc_core.core.init.ContainerTypesInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class container_QdcAssembler extends AbstractContainerMenu {

	protected container_QdcAssembler(
			MenuType<?> type,
			int id) {
		super(type, id);
	}

	public container_QdcAssembler(int windowId) {
		super(ContainerTypesInit.QDC_ASSEMBLER_CONTAINER_TYPE.get(), windowId);
	}

	public container_QdcAssembler(int windowId, Inventory inv, FriendlyByteBuf data) {
		super(ContainerTypesInit.QDC_ASSEMBLER_CONTAINER_TYPE.get(), windowId);
	}

	@Override
	public boolean stillValid(Player player) {
		// Never closes itself on validity grounds, whatever the player's distance.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// No slots exist, so quick-move always returns ItemStack.EMPTY.
		return ItemStack.EMPTY;
	}
}
