/*
 * Pairs an item with a count, forming one recipe ingredient entry.
 */
package com.zaltavex.qdc_global.qdc_assembler.classes;

import net.minecraft.world.item.Item;

public class RecipeItem
{
public Item item;
public int count;
public RecipeItem(Item item, int count){
    this.item = item;
    this.count = count;
}
}
