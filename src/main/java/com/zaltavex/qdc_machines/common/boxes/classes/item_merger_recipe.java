package com.zaltavex.qdc_machines.common.boxes.classes;

import net.minecraft.world.item.Item;

/**
 * One Item Merger recipe: primaryCount of the primary item and secondaryCount of the secondary item
 * give resultCount of the result item.
 */
public class item_merger_recipe {
    public Item primaryItem;
    public Item secondaryItem;
    public Item resultItem;

    public int primaryCount;
    public int secondaryCount;
    public int resultCount;

    public item_merger_recipe(Item primaryItem, Item secondaryItem, Item resultItem, int primaryCount, int secondaryCount, int resultCount) {
        this.primaryItem = primaryItem;
        this.secondaryItem = secondaryItem;
        this.resultItem = resultItem;
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
        this.resultCount = resultCount;
    }

    /**
     * The order matters: the primary item must be the first argument.
     */
    public boolean isRecipe(Item primary, Item secondary) {
        return primaryItem == primary && secondaryItem == secondary;
    }
}
