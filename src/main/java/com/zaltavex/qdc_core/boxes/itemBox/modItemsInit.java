/*
 * Builds the mod's item catalogue from vanilla items and then checks it against the game's recipe
 * data. initModItemList runs every category method, and each one passes items to addItem. addItem
 * wraps each item in a ModItem tagged with a window name and registers it in both
 * Qdc.MSBox.itemBox and Qdc.MSBox.windowBox. getBaseItems then builds the shared RecipeFunctions
 * from the level and logs recipe-known items the catalogue lacks, skipping names matched by
 * isValid's ignore list. After modItemsInit2 and fifteen recipe passes attach particles,
 * getMissingItemsFromList logs entries still without particles and the discovered-count box
 * recounts its windows.
 */
package com.zaltavex.qdc_core.boxes.itemBox;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.itemBox.classes.ModItem;
import com.zaltavex.qdc_core.boxes.itemBox.itemsInitCLasses.ItemIngredients;
import com.zaltavex.qdc_core.boxes.itemBox.itemsInitCLasses.RecipeFunctions;
import com.zaltavex.qdc_core.core.enums.ModEnums;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Keeps no instance state, since every member is static. The catalogue it builds lives in
 * Qdc.MSBox.itemBox and Qdc.MSBox.windowBox, and the only state of its own is the recipeFunctions
 * field. Calls must come in the order initModItemList uses: catalogue first, then getBaseItems,
 * then the recipe passes.
 */
public class modItemsInit {
    /**
     * Null until getBaseItems assigns a RecipeFunctions built from the level it was given.
     * initModItemList's recipe loop calls through this field, so the loop depends on getBaseItems
     * having run first in the same call. Each later getBaseItems call replaces the instance with a
     * new one.
     */
    public static RecipeFunctions recipeFunctions = null;

    /**
     * Creates the shared RecipeFunctions and logs every item the recipe data knows about but the
     * catalogue doesn't contain. It reads recipeFunctions.baseItems and the resultItem of each
     * recipeFunctions.craftableItems entry and compares them with Qdc.MSBox.itemBox.itemList. The
     * catalogue must therefore be filled first: on an empty catalogue, every item whose name
     * passes isValid would be logged. It changes no list. Its only effects are the new
     * recipeFunctions and the log lines.
     */
    public static void getBaseItems(Level level) {

        // Assigned to the static field, not a local, so the calcAllParticlesForAllRecipe loop in
        // initModItemList can reach this same instance after this method returns.
        recipeFunctions = new RecipeFunctions(level);

        // Shared by both loops below; at any moment it holds only the name of the item currently
        // being reported.
        String name = "";

        // First pass, over base items. Catalogue membership is tested before any name string is
        // built, so an already catalogued item costs only the list scan.
        for (Item i : recipeFunctions.baseItems) {
            // The catalogue check comes before isValid. A catalogued item is therefore never
            // reported, even when its name contains an ignored word such as "light" or "chorus".
            if (!isItemInPartcleList(i)) {
                // The registry holder's value is the item itself. Its toString form is both what
                // isValid matches substrings against and what appears in the log line.
                name = i.builtInRegistryHolder().value().toString();
                if (isValid(name)) {
                    // The "base item" prefix separates this pass from the recipe pass in the
                    // output. If an uncatalogued item appears in baseItems more than once, it is
                    // logged once per appearance, since nothing here removes repeats.
                    GlobalFuncs.msg("base item >>>> " + name);
                }
            }
        }

        // Second pass, over the recipes RecipeFunctions collected. Only each recipe's resultItem
        // is checked, not its ingredients. A missing ingredient is therefore reported only if it
        // also appears in baseItems or is some recipe's result.
        for (ItemIngredients i : recipeFunctions.craftableItems) {
            // Same filter order as the first pass: catalogue membership first, then the name
            // filter.
            if (!isItemInPartcleList(i.resultItem)) {
                name = i.resultItem.builtInRegistryHolder().value().toString();
                if (isValid(name)) {
                    // A result made by several recipes is logged once per ItemIngredients entry.
                    // For example, an uncatalogued item with three recipes gives three "recipe
                    // item" lines.
                    GlobalFuncs.msg("recipe item >>>> " + name);
                }
            }
        }

    }

    /**
     * Linear search of the catalogue using reference equality. == is enough because each vanilla
     * item is a single registered object, so the same Item always compares equal to itself.
     * Returns false when the list is empty. A miss scans the whole list, so getBaseItems does up
     * to (base items + recipe entries) × catalogue size comparisons. For example, 1,200 items
     * checked against 1,000 entries is up to 1.2 million comparisons.
     */
    private static boolean isItemInPartcleList(Item i) {

        for (ModItem mi : Qdc.MSBox.itemBox.itemList) {
            // Stops at the first match, so a second catalogue entry for the same item makes no
            // difference to the answer.
            if (mi.item == i) return true;
        }

        return false;
    }

    /**
     * Reports catalogue entries whose particles field is still null once every particle pass in
     * initModItemList has finished. It only reads. Each line is a running count followed by the
     * item name, so the last number printed is the total missing. For example, if only the third
     * and seventh entries lack particles, it prints "1" with the third name and then "2" with the
     * seventh. With every entry filled it prints nothing.
     */
    private static void getMissingItemsFromList() {

        int counter = 0;

        for (ModItem mi : Qdc.MSBox.itemBox.itemList) {
            // Uses the same holder toString form as getBaseItems, so names in both reports can be
            // matched against each other.
            String name = mi.item.builtInRegistryHolder().value().toString();
            if (mi.particles == null) {
                // Incremented before printing, so numbering starts at 1 rather than 0.
                counter++;
                GlobalFuncs.msg(counter + " " + name);
            }
        }

    }

    /**
     * Decides which uncatalogued names getBaseItems leaves out of its report. It returns false as
     * soon as the name contains any ignore entry, and true only after all entries fail to match.
     * The test is String.contains, which is case-sensitive and matches anywhere in the name, so
     * one word covers a whole family. "spawn_egg" drops every spawn egg, "potion" also drops
     * "splash_potion" and "lingering_potion", and "map" also catches "filled_map". Editing this
     * list changes only the log, never the catalogue.
     */
    private static boolean isValid(String name) {

        // Rebuilt on every call. Entry order affects only how soon a match returns, not the
        // result, since any single hit is enough. Broad words catch more than they spell out:
        // "bucket" covers "water_bucket", "frame" covers "glow_item_frame", and "light" covers any
        // name containing it.
        String ignore[] =
                {
                        "air",
                        "bundle",
                        "spawn_egg",
                        "farmland",
                        "filled_map",
                        "firework",
                        "grass",
                        "infested",
                        "map",
                        "potion",
                        "spawner",
                        "minecart",
                        "barrier",
                        "bedrock",
                        "command",
                        "chipped",
                        "damaged",
                        "debug",
                        "path",
                        "frame",
                        "structure",
                        "tipped",
                        "chorus",
                        "budding_amethyst",
                        "frogspawn",
                        "goat_horn",
                        "suspicious_gravel",
                        "suspicious_sand",
                        "decorated_pot",
                        "large_amethyst_bud",
                        "large_fern",
                        "light",
                        "medium_amethyst_bud",
                        "player_head",
                        "reinforced_deepslate",
                        "small_amethyst_bud",
                        "bucket",
                        "enchanted_book"
                };

        // Traced: for "tall_grass", every entry before "grass" fails and "grass" matches, so the
        // result is false. For "stone", no entry is a substring, the loop finishes and the result
        // is true.
        for (int i = 0; i < ignore.length; i++) {

            // contains is evaluated against the whole name, so an ignore word may sit at the
            // start, middle or end; "chipped" matches "chipped_anvil", and "chorus" matches
            // "popped_chorus_fruit".
            if (name.contains(ignore[i])) {
                return false;
            }

        }

        // Reached only when no entry matched, which is the only path that lets getBaseItems print
        // the name.
        return true;
    }

    /**
     * Single entry point that builds the catalogue and its particle data. The level is used only
     * through getBaseItems, to build RecipeFunctions; the category methods don't need it. addItem
     * does no existence check of its own. Whether running this method twice duplicates entries
     * therefore depends on itemBox.add and windowBox.addModItem.
     */
    public static void initModItemList(Level level) {

        // Category calls must come before getBaseItems, which compares recipe data against the
        // catalogue they build. Their order is the order in which entries reach itemBox and
        // windowBox. For example, every nature() entry is added before any tree() entry, and the
        // copper entries come after the coral and candle ones.
        nature();
        tree();
        boat();
        sand();
        dye();
        glass();
        glassPane();
        wool();
        concrete();
        clay();
        shulker();
        food();
        seeds();
        stone();
        fence();
        door();
        stairs();
        ores();
        flower();
        redstone();
        minecart();
        end();
        nether();
        prismarine();
        drops();
        tools();
        weapons();
        armor();
        disk();
        crafted();
        pressurePlate();
        button();
        brewing();
        slabs();
        wall();
        beacon();
        trapdoor();
        sign();
        bee();
        banner();
        bed();
        carpet();
        candle();
        coral();
        copper();
        template();
        sherd();


        // Must follow all category calls. It must also precede the loop below, because it is the
        // only place recipeFunctions is assigned. Without it the field stays null and the first
        // calcAllParticlesForAllRecipe call would throw NullPointerException.
        getBaseItems(level);

        // Placed after the catalogue is complete and before the recipe passes, so it works on the
        // full set of entries and runs ahead of them.
        modItemsInit2.addParticlesToItems();

        // Runs a fixed 15 full passes over all recipes. Nothing here stops early or checks whether
        // a pass changed anything, so this count is the only bound on the work.
        for (int i = 0; i < 15; i++) {
            recipeFunctions.calcAllParticlesForAllRecipe();
        }

        // Runs after the last pass, so it reports only entries that the particle steps left with a
        // null particles field.
        getMissingItemsFromList();

        // Last step, run once the catalogue and every window assignment are final, so the recount
        // sees all entries.
        Qdc.MSBox.discoveredCountBox.countWindowDiscoveryCount();

    }

    /**
     * Adds ground, ice, snow, cave and plant blocks plus a few loose items such as FLINT and
     * BRICK. Every call here uses NATURE. Moving a line to another category method changes only
     * insertion order; the window changes only when the enum argument changes.
     */
    private static void nature() {
        addItem(Items.DIRT, ModEnums.Window.NATURE);
        addItem(Items.ROOTED_DIRT, ModEnums.Window.NATURE);
        addItem(Items.MUD, ModEnums.Window.NATURE);
        addItem(Items.COARSE_DIRT, ModEnums.Window.NATURE);
        addItem(Items.PODZOL, ModEnums.Window.NATURE);
        addItem(Items.GRAVEL, ModEnums.Window.NATURE);
        addItem(Items.MYCELIUM, ModEnums.Window.NATURE);
        addItem(Items.CACTUS, ModEnums.Window.NATURE);
        addItem(Items.ICE, ModEnums.Window.NATURE);
        addItem(Items.PACKED_ICE, ModEnums.Window.NATURE);
        addItem(Items.BLUE_ICE, ModEnums.Window.NATURE);
        addItem(Items.SNOWBALL, ModEnums.Window.NATURE);
        addItem(Items.SNOW_BLOCK, ModEnums.Window.NATURE);
        addItem(Items.SNOW, ModEnums.Window.NATURE);
        addItem(Items.VINE, ModEnums.Window.NATURE);
        addItem(Items.COBWEB, ModEnums.Window.NATURE);
        // BRICK, the single item, goes to NATURE. BRICKS, the block, is added to STONE in stone();
        // they are separate items with separate entries.
        addItem(Items.BRICK, ModEnums.Window.NATURE);
        addItem(Items.TURTLE_EGG, ModEnums.Window.NATURE);
        addItem(Items.FLINT, ModEnums.Window.NATURE);
        addItem(Items.DEAD_BUSH, ModEnums.Window.NATURE);
        addItem(Items.FERN, ModEnums.Window.NATURE);
        addItem(Items.LILY_PAD, ModEnums.Window.NATURE);
        addItem(Items.SEA_PICKLE, ModEnums.Window.NATURE);

        // The stem block goes to NATURE, while the red and brown mushroom blocks are added to
        // FRUIT_VEG in food().
        addItem(Items.MUSHROOM_STEM, ModEnums.Window.NATURE);

        addItem(Items.SMALL_DRIPLEAF, ModEnums.Window.NATURE);
        addItem(Items.BIG_DRIPLEAF, ModEnums.Window.NATURE);

        // Dripstone, calcite, lichen, roots and the amethyst cluster all share NATURE. The
        // amethyst shard and block go to ORES in ores().
        addItem(Items.DRIPSTONE_BLOCK, ModEnums.Window.NATURE);
        addItem(Items.POINTED_DRIPSTONE, ModEnums.Window.NATURE);
        addItem(Items.CALCITE, ModEnums.Window.NATURE);
        addItem(Items.GLOW_LICHEN, ModEnums.Window.NATURE);
        addItem(Items.HANGING_ROOTS, ModEnums.Window.NATURE);
        addItem(Items.MANGROVE_ROOTS, ModEnums.Window.NATURE);
        addItem(Items.MUDDY_MANGROVE_ROOTS, ModEnums.Window.NATURE);
        addItem(Items.AMETHYST_CLUSTER, ModEnums.Window.NATURE);

        // The remaining lush-cave and mud blocks close the NATURE group; MOSS_CARPET stays here
        // rather than with the dyed carpets in carpet().
        addItem(Items.PINK_PETALS, ModEnums.Window.NATURE);
        addItem(Items.MOSS_BLOCK, ModEnums.Window.NATURE);
        addItem(Items.MOSS_CARPET, ModEnums.Window.NATURE);
        addItem(Items.SPORE_BLOSSOM, ModEnums.Window.NATURE);
        addItem(Items.PACKED_MUD, ModEnums.Window.NATURE);
        addItem(Items.MUD_BRICKS, ModEnums.Window.NATURE);

    }

    /**
     * Fills the TREE window with the eight overworld wood types in one fixed order: oak, dark oak,
     * spruce, birch, jungle, acacia, mangrove, cherry. The groups run wood, planks, log, stripped
     * log, stripped wood, sapling, then bamboo, leaves and azalea. Crimson and warped stems,
     * hyphae and planks are added to NETHER in nether(), not here.
     */
    private static void tree() {
        addItem(Items.OAK_WOOD, ModEnums.Window.TREE);
        addItem(Items.DARK_OAK_WOOD, ModEnums.Window.TREE);
        addItem(Items.SPRUCE_WOOD, ModEnums.Window.TREE);
        addItem(Items.BIRCH_WOOD, ModEnums.Window.TREE);
        addItem(Items.JUNGLE_WOOD, ModEnums.Window.TREE);
        addItem(Items.ACACIA_WOOD, ModEnums.Window.TREE);
        addItem(Items.MANGROVE_WOOD, ModEnums.Window.TREE);
        addItem(Items.CHERRY_WOOD, ModEnums.Window.TREE);

        // Planks follow the same eight-type order as the wood group above; bamboo planks are added
        // with the other bamboo blocks further down.
        addItem(Items.OAK_PLANKS, ModEnums.Window.TREE);
        addItem(Items.DARK_OAK_PLANKS, ModEnums.Window.TREE);
        addItem(Items.SPRUCE_PLANKS, ModEnums.Window.TREE);
        addItem(Items.BIRCH_PLANKS, ModEnums.Window.TREE);
        addItem(Items.JUNGLE_PLANKS, ModEnums.Window.TREE);
        addItem(Items.ACACIA_PLANKS, ModEnums.Window.TREE);
        addItem(Items.MANGROVE_PLANKS, ModEnums.Window.TREE);
        addItem(Items.CHERRY_PLANKS, ModEnums.Window.TREE);

        addItem(Items.OAK_LOG, ModEnums.Window.TREE);
        addItem(Items.DARK_OAK_LOG, ModEnums.Window.TREE);
        addItem(Items.SPRUCE_LOG, ModEnums.Window.TREE);
        addItem(Items.BIRCH_LOG, ModEnums.Window.TREE);
        addItem(Items.JUNGLE_LOG, ModEnums.Window.TREE);
        addItem(Items.ACACIA_LOG, ModEnums.Window.TREE);
        addItem(Items.MANGROVE_LOG, ModEnums.Window.TREE);
        addItem(Items.CHERRY_LOG, ModEnums.Window.TREE);

        // Stripped logs and stripped woods keep the same type order as the unstripped groups, so
        // each group lines up with the one above it.
        addItem(Items.STRIPPED_OAK_LOG, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_DARK_OAK_LOG, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_SPRUCE_LOG, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_BIRCH_LOG, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_JUNGLE_LOG, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_ACACIA_LOG, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_MANGROVE_LOG, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_CHERRY_LOG, ModEnums.Window.TREE);

        addItem(Items.STRIPPED_OAK_WOOD, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_DARK_OAK_WOOD, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_SPRUCE_WOOD, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_BIRCH_WOOD, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_JUNGLE_WOOD, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_ACACIA_WOOD, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_MANGROVE_WOOD, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_CHERRY_WOOD, ModEnums.Window.TREE);

        addItem(Items.OAK_SAPLING, ModEnums.Window.TREE);
        addItem(Items.DARK_OAK_SAPLING, ModEnums.Window.TREE);
        addItem(Items.SPRUCE_SAPLING, ModEnums.Window.TREE);
        addItem(Items.BIRCH_SAPLING, ModEnums.Window.TREE);
        addItem(Items.JUNGLE_SAPLING, ModEnums.Window.TREE);
        addItem(Items.ACACIA_SAPLING, ModEnums.Window.TREE);
        // Mangrove has no item named sapling, so MANGROVE_PROPAGULE takes the mangrove place in
        // the sapling group.
        addItem(Items.MANGROVE_PROPAGULE, ModEnums.Window.TREE);
        addItem(Items.CHERRY_SAPLING, ModEnums.Window.TREE);

        // Bamboo and its blocks share TREE, but the bamboo raft and chest raft go to BOAT in
        // boat().
        addItem(Items.BAMBOO, ModEnums.Window.TREE);
        addItem(Items.BAMBOO_BLOCK, ModEnums.Window.TREE);
        addItem(Items.STRIPPED_BAMBOO_BLOCK, ModEnums.Window.TREE);
        addItem(Items.BAMBOO_MOSAIC, ModEnums.Window.TREE);
        addItem(Items.BAMBOO_PLANKS, ModEnums.Window.TREE);

        addItem(Items.OAK_LEAVES, ModEnums.Window.TREE);
        addItem(Items.DARK_OAK_LEAVES, ModEnums.Window.TREE);
        addItem(Items.SPRUCE_LEAVES, ModEnums.Window.TREE);
        addItem(Items.BIRCH_LEAVES, ModEnums.Window.TREE);
        addItem(Items.JUNGLE_LEAVES, ModEnums.Window.TREE);
        addItem(Items.ACACIA_LEAVES, ModEnums.Window.TREE);
        addItem(Items.MANGROVE_LEAVES, ModEnums.Window.TREE);
        addItem(Items.CHERRY_LEAVES, ModEnums.Window.TREE);

        // Azalea plants and leaves come last; they are TREE entries, not NATURE, even though the
        // moss blocks next to them in caves are NATURE.
        addItem(Items.AZALEA, ModEnums.Window.TREE);
        addItem(Items.AZALEA_LEAVES, ModEnums.Window.TREE);
        addItem(Items.FLOWERING_AZALEA, ModEnums.Window.TREE);
        addItem(Items.FLOWERING_AZALEA_LEAVES, ModEnums.Window.TREE);
    }

    /**
     * Puts eighteen entries into BOAT: nine plain boats, then nine chest boats. Both groups follow
     * the tree() type order and end with the bamboo raft.
     */
    private static void boat() {
        addItem(Items.OAK_BOAT, ModEnums.Window.BOAT);
        addItem(Items.DARK_OAK_BOAT, ModEnums.Window.BOAT);
        addItem(Items.SPRUCE_BOAT, ModEnums.Window.BOAT);
        addItem(Items.BIRCH_BOAT, ModEnums.Window.BOAT);
        addItem(Items.JUNGLE_BOAT, ModEnums.Window.BOAT);
        addItem(Items.ACACIA_BOAT, ModEnums.Window.BOAT);
        addItem(Items.MANGROVE_BOAT, ModEnums.Window.BOAT);
        addItem(Items.CHERRY_BOAT, ModEnums.Window.BOAT);
        addItem(Items.BAMBOO_RAFT, ModEnums.Window.BOAT);

        // Chest variants repeat the plain group's order one for one, so the nth plain boat and the
        // nth chest boat are the same wood.
        addItem(Items.OAK_CHEST_BOAT, ModEnums.Window.BOAT);
        addItem(Items.DARK_OAK_CHEST_BOAT, ModEnums.Window.BOAT);
        addItem(Items.SPRUCE_CHEST_BOAT, ModEnums.Window.BOAT);
        addItem(Items.BIRCH_CHEST_BOAT, ModEnums.Window.BOAT);
        addItem(Items.JUNGLE_CHEST_BOAT, ModEnums.Window.BOAT);
        addItem(Items.ACACIA_CHEST_BOAT, ModEnums.Window.BOAT);
        addItem(Items.MANGROVE_CHEST_BOAT, ModEnums.Window.BOAT);
        addItem(Items.CHERRY_CHEST_BOAT, ModEnums.Window.BOAT);
        addItem(Items.BAMBOO_CHEST_RAFT, ModEnums.Window.BOAT);
    }

    /**
     * Adds ten SAND entries: plain sand, then red sand, each as sand, sandstone, cut, chiseled and
     * smooth. Sandstone stairs, slabs and walls are added under STAIRS, SLABS and WALL by their
     * own methods.
     */
    private static void sand() {
        addItem(Items.SAND, ModEnums.Window.SAND);
        addItem(Items.SANDSTONE, ModEnums.Window.SAND);
        addItem(Items.CUT_SANDSTONE, ModEnums.Window.SAND);
        addItem(Items.CHISELED_SANDSTONE, ModEnums.Window.SAND);
        addItem(Items.SMOOTH_SANDSTONE, ModEnums.Window.SAND);
        addItem(Items.RED_SAND, ModEnums.Window.SAND);
        addItem(Items.RED_SANDSTONE, ModEnums.Window.SAND);
        addItem(Items.CUT_RED_SANDSTONE, ModEnums.Window.SAND);
        addItem(Items.CHISELED_RED_SANDSTONE, ModEnums.Window.SAND);
        addItem(Items.SMOOTH_RED_SANDSTONE, ModEnums.Window.SAND);
    }


    /**
     * Adds the sixteen dyes to DYE. The colour order is white, light gray, gray, black, yellow,
     * orange, light blue, cyan, blue, lime, green, pink, magenta, purple, red, brown. The same
     * order recurs for glass, panes, wool, concrete, terracotta, shulker boxes, banners, beds,
     * carpets and candles.
     */
    private static void dye() {
        addItem(Items.WHITE_DYE, ModEnums.Window.DYE);
        addItem(Items.LIGHT_GRAY_DYE, ModEnums.Window.DYE);
        addItem(Items.GRAY_DYE, ModEnums.Window.DYE);
        addItem(Items.BLACK_DYE, ModEnums.Window.DYE);
        addItem(Items.YELLOW_DYE, ModEnums.Window.DYE);
        addItem(Items.ORANGE_DYE, ModEnums.Window.DYE);
        // Names containing "light" would be dropped by isValid, but catalogued items like this
        // never reach that filter in getBaseItems.
        addItem(Items.LIGHT_BLUE_DYE, ModEnums.Window.DYE);
        addItem(Items.CYAN_DYE, ModEnums.Window.DYE);
        addItem(Items.BLUE_DYE, ModEnums.Window.DYE);
        addItem(Items.LIME_DYE, ModEnums.Window.DYE);
        addItem(Items.GREEN_DYE, ModEnums.Window.DYE);
        addItem(Items.PINK_DYE, ModEnums.Window.DYE);
        addItem(Items.MAGENTA_DYE, ModEnums.Window.DYE);
        addItem(Items.PURPLE_DYE, ModEnums.Window.DYE);
        addItem(Items.RED_DYE, ModEnums.Window.DYE);
        addItem(Items.BROWN_DYE, ModEnums.Window.DYE);
    }

    /**
     * Adds eighteen GLASS entries: plain glass, the sixteen stained colours in dye order, then
     * TINTED_GLASS.
     */
    private static void glass() {
        addItem(Items.GLASS, ModEnums.Window.GLASS);
        addItem(Items.WHITE_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.LIGHT_GRAY_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.GRAY_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.BLACK_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.YELLOW_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.ORANGE_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.LIGHT_BLUE_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.CYAN_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.BLUE_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.LIME_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.GREEN_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.PINK_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.MAGENTA_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.PURPLE_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.RED_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.BROWN_STAINED_GLASS, ModEnums.Window.GLASS);
        addItem(Items.TINTED_GLASS, ModEnums.Window.GLASS);
    }

    /**
     * Seventeen entries: plain pane plus the sixteen stained panes. They go to their own
     * GLASS_PANE window, separate from the GLASS window filled by glass(). Tinted glass has no
     * pane here.
     */
    private static void glassPane() {
        addItem(Items.GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.WHITE_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.LIGHT_GRAY_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.GRAY_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.BLACK_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.YELLOW_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.ORANGE_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.LIGHT_BLUE_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.CYAN_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.BLUE_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.LIME_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.GREEN_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.PINK_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.MAGENTA_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.PURPLE_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.RED_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
        addItem(Items.BROWN_STAINED_GLASS_PANE, ModEnums.Window.GLASS_PANE);
    }

    /**
     * Sixteen WOOL entries in dye order.
     */
    private static void wool() {
        addItem(Items.WHITE_WOOL, ModEnums.Window.WOOL);
        addItem(Items.LIGHT_GRAY_WOOL, ModEnums.Window.WOOL);
        addItem(Items.GRAY_WOOL, ModEnums.Window.WOOL);
        addItem(Items.BLACK_WOOL, ModEnums.Window.WOOL);
        addItem(Items.YELLOW_WOOL, ModEnums.Window.WOOL);
        addItem(Items.ORANGE_WOOL, ModEnums.Window.WOOL);
        addItem(Items.LIGHT_BLUE_WOOL, ModEnums.Window.WOOL);
        addItem(Items.CYAN_WOOL, ModEnums.Window.WOOL);
        addItem(Items.BLUE_WOOL, ModEnums.Window.WOOL);
        addItem(Items.LIME_WOOL, ModEnums.Window.WOOL);
        addItem(Items.GREEN_WOOL, ModEnums.Window.WOOL);
        addItem(Items.PINK_WOOL, ModEnums.Window.WOOL);
        addItem(Items.MAGENTA_WOOL, ModEnums.Window.WOOL);
        addItem(Items.PURPLE_WOOL, ModEnums.Window.WOOL);
        addItem(Items.RED_WOOL, ModEnums.Window.WOOL);
        addItem(Items.BROWN_WOOL, ModEnums.Window.WOOL);
    }

    /**
     * Adds thirty-two CONCRETE entries: all sixteen powders first, then all sixteen solid blocks.
     * Both forms of a colour share one window, so changing the window for one form means changing
     * that line's enum argument.
     */
    private static void concrete() {
        addItem(Items.WHITE_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.LIGHT_GRAY_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.GRAY_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.BLACK_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.YELLOW_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.ORANGE_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.LIGHT_BLUE_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.CYAN_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.BLUE_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.LIME_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.GREEN_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.PINK_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.MAGENTA_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.PURPLE_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.RED_CONCRETE_POWDER, ModEnums.Window.CONCRETE);
        addItem(Items.BROWN_CONCRETE_POWDER, ModEnums.Window.CONCRETE);

        // Solid concrete repeats the powder group's colour order, so the nth powder and the nth
        // block are the same colour.
        addItem(Items.WHITE_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.LIGHT_GRAY_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.GRAY_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.BLACK_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.YELLOW_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.ORANGE_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.LIGHT_BLUE_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.CYAN_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.BLUE_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.LIME_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.GREEN_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.PINK_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.MAGENTA_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.PURPLE_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.RED_CONCRETE, ModEnums.Window.CONCRETE);
        addItem(Items.BROWN_CONCRETE, ModEnums.Window.CONCRETE);
    }

    /**
     * Adds thirty-five CLAY entries: the clay ball and clay block, plain terracotta, sixteen dyed
     * terracotta, then sixteen glazed terracotta, all in dye order.
     */
    private static void clay() {
        addItem(Items.CLAY_BALL, ModEnums.Window.CLAY);
        addItem(Items.CLAY, ModEnums.Window.CLAY);

        addItem(Items.TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.WHITE_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.LIGHT_GRAY_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.GRAY_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.BLACK_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.YELLOW_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.ORANGE_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.LIGHT_BLUE_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.CYAN_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.BLUE_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.LIME_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.GREEN_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.PINK_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.MAGENTA_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.PURPLE_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.RED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.BROWN_TERRACOTTA, ModEnums.Window.CLAY);

        // Glazed terracotta stays in CLAY with the unglazed kinds rather than getting a window of
        // its own.
        addItem(Items.WHITE_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.LIGHT_GRAY_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.GRAY_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.BLACK_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.YELLOW_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.ORANGE_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.LIGHT_BLUE_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.CYAN_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.BLUE_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.LIME_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.GREEN_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.PINK_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.MAGENTA_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.PURPLE_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.RED_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
        addItem(Items.BROWN_GLAZED_TERRACOTTA, ModEnums.Window.CLAY);
    }


    /**
     * Adds eighteen SHULKER entries: the shell, the undyed box, then sixteen dyed boxes in dye
     * order.
     */
    private static void shulker() {
        addItem(Items.SHULKER_SHELL, ModEnums.Window.SHULKER);
        addItem(Items.SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.WHITE_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.LIGHT_GRAY_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.GRAY_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.BLACK_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.YELLOW_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.ORANGE_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.LIGHT_BLUE_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.CYAN_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.BLUE_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.LIME_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.GREEN_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.PINK_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.MAGENTA_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.PURPLE_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.RED_SHULKER_BOX, ModEnums.Window.SHULKER);
        addItem(Items.BROWN_SHULKER_BOX, ModEnums.Window.SHULKER);
    }

    /**
     * Unlike most category methods, this one spreads its items over four windows: RAW_FOOD,
     * COOKED_FOOD, FRUIT_VEG and, for one item, DROPS. The method groups items for reading only;
     * the enum argument on each line alone decides the window.
     */
    private static void food() {
        addItem(Items.WHEAT, ModEnums.Window.RAW_FOOD);
        addItem(Items.HAY_BLOCK, ModEnums.Window.RAW_FOOD);
        addItem(Items.EGG, ModEnums.Window.RAW_FOOD);
        addItem(Items.SUGAR, ModEnums.Window.RAW_FOOD);
        addItem(Items.SUGAR_CANE, ModEnums.Window.RAW_FOOD);
        addItem(Items.COCOA_BEANS, ModEnums.Window.RAW_FOOD);
        addItem(Items.BEEF, ModEnums.Window.RAW_FOOD);
        addItem(Items.CHICKEN, ModEnums.Window.RAW_FOOD);
        addItem(Items.SALMON, ModEnums.Window.RAW_FOOD);
        addItem(Items.COD, ModEnums.Window.RAW_FOOD);
        addItem(Items.PUFFERFISH, ModEnums.Window.RAW_FOOD);
        addItem(Items.TROPICAL_FISH, ModEnums.Window.RAW_FOOD);
        addItem(Items.PORKCHOP, ModEnums.Window.RAW_FOOD);
        addItem(Items.RABBIT, ModEnums.Window.RAW_FOOD);
        addItem(Items.MUTTON, ModEnums.Window.RAW_FOOD);

        // Rotten flesh is placed with the raw foods, not with the mob drops in drops().
        addItem(Items.ROTTEN_FLESH, ModEnums.Window.RAW_FOOD);

        // COOKED_FOOD covers furnace-cooked meat and also crafted foods such as cake, bread,
        // cookie, stews, pie and dried kelp.
        addItem(Items.CAKE, ModEnums.Window.COOKED_FOOD);
        addItem(Items.BREAD, ModEnums.Window.COOKED_FOOD);
        addItem(Items.COOKIE, ModEnums.Window.COOKED_FOOD);
        addItem(Items.COOKED_BEEF, ModEnums.Window.COOKED_FOOD);
        addItem(Items.COOKED_CHICKEN, ModEnums.Window.COOKED_FOOD);
        addItem(Items.COOKED_SALMON, ModEnums.Window.COOKED_FOOD);
        addItem(Items.COOKED_COD, ModEnums.Window.COOKED_FOOD);
        addItem(Items.COOKED_PORKCHOP, ModEnums.Window.COOKED_FOOD);
        addItem(Items.COOKED_RABBIT, ModEnums.Window.COOKED_FOOD);
        addItem(Items.COOKED_MUTTON, ModEnums.Window.COOKED_FOOD);

        addItem(Items.BAKED_POTATO, ModEnums.Window.COOKED_FOOD);

        addItem(Items.MUSHROOM_STEW, ModEnums.Window.COOKED_FOOD);
        addItem(Items.RABBIT_STEW, ModEnums.Window.COOKED_FOOD);
        addItem(Items.SUSPICIOUS_STEW, ModEnums.Window.COOKED_FOOD);
        addItem(Items.BEETROOT_SOUP, ModEnums.Window.COOKED_FOOD);

        addItem(Items.PUMPKIN_PIE, ModEnums.Window.COOKED_FOOD);

        addItem(Items.DRIED_KELP, ModEnums.Window.COOKED_FOOD);
        addItem(Items.DRIED_KELP_BLOCK, ModEnums.Window.COOKED_FOOD);

        // FRUIT_VEG starts here and runs to CHORUS_FRUIT, including mushrooms and mushroom blocks,
        // melon, pumpkin and kelp.
        addItem(Items.APPLE, ModEnums.Window.FRUIT_VEG);
        addItem(Items.SWEET_BERRIES, ModEnums.Window.FRUIT_VEG);

        addItem(Items.POTATO, ModEnums.Window.FRUIT_VEG);
        addItem(Items.POISONOUS_POTATO, ModEnums.Window.FRUIT_VEG);

        addItem(Items.CARROT, ModEnums.Window.FRUIT_VEG);
        addItem(Items.BEETROOT, ModEnums.Window.FRUIT_VEG);

        addItem(Items.RED_MUSHROOM, ModEnums.Window.FRUIT_VEG);
        addItem(Items.RED_MUSHROOM_BLOCK, ModEnums.Window.FRUIT_VEG);
        addItem(Items.BROWN_MUSHROOM, ModEnums.Window.FRUIT_VEG);
        addItem(Items.BROWN_MUSHROOM_BLOCK, ModEnums.Window.FRUIT_VEG);

        addItem(Items.MELON_SLICE, ModEnums.Window.FRUIT_VEG);
        addItem(Items.MELON, ModEnums.Window.FRUIT_VEG);
        addItem(Items.PUMPKIN, ModEnums.Window.FRUIT_VEG);
        addItem(Items.KELP, ModEnums.Window.FRUIT_VEG);
        // Chorus fruit is FRUIT_VEG, while the chorus flower and popped chorus fruit go to END.
        // All three contain "chorus" but are catalogued, so isValid never sees them.
        addItem(Items.CHORUS_FRUIT, ModEnums.Window.FRUIT_VEG);

        // The only DROPS entry in this method. Moving glow berries to a food window means changing
        // this enum argument, not moving the line.
        addItem(Items.GLOW_BERRIES, ModEnums.Window.DROPS);

    }

    /**
     * Six SEEDS entries: four crop seeds, then the torchflower seeds and the pitcher pod. The
     * torchflower and pitcher plant themselves are added to FLOWER in flower().
     */
    private static void seeds() {
        addItem(Items.BEETROOT_SEEDS, ModEnums.Window.SEEDS);
        addItem(Items.MELON_SEEDS, ModEnums.Window.SEEDS);
        addItem(Items.PUMPKIN_SEEDS, ModEnums.Window.SEEDS);
        addItem(Items.WHEAT_SEEDS, ModEnums.Window.SEEDS);

        addItem(Items.TORCHFLOWER_SEEDS, ModEnums.Window.SEEDS);
        addItem(Items.PITCHER_POD, ModEnums.Window.SEEDS);
    }

    /**
     * Adds overworld stone to STONE: base stones and their bricks, cobblestone, andesite, diorite
     * and granite with polished forms, the deepslate family, bricks, obsidian and the tuff family.
     * Crying obsidian and blackstone are added to NETHER in nether(). Stone stairs, slabs and
     * walls have their own windows.
     */
    private static void stone() {
        addItem(Items.STONE, ModEnums.Window.STONE);
        addItem(Items.SMOOTH_STONE, ModEnums.Window.STONE);
        addItem(Items.STONE_BRICKS, ModEnums.Window.STONE);
        addItem(Items.CHISELED_STONE_BRICKS, ModEnums.Window.STONE);
        addItem(Items.CRACKED_STONE_BRICKS, ModEnums.Window.STONE);
        addItem(Items.MOSSY_STONE_BRICKS, ModEnums.Window.STONE);
        addItem(Items.COBBLESTONE, ModEnums.Window.STONE);
        addItem(Items.MOSSY_COBBLESTONE, ModEnums.Window.STONE);
        addItem(Items.ANDESITE, ModEnums.Window.STONE);
        addItem(Items.POLISHED_ANDESITE, ModEnums.Window.STONE);
        addItem(Items.DIORITE, ModEnums.Window.STONE);
        addItem(Items.POLISHED_DIORITE, ModEnums.Window.STONE);
        addItem(Items.GRANITE, ModEnums.Window.STONE);
        addItem(Items.POLISHED_GRANITE, ModEnums.Window.STONE);
        addItem(Items.DEEPSLATE, ModEnums.Window.STONE);
        addItem(Items.POLISHED_DEEPSLATE, ModEnums.Window.STONE);
        addItem(Items.DEEPSLATE_BRICKS, ModEnums.Window.STONE);
        addItem(Items.CRACKED_DEEPSLATE_BRICKS, ModEnums.Window.STONE);
        addItem(Items.COBBLED_DEEPSLATE, ModEnums.Window.STONE);
        addItem(Items.CHISELED_DEEPSLATE, ModEnums.Window.STONE);
        addItem(Items.DEEPSLATE_TILES, ModEnums.Window.STONE);
        addItem(Items.CRACKED_DEEPSLATE_TILES, ModEnums.Window.STONE);
        addItem(Items.BRICKS, ModEnums.Window.STONE);
        addItem(Items.OBSIDIAN, ModEnums.Window.STONE);

        // Tuff and its cut forms close the STONE group; tuff slabs and walls appear again under
        // SLABS and WALL.
        addItem(Items.TUFF, ModEnums.Window.STONE);
        addItem(Items.POLISHED_TUFF, ModEnums.Window.STONE);
        addItem(Items.TUFF_BRICKS, ModEnums.Window.STONE);
        addItem(Items.CHISELED_TUFF, ModEnums.Window.STONE);
        addItem(Items.CHISELED_TUFF_BRICKS, ModEnums.Window.STONE);

    }

    /**
     * Adds twelve fences and eleven gates to FENCE. The nether brick fence is the only fence here
     * without a matching gate, so the two groups differ by one entry.
     */
    private static void fence() {
        addItem(Items.OAK_FENCE, ModEnums.Window.FENCE);
        addItem(Items.DARK_OAK_FENCE, ModEnums.Window.FENCE);
        addItem(Items.SPRUCE_FENCE, ModEnums.Window.FENCE);
        addItem(Items.BIRCH_FENCE, ModEnums.Window.FENCE);
        addItem(Items.JUNGLE_FENCE, ModEnums.Window.FENCE);
        addItem(Items.ACACIA_FENCE, ModEnums.Window.FENCE);
        addItem(Items.MANGROVE_FENCE, ModEnums.Window.FENCE);
        addItem(Items.CHERRY_FENCE, ModEnums.Window.FENCE);
        addItem(Items.BAMBOO_FENCE, ModEnums.Window.FENCE);
        addItem(Items.CRIMSON_FENCE, ModEnums.Window.FENCE);
        addItem(Items.WARPED_FENCE, ModEnums.Window.FENCE);
        addItem(Items.NETHER_BRICK_FENCE, ModEnums.Window.FENCE);

        // Gates follow the fence order up to warped, the last wood type.
        addItem(Items.OAK_FENCE_GATE, ModEnums.Window.FENCE);
        addItem(Items.DARK_OAK_FENCE_GATE, ModEnums.Window.FENCE);
        addItem(Items.SPRUCE_FENCE_GATE, ModEnums.Window.FENCE);
        addItem(Items.BIRCH_FENCE_GATE, ModEnums.Window.FENCE);
        addItem(Items.JUNGLE_FENCE_GATE, ModEnums.Window.FENCE);
        addItem(Items.ACACIA_FENCE_GATE, ModEnums.Window.FENCE);
        addItem(Items.MANGROVE_FENCE_GATE, ModEnums.Window.FENCE);
        addItem(Items.CHERRY_FENCE_GATE, ModEnums.Window.FENCE);
        addItem(Items.BAMBOO_FENCE_GATE, ModEnums.Window.FENCE);
        addItem(Items.CRIMSON_FENCE_GATE, ModEnums.Window.FENCE);
        addItem(Items.WARPED_FENCE_GATE, ModEnums.Window.FENCE);
    }

    /**
     * Adds twenty DOOR entries: eleven wooden doors, the iron door, four copper doors and four
     * waxed copper doors. The copper order is plain, exposed, oxidized, weathered.
     */
    private static void door() {
        addItem(Items.OAK_DOOR, ModEnums.Window.DOOR);
        addItem(Items.DARK_OAK_DOOR, ModEnums.Window.DOOR);
        addItem(Items.SPRUCE_DOOR, ModEnums.Window.DOOR);
        addItem(Items.BIRCH_DOOR, ModEnums.Window.DOOR);
        addItem(Items.JUNGLE_DOOR, ModEnums.Window.DOOR);
        addItem(Items.ACACIA_DOOR, ModEnums.Window.DOOR);
        addItem(Items.MANGROVE_DOOR, ModEnums.Window.DOOR);
        addItem(Items.CHERRY_DOOR, ModEnums.Window.DOOR);
        addItem(Items.BAMBOO_DOOR, ModEnums.Window.DOOR);
        addItem(Items.CRIMSON_DOOR, ModEnums.Window.DOOR);
        addItem(Items.WARPED_DOOR, ModEnums.Window.DOOR);

        addItem(Items.IRON_DOOR, ModEnums.Window.DOOR);

        addItem(Items.COPPER_DOOR, ModEnums.Window.DOOR);
        addItem(Items.EXPOSED_COPPER_DOOR, ModEnums.Window.DOOR);
        addItem(Items.OXIDIZED_COPPER_DOOR, ModEnums.Window.DOOR);
        addItem(Items.WEATHERED_COPPER_DOOR, ModEnums.Window.DOOR);

        // Waxed doors repeat the unwaxed order line for line.
        addItem(Items.WAXED_COPPER_DOOR, ModEnums.Window.DOOR);
        addItem(Items.WAXED_EXPOSED_COPPER_DOOR, ModEnums.Window.DOOR);
        addItem(Items.WAXED_OXIDIZED_COPPER_DOOR, ModEnums.Window.DOOR);
        addItem(Items.WAXED_WEATHERED_COPPER_DOOR, ModEnums.Window.DOOR);

    }

    /**
     * Adds every stair type to STAIRS. The order runs overworld woods, stone and deepslate
     * families, sandstone, brick, prismarine, nether brick, quartz, crimson and warped, purpur and
     * end stone, blackstone, then eight copper stairs. Nether wood stairs sit in their own block
     * rather than with the overworld woods.
     */
    private static void stairs() {
        addItem(Items.OAK_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.DARK_OAK_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.SPRUCE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.BIRCH_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.JUNGLE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.ACACIA_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.MANGROVE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.CHERRY_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.BAMBOO_STAIRS, ModEnums.Window.STAIRS);

        addItem(Items.STONE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.STONE_BRICK_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.MOSSY_STONE_BRICK_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.COBBLED_DEEPSLATE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.COBBLESTONE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.MOSSY_COBBLESTONE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.ANDESITE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.POLISHED_ANDESITE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.DIORITE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.POLISHED_DIORITE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.GRANITE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.POLISHED_GRANITE_STAIRS, ModEnums.Window.STAIRS);

        addItem(Items.DEEPSLATE_BRICK_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.DEEPSLATE_TILE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.POLISHED_DEEPSLATE_STAIRS, ModEnums.Window.STAIRS);

        addItem(Items.SANDSTONE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.SMOOTH_SANDSTONE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.RED_SANDSTONE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.SMOOTH_RED_SANDSTONE_STAIRS, ModEnums.Window.STAIRS);

        addItem(Items.BRICK_STAIRS, ModEnums.Window.STAIRS);

        addItem(Items.PRISMARINE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.PRISMARINE_BRICK_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.DARK_PRISMARINE_STAIRS, ModEnums.Window.STAIRS);

        addItem(Items.NETHER_BRICK_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.RED_NETHER_BRICK_STAIRS, ModEnums.Window.STAIRS);

        addItem(Items.QUARTZ_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.SMOOTH_QUARTZ_STAIRS, ModEnums.Window.STAIRS);

        addItem(Items.CRIMSON_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.WARPED_STAIRS, ModEnums.Window.STAIRS);

        addItem(Items.PURPUR_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.END_STONE_BRICK_STAIRS, ModEnums.Window.STAIRS);

        addItem(Items.BLACKSTONE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.POLISHED_BLACKSTONE_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.POLISHED_BLACKSTONE_BRICK_STAIRS, ModEnums.Window.STAIRS);

        // Copper stairs don't follow the plain, exposed, oxidized, weathered order used for copper
        // doors; the waxed forms sit between the unwaxed ones, and WEATHERED_CUT_COPPER_STAIRS
        // comes last.
        addItem(Items.CUT_COPPER_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.EXPOSED_CUT_COPPER_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.OXIDIZED_CUT_COPPER_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.WAXED_CUT_COPPER_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.WAXED_EXPOSED_CUT_COPPER_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.WAXED_OXIDIZED_CUT_COPPER_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.WAXED_WEATHERED_CUT_COPPER_STAIRS, ModEnums.Window.STAIRS);
        addItem(Items.WEATHERED_CUT_COPPER_STAIRS, ModEnums.Window.STAIRS);


    }

    /**
     * Adds metal and gem materials to ORES. Each material gets its raw form, ingot or gem, block
     * and ore blocks: coal, iron, gold, diamond, emerald, netherite, lapis, then amethyst shard
     * and block. Copper, redstone and quartz materials go to COPPER, REDSTONE and NETHER by other
     * methods.
     */
    private static void ores() {
        addItem(Items.COAL, ModEnums.Window.ORES);
        addItem(Items.COAL_BLOCK, ModEnums.Window.ORES);
        addItem(Items.COAL_ORE, ModEnums.Window.ORES);
        addItem(Items.DEEPSLATE_COAL_ORE, ModEnums.Window.ORES);
        addItem(Items.IRON_NUGGET, ModEnums.Window.ORES);
        addItem(Items.RAW_IRON, ModEnums.Window.ORES);
        addItem(Items.IRON_INGOT, ModEnums.Window.ORES);
        addItem(Items.IRON_BLOCK, ModEnums.Window.ORES);
        addItem(Items.RAW_IRON_BLOCK, ModEnums.Window.ORES);
        addItem(Items.IRON_ORE, ModEnums.Window.ORES);
        addItem(Items.DEEPSLATE_IRON_ORE, ModEnums.Window.ORES);

        // Gold includes NETHER_GOLD_ORE, which stays in ORES even though NETHER_QUARTZ_ORE goes to
        // NETHER.
        addItem(Items.GOLD_NUGGET, ModEnums.Window.ORES);
        addItem(Items.RAW_GOLD, ModEnums.Window.ORES);
        addItem(Items.GOLD_INGOT, ModEnums.Window.ORES);
        addItem(Items.GOLD_BLOCK, ModEnums.Window.ORES);
        addItem(Items.RAW_GOLD_BLOCK, ModEnums.Window.ORES);
        addItem(Items.GOLD_ORE, ModEnums.Window.ORES);
        addItem(Items.NETHER_GOLD_ORE, ModEnums.Window.ORES);
        addItem(Items.DEEPSLATE_GOLD_ORE, ModEnums.Window.ORES);

        addItem(Items.DIAMOND, ModEnums.Window.ORES);
        addItem(Items.DIAMOND_BLOCK, ModEnums.Window.ORES);
        addItem(Items.DIAMOND_ORE, ModEnums.Window.ORES);
        addItem(Items.DEEPSLATE_DIAMOND_ORE, ModEnums.Window.ORES);

        addItem(Items.EMERALD, ModEnums.Window.ORES);
        addItem(Items.EMERALD_BLOCK, ModEnums.Window.ORES);
        addItem(Items.EMERALD_ORE, ModEnums.Window.ORES);
        addItem(Items.DEEPSLATE_EMERALD_ORE, ModEnums.Window.ORES);

        // Netherite runs from ancient debris through scrap and ingot to the block, all in ORES.
        addItem(Items.ANCIENT_DEBRIS, ModEnums.Window.ORES);
        addItem(Items.NETHERITE_SCRAP, ModEnums.Window.ORES);
        addItem(Items.NETHERITE_INGOT, ModEnums.Window.ORES);
        addItem(Items.NETHERITE_BLOCK, ModEnums.Window.ORES);

        addItem(Items.LAPIS_LAZULI, ModEnums.Window.ORES);
        addItem(Items.LAPIS_BLOCK, ModEnums.Window.ORES);
        addItem(Items.LAPIS_ORE, ModEnums.Window.ORES);
        addItem(Items.DEEPSLATE_LAPIS_ORE, ModEnums.Window.ORES);

        addItem(Items.AMETHYST_SHARD, ModEnums.Window.ORES);
        addItem(Items.AMETHYST_BLOCK, ModEnums.Window.ORES);

    }

    /**
     * Adds the small and tall flowers, torchflower, pitcher plant and the flower pot to FLOWER.
     * Pink petals and the spore blossom are placed in NATURE by nature() instead.
     */
    private static void flower() {
        addItem(Items.DANDELION, ModEnums.Window.FLOWER);
        addItem(Items.POPPY, ModEnums.Window.FLOWER);

        addItem(Items.BLUE_ORCHID, ModEnums.Window.FLOWER);
        addItem(Items.ALLIUM, ModEnums.Window.FLOWER);
        addItem(Items.AZURE_BLUET, ModEnums.Window.FLOWER);

        addItem(Items.WHITE_TULIP, ModEnums.Window.FLOWER);
        addItem(Items.PINK_TULIP, ModEnums.Window.FLOWER);
        addItem(Items.RED_TULIP, ModEnums.Window.FLOWER);
        addItem(Items.ORANGE_TULIP, ModEnums.Window.FLOWER);

        addItem(Items.OXEYE_DAISY, ModEnums.Window.FLOWER);

        addItem(Items.CORNFLOWER, ModEnums.Window.FLOWER);

        addItem(Items.LILY_OF_THE_VALLEY, ModEnums.Window.FLOWER);
        addItem(Items.WITHER_ROSE, ModEnums.Window.FLOWER);

        addItem(Items.SUNFLOWER, ModEnums.Window.FLOWER);
        addItem(Items.LILAC, ModEnums.Window.FLOWER);
        addItem(Items.ROSE_BUSH, ModEnums.Window.FLOWER);
        addItem(Items.PEONY, ModEnums.Window.FLOWER);

        addItem(Items.TORCHFLOWER, ModEnums.Window.FLOWER);
        addItem(Items.PITCHER_PLANT, ModEnums.Window.FLOWER);

        addItem(Items.FLOWER_POT, ModEnums.Window.FLOWER);
    }

    /**
     * Adds redstone dust, its block and ores, redstone components, clock and compass, target,
     * daylight detector, tripwire hook and eight copper bulbs to REDSTONE. The recovery compass is
     * added to CRAFTED in crafted(), not here.
     */
    private static void redstone() {
        addItem(Items.REDSTONE, ModEnums.Window.REDSTONE);
        addItem(Items.REDSTONE_BLOCK, ModEnums.Window.REDSTONE);
        addItem(Items.REDSTONE_ORE, ModEnums.Window.REDSTONE);
        addItem(Items.DEEPSLATE_REDSTONE_ORE, ModEnums.Window.REDSTONE);

        addItem(Items.REDSTONE_TORCH, ModEnums.Window.REDSTONE);
        addItem(Items.REDSTONE_LAMP, ModEnums.Window.REDSTONE);
        addItem(Items.LEVER, ModEnums.Window.REDSTONE);
        addItem(Items.HOPPER, ModEnums.Window.REDSTONE);

        addItem(Items.CLOCK, ModEnums.Window.REDSTONE);
        addItem(Items.COMPASS, ModEnums.Window.REDSTONE);

        addItem(Items.DISPENSER, ModEnums.Window.REDSTONE);
        addItem(Items.DROPPER, ModEnums.Window.REDSTONE);
        addItem(Items.NOTE_BLOCK, ModEnums.Window.REDSTONE);
        addItem(Items.OBSERVER, ModEnums.Window.REDSTONE);
        addItem(Items.PISTON, ModEnums.Window.REDSTONE);
        addItem(Items.STICKY_PISTON, ModEnums.Window.REDSTONE);
        addItem(Items.REPEATER, ModEnums.Window.REDSTONE);
        addItem(Items.COMPARATOR, ModEnums.Window.REDSTONE);

        addItem(Items.TARGET, ModEnums.Window.REDSTONE);
        addItem(Items.DAYLIGHT_DETECTOR, ModEnums.Window.REDSTONE);

        addItem(Items.TRIPWIRE_HOOK, ModEnums.Window.REDSTONE);

        // Bulbs run plain, exposed, oxidized, weathered, then the same four waxed, matching the
        // copper door and trapdoor order.
        addItem(Items.COPPER_BULB, ModEnums.Window.REDSTONE);
        addItem(Items.EXPOSED_COPPER_BULB, ModEnums.Window.REDSTONE);
        addItem(Items.OXIDIZED_COPPER_BULB, ModEnums.Window.REDSTONE);
        addItem(Items.WEATHERED_COPPER_BULB, ModEnums.Window.REDSTONE);
        addItem(Items.WAXED_COPPER_BULB, ModEnums.Window.REDSTONE);
        addItem(Items.WAXED_EXPOSED_COPPER_BULB, ModEnums.Window.REDSTONE);
        addItem(Items.WAXED_OXIDIZED_COPPER_BULB, ModEnums.Window.REDSTONE);
        addItem(Items.WAXED_WEATHERED_COPPER_BULB, ModEnums.Window.REDSTONE);
    }

    /**
     * Adds four rails and the plain minecart to MINECART. Only the plain MINECART is catalogued.
     * Any other uncatalogued name containing "minecart" is dropped from getBaseItems' report by
     * isValid.
     */
    private static void minecart() {
        addItem(Items.RAIL, ModEnums.Window.MINECART);
        addItem(Items.POWERED_RAIL, ModEnums.Window.MINECART);
        addItem(Items.DETECTOR_RAIL, ModEnums.Window.MINECART);
        addItem(Items.ACTIVATOR_RAIL, ModEnums.Window.MINECART);
        addItem(Items.MINECART, ModEnums.Window.MINECART);
    }

    /**
     * Adds eleven END entries: ender eye and pearl, the chorus flower and popped fruit, purpur
     * block and pillar, end stone and its bricks, end crystal, end rod and the dragon egg.
     */
    private static void end() {

        addItem(Items.ENDER_EYE, ModEnums.Window.END);
        addItem(Items.ENDER_PEARL, ModEnums.Window.END);

        addItem(Items.CHORUS_FLOWER, ModEnums.Window.END);
        addItem(Items.POPPED_CHORUS_FRUIT, ModEnums.Window.END);

        addItem(Items.PURPUR_BLOCK, ModEnums.Window.END);
        addItem(Items.PURPUR_PILLAR, ModEnums.Window.END);

        addItem(Items.END_STONE, ModEnums.Window.END);
        addItem(Items.END_STONE_BRICKS, ModEnums.Window.END);

        addItem(Items.END_CRYSTAL, ModEnums.Window.END);

        addItem(Items.END_ROD, ModEnums.Window.END);

        addItem(Items.DRAGON_EGG, ModEnums.Window.END);

    }

    /**
     * Adds Nether materials to NETHER: wart, glowstone, soul sand and soil, netherrack and nether
     * bricks, basalt, quartz, the crimson and warped plant and wood sets, blackstone and crying
     * obsidian. Crimson and warped fences, doors, stairs, slabs and the like are added by their
     * own methods under other windows.
     */
    private static void nether() {
        addItem(Items.NETHER_WART, ModEnums.Window.NETHER);
        addItem(Items.NETHER_WART_BLOCK, ModEnums.Window.NETHER);
        addItem(Items.NETHER_SPROUTS, ModEnums.Window.NETHER);


        addItem(Items.GLOWSTONE_DUST, ModEnums.Window.NETHER);

        addItem(Items.GLOWSTONE, ModEnums.Window.NETHER);
        addItem(Items.SHROOMLIGHT, ModEnums.Window.NETHER);

        addItem(Items.SOUL_SAND, ModEnums.Window.NETHER);
        addItem(Items.SOUL_SOIL, ModEnums.Window.NETHER);

        addItem(Items.NETHERRACK, ModEnums.Window.NETHER);
        addItem(Items.NETHER_BRICK, ModEnums.Window.NETHER);
        addItem(Items.NETHER_BRICKS, ModEnums.Window.NETHER);
        addItem(Items.CHISELED_NETHER_BRICKS, ModEnums.Window.NETHER);
        addItem(Items.CRACKED_NETHER_BRICKS, ModEnums.Window.NETHER);
        addItem(Items.RED_NETHER_BRICKS, ModEnums.Window.NETHER);

        addItem(Items.BASALT, ModEnums.Window.NETHER);
        addItem(Items.POLISHED_BASALT, ModEnums.Window.NETHER);
        addItem(Items.SMOOTH_BASALT, ModEnums.Window.NETHER);

        addItem(Items.NETHER_QUARTZ_ORE, ModEnums.Window.NETHER);
        addItem(Items.QUARTZ, ModEnums.Window.NETHER);
        addItem(Items.QUARTZ_BLOCK, ModEnums.Window.NETHER);
        addItem(Items.CHISELED_QUARTZ_BLOCK, ModEnums.Window.NETHER);
        addItem(Items.QUARTZ_PILLAR, ModEnums.Window.NETHER);
        addItem(Items.QUARTZ_BRICKS, ModEnums.Window.NETHER);
        addItem(Items.SMOOTH_QUARTZ, ModEnums.Window.NETHER);


        // Each Nether wood set runs vines, roots, nylium, fungus, stem, stripped stem, hyphae,
        // stripped hyphae, planks. Warped also ends with its wart block, so the two sets differ by
        // one entry.
        addItem(Items.WEEPING_VINES, ModEnums.Window.NETHER);

        addItem(Items.CRIMSON_ROOTS, ModEnums.Window.NETHER);
        addItem(Items.CRIMSON_NYLIUM, ModEnums.Window.NETHER);
        addItem(Items.CRIMSON_FUNGUS, ModEnums.Window.NETHER);
        addItem(Items.CRIMSON_STEM, ModEnums.Window.NETHER);
        addItem(Items.STRIPPED_CRIMSON_STEM, ModEnums.Window.NETHER);
        addItem(Items.CRIMSON_HYPHAE, ModEnums.Window.NETHER);
        addItem(Items.STRIPPED_CRIMSON_HYPHAE, ModEnums.Window.NETHER);
        addItem(Items.CRIMSON_PLANKS, ModEnums.Window.NETHER);


        addItem(Items.TWISTING_VINES, ModEnums.Window.NETHER);

        addItem(Items.WARPED_ROOTS, ModEnums.Window.NETHER);
        addItem(Items.WARPED_NYLIUM, ModEnums.Window.NETHER);
        addItem(Items.WARPED_FUNGUS, ModEnums.Window.NETHER);
        addItem(Items.WARPED_STEM, ModEnums.Window.NETHER);
        addItem(Items.STRIPPED_WARPED_STEM, ModEnums.Window.NETHER);
        addItem(Items.WARPED_HYPHAE, ModEnums.Window.NETHER);
        addItem(Items.STRIPPED_WARPED_HYPHAE, ModEnums.Window.NETHER);
        addItem(Items.WARPED_PLANKS, ModEnums.Window.NETHER);
        addItem(Items.WARPED_WART_BLOCK, ModEnums.Window.NETHER);

        // Blackstone forms are NETHER here, while blackstone stairs, slabs and walls go to STAIRS,
        // SLABS and WALL.
        addItem(Items.BLACKSTONE, ModEnums.Window.NETHER);
        addItem(Items.POLISHED_BLACKSTONE, ModEnums.Window.NETHER);
        addItem(Items.POLISHED_BLACKSTONE_BRICKS, ModEnums.Window.NETHER);
        addItem(Items.CRACKED_POLISHED_BLACKSTONE_BRICKS, ModEnums.Window.NETHER);
        addItem(Items.CHISELED_POLISHED_BLACKSTONE, ModEnums.Window.NETHER);
        addItem(Items.GILDED_BLACKSTONE, ModEnums.Window.NETHER);

        addItem(Items.CRYING_OBSIDIAN, ModEnums.Window.NETHER);

    }

    /**
     * Six PRISMARINE entries: shard, crystals, the three prismarine blocks and the sea lantern.
     */
    private static void prismarine() {
        addItem(Items.PRISMARINE_SHARD, ModEnums.Window.PRISMARINE);
        addItem(Items.PRISMARINE_CRYSTALS, ModEnums.Window.PRISMARINE);
        addItem(Items.PRISMARINE, ModEnums.Window.PRISMARINE);
        addItem(Items.PRISMARINE_BRICKS, ModEnums.Window.PRISMARINE);
        addItem(Items.DARK_PRISMARINE, ModEnums.Window.PRISMARINE);
        addItem(Items.SEA_LANTERN, ModEnums.Window.PRISMARINE);
    }

    /**
     * Gathers DROPS items: mob drops, skulls and heads, sponges, rare loot such as the totem,
     * heart of the sea, elytra and nether star, and trial chamber items. Some drops are placed
     * elsewhere: raw meats and rotten flesh are RAW_FOOD, shulker shells are SHULKER, and ender
     * pearls are END.
     */
    private static void drops() {
        //mob drops
        addItem(Items.STRING, ModEnums.Window.DROPS);
        addItem(Items.FEATHER, ModEnums.Window.DROPS);
        addItem(Items.GUNPOWDER, ModEnums.Window.DROPS);

        addItem(Items.SLIME_BALL, ModEnums.Window.DROPS);
        addItem(Items.SLIME_BLOCK, ModEnums.Window.DROPS);

        addItem(Items.SPIDER_EYE, ModEnums.Window.DROPS);
        addItem(Items.INK_SAC, ModEnums.Window.DROPS);

        addItem(Items.BONE_MEAL, ModEnums.Window.DROPS);
        addItem(Items.BONE, ModEnums.Window.DROPS);
        addItem(Items.BONE_BLOCK, ModEnums.Window.DROPS);

        addItem(Items.SEAGRASS, ModEnums.Window.DROPS);

        addItem(Items.ARMADILLO_SCUTE, ModEnums.Window.DROPS);
        addItem(Items.TURTLE_SCUTE, ModEnums.Window.DROPS);

        addItem(Items.RABBIT_HIDE, ModEnums.Window.DROPS);
        addItem(Items.RABBIT_FOOT, ModEnums.Window.DROPS);

        addItem(Items.LEATHER, ModEnums.Window.DROPS);
        addItem(Items.NAUTILUS_SHELL, ModEnums.Window.DROPS);

        // Five skulls and heads are listed; player_head is on isValid's ignore list instead, so it
        // is neither catalogued nor reported.
        addItem(Items.SKELETON_SKULL, ModEnums.Window.DROPS);
        addItem(Items.WITHER_SKELETON_SKULL, ModEnums.Window.DROPS);
        addItem(Items.CREEPER_HEAD, ModEnums.Window.DROPS);
        addItem(Items.DRAGON_HEAD, ModEnums.Window.DROPS);
        addItem(Items.ZOMBIE_HEAD, ModEnums.Window.DROPS);
        addItem(Items.PIGLIN_HEAD, ModEnums.Window.DROPS);

        addItem(Items.TOTEM_OF_UNDYING, ModEnums.Window.DROPS);

        addItem(Items.HEART_OF_THE_SEA, ModEnums.Window.DROPS);

        addItem(Items.SPONGE, ModEnums.Window.DROPS);
        addItem(Items.WET_SPONGE, ModEnums.Window.DROPS);

        addItem(Items.BLAZE_ROD, ModEnums.Window.DROPS);
        addItem(Items.GHAST_TEAR, ModEnums.Window.DROPS);
        addItem(Items.MAGMA_CREAM, ModEnums.Window.DROPS);
        addItem(Items.MAGMA_BLOCK, ModEnums.Window.DROPS);
        addItem(Items.BLAZE_POWDER, ModEnums.Window.DROPS);

        addItem(Items.NETHER_STAR, ModEnums.Window.DROPS);

        addItem(Items.PHANTOM_MEMBRANE, ModEnums.Window.DROPS);

        addItem(Items.NAME_TAG, ModEnums.Window.DROPS);
        addItem(Items.SADDLE, ModEnums.Window.DROPS);

        addItem(Items.ELYTRA, ModEnums.Window.DROPS);

        // The enchanted golden apple is DROPS, while the plain golden apple is added to CRAFTED in
        // crafted().
        addItem(Items.ENCHANTED_GOLDEN_APPLE, ModEnums.Window.DROPS);

        addItem(Items.ECHO_SHARD, ModEnums.Window.DROPS);

        addItem(Items.EXPERIENCE_BOTTLE, ModEnums.Window.DROPS);

        addItem(Items.GLOW_INK_SAC, ModEnums.Window.DROPS);

        addItem(Items.OCHRE_FROGLIGHT, ModEnums.Window.DROPS);
        addItem(Items.PEARLESCENT_FROGLIGHT, ModEnums.Window.DROPS);
        addItem(Items.VERDANT_FROGLIGHT, ModEnums.Window.DROPS);

        // Trial chamber items close the group: breeze rod, heavy core, both trial keys and the
        // ominous bottle.
        addItem(Items.BREEZE_ROD, ModEnums.Window.DROPS);
        addItem(Items.HEAVY_CORE, ModEnums.Window.DROPS);

        addItem(Items.TRIAL_KEY, ModEnums.Window.DROPS);
        addItem(Items.OMINOUS_TRIAL_KEY, ModEnums.Window.DROPS);

        addItem(Items.OMINOUS_BOTTLE, ModEnums.Window.DROPS);
    }

    /**
     * Adds four utility tools, then hoes, axes, pickaxes and shovels, each in wooden, stone, iron,
     * golden, diamond, netherite order, to TOOLS. Swords use the same tier order but go to WEAPON
     * in weapons().
     */
    private static void tools() {

        addItem(Items.BRUSH, ModEnums.Window.TOOLS);
        addItem(Items.FLINT_AND_STEEL, ModEnums.Window.TOOLS);
        addItem(Items.LEAD, ModEnums.Window.TOOLS);
        addItem(Items.FISHING_ROD, ModEnums.Window.TOOLS);

        addItem(Items.WOODEN_HOE, ModEnums.Window.TOOLS);
        addItem(Items.STONE_HOE, ModEnums.Window.TOOLS);
        addItem(Items.IRON_HOE, ModEnums.Window.TOOLS);
        addItem(Items.GOLDEN_HOE, ModEnums.Window.TOOLS);
        addItem(Items.DIAMOND_HOE, ModEnums.Window.TOOLS);
        addItem(Items.NETHERITE_HOE, ModEnums.Window.TOOLS);

        addItem(Items.WOODEN_AXE, ModEnums.Window.TOOLS);
        addItem(Items.STONE_AXE, ModEnums.Window.TOOLS);
        addItem(Items.IRON_AXE, ModEnums.Window.TOOLS);
        addItem(Items.GOLDEN_AXE, ModEnums.Window.TOOLS);
        addItem(Items.DIAMOND_AXE, ModEnums.Window.TOOLS);
        addItem(Items.NETHERITE_AXE, ModEnums.Window.TOOLS);

        addItem(Items.WOODEN_PICKAXE, ModEnums.Window.TOOLS);
        addItem(Items.STONE_PICKAXE, ModEnums.Window.TOOLS);
        addItem(Items.IRON_PICKAXE, ModEnums.Window.TOOLS);
        addItem(Items.GOLDEN_PICKAXE, ModEnums.Window.TOOLS);
        addItem(Items.DIAMOND_PICKAXE, ModEnums.Window.TOOLS);
        addItem(Items.NETHERITE_PICKAXE, ModEnums.Window.TOOLS);

        addItem(Items.WOODEN_SHOVEL, ModEnums.Window.TOOLS);
        addItem(Items.STONE_SHOVEL, ModEnums.Window.TOOLS);
        addItem(Items.IRON_SHOVEL, ModEnums.Window.TOOLS);
        addItem(Items.GOLDEN_SHOVEL, ModEnums.Window.TOOLS);
        addItem(Items.DIAMOND_SHOVEL, ModEnums.Window.TOOLS);
        addItem(Items.NETHERITE_SHOVEL, ModEnums.Window.TOOLS);
    }

    /**
     * Adds bows, arrows, trident, fire charge, six swords and the mace to WEAPON. The plain ARROW
     * and SPECTRAL_ARROW are catalogued. Any uncatalogued name containing "tipped" is filtered
     * from the report by isValid.
     */
    private static void weapons() {
        addItem(Items.BOW, ModEnums.Window.WEAPON);
        addItem(Items.CROSSBOW, ModEnums.Window.WEAPON);

        addItem(Items.ARROW, ModEnums.Window.WEAPON);
        addItem(Items.SPECTRAL_ARROW, ModEnums.Window.WEAPON);

        addItem(Items.TRIDENT, ModEnums.Window.WEAPON);

        addItem(Items.FIRE_CHARGE, ModEnums.Window.WEAPON);

        addItem(Items.WOODEN_SWORD, ModEnums.Window.WEAPON);
        addItem(Items.STONE_SWORD, ModEnums.Window.WEAPON);
        addItem(Items.IRON_SWORD, ModEnums.Window.WEAPON);
        addItem(Items.GOLDEN_SWORD, ModEnums.Window.WEAPON);
        addItem(Items.DIAMOND_SWORD, ModEnums.Window.WEAPON);
        addItem(Items.NETHERITE_SWORD, ModEnums.Window.WEAPON);

        addItem(Items.MACE, ModEnums.Window.WEAPON);
    }

    /**
     * Adds thirty-one ARMOR entries: shield and turtle helmet, then six material sets of helmet,
     * chestplate, leggings and boots, then four horse armours and wolf armour. Sets run leather,
     * golden, iron, chainmail, diamond, netherite, which differs from the tool tier order.
     */
    private static void armor() {
        addItem(Items.SHIELD, ModEnums.Window.ARMOR);
        addItem(Items.TURTLE_HELMET, ModEnums.Window.ARMOR);

        addItem(Items.LEATHER_HELMET, ModEnums.Window.ARMOR);
        addItem(Items.LEATHER_CHESTPLATE, ModEnums.Window.ARMOR);
        addItem(Items.LEATHER_LEGGINGS, ModEnums.Window.ARMOR);
        addItem(Items.LEATHER_BOOTS, ModEnums.Window.ARMOR);

        addItem(Items.GOLDEN_HELMET, ModEnums.Window.ARMOR);
        addItem(Items.GOLDEN_CHESTPLATE, ModEnums.Window.ARMOR);
        addItem(Items.GOLDEN_LEGGINGS, ModEnums.Window.ARMOR);
        addItem(Items.GOLDEN_BOOTS, ModEnums.Window.ARMOR);

        addItem(Items.IRON_HELMET, ModEnums.Window.ARMOR);
        addItem(Items.IRON_CHESTPLATE, ModEnums.Window.ARMOR);
        addItem(Items.IRON_LEGGINGS, ModEnums.Window.ARMOR);
        addItem(Items.IRON_BOOTS, ModEnums.Window.ARMOR);

        addItem(Items.CHAINMAIL_HELMET, ModEnums.Window.ARMOR);
        addItem(Items.CHAINMAIL_CHESTPLATE, ModEnums.Window.ARMOR);
        addItem(Items.CHAINMAIL_LEGGINGS, ModEnums.Window.ARMOR);
        addItem(Items.CHAINMAIL_BOOTS, ModEnums.Window.ARMOR);

        addItem(Items.DIAMOND_HELMET, ModEnums.Window.ARMOR);
        addItem(Items.DIAMOND_CHESTPLATE, ModEnums.Window.ARMOR);
        addItem(Items.DIAMOND_LEGGINGS, ModEnums.Window.ARMOR);
        addItem(Items.DIAMOND_BOOTS, ModEnums.Window.ARMOR);

        addItem(Items.NETHERITE_HELMET, ModEnums.Window.ARMOR);
        addItem(Items.NETHERITE_CHESTPLATE, ModEnums.Window.ARMOR);
        addItem(Items.NETHERITE_LEGGINGS, ModEnums.Window.ARMOR);
        addItem(Items.NETHERITE_BOOTS, ModEnums.Window.ARMOR);

        // Horse armour comes in four materials; wolf armour follows as the last ARMOR entry.
        addItem(Items.LEATHER_HORSE_ARMOR, ModEnums.Window.ARMOR);
        addItem(Items.IRON_HORSE_ARMOR, ModEnums.Window.ARMOR);
        addItem(Items.GOLDEN_HORSE_ARMOR, ModEnums.Window.ARMOR);
        addItem(Items.DIAMOND_HORSE_ARMOR, ModEnums.Window.ARMOR);

        addItem(Items.WOLF_ARMOR, ModEnums.Window.ARMOR);
    }

    /**
     * Adds seventeen DISK entries: music discs plus DISC_FRAGMENT_5, which shares the window with
     * the discs made from it.
     */
    private static void disk() {
        addItem(Items.MUSIC_DISC_11, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_13, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_BLOCKS, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_CAT, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_CHIRP, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_FAR, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_MALL, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_MELLOHI, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_PIGSTEP, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_STAL, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_STRAD, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_WAIT, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_WARD, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_OTHERSIDE, ModEnums.Window.DISK);
        addItem(Items.DISC_FRAGMENT_5, ModEnums.Window.DISK);
        addItem(Items.MUSIC_DISC_5, ModEnums.Window.DISK);

        addItem(Items.MUSIC_DISC_RELIC, ModEnums.Window.DISK);
    }

    /**
     * Adds general crafted items and workstations to CRAFTED, including lights, containers,
     * tables, furnaces and golden foods. BUCKET and ITEM_FRAME are catalogued here even though
     * "bucket" and "frame" are on isValid's ignore list. Only uncatalogued names with those words,
     * such as other buckets, are hidden from getBaseItems' report.
     */
    private static void crafted() {


        addItem(Items.STICK, ModEnums.Window.CRAFTED);

        addItem(Items.TORCH, ModEnums.Window.CRAFTED);
        addItem(Items.LANTERN, ModEnums.Window.CRAFTED);
        addItem(Items.SOUL_TORCH, ModEnums.Window.CRAFTED);
        addItem(Items.SOUL_LANTERN, ModEnums.Window.CRAFTED);

        addItem(Items.BOWL, ModEnums.Window.CRAFTED);

        addItem(Items.CHARCOAL, ModEnums.Window.CRAFTED);

        addItem(Items.PAPER, ModEnums.Window.CRAFTED);
        addItem(Items.BOOK, ModEnums.Window.CRAFTED);

        // Empty bucket only; isValid's "bucket" entry suppresses report lines for every
        // uncatalogued bucket variant.
        addItem(Items.BUCKET, ModEnums.Window.CRAFTED);

        addItem(Items.CARROT_ON_A_STICK, ModEnums.Window.CRAFTED);
        addItem(Items.WARPED_FUNGUS_ON_A_STICK, ModEnums.Window.CRAFTED);

        addItem(Items.ITEM_FRAME, ModEnums.Window.CRAFTED);
        addItem(Items.PAINTING, ModEnums.Window.CRAFTED);
        addItem(Items.LADDER, ModEnums.Window.CRAFTED);

        addItem(Items.SHEARS, ModEnums.Window.CRAFTED);

        addItem(Items.IRON_BARS, ModEnums.Window.CRAFTED);
        addItem(Items.CHAIN, ModEnums.Window.CRAFTED);

        addItem(Items.CHEST, ModEnums.Window.CRAFTED);
        addItem(Items.TRAPPED_CHEST, ModEnums.Window.CRAFTED);
        addItem(Items.ENDER_CHEST, ModEnums.Window.CRAFTED);

        addItem(Items.CARVED_PUMPKIN, ModEnums.Window.CRAFTED);
        addItem(Items.JACK_O_LANTERN, ModEnums.Window.CRAFTED);

        addItem(Items.TNT, ModEnums.Window.CRAFTED);

        // Workstations are CRAFTED, except the brewing stand and cauldron, which go to BREWING in
        // brewing().
        addItem(Items.CRAFTING_TABLE, ModEnums.Window.CRAFTED);
        addItem(Items.CARTOGRAPHY_TABLE, ModEnums.Window.CRAFTED);
        addItem(Items.FLETCHING_TABLE, ModEnums.Window.CRAFTED);
        addItem(Items.SMITHING_TABLE, ModEnums.Window.CRAFTED);
        addItem(Items.STONECUTTER, ModEnums.Window.CRAFTED);
        addItem(Items.LOOM, ModEnums.Window.CRAFTED);
        addItem(Items.ENCHANTING_TABLE, ModEnums.Window.CRAFTED);
        addItem(Items.COMPOSTER, ModEnums.Window.CRAFTED);
        addItem(Items.BOOKSHELF, ModEnums.Window.CRAFTED);
        addItem(Items.CHISELED_BOOKSHELF, ModEnums.Window.CRAFTED);

        addItem(Items.FURNACE, ModEnums.Window.CRAFTED);
        addItem(Items.BLAST_FURNACE, ModEnums.Window.CRAFTED);
        addItem(Items.SMOKER, ModEnums.Window.CRAFTED);
        addItem(Items.ANVIL, ModEnums.Window.CRAFTED);
        addItem(Items.GRINDSTONE, ModEnums.Window.CRAFTED);
        addItem(Items.ARMOR_STAND, ModEnums.Window.CRAFTED);
        addItem(Items.LECTERN, ModEnums.Window.CRAFTED);

        addItem(Items.CAMPFIRE, ModEnums.Window.CRAFTED);
        addItem(Items.SOUL_CAMPFIRE, ModEnums.Window.CRAFTED);

        addItem(Items.SCAFFOLDING, ModEnums.Window.CRAFTED);
        addItem(Items.BARREL, ModEnums.Window.CRAFTED);
        addItem(Items.JUKEBOX, ModEnums.Window.CRAFTED);
        addItem(Items.LODESTONE, ModEnums.Window.CRAFTED);
        addItem(Items.RESPAWN_ANCHOR, ModEnums.Window.CRAFTED);

        // Golden apple, golden carrot and glistering melon are CRAFTED rather than a food window.
        addItem(Items.GOLDEN_APPLE, ModEnums.Window.CRAFTED);
        addItem(Items.GOLDEN_CARROT, ModEnums.Window.CRAFTED);
        addItem(Items.GLISTERING_MELON_SLICE, ModEnums.Window.CRAFTED);


        addItem(Items.RECOVERY_COMPASS, ModEnums.Window.CRAFTED);
        addItem(Items.SPYGLASS, ModEnums.Window.CRAFTED);

        addItem(Items.CRAFTER, ModEnums.Window.CRAFTED);

        addItem(Items.WIND_CHARGE, ModEnums.Window.CRAFTED);

    }

    /**
     * Adds fifteen PRESSUREPLATE entries: eleven woods, stone, polished blackstone and the two
     * weighted plates.
     */
    private static void pressurePlate() {
        addItem(Items.OAK_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.DARK_OAK_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.SPRUCE_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.BIRCH_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.JUNGLE_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.ACACIA_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.MANGROVE_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.CHERRY_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.BAMBOO_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.CRIMSON_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.WARPED_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.STONE_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.POLISHED_BLACKSTONE_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        // Its name contains "light", but like every catalogued item it never reaches isValid in
        // getBaseItems.
        addItem(Items.LIGHT_WEIGHTED_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
        addItem(Items.HEAVY_WEIGHTED_PRESSURE_PLATE, ModEnums.Window.PRESSUREPLATE);
    }

    /**
     * Adds thirteen BUTTON entries: the eleven woods, stone and polished blackstone, in the same
     * order as the pressure plates.
     */
    private static void button() {
        addItem(Items.OAK_BUTTON, ModEnums.Window.BUTTON);
        addItem(Items.DARK_OAK_BUTTON, ModEnums.Window.BUTTON);
        addItem(Items.SPRUCE_BUTTON, ModEnums.Window.BUTTON);
        addItem(Items.BIRCH_BUTTON, ModEnums.Window.BUTTON);
        addItem(Items.JUNGLE_BUTTON, ModEnums.Window.BUTTON);
        addItem(Items.ACACIA_BUTTON, ModEnums.Window.BUTTON);
        addItem(Items.MANGROVE_BUTTON, ModEnums.Window.BUTTON);
        addItem(Items.CHERRY_BUTTON, ModEnums.Window.BUTTON);
        addItem(Items.BAMBOO_BUTTON, ModEnums.Window.BUTTON);
        addItem(Items.CRIMSON_BUTTON, ModEnums.Window.BUTTON);
        addItem(Items.WARPED_BUTTON, ModEnums.Window.BUTTON);
        addItem(Items.STONE_BUTTON, ModEnums.Window.BUTTON);
        addItem(Items.POLISHED_BLACKSTONE_BUTTON, ModEnums.Window.BUTTON);
    }

    /**
     * Adds five BREWING entries. Potions are absent, and any uncatalogued name containing "potion"
     * is kept out of the report by isValid.
     */
    private static void brewing() {
        addItem(Items.GLASS_BOTTLE, ModEnums.Window.BREWING);
        addItem(Items.DRAGON_BREATH, ModEnums.Window.BREWING);
        addItem(Items.CAULDRON, ModEnums.Window.BREWING);
        addItem(Items.BREWING_STAND, ModEnums.Window.BREWING);
        addItem(Items.FERMENTED_SPIDER_EYE, ModEnums.Window.BREWING);
    }

    /**
     * Adds every slab to SLABS: woods and bamboo mosaic, brick, the stone, mud, andesite, diorite
     * and granite families, deepslate, blackstone, sandstone, prismarine, end stone, nether brick,
     * purpur, quartz, copper and tuff. PETRIFIED_OAK_SLAB is catalogued as its own entry next to
     * the oak slab.
     */
    private static void slabs() {
        addItem(Items.OAK_SLAB, ModEnums.Window.SLABS);
        addItem(Items.PETRIFIED_OAK_SLAB, ModEnums.Window.SLABS);
        addItem(Items.DARK_OAK_SLAB, ModEnums.Window.SLABS);
        addItem(Items.SPRUCE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.BIRCH_SLAB, ModEnums.Window.SLABS);
        addItem(Items.JUNGLE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.ACACIA_SLAB, ModEnums.Window.SLABS);
        addItem(Items.MANGROVE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.CHERRY_SLAB, ModEnums.Window.SLABS);
        addItem(Items.BAMBOO_SLAB, ModEnums.Window.SLABS);
        addItem(Items.BAMBOO_MOSAIC_SLAB, ModEnums.Window.SLABS);
        addItem(Items.CRIMSON_SLAB, ModEnums.Window.SLABS);
        addItem(Items.WARPED_SLAB, ModEnums.Window.SLABS);

        addItem(Items.BRICK_SLAB, ModEnums.Window.SLABS);

        addItem(Items.STONE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.SMOOTH_STONE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.STONE_BRICK_SLAB, ModEnums.Window.SLABS);
        addItem(Items.MOSSY_STONE_BRICK_SLAB, ModEnums.Window.SLABS);
        addItem(Items.COBBLESTONE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.MOSSY_COBBLESTONE_SLAB, ModEnums.Window.SLABS);

        addItem(Items.MUD_BRICK_SLAB, ModEnums.Window.SLABS);

        addItem(Items.ANDESITE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.DIORITE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.GRANITE_SLAB, ModEnums.Window.SLABS);

        addItem(Items.POLISHED_ANDESITE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.POLISHED_DIORITE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.POLISHED_GRANITE_SLAB, ModEnums.Window.SLABS);

        addItem(Items.COBBLED_DEEPSLATE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.POLISHED_DEEPSLATE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.DEEPSLATE_BRICK_SLAB, ModEnums.Window.SLABS);
        addItem(Items.DEEPSLATE_TILE_SLAB, ModEnums.Window.SLABS);

        addItem(Items.BLACKSTONE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.POLISHED_BLACKSTONE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.POLISHED_BLACKSTONE_BRICK_SLAB, ModEnums.Window.SLABS);

        addItem(Items.SANDSTONE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.SMOOTH_SANDSTONE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.CUT_STANDSTONE_SLAB, ModEnums.Window.SLABS);

        addItem(Items.RED_SANDSTONE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.CUT_RED_SANDSTONE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.SMOOTH_RED_SANDSTONE_SLAB, ModEnums.Window.SLABS);

        addItem(Items.PRISMARINE_SLAB, ModEnums.Window.SLABS);
        addItem(Items.PRISMARINE_BRICK_SLAB, ModEnums.Window.SLABS);
        addItem(Items.DARK_PRISMARINE_SLAB, ModEnums.Window.SLABS);

        addItem(Items.END_STONE_BRICK_SLAB, ModEnums.Window.SLABS);

        addItem(Items.NETHER_BRICK_SLAB, ModEnums.Window.SLABS);
        addItem(Items.RED_NETHER_BRICK_SLAB, ModEnums.Window.SLABS);

        addItem(Items.PURPUR_SLAB, ModEnums.Window.SLABS);

        addItem(Items.QUARTZ_SLAB, ModEnums.Window.SLABS);
        addItem(Items.SMOOTH_QUARTZ_SLAB, ModEnums.Window.SLABS);

        // Copper slabs follow the same order as copper stairs in stairs(), ending with
        // WEATHERED_CUT_COPPER_SLAB.
        addItem(Items.CUT_COPPER_SLAB, ModEnums.Window.SLABS);
        addItem(Items.EXPOSED_CUT_COPPER_SLAB, ModEnums.Window.SLABS);
        addItem(Items.OXIDIZED_CUT_COPPER_SLAB, ModEnums.Window.SLABS);
        addItem(Items.WAXED_CUT_COPPER_SLAB, ModEnums.Window.SLABS);
        addItem(Items.WAXED_EXPOSED_CUT_COPPER_SLAB, ModEnums.Window.SLABS);
        addItem(Items.WAXED_OXIDIZED_CUT_COPPER_SLAB, ModEnums.Window.SLABS);
        addItem(Items.WAXED_WEATHERED_CUT_COPPER_SLAB, ModEnums.Window.SLABS);
        addItem(Items.WEATHERED_CUT_COPPER_SLAB, ModEnums.Window.SLABS);

        addItem(Items.TUFF_SLAB, ModEnums.Window.SLABS);
        addItem(Items.POLISHED_TUFF_SLAB, ModEnums.Window.SLABS);
        addItem(Items.TUFF_BRICK_SLAB, ModEnums.Window.SLABS);

    }

    /**
     * Adds every wall to WALL. There are no wooden walls, and the stone-type order differs from
     * slabs(); for example, brick and blackstone walls sit between granite and deepslate here.
     */
    private static void wall() {

        addItem(Items.STONE_BRICK_WALL, ModEnums.Window.WALL);
        addItem(Items.MOSSY_STONE_BRICK_WALL, ModEnums.Window.WALL);

        addItem(Items.COBBLESTONE_WALL, ModEnums.Window.WALL);
        addItem(Items.MOSSY_COBBLESTONE_WALL, ModEnums.Window.WALL);

        addItem(Items.MUD_BRICK_WALL, ModEnums.Window.WALL);

        addItem(Items.ANDESITE_WALL, ModEnums.Window.WALL);
        addItem(Items.DIORITE_WALL, ModEnums.Window.WALL);
        addItem(Items.GRANITE_WALL, ModEnums.Window.WALL);

        addItem(Items.BLACKSTONE_WALL, ModEnums.Window.WALL);

        addItem(Items.BRICK_WALL, ModEnums.Window.WALL);

        addItem(Items.COBBLED_DEEPSLATE_WALL, ModEnums.Window.WALL);
        addItem(Items.POLISHED_DEEPSLATE_WALL, ModEnums.Window.WALL);
        addItem(Items.DEEPSLATE_BRICK_WALL, ModEnums.Window.WALL);
        addItem(Items.DEEPSLATE_TILE_WALL, ModEnums.Window.WALL);

        addItem(Items.NETHER_BRICK_WALL, ModEnums.Window.WALL);

        addItem(Items.POLISHED_BLACKSTONE_WALL, ModEnums.Window.WALL);
        addItem(Items.POLISHED_BLACKSTONE_BRICK_WALL, ModEnums.Window.WALL);


        addItem(Items.PRISMARINE_WALL, ModEnums.Window.WALL);

        addItem(Items.RED_NETHER_BRICK_WALL, ModEnums.Window.WALL);

        addItem(Items.RED_SANDSTONE_WALL, ModEnums.Window.WALL);
        addItem(Items.SANDSTONE_WALL, ModEnums.Window.WALL);

        addItem(Items.END_STONE_BRICK_WALL, ModEnums.Window.WALL);

        addItem(Items.TUFF_WALL, ModEnums.Window.WALL);
        addItem(Items.POLISHED_TUFF_WALL, ModEnums.Window.WALL);
        addItem(Items.TUFF_BRICK_WALL, ModEnums.Window.WALL);

    }

    /**
     * Three BEACON entries: conduit, beacon and bell.
     */
    private static void beacon() {

        addItem(Items.CONDUIT, ModEnums.Window.BEACON);
        addItem(Items.BEACON, ModEnums.Window.BEACON);
        addItem(Items.BELL, ModEnums.Window.BEACON);

    }

    /**
     * Adds twenty TRAPDOOR entries, mirroring door(): eleven woods, iron, four copper and four
     * waxed copper, in the same order.
     */
    private static void trapdoor() {

        addItem(Items.OAK_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.DARK_OAK_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.SPRUCE_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.BIRCH_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.JUNGLE_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.ACACIA_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.MANGROVE_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.CHERRY_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.BAMBOO_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.CRIMSON_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.WARPED_TRAPDOOR, ModEnums.Window.TRAPDOOR);

        addItem(Items.IRON_TRAPDOOR, ModEnums.Window.TRAPDOOR);

        addItem(Items.COPPER_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.EXPOSED_COPPER_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.OXIDIZED_COPPER_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.WEATHERED_COPPER_TRAPDOOR, ModEnums.Window.TRAPDOOR);

        addItem(Items.WAXED_COPPER_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.WAXED_EXPOSED_COPPER_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.WAXED_OXIDIZED_COPPER_TRAPDOOR, ModEnums.Window.TRAPDOOR);
        addItem(Items.WAXED_WEATHERED_COPPER_TRAPDOOR, ModEnums.Window.TRAPDOOR);
    }

    /**
     * Adds twenty-two SIGN entries: eleven hanging signs, then eleven standing signs, both in the
     * eleven-wood order used for doors and trapdoors.
     */
    private static void sign() {

        addItem(Items.OAK_HANGING_SIGN, ModEnums.Window.SIGN);
        addItem(Items.DARK_OAK_HANGING_SIGN, ModEnums.Window.SIGN);
        addItem(Items.SPRUCE_HANGING_SIGN, ModEnums.Window.SIGN);
        addItem(Items.BIRCH_HANGING_SIGN, ModEnums.Window.SIGN);
        addItem(Items.JUNGLE_HANGING_SIGN, ModEnums.Window.SIGN);
        addItem(Items.ACACIA_HANGING_SIGN, ModEnums.Window.SIGN);
        addItem(Items.MANGROVE_HANGING_SIGN, ModEnums.Window.SIGN);
        addItem(Items.CHERRY_HANGING_SIGN, ModEnums.Window.SIGN);
        addItem(Items.BAMBOO_HANGING_SIGN, ModEnums.Window.SIGN);
        addItem(Items.CRIMSON_HANGING_SIGN, ModEnums.Window.SIGN);
        addItem(Items.WARPED_HANGING_SIGN, ModEnums.Window.SIGN);


        addItem(Items.OAK_SIGN, ModEnums.Window.SIGN);
        addItem(Items.DARK_OAK_SIGN, ModEnums.Window.SIGN);
        addItem(Items.SPRUCE_SIGN, ModEnums.Window.SIGN);
        addItem(Items.BIRCH_SIGN, ModEnums.Window.SIGN);
        addItem(Items.JUNGLE_SIGN, ModEnums.Window.SIGN);
        addItem(Items.ACACIA_SIGN, ModEnums.Window.SIGN);
        addItem(Items.MANGROVE_SIGN, ModEnums.Window.SIGN);
        addItem(Items.CHERRY_SIGN, ModEnums.Window.SIGN);
        addItem(Items.BAMBOO_SIGN, ModEnums.Window.SIGN);
        addItem(Items.CRIMSON_SIGN, ModEnums.Window.SIGN);
        addItem(Items.WARPED_SIGN, ModEnums.Window.SIGN);


    }

    /**
     * Six BEE entries: honeycomb and its block, honey bottle and honey block, beehive and bee
     * nest.
     */
    private static void bee() {

        addItem(Items.HONEYCOMB, ModEnums.Window.BEE);
        addItem(Items.HONEYCOMB_BLOCK, ModEnums.Window.BEE);

        addItem(Items.HONEY_BOTTLE, ModEnums.Window.BEE);
        addItem(Items.HONEY_BLOCK, ModEnums.Window.BEE);

        addItem(Items.BEEHIVE, ModEnums.Window.BEE);
        addItem(Items.BEE_NEST, ModEnums.Window.BEE);

    }

    /**
     * Adds sixteen banners in dye order, then eight banner patterns, all to BANNER.
     */
    private static void banner() {

        addItem(Items.WHITE_BANNER, ModEnums.Window.BANNER);
        addItem(Items.LIGHT_GRAY_BANNER, ModEnums.Window.BANNER);
        addItem(Items.GRAY_BANNER, ModEnums.Window.BANNER);
        addItem(Items.BLACK_BANNER, ModEnums.Window.BANNER);
        addItem(Items.YELLOW_BANNER, ModEnums.Window.BANNER);
        addItem(Items.ORANGE_BANNER, ModEnums.Window.BANNER);
        addItem(Items.LIGHT_BLUE_BANNER, ModEnums.Window.BANNER);
        addItem(Items.CYAN_BANNER, ModEnums.Window.BANNER);
        addItem(Items.BLUE_BANNER, ModEnums.Window.BANNER);
        addItem(Items.LIME_BANNER, ModEnums.Window.BANNER);
        addItem(Items.GREEN_BANNER, ModEnums.Window.BANNER);
        addItem(Items.PINK_BANNER, ModEnums.Window.BANNER);
        addItem(Items.MAGENTA_BANNER, ModEnums.Window.BANNER);
        addItem(Items.PURPLE_BANNER, ModEnums.Window.BANNER);
        addItem(Items.RED_BANNER, ModEnums.Window.BANNER);
        addItem(Items.BROWN_BANNER, ModEnums.Window.BANNER);

        // Patterns share the BANNER window with the banners rather than having one of their own.
        addItem(Items.MOJANG_BANNER_PATTERN, ModEnums.Window.BANNER);
        addItem(Items.GLOBE_BANNER_PATTERN, ModEnums.Window.BANNER);
        addItem(Items.CREEPER_BANNER_PATTERN, ModEnums.Window.BANNER);
        addItem(Items.FLOWER_BANNER_PATTERN, ModEnums.Window.BANNER);
        addItem(Items.PIGLIN_BANNER_PATTERN, ModEnums.Window.BANNER);
        addItem(Items.SKULL_BANNER_PATTERN, ModEnums.Window.BANNER);

        addItem(Items.FLOW_BANNER_PATTERN, ModEnums.Window.BANNER);
        addItem(Items.GUSTER_BANNER_PATTERN, ModEnums.Window.BANNER);

    }

    /**
     * Sixteen BED entries in dye order; blank lines only group the colours and don't affect
     * registration.
     */
    private static void bed() {

        addItem(Items.WHITE_BED, ModEnums.Window.BED);
        addItem(Items.LIGHT_GRAY_BED, ModEnums.Window.BED);
        addItem(Items.GRAY_BED, ModEnums.Window.BED);
        addItem(Items.BLACK_BED, ModEnums.Window.BED);

        addItem(Items.YELLOW_BED, ModEnums.Window.BED);
        addItem(Items.ORANGE_BED, ModEnums.Window.BED);

        addItem(Items.LIGHT_BLUE_BED, ModEnums.Window.BED);
        addItem(Items.CYAN_BED, ModEnums.Window.BED);
        addItem(Items.BLUE_BED, ModEnums.Window.BED);

        addItem(Items.LIME_BED, ModEnums.Window.BED);
        addItem(Items.GREEN_BED, ModEnums.Window.BED);

        addItem(Items.PINK_BED, ModEnums.Window.BED);
        addItem(Items.MAGENTA_BED, ModEnums.Window.BED);
        addItem(Items.PURPLE_BED, ModEnums.Window.BED);

        addItem(Items.RED_BED, ModEnums.Window.BED);
        addItem(Items.BROWN_BED, ModEnums.Window.BED);

    }

    /**
     * Sixteen CARPET entries in dye order. MOSS_CARPET is added to NATURE by nature(), not here.
     */
    private static void carpet() {

        addItem(Items.WHITE_CARPET, ModEnums.Window.CARPET);
        addItem(Items.LIGHT_GRAY_CARPET, ModEnums.Window.CARPET);
        addItem(Items.GRAY_CARPET, ModEnums.Window.CARPET);
        addItem(Items.BLACK_CARPET, ModEnums.Window.CARPET);

        addItem(Items.YELLOW_CARPET, ModEnums.Window.CARPET);
        addItem(Items.ORANGE_CARPET, ModEnums.Window.CARPET);

        addItem(Items.LIGHT_BLUE_CARPET, ModEnums.Window.CARPET);
        addItem(Items.CYAN_CARPET, ModEnums.Window.CARPET);
        addItem(Items.BLUE_CARPET, ModEnums.Window.CARPET);

        addItem(Items.LIME_CARPET, ModEnums.Window.CARPET);
        addItem(Items.GREEN_CARPET, ModEnums.Window.CARPET);

        addItem(Items.PINK_CARPET, ModEnums.Window.CARPET);
        addItem(Items.MAGENTA_CARPET, ModEnums.Window.CARPET);
        addItem(Items.PURPLE_CARPET, ModEnums.Window.CARPET);

        addItem(Items.RED_CARPET, ModEnums.Window.CARPET);
        addItem(Items.BROWN_CARPET, ModEnums.Window.CARPET);

    }

    /**
     * Adds thirty CORAL entries: five species, each as coral, fan and block, all live kinds first
     * and then the same fifteen dead kinds.
     */
    private static void coral() {

        addItem(Items.BRAIN_CORAL, ModEnums.Window.CORAL);
        addItem(Items.BRAIN_CORAL_FAN, ModEnums.Window.CORAL);
        addItem(Items.BRAIN_CORAL_BLOCK, ModEnums.Window.CORAL);

        addItem(Items.BUBBLE_CORAL, ModEnums.Window.CORAL);
        addItem(Items.BUBBLE_CORAL_FAN, ModEnums.Window.CORAL);
        addItem(Items.BUBBLE_CORAL_BLOCK, ModEnums.Window.CORAL);

        addItem(Items.FIRE_CORAL, ModEnums.Window.CORAL);
        addItem(Items.FIRE_CORAL_FAN, ModEnums.Window.CORAL);
        addItem(Items.FIRE_CORAL_BLOCK, ModEnums.Window.CORAL);

        addItem(Items.HORN_CORAL, ModEnums.Window.CORAL);
        addItem(Items.HORN_CORAL_FAN, ModEnums.Window.CORAL);
        addItem(Items.HORN_CORAL_BLOCK, ModEnums.Window.CORAL);

        addItem(Items.TUBE_CORAL, ModEnums.Window.CORAL);
        addItem(Items.TUBE_CORAL_FAN, ModEnums.Window.CORAL);
        addItem(Items.TUBE_CORAL_BLOCK, ModEnums.Window.CORAL);

        // Dead forms repeat the live species order, so entry n of the live group and entry n of
        // the dead group are the same species.
        addItem(Items.DEAD_BRAIN_CORAL, ModEnums.Window.CORAL);
        addItem(Items.DEAD_BRAIN_CORAL_FAN, ModEnums.Window.CORAL);
        addItem(Items.DEAD_BRAIN_CORAL_BLOCK, ModEnums.Window.CORAL);

        addItem(Items.DEAD_BUBBLE_CORAL, ModEnums.Window.CORAL);
        addItem(Items.DEAD_BUBBLE_CORAL_FAN, ModEnums.Window.CORAL);
        addItem(Items.DEAD_BUBBLE_CORAL_BLOCK, ModEnums.Window.CORAL);

        addItem(Items.DEAD_FIRE_CORAL, ModEnums.Window.CORAL);
        addItem(Items.DEAD_FIRE_CORAL_FAN, ModEnums.Window.CORAL);
        addItem(Items.DEAD_FIRE_CORAL_BLOCK, ModEnums.Window.CORAL);

        addItem(Items.DEAD_HORN_CORAL, ModEnums.Window.CORAL);
        addItem(Items.DEAD_HORN_CORAL_FAN, ModEnums.Window.CORAL);
        addItem(Items.DEAD_HORN_CORAL_BLOCK, ModEnums.Window.CORAL);

        addItem(Items.DEAD_TUBE_CORAL, ModEnums.Window.CORAL);
        addItem(Items.DEAD_TUBE_CORAL_FAN, ModEnums.Window.CORAL);
        addItem(Items.DEAD_TUBE_CORAL_BLOCK, ModEnums.Window.CORAL);
    }

    /**
     * Seventeen CANDLE entries: the undyed candle, then sixteen dyed candles in dye order.
     */
    private static void candle() {

        addItem(Items.CANDLE, ModEnums.Window.CANDLE);

        addItem(Items.WHITE_CANDLE, ModEnums.Window.CANDLE);
        addItem(Items.LIGHT_GRAY_CANDLE, ModEnums.Window.CANDLE);
        addItem(Items.GRAY_CANDLE, ModEnums.Window.CANDLE);
        addItem(Items.BLACK_CANDLE, ModEnums.Window.CANDLE);

        addItem(Items.YELLOW_CANDLE, ModEnums.Window.CANDLE);
        addItem(Items.ORANGE_CANDLE, ModEnums.Window.CANDLE);

        addItem(Items.LIGHT_BLUE_CANDLE, ModEnums.Window.CANDLE);
        addItem(Items.CYAN_CANDLE, ModEnums.Window.CANDLE);
        addItem(Items.BLUE_CANDLE, ModEnums.Window.CANDLE);

        addItem(Items.LIME_CANDLE, ModEnums.Window.CANDLE);
        addItem(Items.GREEN_CANDLE, ModEnums.Window.CANDLE);

        addItem(Items.PINK_CANDLE, ModEnums.Window.CANDLE);
        addItem(Items.MAGENTA_CANDLE, ModEnums.Window.CANDLE);
        addItem(Items.PURPLE_CANDLE, ModEnums.Window.CANDLE);

        addItem(Items.RED_CANDLE, ModEnums.Window.CANDLE);
        addItem(Items.BROWN_CANDLE, ModEnums.Window.CANDLE);

    }

    /**
     * Adds copper materials and blocks to COPPER: raw and ingot forms, weathering stages, ores,
     * cut, waxed, chiseled and grate blocks, plus the lightning rod. Copper doors, trapdoors,
     * bulbs, stairs and slabs go to their own windows through other methods.
     */
    private static void copper() {
        addItem(Items.RAW_COPPER, ModEnums.Window.COPPER);
        addItem(Items.RAW_COPPER_BLOCK, ModEnums.Window.COPPER);

        addItem(Items.COPPER_INGOT, ModEnums.Window.COPPER);
        addItem(Items.COPPER_BLOCK, ModEnums.Window.COPPER);

        // Only three stages are listed here because the plain COPPER_BLOCK is added above with the
        // ingot.
        addItem(Items.EXPOSED_COPPER, ModEnums.Window.COPPER);
        addItem(Items.WEATHERED_COPPER, ModEnums.Window.COPPER);
        addItem(Items.OXIDIZED_COPPER, ModEnums.Window.COPPER);

        addItem(Items.COPPER_ORE, ModEnums.Window.COPPER);
        addItem(Items.DEEPSLATE_COPPER_ORE, ModEnums.Window.COPPER);

        addItem(Items.CUT_COPPER, ModEnums.Window.COPPER);
        addItem(Items.EXPOSED_CUT_COPPER, ModEnums.Window.COPPER);
        addItem(Items.WEATHERED_CUT_COPPER, ModEnums.Window.COPPER);
        addItem(Items.OXIDIZED_CUT_COPPER, ModEnums.Window.COPPER);

        addItem(Items.WAXED_COPPER_BLOCK, ModEnums.Window.COPPER);
        addItem(Items.WAXED_EXPOSED_COPPER, ModEnums.Window.COPPER);
        addItem(Items.WAXED_WEATHERED_COPPER, ModEnums.Window.COPPER);
        addItem(Items.WAXED_OXIDIZED_COPPER, ModEnums.Window.COPPER);

        addItem(Items.WAXED_CUT_COPPER, ModEnums.Window.COPPER);
        addItem(Items.WAXED_EXPOSED_CUT_COPPER, ModEnums.Window.COPPER);
        addItem(Items.WAXED_WEATHERED_CUT_COPPER, ModEnums.Window.COPPER);
        addItem(Items.WAXED_OXIDIZED_CUT_COPPER, ModEnums.Window.COPPER);

        // Its name contains "light", which isValid ignores, but being catalogued it is never
        // filtered.
        addItem(Items.LIGHTNING_ROD, ModEnums.Window.COPPER);

        addItem(Items.CHISELED_COPPER, ModEnums.Window.COPPER);
        addItem(Items.EXPOSED_CHISELED_COPPER, ModEnums.Window.COPPER);
        addItem(Items.OXIDIZED_CHISELED_COPPER, ModEnums.Window.COPPER);
        addItem(Items.WEATHERED_CHISELED_COPPER, ModEnums.Window.COPPER);

        addItem(Items.WAXED_CHISELED_COPPER, ModEnums.Window.COPPER);
        addItem(Items.WAXED_EXPOSED_CHISELED_COPPER, ModEnums.Window.COPPER);
        addItem(Items.WAXED_OXIDIZED_CHISELED_COPPER, ModEnums.Window.COPPER);
        addItem(Items.WAXED_WEATHERED_CHISELED_COPPER, ModEnums.Window.COPPER);

        // Grates follow the plain, exposed, oxidized, weathered order, then the same four waxed,
        // as chiseled copper does above.
        addItem(Items.COPPER_GRATE, ModEnums.Window.COPPER);
        addItem(Items.EXPOSED_COPPER_GRATE, ModEnums.Window.COPPER);
        addItem(Items.OXIDIZED_COPPER_GRATE, ModEnums.Window.COPPER);
        addItem(Items.WEATHERED_COPPER_GRATE, ModEnums.Window.COPPER);

        addItem(Items.WAXED_COPPER_GRATE, ModEnums.Window.COPPER);
        addItem(Items.WAXED_EXPOSED_COPPER_GRATE, ModEnums.Window.COPPER);
        addItem(Items.WAXED_OXIDIZED_COPPER_GRATE, ModEnums.Window.COPPER);
        addItem(Items.WAXED_WEATHERED_COPPER_GRATE, ModEnums.Window.COPPER);

    }

    /**
     * Adds nineteen TEMPLATE entries in alphabetical order, the netherite upgrade included at its
     * alphabetical place among the armour trims.
     */
    private static void template() {

        addItem(Items.BOLT_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.COAST_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.DUNE_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.EYE_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.FLOW_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.HOST_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.RAISER_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.RIB_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.SHAPER_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.SILENCE_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.SNOUT_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.SPIRE_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.TIDE_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.VEX_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.WARD_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.WAYFINDER_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);

        addItem(Items.WILD_ARMOR_TRIM_SMITHING_TEMPLATE, ModEnums.Window.TEMPLATE);


    }

    /**
     * Adds twenty-three SHERD entries in alphabetical order. The decorated pot made from sherds is
     * not catalogued, and "decorated_pot" on isValid's ignore list keeps it out of the report.
     */
    private static void sherd() {

        addItem(Items.ANGLER_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.ARCHER_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.ARMS_UP_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.BLADE_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.BREWER_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.BURN_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.DANGER_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.EXPLORER_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.FLOW_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.FRIEND_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.GUSTER_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.HEART_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.HEARTBREAK_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.HOWL_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.MINER_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.MOURNER_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.PLENTY_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.PRIZE_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.SCRAPE_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.SHEAF_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.SHELTER_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.SKULL_POTTERY_SHERD, ModEnums.Window.SHERD);
        addItem(Items.SNORT_POTTERY_SHERD, ModEnums.Window.SHERD);


    }


    /**
     * Creates one catalogue entry and registers it in two places. It resolves the window name,
     * builds a ModItem with null as its second argument, then adds the same reference to itemBox
     * and windowBox. No check for an existing entry happens here. getMissingItemsFromList later
     * reports any entry whose particles field is still null, so entries rely on the particle steps
     * in initModItemList.
     */
    private static void addItem(Item item, ModEnums.Window win) {
        // The window name is looked up once per item, at creation. This is why Qdc.MSBox.windowBox
        // must be ready before the first category call.
        ModItem newItem = new ModItem(item, null, getWindowName(item, win));
        // Adding to itemBox first puts the entry in the list that isItemInPartcleList and
        // getMissingItemsFromList scan.
        Qdc.MSBox.itemBox.add(newItem);
        // The same newItem reference is handed to the window box, so both boxes are given one
        // object per item rather than two separate ones.
        Qdc.MSBox.windowBox.addModItem(newItem);
    }

    /**
     * Resolves the display name through Qdc.MSBox.windowBox.getWindowNameByType. The result
     * depends on winType alone, so two items with the same window type get the same name.
     */
    private static String getWindowName(Item item, ModEnums.Window winType) {
        return Qdc.MSBox.windowBox.getWindowNameByType(winType);
    }


}
