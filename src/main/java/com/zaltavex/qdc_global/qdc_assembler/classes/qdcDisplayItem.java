/*
 * Holds the craftability state of one assembler recipe against one inventory: which particle items
 * are discovered, which required items the inventory holds, whether the particle check passes, and
 * whether the result fits. The constructor fills all of these and then sets canCraft. Each call to
 * canCraft() recomputes the particle and space flags but reads the discovery and inventory lists
 * as they were last built. Inventory lists are refreshed only through updateInventoryItems, and
 * discovery lists only at construction.
 */
package com.zaltavex.qdc_global.qdc_assembler.classes;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_global.qdc_functons.QdcAssemblerFunctions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class qdcDisplayItem {

	QdcRecipe recipe;
	Inventory inv;
	
	public List<Item> discoveredItems;
	public List<Item> undiscoveredItems;
	
	public List<Item> haveInvItem;
	public List<Item> missingInvItem;
	
	public boolean canCraft = false;
	public boolean hasEnoughParticles = false;
	public boolean hasSpaceInInv = false;
	
	public qdcDisplayItem(QdcRecipe recipe,  Inventory inv) {
		this.recipe = recipe;
		this.inv = inv;
		
		this.extractDiscoveryItems();
		this.extractInventoryItems();
		this.checkForParticles();
		this.checkForSpaceInInv();
		
		this.canCraft();
	}
	
	public void updateInventoryItems() {
		this.extractInventoryItems();
		
	}
	
	public void updateParticlesRequired() {
		this.checkForParticles();
	}
	
	public boolean canCraft() {
		
		this.checkForParticles();
		this.checkForSpaceInInv();
		// All four conditions must hold. For example, one undiscovered particle item or one
		// missing required item makes this false even when particles and space are available.
		if(this.undiscoveredItems.size() == 0 && this.missingInvItem.size() == 0 && this.hasEnoughParticles && this.hasSpaceInInv ) {
			this.canCraft = true;
		}else {
			this.canCraft = false;
		}
		return this.canCraft;
	}
	
	private boolean checkForParticles()
	{
		this.hasEnoughParticles = Qdc_Api.requestParticleRemove(this.recipe.particlesRequired);
		return this.hasEnoughParticles;
	}
	
	public boolean checkForSpaceInInv()
	{
		// A matching stack with room is tried first; failing that, any empty main slot will do.
		// Only a full inventory with no partial stack of the result gives false.
		int slot = this.inv.getSlotWithRemainingSpace(new ItemStack(this.recipe.result));
		if(slot > -1) {
			this.hasSpaceInInv = true;
		}else {
			if(this.inv.getFreeSlot() > -1) {
				this.hasSpaceInInv = true;
			}else {
				this.hasSpaceInInv = false;
			}
		}
		return this.hasSpaceInInv;
	}
	
	private void extractDiscoveryItems() {
		this.discoveredItems = new ArrayList<>();
		this.undiscoveredItems = new ArrayList<>();
		
		for(RecipeItem ri : this.recipe.particleItemList) {
			if(Qdc_Api.isItemDiscovered(ri.item)) {
				discoveredItems.add(ri.item);
			}else {
				undiscoveredItems.add(ri.item);
			}
		}
	}
	
	private void extractInventoryItems() {
		
		this.haveInvItem = new ArrayList<>();
		this.missingInvItem = new ArrayList<>();
		
		// Each required item gets one yes/no test from QdcAssemblerFunctions.isItemInInventory. An
		// empty required list leaves missingInvItem empty.
		for(Item i : this.recipe.requiredItemList) {
			
			if(QdcAssemblerFunctions.isItemInInventory(inv, i)) {
				this.haveInvItem.add(i);
			}else {
				this.missingInvItem.add(i);
			}
			
		}
		
	}
	
	
}
