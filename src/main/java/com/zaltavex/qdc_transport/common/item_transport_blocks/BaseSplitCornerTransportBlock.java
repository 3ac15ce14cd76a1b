/*
 * Defines a directional block with a facing, two output directions and an active flag for each
 * output. Placement derives output A from the facing with
 * NodeFunctions.getDefaultCornerOutputDirection, then derives output B from the facing and output
 * A with NodeFunctions.getNextRotationDirection, so B depends on A being computed first. Rotation
 * and mirroring change only the facing, and both outputs start inactive.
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

public class BaseSplitCornerTransportBlock extends Block
{
    public BaseSplitCornerTransportBlock(BlockBehaviour.Properties properties)
    {
        // All five properties set here must be added in createBlockStateDefinition, which the
        // Block constructor calls, or setValue throws.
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
        // LEFT_RIGHT or FRONT_BACK becomes a half turn only when the facing lies along the axis
        // the mirror flips; otherwise the rotation is NONE and the state comes back unchanged.
        return state.rotate(mirrorIn.getRotation(state.getValue(BlockProperties.FACING)));
    }

    /*
     * Specifies how a pattern rotates
     * */
    @Override
    public BlockState rotate(BlockState state, Rotation direction)
    {
        // The output directions are not turned along with the facing here.
        return state.setValue(BlockProperties.FACING, direction.rotate(state.getValue(BlockProperties.FACING)));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        // Both outputs are computed from the same facing the block receives below, the opposite of
        // the player's looking direction.
        Direction newDirection_a =  NodeFunctions.getDefaultCornerOutputDirection(context.getNearestLookingDirection().getOpposite());
        // Needs newDirection_a as input, so these two lines must stay in this order.
        Direction newDirection_b =  NodeFunctions.getNextRotationDirection(context.getNearestLookingDirection().getOpposite(), newDirection_a);
        return this.defaultBlockState()
                .setValue(BlockProperties.FACING, context.getNearestLookingDirection().getOpposite())
                .setValue(BlockProperties.OUTPUT_FACING_A, newDirection_a)
                .setValue(BlockProperties.OUTPUT_FACING_B, newDirection_b)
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
        // Every property used by the constructor and getStateForPlacement is listed after the
        // parent's properties.
        super.createBlockStateDefinition(builder);
        // pass properties in here
        builder.add(BlockProperties.FACING);
        builder.add(BlockProperties.OUTPUT_FACING_A);
        builder.add(BlockProperties.OUTPUT_FACING_B);
        builder.add(BlockProperties.IS_ACTIVE_A);
        builder.add(BlockProperties.IS_ACTIVE_B);
    }
}
