/*
 * Defines a directional block with a facing, two output directions and one active flag per output.
 * On placement output A is the default corner direction NodeFunctions gives for the facing, while
 * output B is set equal to the facing itself, a relation the default state also follows with NORTH
 * for both. Rotation and mirroring touch only the facing property.
 */
package com.zaltavex.qdc_transport.common.item_transport_blocks;

import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.BlockProperties;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.NodeFunctions;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class BaseSplitExtenderTransportBlock extends Block
{
    public BaseSplitExtenderTransportBlock(BlockBehaviour.Properties properties)
    {
        // The Block constructor has already built the state definition from
        // createBlockStateDefinition, which is why the five properties can be set on the default
        // state here.
        super(properties);

        // set first state
        this.registerDefaultState(this.defaultBlockState()
                .setValue(BlockProperties.FACING, Direction.NORTH)
                .setValue(BlockProperties.OUTPUT_FACING_A, Direction.WEST)
                .setValue(BlockProperties.OUTPUT_FACING_B, Direction.NORTH)
                .setValue(BlockProperties.IS_ACTIVE_A, false)
                .setValue(BlockProperties.IS_ACTIVE_B, false)
        );
    }

    /*
     * Specifies how much a pattern rotates on mirroring
     * */
    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn)
    {
        // The mirror is converted into a rotation based on the current facing and applied through
        // rotate below, so no output is flipped on its own.
        return state.rotate(mirrorIn.getRotation(state.getValue(BlockProperties.FACING)));
    }

    /*
     * Specifies how a pattern rotates
     * */
    @Override
    public BlockState rotate(BlockState state, Rotation direction)
    {
        // Only FACING changes, e.g. CLOCKWISE_90 turns NORTH into EAST, and both output directions
        // keep their earlier values.
        return state.setValue(BlockProperties.FACING, direction.rotate(state.getValue(BlockProperties.FACING)));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        // Example: a player looking north gives a facing of SOUTH, output B of SOUTH, and output A
        // from getDefaultCornerOutputDirection(SOUTH).
        Direction newDirection_a =  NodeFunctions.getDefaultCornerOutputDirection(context.getNearestLookingDirection().getOpposite());
        return this.defaultBlockState()
                .setValue(BlockProperties.FACING, context.getNearestLookingDirection().getOpposite())
                .setValue(BlockProperties.OUTPUT_FACING_A, newDirection_a)
                .setValue(BlockProperties.OUTPUT_FACING_B, context.getNearestLookingDirection().getOpposite())
                .setValue(BlockProperties.IS_ACTIVE_A, false)
                .setValue(BlockProperties.IS_ACTIVE_B, false)
                ;
    }
    /*
     * Property specification
     * */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        // Every property used in the constructor or getStateForPlacement has to be registered
        // here, after the parent's properties.
        super.createBlockStateDefinition(builder);
        // pass properties in here
        builder.add(BlockProperties.FACING);
        builder.add(BlockProperties.OUTPUT_FACING_A);
        builder.add(BlockProperties.OUTPUT_FACING_B);
        builder.add(BlockProperties.IS_ACTIVE_A);
        builder.add(BlockProperties.IS_ACTIVE_B);
    }
}
