/*
 * A plain item whose only change is that its stacks always show the enchantment glint.
 */
package com.zaltavex.qdc_quantum_tool.common.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class quantum_core_stone extends Item{

	public quantum_core_stone(Properties properties){
		super(properties);
	}

	@Override
	public boolean isFoil(ItemStack stack){
		return true;
	}

}
