package com.zaltavex.qdc_core.boxes.discoveryBox.classes;

import net.minecraft.world.item.Item;

/**
 * A discovered item and how many of it have been disassembled.
 */
public class DiscoveryItem {
    public Item item;
    public int count;

    public DiscoveryItem(Item item, int count){
        this.item = item;
        this.count = count;
    }
}
