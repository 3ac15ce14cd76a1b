/*
 * Holds one potion and, for a price in Nature particles, gives its effects to a player. The tick
 * method runs every tick: setToolTip rebuilds the status text and colour in machineData from the
 * slot and the particle check, then updateClient pushes the whole saved state to clients.
 * applyPotion is the server-side action. It reads the same slot and the same particle collection,
 * applies the effects and then takes the particles. The slot contents and machineData are saved
 * together, and the same data is sent in update packets.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.classes.MachineData;
import com.zaltavex.qdc_machines.common._1_tile_entities.functions.MachineFunctions;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.functions.BERFunctions;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_potion_machine extends BlockEntity {
	/**
	 * Status text, tooltip colour and item name are written here by setToolTip and persisted by
	 * save/load.
	 */
	public MachineData machineData =  new MachineData("Quantum Potion Machine");
	/**
	 * Single-slot inventory; slot 0 is the only potion slot and everything here reads index 0.
	 */
	public ItemStackHandler itemHandler =  createHandler();
	private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
	/**
	 * Cost of one use, built in the constructor as a single NATURE entry of size
	 * Qdc_Machines.potion_machine_charge.
	 */
	private ParticleCollection particles = new ParticleCollection();
	
	
	
	
	public tile_entity_potion_machine(BlockPos pos, BlockState state) {
		super(TileEntityInit.TILE_ENTITY_POTION_MACHINE.get(), pos, state);
		particles.add(new ParticleItem(ENUMS.ParticleType.NATURE, Qdc_Machines.potion_machine_charge));
	}
	
	
	private ItemStackHandler createHandler() {
		// Any slot change marks the block entity dirty so the new contents are saved.
		return new ItemStackHandler(1) {
			@Override
			protected void onContentsChanged(int slot) {
				setChanged();
			}
			@Override
			public ItemStack insertItem(int slot, final ItemStack stack, boolean simulate) {
				return super.insertItem(slot, stack, simulate);
			}
		};
	}
	
	// The block's drops and container_potion_machine reach the potion slot through this.
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
			return handler.cast();
		}
		return super.getCapability(cap, side);
	}
	
	@Override
	public void setRemoved() {
		super.setRemoved();
		// Invalidating on removal stops holders of the capability from using the handler of a
		// removed block.
		handler.invalidate();
	}
	
	
	
	/**
	 * Non-potion stacks are silently ignored, leaving the slot unchanged; a potion replaces
	 * whatever was there.
	 */
	public void placeItem(ItemStack is ) {
		if (MachineFunctions.isPotion(is)) {
			itemHandler.setStackInSlot(0, is);
			setChanged();
		}
	}
	
	
	/**
	 * The particle test here only decides the message and colour; nothing is consumed. An empty
	 * slot also clears the item name so a stale name is not shown.
	 */
	public void setToolTip() {
		if (!itemHandler.getStackInSlot(0).isEmpty()) {
			machineData._mainItemName = BERFunctions.getItemName(itemHandler.getStackInSlot(0));
			if (Qdc_Api.requestParticleRemove(particles)) {
				machineData._toolTip="Enough Nature Particles!!";
				machineData._toolTipColor=Color.green;
			}
			else {
				machineData._toolTip="Not Enough Particles!!";
				machineData._toolTipColor=Color.red;
			}
		}
		else {
			machineData._toolTip="No Potion Added!!";
			machineData._toolTipColor=Color.red;
			machineData._mainItemName = "";
		}
	}
	
	
	/**
	 * Sends a block update on every tick, so clients see tooltip changes without waiting for an
	 * inventory change.
	 */
	public void tick() {
		setToolTip();
		updateClient();
	}
	
	
	
    public void applyPotion(Player player) {
    	// Runs only on the server with a non-empty slot, and only when requestParticleRemove
    	// reports enough particles. Effects are applied before removeParticles, and both happen
    	// only if every condition passed.
    	if (level.isClientSide==false && !itemHandler.getStackInSlot(0).isEmpty() && Qdc_Api.requestParticleRemove(particles) && itemHandler.getStackInSlot(0).getTags() !=null) {
    		applyPotionToPlayer(player);
    		Qdc_Api.removeParticles(particles);
			GlobalFuncs.showInGameMessage("Potion applied to player, for the cost of 25k Nature Particles.");
		}
    }
    
    private void applyPotionToPlayer(Player player) {
    	// A stack with no potion data falls back to PotionContents.EMPTY, so no effects are added.
    	PotionContents potioncontents = itemHandler.getStackInSlot(0).getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
    	potioncontents.forEachEffect((effect) -> {
    		// Each effect keeps its type but gets a fixed duration of 36000 ticks and the default
    		// amplifier, whatever the potion's own values are.
    		MobEffectInstance mei = new MobEffectInstance(effect.getEffect(), 36000);
    		player.addEffect(mei);
    	});
    }
	
	
	
	
	
	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		tag.put("inv", itemHandler.serializeNBT(provider));
		machineData.save(tag);
		super.saveAdditional(tag, provider);
	}
	
	
	@Override
	protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
		itemHandler.deserializeNBT(provider, nbt.getCompound("inv"));
		machineData.load(nbt);
		super.loadAdditional(nbt, provider);
	}
	
	
	public void updateClient() {
		if (level!=null) {
			// Flag 3 both notifies neighbours and sends the change to clients, which then request
			// getUpdatePacket.
			level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), 3);
		}
	}
	
	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
		CompoundTag nbt = super.getUpdateTag(provider);
		// Reusing saveAdditional puts the inventory and machineData into the client sync tag.
		saveAdditional(nbt, provider);
		return nbt;
	}
	
	
	@Override
	public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider holders)
	{
		super.handleUpdateTag(tag, holders);
	}
	
	
	@Nullable
	@Override
	public Packet<ClientGamePacketListener> getUpdatePacket()
	{
		return ClientboundBlockEntityDataPacket.create(this);
	}
}
