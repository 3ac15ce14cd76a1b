package com.zaltavex.qdc_machines.common._0_machines;

import com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Base of every machine block (and of the merger's dispenser). It only adds the horizontal FACING
 * that the machines and their block entities read; block entities are added by the subclasses.
 */
public class BaseMachineBlock extends Block
{
    /**
     * The properties are passed on unchanged, since many machines share one Properties object.
     */
    public BaseMachineBlock(BlockBehaviour.Properties properties)
    {
        super(properties);

        // set first state
        this.registerDefaultState(this.defaultBlockState().setValue(BlockProperties.FACING, Direction.NORTH));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        // The machine faces back toward the player. Only the horizontal look direction is used, so
        // FACING never becomes UP or DOWN.
        return this.defaultBlockState().setValue(BlockProperties.FACING, context.getHorizontalDirection().getOpposite());
    }

    /*
     * Property specification
     * */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.createBlockStateDefinition(builder);
        builder.add(BlockProperties.FACING);
    }
}
