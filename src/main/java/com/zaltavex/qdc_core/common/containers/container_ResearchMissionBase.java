/*
 * Empty menu for the research mission base screen. Every constructor only forwards a menu type and
 * a window id to AbstractContainerMenu, and the public ones use
 * RESEARCH_MISSION_BASE_CONTAINER_TYPE.
 */
package com.zaltavex.qdc_core.common.containers;

import com.zaltavex.qdc_core.core.init.ContainerTypesInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class container_ResearchMissionBase extends AbstractContainerMenu {

	/**
	 * Takes any menu type, so a subclass can reuse this class under a different registered type.
	 */
	protected container_ResearchMissionBase(
			MenuType<?> type,
			int id) {
		super(type, id);
	}

	public container_ResearchMissionBase(int windowId) {
		super(ContainerTypesInit.RESEARCH_MISSION_BASE_CONTAINER_TYPE.get(), windowId);
	}

	/**
	 * The inventory and the data buffer are taken but never read.
	 */
	public container_ResearchMissionBase(int windowId, Inventory inv, FriendlyByteBuf data) {
		super(ContainerTypesInit.RESEARCH_MISSION_BASE_CONTAINER_TYPE.get(), windowId);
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
