/*
 * Groups placer positions by the item their filter accepts and places an item by trying the
 * placers of the matching group in round-robin order. Entry 0 is an AIR group created in the
 * constructor. getPlacerItem falls back to it when no group matches, so an item without its own
 * group is offered to the AIR group's placers. Groups match on Item type only and ignore count and
 * other stack data.
 */
package com.zaltavex.qdc_transport.item_transport.classes;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.BlockInventoryManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class PlacerTransferManager {
	private Level world;
	private List<PlacerTransferItem> transferItemList;
	private BlockInventoryManager blockInvManager;
	
	public PlacerTransferManager(Level world, BlockInventoryManager blockInvManager) {
		this.world = world;
		this.blockInvManager = blockInvManager;
		
		transferItemList = new ArrayList<PlacerTransferItem>();
		
		transferItemList.add(new PlacerTransferItem(new ItemStack(Items.AIR)));
	}
	
	public void displayData() {
		for(PlacerTransferItem pti: this.transferItemList) {
			GlobalFuncs.line();
			GlobalFuncs.msg(pti.item.getDisplayName().getString());
			for(BlockPos bp: pti.placerList) {
				GlobalFuncs.msg(bp.toString());
			}
		}
	}
	
	/**
	 * One filter item with its placers and a cycle index; add and remove reset the index, so the
	 * cycle restarts at the first placer.
	 */
	public class PlacerTransferItem {
		public int index = -1;
		public ItemStack item;
		public List<BlockPos> placerList;
		
		public PlacerTransferItem(ItemStack item) {
			this.item = item.copy();
			placerList = new ArrayList<BlockPos>();
		}

		public boolean hasPlacers() {
			if(placerList.size() > 0) 
				return true;
			
			return false;
		}
		
		public boolean isItem(ItemStack item) {
			if(this.item.getItem() == item.getItem()) {
				return true;
			}
			return false;	
		}
		
		public boolean hasPlacer(BlockPos placerPos) {
			if(placerList.indexOf(placerPos) > -1) 
				return true;
		
			return false;
		}
		
		public boolean remove(BlockPos placerPos) {
			reset();
			return placerList.remove(placerPos);
		}
		
		public void add(BlockPos placerPos) {
			placerList.add(placerPos);
			reset();
		}

		public void reset() {
			this.index = -1;
		}
		
		public BlockPos getNext() {
			this.index++;
			if(this.index >= this.placerList.size()) {
				this.index = 0;
			}
			return this.placerList.get(this.index);
		}
		
		/**
		 * Tries each placer at most once, starting after the last one used: with placers A, B, C
		 * and index 0, the order is B, C, A. The hasPlacers check guards getNext, which fails on
		 * an empty list.
		 */
		public boolean tryPlaceItem(ItemStack item) {
			if(!this.hasPlacers()) {
				return false;
			}
			for(int i = 0; i < this.placerList.size(); i++) {
				BlockPos placerPos = this.getNext();
				if(blockInvManager.tryPlaceItemInBlock(placerPos, item)) {
					return true;
				}
			}
			return false;
		}
		
	}
	
	
	public boolean tryPlaceItem(ItemStack item) {
		PlacerTransferItem pti = getPlacerItem(item);
		if(pti == null)	return false;
		
		return pti.tryPlaceItem(item);
	}
	
	/**
	 * If the returned group is not for this item, it is the AIR fallback, so a new group is
	 * appended and used instead.
	 */
	public void addPlacer(ItemStack item, BlockPos placerPos) {
		PlacerTransferItem pti = getPlacerItem(item);
		
		if(!pti.isItem(item)) {
			this.transferItemList.add(new PlacerTransferItem(item));
			pti = this.transferItemList.get(this.transferItemList.size()-1);
		}		
		
		pti.add(placerPos);
	}
	
	/**
	 * Removes the position only from the first group that holds it.
	 */
	public void removePlacer(BlockPos placerPos) {
		for(PlacerTransferItem pti : this.transferItemList) {
			if(pti.hasPlacer(placerPos)) {
				pti.remove(placerPos);
				break;
			}
		}
	}
	
	public PlacerTransferItem getPlacerItem(ItemStack item) {
		for(PlacerTransferItem pti : this.transferItemList) {
			if(pti.isItem(item)) {
				return pti;
			}
		}
		return this.transferItemList.get(0);
	}
	
}
