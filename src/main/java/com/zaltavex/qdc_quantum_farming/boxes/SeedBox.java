/*
 * Holds the seed progression table as a list of itemLevelItem rows. Each row pairs an unlock level
 * and an xp amount with a seed item, its crop block and a vanilla tool item stored as the drop.
 * initItemLevelItems fills the list with thirty rows in ascending level order. The lookups scan
 * the list by index, level, crop or seed and return the first match or null. Before
 * initItemLevelItems runs, the list is empty and every lookup returns null.
 */
package com.zaltavex.qdc_quantum_farming.boxes;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_quantum_farming.boxes.classes.itemLevelItem;
import com.zaltavex.qdc_quantum_farming.core.init.BlockInit;
import com.zaltavex.qdc_quantum_farming.core.init.ItemInit;

import java.util.ArrayList;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

public class SeedBox {

    public ArrayList<itemLevelItem> items = new ArrayList<>();

    public itemLevelItem getItemByIndex(int index) {
        // An index past the end returns null, but a negative index reaches ArrayList.get and
        // throws IndexOutOfBoundsException.
        if (items.size() > index) return items.get(index);
        return null;
    }

    public itemLevelItem getItemByLevel(int level) {
        for (itemLevelItem item : items) {
            // Exact match only: the table's levels are unique, and a level between rows, such as
            // 11, returns null rather than the nearest lower row.
            if (item.level == level) return item;
        }
        return null;
    }

    public itemLevelItem getItemByCrop(Block crop) {
        for (itemLevelItem item : items) {
            // Compares through isSameBlock from the core package's GlobalFuncs, which is imported
            // here in place of this mod's class of the same name.
            if (GlobalFuncs.isSameBlock(item.crop, crop)) return item;
        }
        return null;
    }

    public itemLevelItem getItemBySeed(Item seed) {
        for (itemLevelItem item : items) {
            // Compared by reference, which works because each registered item is a single shared
            // instance.
            if (item.seed == seed) return item;
        }
        return null;
    }

    /*
     * Rebuilds the table of seeds with their unlock level, xp, crop block and drop
     * */
    public void initItemLevelItems() {

        // Assigns a fresh list instead of clearing the old one, so repeated calls never duplicate
        // rows, and a caller still holding the old list keeps the old rows.
        items = new ArrayList<>();

        // tier 1 - crops - wood
        addItem(1, 8, ItemInit.QUANTUM_WOODDEN_SHOVEL_SEEDS.get(), BlockInit.QUANTUM_WOODDEN_SHOVEL_CROP.get(), Items.WOODEN_SHOVEL);
        // Rows are added in ascending level order, so index 0 is the level 1 wooden shovel row
        // just above. Within each tier xp rises by a fixed step, and each tier starts one of its
        // own steps above the previous tier's last value: 8 to 40 by 8, 50 to 90 by 10, 105 to 165
        // by 15, 185 to 265 by 20, 295 to 415 by 30, and 455 to 615 by 40.
        addItem(3, 16, ItemInit.QUANTUM_WOODDEN_HOE_SEEDS.get(), BlockInit.QUANTUM_WOODDEN_HOE_CROP.get(), Items.WOODEN_HOE);
        addItem(5, 24, ItemInit.QUANTUM_WOODDEN_SWORD_SEEDS.get(), BlockInit.QUANTUM_WOODDEN_SWORD_CROP.get(), Items.WOODEN_SWORD);
        addItem(7, 32, ItemInit.QUANTUM_WOODDEN_PICKAXE_SEEDS.get(), BlockInit.QUANTUM_WOODDEN_PICKAXE_CROP.get(), Items.WOODEN_PICKAXE);
        addItem(9, 40, ItemInit.QUANTUM_WOODDEN_AXE_SEEDS.get(), BlockInit.QUANTUM_WOODDEN_AXE_CROP.get(), Items.WOODEN_AXE);

        // tier 2 - crops - stone
        addItem(10, 50, ItemInit.QUANTUM_STONE_SHOVEL_SEEDS.get(), BlockInit.QUANTUM_STONE_SHOVEL_CROP.get(), Items.STONE_SHOVEL);
        // Stone levels run 10, 12, 14, 16, then 20, so getItemByLevel(18) returns null.
        addItem(12, 60, ItemInit.QUANTUM_STONE_HOE_SEEDS.get(), BlockInit.QUANTUM_STONE_HOE_CROP.get(), Items.STONE_HOE);
        addItem(14, 70, ItemInit.QUANTUM_STONE_SWORD_SEEDS.get(), BlockInit.QUANTUM_STONE_SWORD_CROP.get(), Items.STONE_SWORD);
        addItem(16, 80, ItemInit.QUANTUM_STONE_PICKAXE_SEEDS.get(), BlockInit.QUANTUM_STONE_PICKAXE_CROP.get(), Items.STONE_PICKAXE);
        addItem(20, 90, ItemInit.QUANTUM_STONE_AXE_SEEDS.get(), BlockInit.QUANTUM_STONE_AXE_CROP.get(), Items.STONE_AXE);

        // tier 3 - crops - iron
        addItem(25, 105, ItemInit.QUANTUM_IRON_SHOVEL_SEEDS.get(), BlockInit.QUANTUM_IRON_SHOVEL_CROP.get(), Items.IRON_SHOVEL);
        addItem(30, 120, ItemInit.QUANTUM_IRON_HOE_SEEDS.get(), BlockInit.QUANTUM_IRON_HOE_CROP.get(), Items.IRON_HOE);
        addItem(35, 135, ItemInit.QUANTUM_IRON_SWORD_SEEDS.get(), BlockInit.QUANTUM_IRON_SWORD_CROP.get(), Items.IRON_SWORD);
        addItem(40, 150, ItemInit.QUANTUM_IRON_PICKAXE_SEEDS.get(), BlockInit.QUANTUM_IRON_PICKAXE_CROP.get(), Items.IRON_PICKAXE);
        addItem(45, 165, ItemInit.QUANTUM_IRON_AXE_SEEDS.get(), BlockInit.QUANTUM_IRON_AXE_CROP.get(), Items.IRON_AXE);

        // tier 4 - crops - gold
        addItem(50, 185, ItemInit.QUANTUM_GOLD_SHOVEL_SEEDS.get(), BlockInit.QUANTUM_GOLD_SHOVEL_CROP.get(), Items.GOLDEN_SHOVEL);
        addItem(55, 205, ItemInit.QUANTUM_GOLD_HOE_SEEDS.get(), BlockInit.QUANTUM_GOLD_HOE_CROP.get(), Items.GOLDEN_HOE);
        addItem(60, 225, ItemInit.QUANTUM_GOLD_SWORD_SEEDS.get(), BlockInit.QUANTUM_GOLD_SWORD_CROP.get(), Items.GOLDEN_SWORD);
        addItem(65, 245, ItemInit.QUANTUM_GOLD_PICKAXE_SEEDS.get(), BlockInit.QUANTUM_GOLD_PICKAXE_CROP.get(), Items.GOLDEN_PICKAXE);
        addItem(70, 265, ItemInit.QUANTUM_GOLD_AXE_SEEDS.get(), BlockInit.QUANTUM_GOLD_AXE_CROP.get(), Items.GOLDEN_AXE);

        // tier 5 - crops - diamond
        addItem(80, 295, ItemInit.QUANTUM_DIAMOND_SHOVEL_SEEDS.get(), BlockInit.QUANTUM_DIAMOND_SHOVEL_CROP.get(), Items.DIAMOND_SHOVEL);
        // Diamond and netherite levels step by 2, where the iron and gold tiers step by 5.
        addItem(82, 325, ItemInit.QUANTUM_DIAMOND_HOE_SEEDS.get(), BlockInit.QUANTUM_DIAMOND_HOE_CROP.get(), Items.DIAMOND_HOE);
        addItem(84, 355, ItemInit.QUANTUM_DIAMOND_SWORD_SEEDS.get(), BlockInit.QUANTUM_DIAMOND_SWORD_CROP.get(), Items.DIAMOND_SWORD);
        addItem(86, 385, ItemInit.QUANTUM_DIAMOND_PICKAXE_SEEDS.get(), BlockInit.QUANTUM_DIAMOND_PICKAXE_CROP.get(), Items.DIAMOND_PICKAXE);
        addItem(88, 415, ItemInit.QUANTUM_DIAMOND_AXE_SEEDS.get(), BlockInit.QUANTUM_DIAMOND_AXE_CROP.get(), Items.DIAMOND_AXE);

        // tier 6 - crops - netherite
        addItem(90, 455, ItemInit.QUANTUM_NETHERITE_SHOVEL_SEEDS.get(), BlockInit.QUANTUM_NETHERITE_SHOVEL_CROP.get(), Items.NETHERITE_SHOVEL);
        addItem(92, 495, ItemInit.QUANTUM_NETHERITE_HOE_SEEDS.get(), BlockInit.QUANTUM_NETHERITE_HOE_CROP.get(), Items.NETHERITE_HOE);
        addItem(94, 535, ItemInit.QUANTUM_NETHERITE_SWORD_SEEDS.get(), BlockInit.QUANTUM_NETHERITE_SWORD_CROP.get(), Items.NETHERITE_SWORD);
        addItem(96, 575, ItemInit.QUANTUM_NETHERITE_PICKAXE_SEEDS.get(), BlockInit.QUANTUM_NETHERITE_PICKAXE_CROP.get(), Items.NETHERITE_PICKAXE);
        addItem(98, 615, ItemInit.QUANTUM_NETHERITE_AXE_SEEDS.get(), BlockInit.QUANTUM_NETHERITE_AXE_CROP.get(), Items.NETHERITE_AXE);

    }

    /*
     * Used locally for initItemLevelItems
     * */
    private void addItem(int level, int xp, Item seed, Block crop, Item drop) {
        // Appends to whichever list items currently refers to, so the call order in
        // initItemLevelItems sets each row's index.
        items.add(new itemLevelItem(level, xp, seed, crop, drop));
    }
}
