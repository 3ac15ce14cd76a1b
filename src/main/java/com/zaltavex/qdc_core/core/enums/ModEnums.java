/*
 * Wraps the Window enum, a fixed set of category constants that runs from NONE to OTHER.
 */
package com.zaltavex.qdc_core.core.enums;

public class ModEnums {

    /**
     * The order of declaration fixes each constant's ordinal and its place in values(). Inserting
     * or reordering constants shifts both for any code that relies on them.
     */
    public enum Window {
          NONE,
          NATURE,
          TREE,
          BOAT,
          SAND,
          DYE,
          GLASS,
          GLASS_PANE,
          WOOL,
          CONCRETE,
          CLAY,
          SHULKER,
          RAW_FOOD,
          COOKED_FOOD,
          FRUIT_VEG,
          SEEDS,
          STONE,
          FENCE,
          DOOR,
          STAIRS,
          ORES,
          COPPER,
          FLOWER,
          REDSTONE,
          MINECART,
          END,
          NETHER,
          PRISMARINE,
          DROPS,
          TOOLS,
          WEAPON,
          ARMOR,
          DISK,
          CRAFTED,
          PRESSUREPLATE,
          BUTTON,
          BREWING,
          SLABS,
          WALL,
          BEACON,
          TRAPDOOR,
          SIGN,
          BEE,
          BANNER,
          BED,
          CARPET,
          CORAL,
          CANDLE,
          TEMPLATE,
          SHERD,
          SPECIAL,
          OTHER;
    }

}
