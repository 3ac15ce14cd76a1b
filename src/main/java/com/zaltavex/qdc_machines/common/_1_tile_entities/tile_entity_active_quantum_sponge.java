/*
 * Stores four particle totals (nature, food, metal, gem) and a multiplier as doubles, and saves
 * them to NBT under matching keys. They can be read or replaced together as a five-element array
 * in that fixed order, or raised one type at a time through addParticles. Each write marks the
 * entity changed so it gets saved.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

// this tile entity is the data storage of the block
public class tile_entity_active_quantum_sponge extends BlockEntity {
   // particle energy values and the multiplier
    public double nature = 0.0d;
    public double food = 0.0d;
    public double metal = 0.0d;
    public double gem = 0.0d;
    public double multiplier = 0.0d;

    public tile_entity_active_quantum_sponge(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_ACTIVE_QUANTUM_SPONGE.get(), pos, state);
    }
// get the values of the particles
    public double[] getValues(){
        // Index order is 0 nature, 1 food, 2 metal, 3 gem, 4 multiplier, the same order setValues
        // reads, so a getValues result can be passed straight back.
        double[] res = new double[5];
        res[0] = nature;
        res[1] = food;
        res[2] = metal;
        res[3] = gem;
        res[4] = multiplier;
        return res;
    }
// set all values in array
    public void setValues(double[] values){
        // Needs an array of at least five entries in getValues order; entries past index 4 are
        // ignored.
        this.nature = values[0];
        this.food = values[1];
        this.metal = values[2];
        this.gem = values[3];
        this.multiplier = values[4];
        this.setChanged();
    }
// change values by adding to that type of particle
    public void addParticles(ENUMS.ParticleType type, double amount){
        // The multiplier is never changed here, and a type outside the four cases falls to default
        // and changes nothing, though setChanged still runs. Example: nature 2.5 plus 1.0 gives
        // 3.5.
        switch(type){
            case NATURE -> {
                this.nature += amount;
            }
            case FOOD -> {
                this.food += amount;
            }
            case METAL -> {
                this.metal += amount;
            }
            case GEM -> {
                this.gem += amount;
            }
            default -> {}
        }
        this.setChanged();
    }
// nbt saving code
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.saveAdditional(tag, provider);
        tag.putDouble("nature", nature);
        tag.putDouble("food", food);
        tag.putDouble("metal", metal);
        tag.putDouble("gem", gem);
        tag.putDouble("multiplier", multiplier);
    }
// nbt load code
    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        // A key missing from the tag reads as 0.0, so a partial save loads with zeros for the
        // absent values.
        nature = nbt.getDouble("nature");
        food = nbt.getDouble("food");
        metal = nbt.getDouble("metal");
        gem = nbt.getDouble("gem");
        multiplier = nbt.getDouble("multiplier");
        super.loadAdditional(nbt, provider);
    }
}
