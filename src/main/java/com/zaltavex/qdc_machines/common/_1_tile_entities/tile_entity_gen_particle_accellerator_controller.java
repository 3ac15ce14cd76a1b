/*
 * Server-side controller of a particle accelerator ring that works only while its quantum-glass
 * frame is complete. It first charges its own energy by draining nature particles from the shared
 * particle pool in small batches. Once energy reaches the configured maximum, it launches a
 * quantum particle block into the ring and flags the segment that getNextTileEntity finds there.
 * After that it waits for a segment to set hasWork on it again, pays out nature particles scaled
 * by the particle's multiplier, and sends the particle round once more. Frame and target positions
 * are worked out lazily from the block's FACING property on first use.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties;
import com.zaltavex.qdc_machines.common._0_machines.classes.generator_functions;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.math.BigDecimal;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_gen_particle_accellerator_controller extends BlockEntity
{
    /**
     * Set to true from outside this class, including by the corner segments in this document, when
     * the particle reaches this controller; it is cleared when the payout step runs.
     */
    public boolean hasWork = false;
    /**
     * True from a payout until the particle has been moved on to finalTarget.
     */
    public boolean isCharged = false;

    public int counter = 0;
    /**
     * Counter advances only on ticks where hasWork is set and the frame is ready, so with 3 the
     * payout happens on the third such tick.
     */
    public int maxCounter = 3;

    public boolean doCharge = false;

    public int energy = 0;

    public int chargeCounter = 0;
    /**
     * Every maxChargeCounter qualifying ticks, energy grows by chargeAmount and the same amount of
     * nature particles is removed, so with these values that is 5 energy per 10 ticks.
     */
    public int maxChargeCounter = 10;
    public int chargeAmount = 5;

    /**
     * Reflects the outcome of the most recent pool check. It is not saved, so it reads false after
     * a reload until the next charging tick.
     */
    public boolean canBeCharged = false;
    /**
     * Guards the one-time launch of the particle into the ring; it is saved so a reload does not
     * place a second particle.
     */
    public boolean finishedCharging = false;

    public boolean frameReady = false;

    /**
     * Both positions are derived once from FACING and never saved, so they are recomputed after
     * each reload.
     */
    private BlockPos target = null;
    private BlockPos finalTarget = null;

    /**
     * Built on the first server tick from the chargeAmount at that time; changing chargeAmount
     * later does not change the batch that is removed.
     */
    private ParticleCollection toRemove = null;
    private ParticleCollection toAdd = null;

    public tile_entity_gen_particle_accellerator_controller(BlockPos pos, BlockState blockState)
    {
        super(TileEntityInit.TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(), pos, blockState);
    }

    public void tick()
    {
        // All state changes happen on the server; client copies of this block entity do nothing
        // here.
        if(!level.isClientSide())
        {

            if(toRemove == null)
            {
                toRemove = new ParticleCollection();
                toRemove.add(new ParticleItem(ENUMS.ParticleType.NATURE,chargeAmount));
            }

            // The frame is re-checked on every tick. While it is broken, no charging or lap step
            // runs, but counters and flags keep their values.
            if(isFrameReady())
            {
                frameReady = true;
                if(energy < Qdc_Machines.particle_accellerator_max_energy)
                {
                    BigDecimal Nuclear = Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE);

                    // charging costs nature particles, but never below the configured minimum
                    int min = Qdc_Machines.particle_accellerator_min;
                    // compareTo returns -1, 0 or 1, so "> -1" means the pool is at least min +
                    // chargeAmount. For example, with min 100 and chargeAmount 5 the pool needs at
                    // least 105, which keeps it at 100 or more after the removal.
                    if(Nuclear.compareTo(new BigDecimal(min + chargeAmount)) > -1)
                    {
                        canBeCharged = true;
                        chargeCounter++;
                        setChanged();
                        // chargeCounter is reset as soon as it reaches the limit, so it cycles
                        // through 1..10, and each full cycle charges exactly once.
                        if(chargeCounter == maxChargeCounter)
                        {
                            chargeCounter = 0;
                            energy += chargeAmount;
                            Qdc_Api.removeParticles(toRemove);
                        }
                    }
                    else
                    {
                        canBeCharged = false;
                    }
                }
                else
                {
                    // Reached only after energy is full, so the ring targets are looked up the
                    // first time the launch phase runs.
                    if(target == null)
                    {
                        target = generator_functions.getAccelleratorControllerTarget(getBlockPos(), level.getBlockState(getBlockPos()).getValue(BlockProperties.FACING));
                        finalTarget = generator_functions.getAccelleratorCOntrollerFinalPlaceTarget(getBlockPos(), level.getBlockState(getBlockPos()).getValue(BlockProperties.FACING));
                    }

                    if(!finishedCharging)
                    {
                        // Places a fresh particle block at finalTarget, then hands work to
                        // whatever ring segment follows it.
                        level.setBlockAndUpdate(finalTarget, BlockInit.QUANTUM_PARTICLE.get().defaultBlockState());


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
                            tile_entity_gen_particle_accellerator_controller next = (tile_entity_gen_particle_accellerator_controller)te;
                            next.hasWork = true;
                        }


                        // Set after the hand-off so this launch block runs once, for as long as
                        // the saved flag stays true.
                        finishedCharging = true;
                    }

                        // Requires both a pending hand-off and an intact frame, so a broken frame
                        // pauses the lap count without losing hasWork.
                        if(hasWork && isFrameReady())
                        {
                            counter++;

                            if(counter == maxCounter)
                            {
                                counter = 0;
                                hasWork = false;
                                // The payout needs the quantum particle block to be at target;
                                // otherwise hasWork is still cleared and nothing is paid.
                                if(generator_functions.isCore(level, target, BlockInit.QUANTUM_PARTICLE.get()))
                                {
                                    tile_entity_quantum_particle particle = (tile_entity_quantum_particle) level.getBlockEntity(target);

                                    // The payout is 10 per multiplier unit; for example, a
                                    // multiplier of 3 adds 30 nature particles to the pool.
                                    float particleEnergy = 10 * (float)particle.multiplier;

                                    toAdd = new ParticleCollection();
                                    toAdd.add(new ParticleItem(ENUMS.ParticleType.NATURE, particleEnergy));
                                    Qdc_Api.addParticles(toAdd);

                                    isCharged = true;
                                }
                            }
                        }

                    if(isCharged)
                    {
                        // The particle moves only when finalTarget is empty. Otherwise isCharged
                        // stays true and the move is retried on each later tick.
                        if(generator_functions.isAir(level, finalTarget))
                        {
                            isCharged = false;

                            tile_entity_quantum_particle particle = (tile_entity_quantum_particle) level.getBlockEntity(target);


                            // The particle at target is cleared before a new particle block is
                            // placed at finalTarget.
                            level.setBlockAndUpdate(target, Blocks.AIR.defaultBlockState());


                            level.setBlockAndUpdate(finalTarget, BlockInit.QUANTUM_PARTICLE.get().defaultBlockState());



                            // pass the particle on to the next segment of the ring
                            BlockEntity te = generator_functions.getNextTileEntity(getLevel(), finalTarget);

                            if (te instanceof tile_entity_gen_particle_accellerator)
                            {
                                tile_entity_gen_particle_accellerator next = (tile_entity_gen_particle_accellerator) te;
                                next.hasWork = true;
                            }
                            else if (te instanceof tile_entity_gen_particle_accellerator_corner)
                            {
                                tile_entity_gen_particle_accellerator_corner next = (tile_entity_gen_particle_accellerator_corner) te;
                                next.hasWork = true;
                            }
                            else if(te instanceof tile_entity_gen_particle_accellerator_controller)
                            {
                                tile_entity_gen_particle_accellerator_controller next = (tile_entity_gen_particle_accellerator_controller)te;
                                next.hasWork = true;
                            }
                        }
                    }
                }



            }
            else
            {
                frameReady = false;
            }
        }
    }

    public List<BlockPos> frame = null;

    /**
     * Frame positions are computed from FACING on the first call and cached for the lifetime of
     * this block entity; only the block check against QUANTUM_GLASS runs on each call.
     */
    private boolean isFrameReady()
    {
        if(frame == null)
        {
            frame = generator_functions.getAccelleratorControllerFrameLocations(getBlockPos(), this.level.getBlockState(getBlockPos()).getValue(BlockProperties.FACING));
            GlobalFuncs.msg(frame.size());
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
        // Only energy and the four flags are saved. counter, chargeCounter, canBeCharged,
        // frameReady, target, finalTarget and frame restart from their defaults after a reload.
        tag.putInt("energy", this.energy);

        tag.putBoolean("hasWork", this.hasWork);
        tag.putBoolean("isCharged", this.isCharged);
        tag.putBoolean("doCharge", this.doCharge);
        tag.putBoolean("finishedCharging", this.finishedCharging);

        super.saveAdditional(tag, provider);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider)
    {
        // Keys that are missing load as 0 or false, so a tag without them gives energy 0 and
        // finishedCharging false, and charging starts over.
        this.energy = nbt.getInt("energy");
        this.hasWork = nbt.getBoolean("hasWork");
        this.isCharged = nbt.getBoolean("isCharged");
        this.doCharge = nbt.getBoolean("doCharge");
        this.finishedCharging = nbt.getBoolean("finishedCharging");
        super.loadAdditional(nbt, provider);
    }
}
