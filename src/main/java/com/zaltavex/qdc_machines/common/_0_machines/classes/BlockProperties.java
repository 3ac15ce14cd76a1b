/*
 * Gives the vanilla horizontal facing property (north, south, east, west) a shared name here.
 */
package com.zaltavex.qdc_machines.common._0_machines.classes;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class BlockProperties {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
}
