/*
 * Server-side final stage that consumes an active quantum sponge from the block below. hasWork is
 * set from outside this class. On the third tick after that, if an ACTIVE_QUANTUM_SPONGE is at the
 * target, its particle values are credited through AddParticlesToCoreMod and the sponge block is
 * removed. Player data is then saved through Qdc_Api for Qdc.curPlayer when one is set. Only
 * hasWork and isCharged are stored in NBT.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_machines.common._0_machines.classes.generator_functions;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_gen_sponge_absorber extends BlockEntity
{
    public boolean hasWork = false;
    public boolean isCharged = false;

    public int counter = 0;
    /**
     * The absorption fires on the third tick after hasWork is set, and the counter then resets to
     * 0.
     */
    public int maxCounter = 3;

    private BlockPos target = null;
    private BlockPos finalTarget = null;

    public tile_entity_gen_sponge_absorber(BlockPos pos, BlockState blockState)
    {
        super(TileEntityInit.TILE_ENTITY_GEN_SPONGE_ABSORBER.get(), pos, blockState);
    }

    public void tick()
    {
        if(!level.isClientSide())
        {
            if(target == null)
            {
                // The absorber has no exit position; it only works on the block directly below.
                target = new BlockPos(getBlockPos().getX(), getBlockPos().getY()-1, getBlockPos().getZ());
            }

            if(hasWork)
            {
                counter++;

                if(counter == maxCounter)
                {
                    counter = 0;
                    // hasWork is cleared before the sponge check, so a request with no active
                    // sponge below is consumed without effect.
                    hasWork = false;
                    if(generator_functions.isCore(level, target, BlockInit.ACTIVE_QUANTUM_SPONGE.get()))
                    {

                        tile_entity_active_quantum_sponge sponge = (tile_entity_active_quantum_sponge) level.getBlockEntity(target);
                        // The particles are credited before the block is removed, because the
                        // values are read from the sponge's block entity, which the air
                        // replacement discards.
                        generator_functions.AddParticlesToCoreMod(sponge.getValues());

                        level.setBlockAndUpdate(target, Blocks.AIR.defaultBlockState());

                        // The save runs only while a player is logged in. Otherwise the credit is
                        // not saved here.
                        if(Qdc.curPlayer != null)
                        {
                            Qdc_Api.saveData(Qdc.curPlayer);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider)
    {
        // counter and target are not saved, so a partial count restarts from 0 after a reload.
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
