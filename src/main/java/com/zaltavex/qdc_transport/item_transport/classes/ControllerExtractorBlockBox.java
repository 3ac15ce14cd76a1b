/*
 * Holds extractor block positions and hands them out in a repeating cycle, so each findFirstItem
 * call asks the next extractor for an item through a BlockInventoryManager. updateWorld must run
 * before findFirstItem or extractItemFromBlock, because the manager is only created there.
 * Positions are kept without duplicates and saved in the same "x,y,z_" text form as BlockBox.
 */
package com.zaltavex.qdc_transport.item_transport.classes;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.BlockInventoryManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class ControllerExtractorBlockBox {
	private List<BlockPos> nodes;
	/**
	 * Index of the last position getNext returned; -1 means none yet, so the first call returns
	 * entry 0.
	 */
	private int curIndex = -1;
	public BlockInventoryManager blockInvManager;
	
	public ControllerExtractorBlockBox() {
		nodes = new ArrayList<BlockPos>();
	}
	
	public void updateWorld(Level world) {
		blockInvManager = new BlockInventoryManager(world);
	}
	
	public void displayNodes() {
		for(BlockPos pos : nodes) {
			GlobalFuncs.msg(pos.toString());
		}
	}
	
	public void extractItemFromBlock(ItemExtractionResult ier) {
		blockInvManager.extractItemFromBlock(ier);
	}
	
	public ItemExtractionResult findFirstItem() {
		BlockPos nextNode = this.getNext();
		if(nextNode != null) {
			return blockInvManager.getFirstItemToExtract(nextNode);
		}
		return null;
	}
	
	/**
	 * With three positions, successive calls return indexes 0, 1, 2, 0. If removals leave curIndex
	 * past the end, the next call wraps to 0. Returns null when the list is empty.
	 */
	public BlockPos getNext() {
		if(nodes.size() > 0) {
			curIndex++;
			if(curIndex >= nodes.size())
				curIndex = 0;
			return nodes.get(curIndex);
		}
		return null;
	}
	
	public boolean hasChildNodes() {
		if(nodes.size() > 0)
			return true;
		
		return false;
	}
	
	/**
	 * Returns the live list, so a caller's changes affect this box.
	 */
	public List<BlockPos> getChildNodes() {
		return this.nodes;
	}
	
	public void add(BlockPos pos) {
		if(indexOf(pos) == -1)
			nodes.add(pos);
	}
	
	public void remove(BlockPos pos) {
		if(indexOf(pos) > -1)
			nodes.remove(pos);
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
