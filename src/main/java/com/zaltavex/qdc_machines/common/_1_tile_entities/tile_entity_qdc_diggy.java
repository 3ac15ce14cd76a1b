/*
 * A one-shot block breaker. giveWork stores an axis and a sign while the machine is idle ("off").
 * On the next server tick getDirection turns them into two positions: the block to break on one
 * side of the machine and the drop point on the opposite side. On the tick after that, the target
 * is broken unless it is bedrock, and the machine goes back to "off". Breaking costs a shared
 * particle amount. Only the axis, the sign and the main inventory are saved, so the two positions
 * are recomputed after a load.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_machines.common._1_tile_entities.classes.diggyDirection;
import com.zaltavex.qdc_machines.common._1_tile_entities.functions.qdcDiggyFunctions;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_qdc_diggy extends BlockEntity{
//DATA//
	private static ParticleCollection diggyFuel = qdcDiggyFunctions.getDiggyFuelParticles();
	/**
	 * "off" means idle; "x", "y" or "z" mean a job is pending.
	 */
	public String axis = "off";
	public boolean isPosAxis = false;
	/**
	 * Null means the positions have not been computed yet; tick uses this to run its two steps on
	 * separate ticks.
	 */
	private BlockPos diggyDirection = null;
	private BlockPos dropDirection = null;
	
//ITEMHANDLERS//
	public ItemStackHandler itemHandler =  createHandler();
	/**
	 * The item capability hands out this second handler, while setItem and save/load use
	 * itemHandler.
	 */
	public ItemStackHandler itemHandler_temp = createHandler();
	private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> this.itemHandler_temp);

	private ItemStackHandler createHandler() {
		return new ItemStackHandler(1) {
			@Override
			protected void onContentsChanged(int slot) {
				
				super.onContentsChanged(slot);
				setChanged();
				// Guarded because a handler can change before the block entity has a level; flag 3
				// notifies neighbours and syncs clients.
				if(level!=null) {
					level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
				}
				
			}
			@Override
			public ItemStack insertItem(int slot, final ItemStack stack, boolean simulate) {
				return super.insertItem(slot, stack, simulate);
			}
		};
	}
	@SuppressWarnings("unchecked")
	@Nonnull
	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
		if (cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
			return handler.cast();
		}
		return super.getCapability(cap, side);
	}
	
	
//Constructors//
	public tile_entity_qdc_diggy(BlockPos pos, BlockState state) {
		super(TileEntityInit.TILE_ENTITY_QDC_DIGGY.get(), pos, state);	
	}
	
	public void setRemoved() {
		super.setRemoved();
		handler.invalidate();
	}
    

//QDC DIGGY METHODS//
	
	
	//Figure out the block to dig and where to drop its items
	private void getDirection() {
		// An axis value other than "x", "y" or "z" leaves both positions null, so tick keeps
		// retrying getDirection. Example: axis "x", isPosAxis true, machine at x=5 digs x=6 and
		// drops at x=4.
		switch(axis) {
		
			case "z":
				if (isPosAxis) {
					diggyDirection = new BlockPos(getBlockPos().getX(), getBlockPos().getY(), getBlockPos().getZ()+1);
					dropDirection = new BlockPos(getBlockPos().getX(), getBlockPos().getY(), getBlockPos().getZ()-1);
				}
				else {					
					diggyDirection = new BlockPos(getBlockPos().getX(), getBlockPos().getY(), getBlockPos().getZ()-1);
					dropDirection = new BlockPos(getBlockPos().getX(), getBlockPos().getY(), getBlockPos().getZ()+1);
				}
				break;
			case "x":
				if (isPosAxis) {
					diggyDirection = new BlockPos(getBlockPos().getX()+1, getBlockPos().getY(), getBlockPos().getZ());
					dropDirection = new BlockPos(getBlockPos().getX()-1, getBlockPos().getY(), getBlockPos().getZ());
				}
				else {					
					diggyDirection = new BlockPos(getBlockPos().getX()-1, getBlockPos().getY(), getBlockPos().getZ());
					dropDirection = new BlockPos(getBlockPos().getX()+1, getBlockPos().getY(), getBlockPos().getZ());
				}
				break;
			case "y":
				if (isPosAxis) {
					diggyDirection = new BlockPos(getBlockPos().getX(), getBlockPos().getY()+1, getBlockPos().getZ());
					dropDirection = new BlockPos(getBlockPos().getX(), getBlockPos().getY()-1, getBlockPos().getZ());
				}
				else {					
					diggyDirection = new BlockPos(getBlockPos().getX(), getBlockPos().getY()-1, getBlockPos().getZ());
					dropDirection = new BlockPos(getBlockPos().getX(), getBlockPos().getY()+1, getBlockPos().getZ());
				}
				break;		
		}
	}
	
	
	public void setItem(ItemStack is) {
			itemHandler.setStackInSlot(0, is);
			
			setChanged();
            // Needs a non-null level, unlike the handler callback.
            this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), 3);
			
			return;
	}


	
	
	
	public void giveWork(diggyDirection diggyDir) {
		// New work is ignored until the current job resets axis to "off", so only one direction is
		// held at a time.
		if (axis.equals("off")) {
			axis = diggyDir.axis;
			isPosAxis =  diggyDir.isPos;
		}
	}
	
	
	public void tick() {
		// Only the server acts; clients just render synced data.
		if (level.isClientSide == false && axis !=null) {
			if (!axis.equals("off") && !axis.isBlank() && !axis.isEmpty()) {
				if (diggyDirection==null) {
					getDirection();
				}
				else {
					// Bedrock is skipped, but the state is still reset, so the job ends without
					// digging.
					if (level.getBlockState(diggyDirection).getBlock() != Blocks.BEDROCK) {
						digBlock();
					}
					diggyDirection=null;
					dropDirection=null;
					// Returning to "off" after one attempt means each giveWork call breaks at most
					// one block.
					axis = "off";
				}
			}
		}
	}
	
	
	private void digBlock() {

		if (diggyDirection != null) {
			// Drops are computed while the target still exists, before the fuel check and before
			// the block is replaced.
			List<ItemStack> drops = getDrops();
			
			
			NonNullList<ItemStack> list = NonNullList.create();
			
			
			for (ItemStack is : drops) {
				list.add(is);
			}
			if (list.size()==0) {
				// An empty drop list gets an air stack so dropContents still receives a
				// one-element list.
				list.add(new ItemStack(Items.AIR));
			}
			
			
			
			
			//Checks if enough particles to dig
			if (Qdc_Api.requestParticleRemove(diggyFuel)) {
				
				//Remove block, drop its items, then consume particles
				level.setBlockAndUpdate(diggyDirection,  Blocks.AIR.defaultBlockState());
				// The order is: clear the target, spill its drops at the opposite side, pay the
				// fuel, then move the diggy block using the dug position and this one.
				Containers.dropContents(this.level, dropDirection, list); 
				Qdc_Api.removeParticles(diggyFuel); 	
				qdcDiggyFunctions.moveDiggyBlock(level, diggyDirection, this.getBlockPos());
			}
			else {
				// When fuel is short the block stays and only a message is shown, yet tick still
				// resets the job.
				GlobalFuncs.showInGameMessage("Not Enough Nature Particles to dig block!!");
			}

		}
	}
	
	
	
	private List<ItemStack> getDrops(){
		List<ItemStack> res = new ArrayList<ItemStack>();
		
		BlockState curState = level.getBlockState(diggyDirection);
		
		// The cast is only reached from tick's server-side branch; the target's block entity is
		// passed so container-like blocks can add their own drops.
		res = Block.getDrops(curState, (ServerLevel)level, diggyDirection, level.getBlockEntity(diggyDirection) );
		
			
		return res;
	}
	
	
	
	
	
	
	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		tag.put("inv", itemHandler.serializeNBT(provider));
		// Saving the axis lets a pending job resume after reload; the positions are not stored and
		// are rebuilt by getDirection.
		tag.putString("axis", axis);
		tag.putBoolean("is_pos", isPosAxis);
		
		
		super.saveAdditional(tag, provider);
	}
	
	
	@Override
	protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
		itemHandler.deserializeNBT(provider, nbt.getCompound("inv"));
		axis = nbt.getString("axis");
		isPosAxis = nbt.getBoolean("is_pos");
		
		super.loadAdditional(nbt, provider);
	}
	
	
	
	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
		CompoundTag nbt = super.getUpdateTag(provider);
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
