/*
 * Watches the redstone signal into the dispenser. On each rising edge, it places a random block
 * into the empty space in front and reports that block's particle item to the shared
 * Qdc_Merger.MSBox. Before any of this, the first server tick after creation or loading only
 * resolves the front position. isWaitingForNeg holds the edge state and is saved together with
 * machineData. The update tag and packet send that same saved data to clients.
 */
package com.zaltavex.qdc_merger.common._1_tile_entities;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.common._1_tile_entities.classes.MachineData;
import com.zaltavex.qdc_merger.Qdc_Merger;
import com.zaltavex.qdc_merger.common._0_machines.classes.BlockProperties;
import com.zaltavex.qdc_merger.common.boxes.BlockGenerationBox;
import com.zaltavex.qdc_merger.common.boxes.classes.blockParticleFunctions;
import com.zaltavex.qdc_merger.core.init.TileEntityInit;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_block_dispenser extends BlockEntity {
	/**
	 * Holds the name and display strings that the renderer reads each frame. It is saved and
	 * loaded through the same tag as the edge flag.
	 */
	public MachineData machineData = new MachineData("Block Dispenser");
	/**
	 * Set when a pulse fires and cleared only when the signal drops to 0, so a signal that stays
	 * on places just one block.
	 */
	private boolean isWaitingForNeg = false;
	/**
	 * Stays null until getDirection resolves it on a server tick. It is not saved, so it is
	 * recomputed after every load.
	 */
	private BlockPos front = null;

	public tile_entity_block_dispenser(BlockPos pWorldPosition, BlockState pBlockState) {
		super(TileEntityInit.TILE_ENTITY_BLOCK_DISPENSER.get(), pWorldPosition, pBlockState);
	}

	/**
	 * Reads FACING from this block's own state and sets front one block away along that axis. For
	 * example, facing NORTH at (10,64,10) gives (10,64,9). Any other direction leaves front null,
	 * so the next tick tries again. Each call also passes the position string to GlobalFuncs.msg.
	 */
	private void getDirection() {
		GlobalFuncs.msg(this.getBlockPos().toShortString());
		var dir = this.level.getBlockState(this.getBlockPos()).getValue(BlockProperties.FACING);
		switch (dir){
			case NORTH -> {
				front = new BlockPos(this.getBlockPos().getX(), this.getBlockPos().getY(), this.getBlockPos().getZ() - 1 );
			}
			case SOUTH -> {
				front = new BlockPos(this.getBlockPos().getX(), this.getBlockPos().getY(), this.getBlockPos().getZ() + 1 );
			}
			case WEST -> {
				front = new BlockPos(this.getBlockPos().getX() - 1, this.getBlockPos().getY(), this.getBlockPos().getZ()  );
			}
			case EAST -> {
				front = new BlockPos(this.getBlockPos().getX() + 1, this.getBlockPos().getY(), this.getBlockPos().getZ() );
			}
		}
	}

	private ItemStackHandler createHandler() {
		// A one-slot item handler that marks the block entity as changed whenever its contents
		// change, so the chunk gets saved. insertItem simply defers to the base behaviour.
		return new ItemStackHandler(1) {
			@Override
			protected void onContentsChanged(int slot) {
				setChanged();
			}

			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				return super.insertItem(slot, stack, simulate);
			}
		};
	}

	public void tick() {
		if (level.isClientSide) {

		} else {
			// The tick that resolves front does nothing else, so a signal present on that tick is
			// only acted on from the next tick.
			if (front == null) {
				getDirection();
			}else{
				if (isWaitingForNeg) {
					// The flag re-arms only at strength exactly 0; a weaker but non-zero signal
					// keeps it waiting.
					if (level.getDirectSignalTo(this.getBlockPos())  == 0) {
						isWaitingForNeg = false;
					}
				} else {
					if (level.getDirectSignalTo(this.getBlockPos()) > 0) {
						// The flag is set before the space is checked. A pulse into a blocked
						// space, or one where no block is generated, is consumed without placing
						// anything.
						isWaitingForNeg = true;
						// Air of any kind counts as empty. Any other block leaves the space
						// untouched.
						if (this.level.getBlockState(front).isAir()) {
							Block newBlock = BlockGenerationBox.genRandomBlock();

							// genRandomBlock may return null, in which case the pulse places
							// nothing.
							if (newBlock != null) {
								BlockState newState = newBlock.defaultBlockState();
								// setBlockAndUpdate notifies neighbours and sends the change to
								// clients.
								this.level.setBlockAndUpdate(front, newState);
								ParticleItem toadd = blockParticleFunctions.getBlockParticleItem(newState.getBlock());
								ParticleCollection coll = new ParticleCollection();
								coll.add(toadd);
								// The one-item collection goes to the shared MSBox, whose
								// particleBox values the renderer shows on every dispenser.
								Qdc_Merger.MSBox.addParticles(coll);
							}
						}
					}
				}
			}
		}
	}


	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		// machineData writes its own keys into this same tag, so its key names must not clash with
		// "iswaiting".
		tag.putBoolean("iswaiting", this.isWaitingForNeg);
		this.machineData.save(tag);
	}


	@Override
	protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
		this.isWaitingForNeg = nbt.getBoolean("iswaiting");
		this.machineData.load(nbt);
		super.loadAdditional(nbt,provider);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		CompoundTag nbt = super.getUpdateTag(registries);
		// Adds the saved fields to the chunk sync tag, so clients receive machineData and the edge
		// flag when the chunk loads.
		saveAdditional(nbt, registries);
		return  nbt;
	}

	@Override
	public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider holders) {
		super.handleUpdateTag(tag, holders);
	}

	@Nullable
	@Override
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		// The packet is built from getUpdateTag, so it carries the same fields as the initial
		// sync.
		return ClientboundBlockEntityDataPacket.create(this);
	}

}
