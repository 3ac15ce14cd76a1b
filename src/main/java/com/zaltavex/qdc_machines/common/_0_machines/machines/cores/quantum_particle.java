/*
 * Declares a machine block that places a quantum particle block entity with no ticking. Unlike the
 * other machines it has its own properties: it sounds like glass and gives off light.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines.cores;

import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class quantum_particle extends BaseMachineBlock implements EntityBlock {

    public quantum_particle() {
        // strength(2.0F) sets both hardness and blast resistance to 2.0. The light lambda ignores
        // the state it is given, so every state of this block emits level 15.
        super(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(2.0F).lightLevel(value -> 15));
    }

    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // Always null, so the quantum particle entity is never ticked.
        return null;
    }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_QUANTUM_PARTICLE.get().create(pos, state);
    }

}
