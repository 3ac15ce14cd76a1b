/*
 * Stores one saved multiplier on a block. setValues writes it and marks the block entity dirty so
 * it persists, getMultiplier reads it, and save/load keep it under the "multiplier" key.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_quantum_particle extends BlockEntity{
//DATA//
	public double multiplier = 0;

//Constructors//
	public tile_entity_quantum_particle(BlockPos pos, BlockState state) {
		super(TileEntityInit.TILE_ENTITY_QUANTUM_PARTICLE.get(), pos, state);	
	}
	
	public double getMultiplier() {
		return multiplier;
	}
	
	public void setValues(double multi) {
		this.multiplier = multi;
		// Without setChanged the new value might not be written when the chunk saves.
		setChanged();
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		tag.putDouble("multiplier", multiplier);
		
		super.saveAdditional(tag, provider);
	}
	
	
	@Override
	protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
		multiplier = nbt.getDouble("multiplier");

		super.loadAdditional(nbt, provider);
	}
}
