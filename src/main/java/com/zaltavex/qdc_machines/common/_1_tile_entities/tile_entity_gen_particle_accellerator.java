/*
 * Drives one segment of a particle accelerator. While its quantum-glass frame is complete, a
 * pending job raises the multiplier of the quantum particle below by one after three ticks. Once
 * the place target derived from the block's facing is air, the particle is moved there. After each
 * move it sets hasWork on the next block entity if that is another accelerator, a corner or a
 * controller, so jobs pass from segment to segment. Only the two flags are saved.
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

public class tile_entity_gen_particle_accellerator extends BlockEntity {



    public tile_entity_gen_particle_accellerator(final BlockPos pos, final BlockState state) {
        super(TileEntityInit.TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR.get(), pos, state);
    }

    /**
     * Set by the previous segment after it moves a particle, or restored from save; cleared when
     * the counter fires.
     */
    public boolean hasWork = false;
    public boolean isCharged = false;
    public int counter = 0;
    /**
     * The counter only advances on ticks where the frame is complete, so a broken frame pauses the
     * job without losing it.
     */
    public int maxCounter = 3;

    private BlockPos target = null;
    private BlockPos finalTarget = null;



    public void tick() {
        if(!level.isClientSide) {

            // Cached on the first tick: the block below holds the particle, and finalTarget is
            // where it goes.
            if(target == null) {
                target = new BlockPos(getBlockPos().getX(), getBlockPos().getY() - 1, getBlockPos().getZ());

                finalTarget = generator_functions.getFinalPlaceTarget(
                        getBlockPos(),
                        level.getBlockState(this.getBlockPos()).getValue(BlockProperties.FACING));
            }

            if(hasWork) {
                if(isFrameReady()) {
                    counter++;
                    if (counter == maxCounter) {
                        counter = 0;
                        hasWork = false;

                        // If no particle is below when the count finishes, the job ends without
                        // charging.
                        if (generator_functions.isCore(level, target, BlockInit.QUANTUM_PARTICLE.get())) {
                            //Increase the particle's multiplier
                            tile_entity_quantum_particle particle = (tile_entity_quantum_particle) level.getBlockEntity(target);
                            tile_entity_gen_particle_accellerator gen = (tile_entity_gen_particle_accellerator) level.getBlockEntity(getBlockPos());

                            // Each pass through a segment adds exactly one to the multiplier.
                            particle.multiplier += 1;

                            isCharged = true;
                        }
                    }
                }

            }

            if(isCharged) {
                // Holds the charge, retrying each tick, until the destination is air.
                if(generator_functions.isAir(level, finalTarget)) {
                    isCharged = false;

                    ///Core
                    if (!(level.getBlockEntity(target) instanceof tile_entity_quantum_particle particle)) {
                        return;
                    }
                    // Read before the source block is cleared, because replacing it drops the old
                    // block entity.
                    double value = particle.getMultiplier();

                    level.setBlockAndUpdate(target, Blocks.AIR.defaultBlockState());
                    level.setBlockAndUpdate(finalTarget, BlockInit.QUANTUM_PARTICLE.get().defaultBlockState());

                    particle = (tile_entity_quantum_particle) level.getBlockEntity(finalTarget);
                    particle.setValues(value);

                    // The block entity after the new position is looked up; any other type, or
                    // none, ends the chain here.
                    BlockEntity te = generator_functions.getNextTileEntity(getLevel(), finalTarget);

                    if(te instanceof tile_entity_gen_particle_accellerator) {
                        tile_entity_gen_particle_accellerator particleAccellerator = (tile_entity_gen_particle_accellerator) te;
                        particleAccellerator.hasWork = true;
                    } else {
                        if(te instanceof tile_entity_gen_particle_accellerator_corner) {
                            tile_entity_gen_particle_accellerator_corner corner = (tile_entity_gen_particle_accellerator_corner)te;
                            corner.hasWork = true;
                        } else {
                            if (te instanceof tile_entity_gen_particle_accellerator_controller) {
                                tile_entity_gen_particle_accellerator_controller controller = (tile_entity_gen_particle_accellerator_controller)te;
                                controller.hasWork = true;
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Frame positions derived from the facing, computed once and not saved.
     */
    public List<BlockPos> frame = null;

    private boolean isFrameReady() {
        if(frame == null) {
            frame = generator_functions.getFrameLocations(getBlockPos(),level.getBlockState(this.getBlockPos()).getValue(BlockProperties.FACING));
        }
        // Each call asks generator_functions to check the blocks again, so frame changes take
        // effect on the next tick.
        if (generator_functions.isFrameReady(level, frame, BlockInit.QUANTUM_GLASS.get())){
            return true;
        }
        return false;
    }


    @Override
    protected void saveAdditional(CompoundTag tag, final HolderLookup.Provider provider) {
        tag.putBoolean("hasWork", hasWork);
        tag.putBoolean("isCharged", isCharged);

        super.saveAdditional(tag, provider);
    }

    @Override
    protected void loadAdditional(final CompoundTag nbt, final HolderLookup.Provider provider) {
        hasWork = nbt.getBoolean("hasWork");
        isCharged = nbt.getBoolean("isCharged");

        super.loadAdditional(nbt, provider);
    }
}
