/*
 * Defines a directional block whose state holds a facing, one output direction and one active
 * flag, all three registered in createBlockStateDefinition. Placement points the facing back
 * toward the placing player and asks NodeFunctions for the matching default corner output.
 * Rotation and mirroring turn only the facing, and every new state starts inactive.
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

public class BaseCornerTransportBlock extends Block
{
    public BaseCornerTransportBlock(BlockBehaviour.Properties properties)
    {
        // The Block constructor builds the state definition from createBlockStateDefinition, so
        // the three properties already exist when setValue runs below; setValue on a property
        // missing from the definition throws.
        super(properties);

        // set first state
        this.registerDefaultState(this.defaultBlockState()
            .setValue(BlockProperties.FACING, Direction.NORTH)
            .setValue(BlockProperties.OUTPUT_FACING_A, Direction.WEST)
            .setValue(BlockProperties.IS_ACTIVE_A, false));
    }

    /*
     * Specifies how much a pattern rotates on mirroring
     * */
    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn)
    {
        // Mirror.getRotation turns the mirror into a rotation for the current facing, e.g.
        // LEFT_RIGHT on a NORTH facing yields CLOCKWISE_180, and state.rotate then runs the rotate
        // method below, giving SOUTH.
        return state.rotate(mirrorIn.getRotation(state.getValue(BlockProperties.FACING)));
    }

    /*
     * Specifies how a pattern rotates
     * */
    @Override
    public BlockState rotate(BlockState state, Rotation direction)
    {
        // Only FACING is rotated, e.g. CLOCKWISE_90 turns NORTH into EAST, while OUTPUT_FACING_A
        // and IS_ACTIVE_A keep their values.
        return state.setValue(BlockProperties.FACING, direction.rotate(state.getValue(BlockProperties.FACING)));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        // The facing is the opposite of where the player looks, so a player looking north places a
        // block facing SOUTH, and the output direction is derived from that same facing.
        return this.defaultBlockState()
                .setValue(BlockProperties.FACING, context.getNearestLookingDirection().getOpposite())
                .setValue(BlockProperties.OUTPUT_FACING_A, NodeFunctions.getDefaultCornerOutputDirection(context.getNearestLookingDirection().getOpposite()))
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
        builder.add(BlockProperties.OUTPUT_FACING_A);
        builder.add(BlockProperties.IS_ACTIVE_A);
    }
}
