/*
 * Declares a machine block that places an active quantum sponge block entity and never ticks it.
 * It is built from the shared machine properties.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines.cores;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class active_quantum_sponge extends BaseMachineBlock implements EntityBlock {

    public active_quantum_sponge() {
        super(Qdc_Machines.machineProperties);
    }

    /**
     * Returns null on client and server alike, so the game schedules no per-tick update for this
     * block's entity.
     */
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        return null;
    }

    /**
     * Looks up the registered entity type through get() at call time and creates the entity at the
     * given position and state.
     */
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_ACTIVE_QUANTUM_SPONGE.get().create(pos, state);
    }

}
