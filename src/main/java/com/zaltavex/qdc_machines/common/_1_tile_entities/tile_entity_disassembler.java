/*
 * Runs a redstone-powered machine that, while a chest sits directly above it, switches between an
 * idle wait and a 27-step work cycle. Each step pays a particle charge and asks
 * BlockInventoryManager for the next item to remove, which it mirrors into slot 1. On the server,
 * tick refreshes the client-visible MachineData through sendToClient, checks power and the chest,
 * then advances curTick toward nextTarget. The machine core in slot 0 sets a speed level that
 * shortens both the idle wait and the per-step delay. Inventory and speed are saved to NBT, and
 * the same tag is sent to clients as the update payload.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.classes.BlockInventoryManager;
import com.zaltavex.qdc_machines.common._0_machines.classes.MachineSpeedHandler;
import com.zaltavex.qdc_machines.common._1_tile_entities.classes.MachineData;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.functions.BERFunctions;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.awt.Color;
import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_disassembler extends BlockEntity {

	public boolean isWorking=false;
	public MachineData machineData=new MachineData("Auto Disassembler");
	public int speed = 0;
	public String seedName="";
	public ItemStack seedItem=null;
	public Block placeSeedItem=null;
	public boolean hasGrowthLevel=false;
	/**
	 * Holds one NATURE entry sized by Qdc_Machines.disassembler_machineCharge. It is requested
	 * once per work step and checked every 100 idle ticks to clear the no-particles state.
	 */
	public ParticleCollection machineChargeParticles=null;
	public int workAreaIndex=0;
	public int tickPerc=0;

	/**
	 * Slot 0 holds the machine core, and changes to it recompute speed in onContentsChanged. Slot
	 * 1 only shows the last removed item, or is empty when nothing could be removed.
	 */
	public ItemStackHandler itemHandler = createHandler();
	
	public ArrayList<BlockPos> workArea=null;
	public int curTick=0;
	/**
	 * Tick count that curTick must reach before the current phase moves on. It holds curDelayTicks
	 * while working and idleTickCount after a finished cycle.
	 */
	public int nextTarget=100; 
	public int curDelayTicks=0;
	/**
	 * idleTickCount and curDelayTicks are derived from speed in updateTickCountsBySpeed. The
	 * defaults here are replaced on the first tick.
	 */
	public int idleTickCount=170;
	public int maxIdleTicks=1700;
	public int maxDelayTicks=16;
	public int speedLevelValue=2;
	public int idleSpeedLevelValue=100;

	public boolean hasChest=false;
	public boolean hasCharges=true;
	/**
	 * Not saved, so after every load or placement the first server tick recomputes the tick counts
	 * once.
	 */
	private boolean isSpeedSet=false;
	public boolean powered=false;
	
	public tile_entity_disassembler(BlockPos pos, BlockState state) {
		super(TileEntityInit.TILE_ENTITY_DISASSEMBLER.get(), pos, state);
		
		machineChargeParticles=new ParticleCollection();
		machineChargeParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, Qdc_Machines.disassembler_machineCharge));
		
	}

	/**
	 * Replaces slot 0 with a single item of the core, then pushes the block update (flag 3) so
	 * clients see the new speed string. It needs a non-null level.
	 */
	public void addMachineCore(Item core) {
		itemHandler.setStackInSlot(0, new ItemStack(core));
		setSpeed();
		setChanged();
		level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
	}
	
	private void setSpeed() {
		// The speed level from the core item drives the tick counts. _speedString shows it 1-based
		// out of 7, so speed 0 displays "1/7".
		speed=MachineSpeedHandler.getHoeItemSpeedLevel(itemHandler.getStackInSlot(0).getItem());
		updateTickCountsBySpeed();
		machineData._speedString=(speed+1)+"/7";
	}
	
	private ItemStackHandler createHandler() {
		return new ItemStackHandler(2) {
			@Override
			protected void onContentsChanged(int slot) {
				// Only slot 0 affects speed; slot 1 changes just mark the entity dirty.
				if(slot==0) {
					setSpeed();
				}
				setChanged();
				
			}

			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				return super.insertItem(slot,stack, simulate);
			}
		};
	}
	
    public void updateTickCountsBySpeed() {
    	// Example: speed 3 gives idleTickCount 1700-3*100=1400 and curDelayTicks 16-3*2=10.
    	// nextTarget is also reset to 10, so any idle wait in progress is cut short.
    	idleTickCount=maxIdleTicks-(speed*idleSpeedLevelValue);
    	curDelayTicks=maxDelayTicks-(speed*speedLevelValue);
    	nextTarget=curDelayTicks;
    }
    
	public void sendToClient() {
		if(level==null) {
			return;
		}
		
				
		if(seedItem!=null) {
			machineData._mainItemName=BERFunctions.getItemName(seedItem);
		}else
			machineData._mainItemName="";
		
		
        // The first failing check wins, in this order: power, chest, charges, then working or
        // idle. `powered` and `hasChest` are the values from the previous tick, because tick calls
        // this before rechecking them.
        if(!powered) {
        	machineData._toolTip="No redstone signal!!";
    		machineData._toolTipColor=Color.red;
        }else if(!hasChest ) {
        	machineData._toolTip="Chest not found!!";
    		machineData._toolTipColor=Color.red;
        }else if(!hasCharges) {
        	machineData._toolTip="No Particles!!!!";
    		machineData._toolTipColor=Color.red;
        }else if(isWorking) {
        	machineData._toolTip="Working... "+tickPerc+"%";
    		machineData._toolTipColor=Color.green;
        }else {
        	machineData._toolTip="Idle... "+tickPerc+"%";
    		machineData._toolTipColor=Color.blue;
        }
        
		level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
	}
	
	
	public void tick() {
		if(!level.isClientSide) {
			
			//set speed once on first run
			if(!isSpeedSet) {
				updateTickCountsBySpeed();
				isSpeedSet=true;
			}
			
			//send machine data to client
			sendToClient();
			
			
		    // Reset every tick. Losing the signal or the chest pauses the counters where they are
		    // instead of clearing them.
		    powered = false;
		    if (level.getDirectSignalTo(getBlockPos()) > 0) {
		    	powered=true;
		    	if(hasChestBlock()) {
		    		
		    		//start tick and working
		    		if(!isWorking) { // idle wait until next work cycle
		    			curTick++;
		    			
		    			// The percentage is refreshed only every 10 idle ticks. For example,
		    			// curTick 30 of nextTarget 1400 gives 2%.
		    			if(curTick%10==0) {
		    				calcPerc(curTick,nextTarget);
		    			}
		    			
		    			//check to clear no particles error
		    			if(curTick%100==0 && hasCharges==false) {
		    				if(Qdc_Api.requestParticleRemove(machineChargeParticles)) {
		    					hasCharges=true;
		    				}
		    			}
		    			
		    			// Idle ends here. The machine starts a work cycle whose steps are
		    			// curDelayTicks apart, counting from zero.
		    			if(curTick>=nextTarget) {
		    				isWorking=true;
		    				nextTarget=curDelayTicks;
		    				curTick=0;
		    				tickPerc=0;
		    			}
		    			
		    		}else { //work cycle activated
		    			
		    			curTick++;					
				    	// One work step every nextTarget ticks, e.g. every 10 ticks at speed 3.
				    	if(curTick>=nextTarget) {
				    		curTick=0;
				    		if(Qdc_Api.requestParticleRemove(machineChargeParticles)) {
				    			hasCharges=true;
				    			
				    			//remove the next item from the inventory block
				    			seedItem=BlockInventoryManager.getNextRemoveItemFromBlock(getLevel(),getBlockPos());
				    			machineData._mainItemName=BERFunctions.getItemName(seedItem);
				    			
				    			//if we could remove an item
				    			if(seedItem!=null) {
				    				// Particles are deducted only when an item was actually
				    				// obtained, so an empty chest costs nothing.
				    				Qdc_Api.removeParticles(machineChargeParticles);
				    				itemHandler.setStackInSlot(1, seedItem);
				    			}else {
				    				itemHandler.setStackInSlot(1, ItemStack.EMPTY);
				    			}
				    			
				    		}else { //no charges
				    			hasCharges=false;
				    		}
				    		
						// The step counts toward the 27 even when particles were missing. After
						// step 27 the machine returns to idle and waits idleTickCount ticks. For
						// example, step 9 shows 9/27 = 33%.
						workAreaIndex++;
						
						calcPerc(workAreaIndex,27);
						
	
						if(workAreaIndex==27) {
							workAreaIndex=0;
							isWorking=false;
							curTick=0;
							tickPerc=0;
							nextTarget=idleTickCount;
						}
					
				    	}
		    		}
		    		
		    		
		    	}//no chest
		    	
		    }//not powered
	
		}//server side
	}
	
	
	//check for a chest above the machine
	private boolean hasChestBlock() {
		// Only the block directly above counts, and only when its item form is Items.CHEST. The
		// result is also stored in hasChest for the tooltip.
		Block block=level.getBlockState(getBlockPos().above()).getBlock();
		Item item=block.asItem();

		if(item==Items.CHEST) {
			hasChest=true;
			return true;
			
		}
		
		hasChest=false;
		return false;
		
	}
	
	
	/**
	 * Float division, then truncation toward zero, e.g. cur 5 and max 16 give 31.
	 */
	private void calcPerc(int cur,int max) {
		float curFloat=(float)cur;
		float maxFloat=(float)max;
		tickPerc=(int)((curFloat/maxFloat)*100.0f);
	}
	
	
	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		// Only the inventory, speed and MachineData are stored. Cycle counters and flags start
		// fresh after a load.
		tag.put("inv", itemHandler.serializeNBT(provider));
		
		tag.putInt("speed", speed);
		
		machineData.save(tag);
		super.saveAdditional(tag, provider);
	}
	
	
	@Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
		itemHandler.deserializeNBT(provider, nbt.getCompound("inv"));
		speed=nbt.getInt("speed");
		// Rebuilds the tick limits from the loaded speed so they match before the first tick.
		updateTickCountsBySpeed();
		machineData.load(nbt);
		super.loadAdditional(nbt,provider);
	}
	
	
	
	//////////////////
	// SYNC TO CLIENT
	//////////////////
	
	@Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        // The update tag carries the full saved data, so the client gets the MachineData strings
        // filled by sendToClient.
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
