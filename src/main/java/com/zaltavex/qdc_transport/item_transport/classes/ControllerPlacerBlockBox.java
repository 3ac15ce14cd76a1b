/*
 * Tracks placer block positions and keeps a PlacerTransferManager in step with them, registering
 * each placer under the filter item read from its block. updateWorld must run before add, remove,
 * tryPlaceItem, updatePlacerFilter or getItemList, because it creates the inventory manager and
 * transfer manager those calls use. fromSaveString only restores positions, and getItemList then
 * registers each stored position with the manager.
 */
package com.zaltavex.qdc_transport.item_transport.classes;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.BlockInventoryManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ControllerPlacerBlockBox {
	private List<BlockPos> nodes;
	private BlockInventoryManager blockInvDataExt;
	private PlacerTransferManager transferManager;
	
	public Level world = null;
	
	public ControllerPlacerBlockBox() {
		nodes = new ArrayList<BlockPos>();
	}
	
	/**
	 * Each call builds a fresh transfer manager, so earlier registrations are gone until add or
	 * getItemList runs again.
	 */
	public void updateWorld(Level world) {
		GlobalFuncs.msg("updated world");
		this.world = world;
		blockInvDataExt = new BlockInventoryManager(world);
		transferManager = new PlacerTransferManager(world, this.blockInvDataExt);
	}
	
	public boolean tryPlaceItem(ItemStack item) {
		return transferManager.tryPlaceItem(item);
	}
	
	public void displayNodes() {
		
	}
	
	/**
	 * Removing and then re-adding moves the placer to the group for its current filter item.
	 */
	public void updatePlacerFilter(BlockPos placerPos) {
		transferManager.removePlacer(placerPos);
		transferManager.addPlacer(blockInvDataExt.getPlacerFilter(placerPos), placerPos);
	}
	
	public void getItemList() {
		for(BlockPos placerPos: nodes) {
			transferManager.addPlacer(blockInvDataExt.getPlacerFilter(placerPos),placerPos);
		}
	}
	
	public boolean hasChildNodes() {
		if(nodes.size() > 0)
			return true;
		
		return false;
	}
	
	public List<BlockPos> getChildNodes() {
		return this.nodes;
	}
	
	/**
	 * A new position is both stored and registered under its filter, and a duplicate position is
	 * ignored.
	 */
	public void add(BlockPos placerPos) {
		if(indexOf(placerPos) == -1) {
			nodes.add(placerPos);
			if(placerPos == null)
				GlobalFuncs.msg("placerpos null");
			transferManager.addPlacer(blockInvDataExt.getPlacerFilter(placerPos), placerPos);
		}
	}
	
	public void remove(BlockPos pos) {
		if(indexOf(pos) > -1) {
			nodes.remove(pos);
			transferManager.removePlacer(pos);
		}
	}
	
	
	
	private int indexOf(BlockPos pos) {
		return this.nodes.indexOf(pos);
	}
	
	public void fromSaveString(String saveString) {
		nodes = new ArrayList<BlockPos>();
		String[] parts = saveString.split("_");
		for (String part : parts) {
			String[] innerParts = part.split(",");
			if(innerParts.length == 3) {
				int x = Integer.parseInt(innerParts[0]);
				int y = Integer.parseInt(innerParts[1]);
				int z = Integer.parseInt(innerParts[2]);
				nodes.add(new BlockPos(x,y,z));
			}
		}
	}
	
	public String toSaveString() {
		String res = "";
		for(BlockPos pos: nodes) {
			res += pos.getX() + ",";
			res += pos.getY() + ",";
			res += pos.getZ() + "_";
		}
		return res;
	}
}
