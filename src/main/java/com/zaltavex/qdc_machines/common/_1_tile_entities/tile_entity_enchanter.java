/*
 * Holds one item and, on the server, builds a list of enchantments for it from EnchantmentManager,
 * based on the shelf count that EnchantingTableManager reports for this position. enchantItem then
 * pays the particle cost and applies every listed enchantment to the stored stack. The expected
 * order of calls is calcNumOfQuantumLibrary, then generateEnchantments, which also fills the
 * display levels, names and cost, then enchantItem. Only the inventory is saved; the list, names
 * and cost are rebuilt by calling generateEnchantments again.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.classes.EnchantingTableManager;
import com.zaltavex.qdc_machines.common._0_machines.classes.EnchantmentManager;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_enchanter extends BlockEntity{
	public ItemStackHandler itemHandler = createHandler();
	private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
	/**
	 * -1 until calcNumOfQuantumLibrary runs. It is passed unchanged to EnchantmentManager.
	 */
	public int numOfQuantumLibrary=-1; 
	
	private List<EnchantmentInstance> enchantmentList=new ArrayList<>();
	public List<Integer> enchantmentLevel=new ArrayList<>();
	public List<String> enchantmentName=new ArrayList<>();
	/**
	 * Sum of level*quantum_enchanter_multiplier divided by 1000. enchantItem multiplies it back by
	 * 1000. For example, levels 2 and 3 with a multiplier of 500 give 2500, a cost of 2.5, and a
	 * request for 2500.
	 */
	public float cost=0;
	
	private EnchantingTableManager etManager=null;
	private EnchantmentManager em=new EnchantmentManager();
	
	
	
	public tile_entity_enchanter(BlockPos pos, BlockState state) {
		super(TileEntityInit.TILE_ENTITY_ENCHANTER.get(), pos, state);
		
	}
	
	@Override
	public void setRemoved() {
		super.setRemoved();
		handler.invalidate();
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
	
	@Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
    	if(cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
    		return handler.cast();
    	}
    	
    	return super.getCapability(cap, side);
    }
	
	
	public void enchantItem() {
		//extract enchantmentCost
		ParticleCollection request=new ParticleCollection();
		// If the request fails, nothing is taken and the item is left unchanged.
		request.add(new ParticleItem(ENUMS.ParticleType.NATURE,cost*1000));
		
		
		//request particles
		if(Qdc_Api.requestParticleRemove(request)) {
			
			//remove dedicated particles
			Qdc_Api.removeParticles(request);
			
			
			//enchant item
			ItemStack itemstack=itemHandler.getStackInSlot(0);
			EnchantmentInstance enchantmentInstance=null;
			setChanged();
			
			// Applies each listed enchantment at its level directly to the stack in the slot.
			for(int i=0;i<enchantmentList.size();i++) {
				enchantmentInstance=enchantmentList.get(i);
				itemstack.enchant(enchantmentInstance.enchantment, enchantmentInstance.level);
				
			}
			
		}
	}
	
	public void calcNumOfQuantumLibrary() {
		if(etManager==null) {
			// Built once with this block's position and reused for every later count.
			etManager=new EnchantingTableManager(getBlockPos());
		}
		
		numOfQuantumLibrary=etManager.getNumOfBookShelves(getLevel());
		
	}
	
	
	public void generateEnchantments() {
		if(!level.isClientSide) {
			// Server only. An empty slot, a name containing "uantum" or a non-enchantable item
			// gets an empty list and no cost, so nothing is left to apply.
			enchantmentList=new ArrayList<>();
			// An empty slot, a display name containing "uantum", or a non-enchantable item gets an
			// empty list and zero cost, so nothing is left to apply.
			if(itemHandler.getStackInSlot(0).getItem()!= Items.AIR) {
				if (!isModTool(itemHandler.getStackInSlot(0)) && itemHandler.getStackInSlot(0).isEnchantable()) {
					enchantmentList=em.getEnchantments(itemHandler.getStackInSlot(0), numOfQuantumLibrary, getLevel());
				}//isModTool
			}//AIR
			extractDataFromEnchantments();
		}//isClientSide
	}
	
	private boolean isModTool(ItemStack item) {
		// Matches on the displayed item name, not on the item type.
		if(item.getItem().getName(item).getString().contains("uantum")) {
			return true;
		}
		
		return false;
	}
	
	
	private void extractDataFromEnchantments() {
		enchantmentLevel=new ArrayList<>();
		enchantmentName=new ArrayList<>();
		cost=0;
		
		for(EnchantmentInstance ench: enchantmentList) {
			cost+=ench.level*Qdc_Machines.quantum_enchanter_multiplier;
			enchantmentLevel.add(ench.level);
			
			ench.enchantment.get();
			// The full name at level 1 is shortened for display before being stored alongside the
			// level.
			enchantmentName.add(fixEnchantmentName(Enchantment.getFullname(ench.enchantment, 1).getString()));
		}
		
		cost/=1000;
		
	}
	
	private String fixEnchantmentName(String old) {
		String res=""+old;
		
		res=res.replace("minecraft:", "");
		res=res.replace("_", " ");
		
		int len=res.length();
		// Names of 7 or more characters keep their first 6, and shorter ones lose their last
		// character, then "..." is appended. For example, "Sharpness" becomes "Sharpn..." and
		// "Smite" becomes "Smit...".
		if(len>=7) {
			res=res.substring(0, 6);
		}else {
			res=res.substring(0, len-1);
		}
		
		res=res+"...";
		
		
		return res;
		
	}
	

	public boolean hasEnchantableItem() {
		// Only checks the slot, not whether a list has been generated; hasEnchantments covers
		// that.
		if(itemHandler.getStackInSlot(0).getItem()!= Items.AIR && itemHandler.getStackInSlot(0).isEnchantable()) {
			return true;
		}
		
		return false;
	}
	
	public boolean hasEnchantments() {
		if(enchantmentList.size()>0) {
			return true;
		}
		
		return false;
	}
	
	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		// Only the slot is persisted, so after a load generateEnchantments must run again before
		// enchantItem has anything to apply.
		tag.put("inv", itemHandler.serializeNBT(provider));
		super.saveAdditional(tag,provider);
	}
	
	
	@Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
		itemHandler.deserializeNBT(provider, nbt.getCompound("inv"));
		super.loadAdditional(nbt,provider);
	}
	
}
