/*
 * Server-side energizer stage that turns a plain quantum sponge below it into an active sponge
 * loaded with nature particles and pushes it forward. hasWork is set from outside this class.
 * Three ticks after it is set, a QUANTUM_SPONGE at the block below is replaced by an
 * ACTIVE_QUANTUM_SPONGE, and that sponge is credited with the configured nature amount. When the
 * exit position is air, the sponge's values are copied, the block is moved there, and the values
 * are written into the new block entity. Unlike the ring segments, this stage does not flag any
 * next block entity.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties;
import com.zaltavex.qdc_machines.common._0_machines.classes.generator_functions;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_gen_redstone_energizer extends BlockEntity
{
    public boolean hasWork = false;
    public boolean isCharged = false;

    public int counter = 0;
    /**
     * The conversion happens on the third tick after hasWork is set; no frame check gates it.
     */
    public int maxCounter = 3;

    private BlockPos target = null;
    private BlockPos finalTarget = null;

    public tile_entity_gen_redstone_energizer(BlockPos pos, BlockState blockState)
    {
        super(TileEntityInit.TILE_ENTITY_GEN_REDSTONE_ENERGIZER.get(), pos, blockState);
    }

    public void tick()
    {
        if(!level.isClientSide())
        {
            if(target == null)
            {
                // target is the block directly below; finalTarget is derived from FACING by
                // getFinalPlaceTarget. Both are computed once and are not saved.
                target = new BlockPos(getBlockPos().getX(), getBlockPos().getY()-1, getBlockPos().getZ());
                finalTarget = generator_functions.getFinalPlaceTarget(getBlockPos(), level.getBlockState(getBlockPos()).getValue(BlockProperties.FACING));
            }

            if(hasWork)
            {
                counter++;

                if(counter == maxCounter)
                {
                    counter = 0;
                    hasWork = false;
                    // hasWork is cleared before this check, so if no plain sponge is below, the
                    // work request is simply consumed.
                    if(generator_functions.isCore(level, target, BlockInit.QUANTUM_SPONGE.get()))
                    {
                        level.setBlockAndUpdate(target, BlockInit.ACTIVE_QUANTUM_SPONGE.get().defaultBlockState());

                        tile_entity_active_quantum_sponge sponge = (tile_entity_active_quantum_sponge) level.getBlockEntity(target);
                        // The sponge is placed first and then looked up, because the active sponge
                        // block entity only exists after the setBlockAndUpdate above.
                        sponge.addParticles(ENUMS.ParticleType.NATURE, Qdc_Machines.quantum_sponge_nature_value);

                        isCharged = true;
                    }
                }
            }

            if(isCharged)
            {
                // While the exit is occupied, isCharged stays true and the move is retried on each
                // tick.
                if(generator_functions.isAir(level, finalTarget))
                {
                    isCharged = false;

                    if (!(level.getBlockEntity(target) instanceof tile_entity_active_quantum_sponge sponge))
                    {
                        return;
                    }
                    // The values are copied out before target is set to air, because that
                    // replacement discards the old block entity.
                    double[] values = sponge.getValues();

                    level.setBlockAndUpdate(target, Blocks.AIR.defaultBlockState());
                    level.setBlockAndUpdate(finalTarget, BlockInit.ACTIVE_QUANTUM_SPONGE.get().defaultBlockState());

                    sponge = (tile_entity_active_quantum_sponge) level.getBlockEntity(finalTarget);
                    // The values are written into the new block entity at finalTarget so the
                    // sponge keeps its particle contents across the move.
                    sponge.setValues(values);
                }
            }


        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider)
    {
        tag.putBoolean("hasWork", this.hasWork);
        tag.putBoolean("isCharged", this.isCharged);
        super.saveAdditional(tag, provider);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider)
    {
        this.hasWork = nbt.getBoolean("hasWork");
        this.isCharged = nbt.getBoolean("isCharged");
        super.loadAdditional(nbt, provider);
    }
}
