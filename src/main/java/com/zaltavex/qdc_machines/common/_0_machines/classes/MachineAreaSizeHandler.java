package com.zaltavex.qdc_machines.common._0_machines.classes;

import com.zaltavex.qdc_core.API.Qdc_Api;

import net.minecraft.world.item.Item;

/**
 * Maps the work area core of a machine to its work area size. Level 0 (no core or a wood core) is
 * 5 x 5, and every core tier above it adds 2 to both sides, up to 17 x 17 for netherite.
 */
public class MachineAreaSizeHandler {
    private static final int BASE_SIZE = 5;
    private static final int SIZE_PER_LEVEL = 2;
    private static final int MAX_LEVEL = 6;

    /**
     * Never null: an empty slot or any item that is not a machine core gives the level 0 size.
     */
    public static WorkAreaSize getAreaSize(Item core){
        return getAreaSizeByLevel(getCoreLevel(core));
    }

    /**
     * Null for a level outside 0 to 6.
     */
    public static WorkAreaSize getAreaSizeByLevel(int level){
        if(level < 0 || level > MAX_LEVEL){
            return null;
        }
        int size = BASE_SIZE + (level * SIZE_PER_LEVEL);
        return new WorkAreaSize(level, size, size);
    }

    private static int getCoreLevel(Item core){
        if(core == Qdc_Api.QdcItems.machineCores.core_stone) return 1;
        if(core == Qdc_Api.QdcItems.machineCores.core_iron) return 2;
        if(core == Qdc_Api.QdcItems.machineCores.core_gold) return 3;
        if(core == Qdc_Api.QdcItems.machineCores.core_diamond) return 4;
        if(core == Qdc_Api.QdcItems.machineCores.core_emerald) return 5;
        if(core == Qdc_Api.QdcItems.machineCores.core_netherite) return 6;
        // wood core, empty slot and anything else
        return 0;
    }
}
