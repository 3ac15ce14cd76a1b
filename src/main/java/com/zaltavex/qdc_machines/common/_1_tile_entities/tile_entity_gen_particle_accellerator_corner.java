/*
 * Server-side corner segment of the accelerator ring, driven by the hasWork flag that a previous
 * segment or controller sets on it. When flagged and its quantum-glass frame is complete, it waits
 * three ticks and then raises the multiplier of the quantum particle directly below it by one.
 * When the exit position is empty, it moves the particle there with its multiplier intact and
 * flags whichever segment or controller follows. hasWork, isCharged and the counter form a small
 * state machine that runs one step per tick.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties;
import com.zaltavex.qdc_machines.common._0_machines.classes.generator_functions;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_gen_particle_accellerator_corner extends BlockEntity
{
    public boolean hasWork = false;
    public boolean isCharged = false;

    public int counter = 0;
    /**
     * Counts only ticks where hasWork is set and the frame is ready; the work step fires on the
     * third such tick.
     */
    public int maxCounter = 3;

    /**
     * target is always the block directly below this corner, while finalTarget depends on FACING;
     * both are set on the first server tick.
     */
    private BlockPos target = null;
    private BlockPos finalTarget = null;

    public tile_entity_gen_particle_accellerator_corner(BlockPos pos, BlockState blockState)
    {
        super(TileEntityInit.TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CORNER.get(), pos, blockState);
    }

    public void tick()
    {
        if(!level.isClientSide())
        {
            if(target == null)
            {
                target = new BlockPos(getBlockPos().getX(), getBlockPos().getY()-1, getBlockPos().getZ());
                finalTarget = generator_functions.getCornerFinalPlaceTarget(getBlockPos(), level.getBlockState(getBlockPos()).getValue(BlockProperties.FACING));
            }

            if(hasWork && isFrameReady())
            {
                counter++;

                // The counter resets when it hits maxCounter, and hasWork is cleared whether or
                // not a particle is found below.
                if(counter == maxCounter)
                {
                    counter = 0;
                    hasWork = false;
                    if(generator_functions.isCore(level, target, BlockInit.QUANTUM_PARTICLE.get()))
                    {
                        tile_entity_quantum_particle particle = (tile_entity_quantum_particle) level.getBlockEntity(target);
                        // Each pass through this corner adds 1 to the multiplier, so a particle
                        // that passes two corners goes from 1 to 3.
                        particle.multiplier += 1D;
                        isCharged = true;
                    }
                }
            }

            if(isCharged)
            {
                // If the exit position is occupied, isCharged stays true and the move is retried
                // on each tick until it is empty.
                if(generator_functions.isAir(level, finalTarget))
                {
                    isCharged = false;

                    // If the block entity below is no longer a quantum particle, the pending move
                    // is dropped, because isCharged has already been cleared.
                    if (!(level.getBlockEntity(target) instanceof tile_entity_quantum_particle particle))
                    {
                        return;
                    }
                    // The multiplier is read before the block is replaced, because setting air at
                    // target discards the old block entity and its value.
                    double value = particle.getMultiplier();

                    level.setBlockAndUpdate(target, Blocks.AIR.defaultBlockState());
                    level.setBlockAndUpdate(finalTarget, BlockInit.QUANTUM_PARTICLE.get().defaultBlockState());

                    // carry the multiplier over to the moved particle
                    particle = (tile_entity_quantum_particle) level.getBlockEntity(finalTarget);
                    particle.setValues(value);

                    // The same three-way hand-off as the controller: only the ring types listed
                    // here receive hasWork, and any other block entity is ignored.
                    BlockEntity te = generator_functions.getNextTileEntity(getLevel(), finalTarget);

                    if(te instanceof tile_entity_gen_particle_accellerator)
                    {
                        tile_entity_gen_particle_accellerator next = (tile_entity_gen_particle_accellerator)te;
                        next.hasWork = true;
                    }
                    else if(te instanceof tile_entity_gen_particle_accellerator_corner)
                    {
                        tile_entity_gen_particle_accellerator_corner next = (tile_entity_gen_particle_accellerator_corner)te;
                        next.hasWork = true;
                    }
                    else if(te instanceof tile_entity_gen_particle_accellerator_controller)
                    {
                        tile_entity_gen_particle_accellerator_controller next = (tile_entity_gen_particle_accellerator_controller) te;
                        next.hasWork = true;
                    }
                }
            }

        }
    }


    public List<BlockPos> frame = null;

    /**
     * Frame positions come from FACING on the first call and are cached; the QUANTUM_GLASS check
     * runs on every call.
     */
    public boolean isFrameReady()
    {
        if(frame == null)
        {
            frame = generator_functions.getCornerFrameLocations(getBlockPos(), this.level.getBlockState(getBlockPos()).getValue(BlockProperties.FACING));
        }

        if(generator_functions.isFrameReady(level, frame, BlockInit.QUANTUM_GLASS.get()))
        {
            return true;
        }

        return false;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider)
    {
        // counter, target, finalTarget and frame are not saved, so a partial three-tick count
        // restarts from 0 after a reload.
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
