/*
 * Maps each quantum core item to an integer level and holds one range constant per core tier.
 * getMachineCoreLevel compares the given item by identity against seven registered core items and
 * returns -1 when none of them matches.
 */
package com.zaltavex.qdc_machines.common._0_machines.classes.functions.lights;

import com.zaltavex.qdc_core.core.init.ItemInit;

import net.minecraft.world.item.Item;

public class QdcLightsFunctions {
    // Defined Ranges
    public static final int ExtraLightBorder = 3;						// Extra Range of an Extra Border

    // Machine Core Ranges
    public static final int WOOD = 1;
    /**
     * Range values rise by 2 per tier, from WOOD 1 up to NETHERITE 13.
     */
    public static final int STONE = 3;
    public static final int IRON = 5;
    public static final int GOLD = 7;
    public static final int DIAMOND = 9;
    public static final int EMERALD = 11;
    public static final int NETHERITE = 13;

    // Get Machine Core Level
    public static int getMachineCoreLevel(Item machineCore) {
        // Each returned level equals that tier's range constant plus ExtraLightBorder. For
        // example, IRON gives 5 + 3 = 8 and NETHERITE gives 13 + 3 = 16.
        if (machineCore == ItemInit.QUANTUM_CORE_WOOD.get()) return 4;
        else if (machineCore == ItemInit.QUANTUM_CORE_STONE.get()) return 6;
        else if (machineCore == ItemInit.QUANTUM_CORE_IRON.get()) return 8;
        else if (machineCore == ItemInit.QUANTUM_CORE_GOLD.get()) return 10;
        else if (machineCore == ItemInit.QUANTUM_CORE_DIAMOND.get()) return 12;
        else if (machineCore == ItemInit.QUANTUM_CORE_EMERALD.get()) return 14;
        else if (machineCore == ItemInit.QUANTUM_CORE_NETHERITE.get()) return 16;
        else return -1;
    }
}
