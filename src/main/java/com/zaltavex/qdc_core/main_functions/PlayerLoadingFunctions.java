/*
 * Checks whether a player's main inventory holds the menu item (ItemInit.GUI_SETTINGS) and can
 * place one copy of it. The check and the placement are separate calls, so giving out only one
 * copy depends on calling the check first.
 */
package com.zaltavex.qdc_core.main_functions;

import com.zaltavex.qdc_core.core.init.ItemInit;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerLoadingFunctions {

	public static boolean  playerHasMainMenuItem(Player player) {
		// In vanilla, items is the 36-slot main list, hotbar included. Armour and offhand slots
		// are not scanned, so a menu item held only there reads as absent.
		NonNullList<ItemStack> items = player.getInventory().items;
		
		for(ItemStack i : items) {
			if(i.getItem() == ItemInit.GUI_SETTINGS.get()) {
				return true;
			}
		}
		return false;
	}
	
	public static void placeMainMenuItemInPlayerInventory(Player player) {
		// getFreeSlot returns -1 when every main slot is occupied. In that case nothing is placed
		// and no error is raised.
		int slot = player.getInventory().getFreeSlot();
		if(slot > -1 && slot < 36) {
			player.getInventory().setItem(slot, new ItemStack(ItemInit.GUI_SETTINGS.get(), 1));
		}
		
	}
}
