/*
 * Block with the placer block properties and the shared BlockProperties outline; beyond
 * BaseTransportBlock it only overrides getShape and has no block entity.
 */
package com.zaltavex.qdc_transport.common.item_transport_blocks;

import com.zaltavex.qdc_transport.Qdc_Transport;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.BlockProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class block_item_extractor_placer_ray extends BaseTransportBlock {

    public block_item_extractor_placer_ray() {
        super(Qdc_Transport.placerBlockProperties);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Same outline for every state, matching the extractor and placer blocks.
        return BlockProperties.VOXEL_SHAPE;
    }

}
