/*
 * Bundles a biome, a block position and a name into one object with public fields.
 */
package com.zaltavex.qdc_biome_portal.common.functions.classes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

public class BiomeSeg {
    public Biome biome;
    public BlockPos pos;
    public String name;

    /**
     * Stores the three arguments as passed, with no null checks or copying.
     */
    public BiomeSeg(Biome biome, BlockPos pos, String name) {
        this.biome = biome;
        this.pos = pos;
        this.name = name;
    }
}
