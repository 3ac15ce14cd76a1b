package com.zaltavex.qdc_quantum_farming.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * One class serves every quantum crop. It is planted at age 0 and grows one age per random tick
 * until it is ripe at age 3.
 */
public class quantum_crop extends Block {

    public quantum_crop(BlockBehaviour.Properties properties) {
        super(properties);

        // set first state
        this.registerDefaultState(this.defaultBlockState().setValue(AgeProperty.AGE, 0));
    }

    /**
     * A ripe crop no longer needs random ticks.
     */
    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return (Integer) state.getValue(AgeProperty.AGE) < 3;
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = (Integer) state.getValue(AgeProperty.AGE);
        if (age < 3) {
            level.setBlockAndUpdate(pos, state.setValue(AgeProperty.AGE, age + 1));
        }
    }

    /*
     * Property specification
     * */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(AgeProperty.AGE);
    }
}
