/*
 * Carries one inventory slot's contents as a slot index, a numeric item id and a count. It
 * converts them to and from a comma-joined text string for sending over the network.
 */
package com.zaltavex.qdc_core.network.packets;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class packetData 
{
	public int slotIndex;
	public int itemID;
	public int itemCount;
	
	public packetData() {}
	public packetData(int index, ItemStack stack) 
	{
		this.slotIndex = index;
		this.itemID = Item.getId(stack.getItem());
		this.itemCount = stack.getCount();
	}
	
	public String stringify() 
	{
		// For example, slot 5 holding 3 items of id 42 becomes "5,42,3". decode must read the
		// fields back in this same order.
		String res = "";
		res += slotIndex+",";
		res += itemID+",";
		res += itemCount;
		return res;
	}
	
	public void decode(String packet) 
	{
		// A string with fewer than three parts throws ArrayIndexOutOfBoundsException, and a
		// non-numeric part throws NumberFormatException from toInt.
		String[] parts = packet.split(",");
		this.slotIndex = toInt(parts[0]);
		this.itemID = toInt(parts[1]);
		this.itemCount = toInt(parts[2]);
	}
	
	public ItemStack toStack() 
	{
		// Item.byId maps the id back through the item registry, so ids must agree on both sides.
		// Only the item type and count survive the trip.
		ItemStack stack = new ItemStack(Item.byId(this.itemID), this.itemCount);
		return stack;
	}
	
	private int toInt(String s) 
	{
		return Integer.parseInt(s);
	}
}
