package com.zaltavex.qdc_quantum_farming.boxes.classes;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * One seed table entry: the level that unlocks it, the xp a ripe harvest gives, the seed item,
 * the crop block it plants and the item the ripe crop drops.
 */
public class itemLevelItem {

    public int level;
    public int xp;
    public Item seed;
    public Block crop;
    public Item drop;

    public itemLevelItem(int level, int xp, Item seed, Block crop, Item drop) {
        this.level = level;
        this.xp = xp;
        this.seed = seed;
        this.crop = crop;
        this.drop = drop;
    }
}
