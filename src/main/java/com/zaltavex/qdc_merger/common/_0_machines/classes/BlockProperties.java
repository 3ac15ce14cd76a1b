/*
 * Gives the horizontal facing property the name FACING for block states that need a facing.
 */
package com.zaltavex.qdc_merger.common._0_machines.classes;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class BlockProperties {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
}
