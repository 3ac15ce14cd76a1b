/*
 * Keeps a duplicate-free list of block positions, prints them, and converts the list to and from a
 * text form that writes each position as "x,y,z_".
 */
package com.zaltavex.qdc_transport.item_transport.classes;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class BlockBox {
	private List<BlockPos> nodes;
	
	public BlockBox() {
		nodes = new ArrayList<BlockPos>();
	}
	
	public void displayNodes() {
		for(BlockPos pos : nodes) {
			GlobalFuncs.msg(pos.toString());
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
	 * A position already in the list, by BlockPos equality, is ignored.
	 */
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
	
	/**
	 * Replaces the whole list. Parts without exactly three comma fields are skipped, so "" gives
	 * an empty list and "1,64,-3_5,70,2_" gives two positions. A non-numeric field throws
	 * NumberFormatException.
	 */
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
