/*
 * Records an item to extract, with its extractor position and slot index.
 */
package com.zaltavex.qdc_transport.item_transport.classes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class ItemExtractionResult {
	public ItemStack item;
	public BlockPos extractorPos;
	public int slotIndex;
	
	public ItemExtractionResult(ItemStack item, BlockPos pos, int slotIndex) {
		// The copy is taken before the caller's stack is set to a count of one.
		this.item = item.copy();
		this.extractorPos = pos;
		this.slotIndex = slotIndex;
		item.setCount(1);
	}
}
