/*
 * Holds one item category tab: a label, its enum type, an icon stack, a lowercase search string,
 * and pages of at most tabSize items each. addItem fills the current page and opens a new one once
 * that page is full. It also bumps total, which lets getItem turn a flat index into a page and a
 * slot. The discovered field changes only when calcDiscoveredCount is called.
 */
package com.zaltavex.qdc_core.boxes.windowBox.classes;

import com.zaltavex.qdc_core.boxes.itemBox.classes.ModItem;
import com.zaltavex.qdc_core.core.enums.ModEnums;
import com.zaltavex.qdc_core.core.enums.ModEnums.Window;

import java.util.ArrayList;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class window {

    public String name;
    public ModEnums.Window type;
    /*
     * The item list of the tab
     * if the size of an internal item list gets larger then tabSize creates
     * another internal item list
     */
    public ArrayList<ArrayList<ModItem>> itemList = new ArrayList<ArrayList<ModItem>>();
    /**
     * Count of items added through addItem; getItem treats it as the exclusive upper bound of
     * valid indexes.
     */
    public int total = 0;
    public int discovered = 0;
    /**
     * Starts as the tab name and gains one space plus one lowercase display name per added item.
     */
    public String search = "";
    public ItemStack WindowIconItem;
    private int tabSize;
    /**
     * Page that addItem is filling; it only ever grows.
     */
    private int tabIndex = 0;
    public boolean isSpecial = false;

    // Tab Constructur
    public window(
            String name,
            Window type,
            Item item) {
        // One empty page is made up front, so addItem can always read the page at tabIndex.
        itemList.add(new ArrayList<ModItem>());
        WindowIconItem = new ItemStack(item);
        this.tabSize = 50;
        this.name = name;
        this.type = type;
        this.search = name;
    }

    // Tab Constructur
    public window(
            String name,
            Window type,
            Item item,
            boolean isSpecial) {
        this.isSpecial = isSpecial;
        itemList.add(new ArrayList<ModItem>());
        WindowIconItem = new ItemStack(item);
        this.tabSize = 50;
        this.name = name;
        this.type = type;
        this.search = name;
    }

    public boolean isItemInWindow(Item Item) {
        for (int x = 0; x < this.itemList.size(); x++) {
            for (ModItem mi : itemList.get(x)) {
                // Compared by reference, so only the identical Item instance counts as a match.
                if (mi.item == Item) {
                    return true;
                }
            }
        }
        return false;
    }

    public ModItem getItem(int index) {
        // Pages fill in order. With tabSize 50, index 60 is item 10 of the second page.
        if (index > -1 && index < this.total) {

            return this.itemList.get(index / this.tabSize).get(index % this.tabSize);
        }
        return null;
    }

    public int getTotalItemCount() {
        return this.total;
    }

    public void calcDiscoveredCount() {
        this.discovered = 0;
        for (ArrayList<ModItem> l : this.itemList) {
            for (ModItem item : l) {
                if (item.discovered) {
                    discovered++;
                }
            }
        }
    }

    /*
     * Adds the item to the tab
     */
    public void addItem(ModItem item) {
        this.search += " " + this.getItemSearchString(item.item);
        // A page is opened only when the current one is full, so with tabSize 50 the 51st item
        // becomes slot 0 of page two.
        if (this.itemList.get(this.tabIndex).size() < this.tabSize) {
            this.itemList.get(this.tabIndex).add(item);
        } else {
            this.tabIndex++;
            this.itemList.add(new ArrayList<ModItem>());
            this.itemList.get(this.tabIndex).add(item);
        }
        this.total++;
    }

    private String getItemSearchString(Item i) {
        String res = new ItemStack(i).getDisplayName().getString();
        res = res.toLowerCase();
        return res;
    }
}
