/*
 * Defines the simplest directional block, with a state made of one facing and one active flag and
 * no output directions. Its properties are passed through noOcclusion, and placement points the
 * facing back toward the player and leaves the block inactive. Rotation and mirroring turn the
 * facing, and block_item_controller builds on this class.
 */
package com.zaltavex.qdc_transport.common.item_transport_blocks;

import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.BlockProperties;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class BaseTransportBlock extends Block
{
    public BaseTransportBlock(BlockBehaviour.Properties properties)
    {
        // noOcclusion marks the block as not hiding the faces of blocks next to it, so those faces
        // are still drawn.
        super(properties.noOcclusion());

        // set first state
        this.registerDefaultState(this.defaultBlockState()
            .setValue(BlockProperties.FACING, Direction.NORTH)
            .setValue(BlockProperties.IS_ACTIVE_A, false)
        );
    }

    /*
     * Specifies how much a pattern rotates on mirroring
     * */
    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn)
    {
        // Mirror.getRotation gives CLOCKWISE_180 only when the facing lies along the mirrored
        // axis, and NONE otherwise.
        return state.rotate(mirrorIn.getRotation(state.getValue(BlockProperties.FACING)));
    }

    /*
     * Specifies how a pattern rotates
     * */
    @Override
    public BlockState rotate(BlockState state, Rotation direction)
    {
        // Rotation.rotate keeps vertical facings as they are and turns horizontal ones, e.g.
        // CLOCKWISE_180 maps EAST to WEST.
        return state.setValue(BlockProperties.FACING, direction.rotate(state.getValue(BlockProperties.FACING)));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        // A player looking west places a block facing EAST, and the block always starts inactive.
        return this.defaultBlockState()
                .setValue(BlockProperties.FACING, context.getNearestLookingDirection().getOpposite())
                .setValue(BlockProperties.IS_ACTIVE_A, false)
                ;
    }
    /*
     * Property specification
     * */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.createBlockStateDefinition(builder);
        // pass properties in here
        builder.add(BlockProperties.FACING);
        builder.add(BlockProperties.IS_ACTIVE_A);
    }
}
