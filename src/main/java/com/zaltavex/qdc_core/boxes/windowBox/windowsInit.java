/*
 * Registers the category tabs with the shared window box held by Qdc.MSBox, one for each
 * ModEnums.Window constant listed here. Each tab gets a display label, its enum type, and the item
 * whose stack becomes its icon. Every tab is built with the three-argument constructor, so none is
 * marked special. Each tab also starts with one empty page of 50 slots and a search string equal
 * to its label. Tabs are handed to addWindow in the order written.
 */
package com.zaltavex.qdc_core.boxes.windowBox;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.windowBox.classes.window;
import com.zaltavex.qdc_core.core.enums.ModEnums.Window;

import net.minecraft.world.item.Items;

public class windowsInit {
    /**
     * Each call builds new window objects, so running this twice passes a second, empty copy of
     * every tab to addWindow.
     */
    public static void initWindowList() {
        // Nature is the first tab handed over; Sherd at the end is the last.
        Qdc.MSBox.windowBox.addWindow(
                new window("Nature", Window.NATURE, Items.LILY_PAD));
        Qdc.MSBox.windowBox.addWindow(
                new window("Tree", Window.TREE, Items.OAK_WOOD));
        Qdc.MSBox.windowBox.addWindow(
                new window("Boat", Window.BOAT, Items.OAK_BOAT));
        Qdc.MSBox.windowBox.addWindow(
                new window("Sand", Window.SAND, Items.SAND));
        Qdc.MSBox.windowBox.addWindow(
                new window("Dye", Window.DYE, Items.WHITE_DYE));
        Qdc.MSBox.windowBox.addWindow(
                new window("Glass", Window.GLASS, Items.GLASS));
        Qdc.MSBox.windowBox.addWindow(
                new window("Glass Pane", Window.GLASS_PANE, Items.GLASS_PANE));
        Qdc.MSBox.windowBox.addWindow(
                new window("Wool", Window.WOOL, Items.WHITE_WOOL));
        Qdc.MSBox.windowBox.addWindow(
                new window("Concrete", Window.CONCRETE, Items.WHITE_CONCRETE_POWDER));
        Qdc.MSBox.windowBox.addWindow(
                new window("Clay", Window.CLAY, Items.CLAY_BALL));
        Qdc.MSBox.windowBox.addWindow(
                new window("Shulker", Window.SHULKER, Items.WHITE_SHULKER_BOX));
        // Labels are kept exactly as written, upper or mixed case, and each one also becomes the
        // first word of that tab's search string.
        Qdc.MSBox.windowBox.addWindow(
                new window("RAW FOOD", Window.RAW_FOOD, Items.WHEAT));
        Qdc.MSBox.windowBox.addWindow(
                new window("COOKED FOOD", Window.COOKED_FOOD, Items.COOKED_CHICKEN));
        Qdc.MSBox.windowBox.addWindow(
                new window("FRUIT & VEG", Window.FRUIT_VEG, Items.APPLE));
        Qdc.MSBox.windowBox.addWindow(
                new window("Seeds", Window.SEEDS, Items.WHEAT_SEEDS));
        Qdc.MSBox.windowBox.addWindow(
                new window("Stone", Window.STONE, Items.STONE));
        Qdc.MSBox.windowBox.addWindow(
                new window("Fence", Window.FENCE, Items.OAK_FENCE));
        Qdc.MSBox.windowBox.addWindow(
                new window("Door", Window.DOOR, Items.OAK_DOOR));
        Qdc.MSBox.windowBox.addWindow(
                new window("Stairs", Window.STAIRS, Items.OAK_STAIRS));
        // Label and enum constant need not match: the ORES tab shows "Ores & Gems", and its search
        // text starts with that label.
        Qdc.MSBox.windowBox.addWindow(
                new window("Ores & Gems", Window.ORES, Items.DIAMOND));
        Qdc.MSBox.windowBox.addWindow(
                new window("Copper", Window.COPPER, Items.COPPER_INGOT));
        Qdc.MSBox.windowBox.addWindow(
                new window("Flower", Window.FLOWER, Items.ROSE_BUSH));
        Qdc.MSBox.windowBox.addWindow(
                new window("Redstone", Window.REDSTONE, Items.REDSTONE));
        Qdc.MSBox.windowBox.addWindow(
                new window("Minecart", Window.MINECART, Items.RAIL));
        Qdc.MSBox.windowBox.addWindow(
                new window("END", Window.END, Items.ENDER_PEARL));
        // The icon item need not be a member of the tab: it only becomes the WindowIconItem stack,
        // and no item is added to any tab here.
        Qdc.MSBox.windowBox.addWindow(
                new window("Nether", Window.NETHER, Items.NETHER_STAR));
        Qdc.MSBox.windowBox.addWindow(
                new window("Prismarine", Window.PRISMARINE, Items.PRISMARINE));
        Qdc.MSBox.windowBox.addWindow(
                new window("Drops", Window.DROPS, Items.CREEPER_HEAD));
        Qdc.MSBox.windowBox.addWindow(
                new window("Tools", Window.TOOLS, Items.DIAMOND_HOE));
        // The enum constant is singular (WEAPON) while the label reads "Weapons"; code that looks
        // tabs up by type must use the enum, not the label.
        Qdc.MSBox.windowBox.addWindow(
                new window("Weapons", Window.WEAPON, Items.DIAMOND_SWORD));
        Qdc.MSBox.windowBox.addWindow(
                new window("Armor", Window.ARMOR, Items.DIAMOND_CHESTPLATE));
        Qdc.MSBox.windowBox.addWindow(
                new window("Disk", Window.DISK, Items.MUSIC_DISC_11));
        Qdc.MSBox.windowBox.addWindow(
                new window("Crafted", Window.CRAFTED, Items.STICK));
        // The label string is stored verbatim as the tab's name and its starting search text.
        Qdc.MSBox.windowBox.addWindow(
                new window("Presure Plate", Window.PRESSUREPLATE, Items.OAK_PRESSURE_PLATE));
        Qdc.MSBox.windowBox.addWindow(
                new window("BUTTON", Window.BUTTON, Items.OAK_BUTTON));
        Qdc.MSBox.windowBox.addWindow(
                new window("Brewing", Window.BREWING, Items.CAULDRON));
        Qdc.MSBox.windowBox.addWindow(
                new window("Slabs", Window.SLABS, Items.OAK_SLAB));
        // Several tabs use a non-oak or coloured variant as their icon; which item is chosen
        // affects only the icon, not which items the tab later holds.
        Qdc.MSBox.windowBox.addWindow(
                new window("WALL", Window.WALL, Items.MOSSY_COBBLESTONE_WALL));
        Qdc.MSBox.windowBox.addWindow(
                new window("BEACON", Window.BEACON, Items.BEACON));
        Qdc.MSBox.windowBox.addWindow(
                new window("Trapdoor", Window.TRAPDOOR, Items.OAK_TRAPDOOR));
        Qdc.MSBox.windowBox.addWindow(
                new window("Sign", Window.SIGN, Items.OAK_SIGN));
        Qdc.MSBox.windowBox.addWindow(
                new window("Bee", Window.BEE, Items.HONEYCOMB));
        Qdc.MSBox.windowBox.addWindow(
                new window("Banner", Window.BANNER, Items.PURPLE_BANNER));
        Qdc.MSBox.windowBox.addWindow(
                new window("Bed", Window.BED, Items.RED_BED));
        Qdc.MSBox.windowBox.addWindow(
                new window("Carpet", Window.CARPET, Items.RED_CARPET));
        Qdc.MSBox.windowBox.addWindow(
                new window("Coral", Window.CORAL, Items.BRAIN_CORAL_FAN));
        Qdc.MSBox.windowBox.addWindow(
                new window("Candle", Window.CANDLE, Items.CANDLE));
        // The icon is a new ItemStack built from the given item, separate from any stack the item
        // appears in elsewhere.
        Qdc.MSBox.windowBox.addWindow(
                new window("Template", Window.TEMPLATE, Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE));
        Qdc.MSBox.windowBox.addWindow(
                new window("Sherd", Window.SHERD, Items.ANGLER_POTTERY_SHERD));
    }
}
