/*
 * Clones spawn eggs. Every fourth server tick, if the first handler holds plain eggs and the
 * second holds a spawn egg, it pays one NATURE particle per charge point. Once curCharge reaches
 * the egg's energy cost from EggBox, it uses up one plain egg and adds one copy of the spawn egg
 * to the output handler. The three single-slot handlers hold the input eggs, the template egg
 * whose contents set maxCharge, and the output, which refuses insertion. Capabilities expose the
 * output from below and the input from every other side. sendToClient fills MachineData each tick,
 * and inventories plus curCharge are saved to NBT and reused as the update tag.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties;
import com.zaltavex.qdc_machines.common._1_tile_entities.classes.MachineData;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.functions.BERFunctions;
import com.zaltavex.qdc_machines.common.boxes.EggBox;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_egg_machine extends BlockEntity {
	
	public MachineData machineData=new MachineData("Mob Cloner");
	
	
	public ItemStackHandler itemHandler1 = createHandler();
	public ItemStackHandler itemHandler2 = createHandler2();
	public ItemStackHandler itemHandler3 = createResultHandler();
	
	/**
	 * Wrappers handed out through getCapability; setRemoved invalidates all three so outside
	 * holders drop them.
	 */
	public LazyOptional<IItemHandler> handler1 = LazyOptional.of(() -> itemHandler1);
	public LazyOptional<IItemHandler> handler2 = LazyOptional.of(() -> itemHandler2);
	public LazyOptional<IItemHandler> handler3 = LazyOptional.of(() -> itemHandler3);

	
	private int tickCount=0;
	/**
	 * tickCount counts up to 4 and resets, so work runs on every fourth tick while sendToClient
	 * runs every tick.
	 */
	private int tickLimit=4;
	
	/**
	 * curCharge is saved and carries over between clones. maxCharge is not saved; it is rebuilt
	 * when the template slot changes, or lazily in tick while it is 0.
	 */
	public int curCharge=0;
	public int maxCharge=0;
	
	/**
	 * Created on the first work tick. Until then sendToClient leaves the charge tooltip unchanged.
	 */
	private ParticleCollection particles=null;
	
	
	public tile_entity_egg_machine(BlockPos pos, BlockState state) {
		super(TileEntityInit.TILE_ENTITY_EGG_MACHINE.get(), pos, state);
	}
	
	@Override
	public void setRemoved() {
		super.setRemoved();
		handler1.invalidate();
		handler2.invalidate();
		handler3.invalidate();
	}
	
	
	private ItemStackHandler createHandler() {
		return new ItemStackHandler(1) {
			
			@Override
			protected void onContentsChanged(int slot) {
				setChanged();
			}

			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				return super.insertItem(slot,stack, simulate);
			}
			
		};
	}
	

private ItemStackHandler createHandler2() {
		
		return new ItemStackHandler(1) {
			
			@Override
			protected void onContentsChanged(int slot) {
				
				//get spawnEgg energy costs
				Item item=itemHandler2.getStackInSlot(slot).getItem();
				if(EggBox.isSpawnEgg(item)) {
					maxCharge=(int)EggBox.getEggEnergy(item);
				}else {
					maxCharge=0;
				}
				
				setChanged();
				
			}

			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				
				return super.insertItem(slot,stack, simulate);
			}
		};
	}
	
	private ItemStackHandler createResultHandler() {
		
		return new ItemStackHandler(1) {
			
			@Override
			protected void onContentsChanged(int slot) {
				setChanged();
			}

			//the result slot accepts no inserted items
			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				// Returns the whole stack as remainder, so nothing can be inserted through the
				// handler. doWork fills the slot with setStackInSlot instead.
				return stack;
			}
			
		};
	}
	
	
	@Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
    	// Side DOWN gets the output slot. Any other side, including null, gets the input egg slot,
    	// and the template slot is never exposed.
    	if(cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
    		Direction dir=level.getBlockState(getBlockPos()).getValue(BlockProperties.FACING);
    		
    		
    		if(side==Direction.DOWN) {
    			return handler3.cast();
    		}else {
    			return handler1.cast();
    		}
    		
    	}
    	
    	return super.getCapability(cap, side);
    }
	
	
	public void sendToClient() {
		if(level==null) {
			return;
		}
		
		
		//item name
		if(!itemHandler2.getStackInSlot(0).isEmpty()) {
			machineData._mainItemName=BERFunctions.getItemName(itemHandler2.getStackInSlot(0));
			
			//charge status
			if(particles!=null) {
				if(Qdc_Api.requestParticleRemove(particles)) {
					machineData._toolTip=curCharge+"/"+maxCharge;
		    		machineData._toolTipColor=Color.green;
				}else {
					machineData._toolTip="Not enough particles!!";
		    		machineData._toolTipColor=Color.red;
				}
				
			}
			
		}else {
			machineData._toolTip="No Mob Selected!!";
    		machineData._toolTipColor=Color.red;
			machineData._mainItemName="";
		}
		
		
		//size - eggs left
		if(!itemHandler1.getStackInSlot(0).isEmpty()) {
			machineData._sizeString=""+itemHandler1.getStackInSlot(0).getCount();
		}else {
			machineData._sizeString="0";
		}
		
		//speed string spawned eggs
		if(!itemHandler3.getStackInSlot(0).isEmpty()) {
			machineData._speedString=""+itemHandler3.getStackInSlot(0).getCount();
		}else {
			machineData._speedString="0";
		}
		
		level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
		
	}
	
	
	
	public void tick() {
		if(!level.isClientSide) {
			tickCount++;
			
			sendToClient();
			
			// The work below only runs when the counter hits exactly tickLimit.
			if(tickCount==tickLimit) {
				tickCount=0;
				
				if(itemHandler1.getStackInSlot(0).getItem()==Items.EGG) {
					if(EggBox.isSpawnEgg(itemHandler2.getStackInSlot(0).getItem())) {
						
						//check to see if maxCharge is 0
						if(maxCharge==0) {
							maxCharge=(int) EggBox.getEggEnergy(itemHandler2.getStackInSlot(0).getItem());
						}
						
						//do work
						if(particles==null) {
							particles=new ParticleCollection();
							particles.add(new ParticleItem(ENUMS.ParticleType.NATURE, 1.0));
						}
						
						// At most one charge point per work tick. For example, a maxCharge of 20
						// needs at least 20*4 = 80 ticks.
						if(Qdc_Api.requestParticleRemove(particles)) {
							curCharge++;
							Qdc_Api.removeParticles(particles);
							setChanged();
						}
						
						// Only a successful clone subtracts the cost, so any charge above
						// maxCharge carries into the next clone. If the output is full, the egg
						// and the charge are kept.
						if(curCharge>=maxCharge) {	
							if(doWork()) {
								curCharge-=maxCharge;
								// Shrinks the input stack in place by one plain egg.
								itemHandler1.getStackInSlot(0).setCount(itemHandler1.getStackInSlot(0).getCount()-1);
								setChanged();
								
							}
						}
						
					}
				}
				
			}//sync
		}//server side
	}
	
	private boolean doWork() {
		//put a copy of the selected spawn egg into the result slot
		if(itemHandler3.getStackInSlot(0).getItem()==Items.AIR) {
			ItemStack is=new ItemStack(itemHandler2.getStackInSlot(0).getItem(),1);
			itemHandler3.setStackInSlot(0, is.copy());
			
			return true;
			
		}
		
		// Stacks onto the output only when it holds the same spawn egg and is below its max stack
		// size. Otherwise it returns false and nothing is consumed.
		if(itemHandler3.getStackInSlot(0).getItem()==itemHandler2.getStackInSlot(0).getItem()) {
			int maxSize=itemHandler3.getStackInSlot(0).getMaxStackSize();
			int curSize=itemHandler3.getStackInSlot(0).getCount();
			if(curSize<maxSize) {
				itemHandler3.getStackInSlot(0).setCount(curSize+1);
				
				return true;
				
			}
		}
		
		
		return false;
	}
	
	
	
	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		// Each handler goes under its own key so loadAdditional can restore the three slots
		// separately.
		tag.put("inv1", itemHandler1.serializeNBT(provider));
		tag.put("inv2", itemHandler2.serializeNBT(provider));
		tag.put("inv3", itemHandler3.serializeNBT(provider));
		
		tag.putInt("charge", curCharge);
		
		machineData.save(tag);
		
		super.saveAdditional(tag,provider);
		
	}
	
	
	@Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
		itemHandler1.deserializeNBT(provider, nbt.getCompound("inv1"));
		itemHandler2.deserializeNBT(provider, nbt.getCompound("inv2"));
		itemHandler3.deserializeNBT(provider, nbt.getCompound("inv3"));
		
		curCharge=nbt.getInt("charge");
		
		machineData.load(nbt);
		super.loadAdditional(nbt,provider);
	}
	
	
	
	//////////////////
	// SYNC TO CLIENT
	//////////////////
	
	@Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        CompoundTag nbt = super.getUpdateTag(provider);
        saveAdditional(nbt, provider);
        return nbt;
    }
	
	@Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider holders) {
        super.handleUpdateTag(tag, holders);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
	
}
