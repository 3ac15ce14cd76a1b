/*
 * Swaps a quantum tool in the selected hotbar slot for the quantum tool of the same tier but a
 * different kind. handleMobHit turns the held tool into a sword. use casts a 10-block ray from the
 * eyes and picks shovel, axe or pickaxe from the lowercased name of the block it hits. Both copy
 * damage and enchantments onto a fresh stack and replace the slot only if it holds a quantum tool.
 * getItemTier and getItemFromBlock convert between items and (type, tier) pairs.
 */
package com.zaltavex.qdc_quantum_tool.common.items.classes;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_quantum_tool.core.init.ItemInit;

import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class itemSwitchFunctions {

	public enum itemTier{
		NONE, WOODEN, STONE, IRON, GOLD, DIAMOND, NETHERITE;
	}
	
	public enum itemType{
		AXE, SWORD, SHOVEL, PICKAXE;
	}
	
	/**
	 * These are substrings tested against the lowercased block name in getItemType; shovel words
	 * are checked first, so a name matching both lists resolves to SHOVEL.
	 */
	public static String[] shovelList = {"dirt","grass","sand","gravel"};
	public static String[] axelList = {"log","wood","oak","spruce","birch","acacia","jungle","crimson","warped","chest"};
	
	/**
	 * It works on the static Qdc.curPlayer rather than a passed-in player.
	 */
	public static void handleMobHit() {
		
	ItemStack old = Qdc.curPlayer.getItemInHand(InteractionHand.MAIN_HAND);
	
	if(isQuantumTool(old)) {
		
		itemType type = itemType.SWORD;
		itemTier tier = getItemTier(old);
		
		Item newItem = getItemFromBlock(type, tier);
		ItemStack newStack = new ItemStack(newItem);
		
		// newItem is null only for tier NONE, which isQuantumTool has already ruled out here.
		if(newItem != null) {
			
			// copy durability
	        newStack.setDamageValue(old.getDamageValue());
	        
	        // copy enchantments
	        if(old.isEnchanted()) {
	        	// Each enchantment holder is applied to the new stack at the old stack's level,
	        	// after the damage value is copied, so durability and enchantments both carry
	        	// over.
	        	ItemEnchantments encList = old.getEnchantments();
	        	for(Holder<Enchantment> ent : encList.keySet()){
	        		newStack.enchant(ent, encList.getLevel(ent));
	        	};
	        }
			
			// set slot in player inventory to new item
			int index = Qdc.curPlayer.getInventory().selected;
			// The slot is replaced only if it holds a quantum tool.
			if(isQuantumTool(Qdc.curPlayer.getInventory().getItem(index)))
				Qdc.curPlayer.getInventory().setItem(index, newStack);
		
		}
		
	}
		
	}

	@SuppressWarnings("null")
	public static void use(Level level, Player player, InteractionHand hand) {
		
	// The swap runs only on the server side of the level.
	if(!level.isClientSide) {
		
		float xRot = player.getXRot();
		float yRot = player.getYRot();
        Vec3 eyePos = player.getEyePosition();
        // Turns yaw and pitch in degrees into a unit look vector. For yaw 0 and pitch 0, cosYaw is
        // -1, sinYaw is 0 and negCosPitch is -1, giving the direction (0, 0, 1), so endPos is the
        // eye position plus (0, 0, 10). For pitch 90, negCosPitch is 0 and sinPitch is -1, so the
        // ray points straight down.
        float cosYaw = Mth.cos(-yRot * ((float) Math.PI / 180F) - (float) Math.PI);
        float sinYaw = Mth.sin(-yRot * ((float) Math.PI / 180F) - (float) Math.PI);
        float negCosPitch = -Mth.cos(-xRot * ((float) Math.PI / 180F));
        float sinPitch = Mth.sin(-xRot * ((float) Math.PI / 180F));
        float dirX = sinYaw * negCosPitch;
        float dirZ = cosYaw * negCosPitch;
        double reach = 10.0; // reach distance
        Vec3 endPos = eyePos.add(dirX * reach, sinPitch * reach, dirZ * reach);
        // The ray stops at the first block outline and ignores fluids; if nothing is hit within
        // reach, the block at the result's position still decides the type below.
        BlockHitResult res = level.clip(new ClipContext(eyePos, endPos,
            ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		
		Block block = level.getBlockState(res.getBlockPos()).getBlock();
		
		// The copy keeps a snapshot of the held stack's damage and enchantments to carry onto the
		// new tool.
		ItemStack old = player.getItemInHand(InteractionHand.MAIN_HAND).copy();
		
		// The match uses the block's display name, so "Oak Log" becomes "oak log", misses every
		// shovel word, and matches "log" for AXE.
		itemType type = getItemType(block.getName().getString().toLowerCase());
		itemTier tier = getItemTier(old);
		
		Item newItem = getItemFromBlock(type, tier);
		// EMPTY when the held item is not a quantum tool, in which case nothing is swapped.
		ItemStack newStack = newItem != null ? new ItemStack(newItem) : ItemStack.EMPTY;
		
		if(newItem != null) {

			// copy durability
	        newStack.setDamageValue(old.getDamageValue());
	        
	        // copy enchantments
	        if(old.isEnchanted()) {
	        	ItemEnchantments encList = old.getEnchantments();
	        	for(Holder<Enchantment> ent : encList.keySet()){
	        		newStack.enchant(ent, encList.getLevel(ent));
	        	};
	        }

			// set slot in player inventory to new item
			int index = player.getInventory().selected;
			if(isQuantumTool(player.getInventory().getItem(index)))
				player.getInventory().setItem(index, newStack);
		
		}
		
		}
		
	}
	
	
	/**
	 * Each case either returns the registered item for its tier or breaks to the final null, which
	 * is what NONE gets; for example, (SHOVEL, IRON) gives QUANTUM_IRON_SHOVEL.
	 */
	public static Item getItemFromBlock(itemType type, itemTier tier) {
		
		switch(type){
		
		case AXE:
			if(tier == itemTier.WOODEN)
				return ItemInit.QUANTUM_WOODEN_AXE.get();
			if(tier == itemTier.STONE)
				return ItemInit.QUANTUM_STONE_AXE.get();
			if(tier == itemTier.IRON)
				return ItemInit.QUANTUM_IRON_AXE.get();
			if(tier == itemTier.GOLD)
				return ItemInit.QUANTUM_GOLD_AXE.get();
			if(tier == itemTier.DIAMOND)
				return ItemInit.QUANTUM_DIAMOND_AXE.get();
			if(tier == itemTier.NETHERITE)
				return ItemInit.QUANTUM_NETHERITE_AXE.get();
			break;
			
		case SWORD:
			if(tier == itemTier.WOODEN)
				return ItemInit.QUANTUM_WOODEN_SWORD.get();
			if(tier == itemTier.STONE)
				return ItemInit.QUANTUM_STONE_SWORD.get();
			if(tier == itemTier.IRON)
				return ItemInit.QUANTUM_IRON_SWORD.get();
			if(tier == itemTier.GOLD)
				return ItemInit.QUANTUM_GOLD_SWORD.get();
			if(tier == itemTier.DIAMOND)
				return ItemInit.QUANTUM_DIAMOND_SWORD.get();
			if(tier == itemTier.NETHERITE)
				return ItemInit.QUANTUM_NETHERITE_SWORD.get();
			break;
			
		case SHOVEL:
			if(tier == itemTier.WOODEN)
				return ItemInit.QUANTUM_WOODEN_SHOVEL.get();
			if(tier == itemTier.STONE)
				return ItemInit.QUANTUM_STONE_SHOVEL.get();
			if(tier == itemTier.IRON)
				return ItemInit.QUANTUM_IRON_SHOVEL.get();
			if(tier == itemTier.GOLD)
				return ItemInit.QUANTUM_GOLD_SHOVEL.get();
			if(tier == itemTier.DIAMOND)
				return ItemInit.QUANTUM_DIAMOND_SHOVEL.get();
			if(tier == itemTier.NETHERITE)
				return ItemInit.QUANTUM_NETHERITE_SHOVEL.get();
			break;
			
		case PICKAXE:
			if(tier == itemTier.WOODEN)
				return ItemInit.QUANTUM_WOODEN_PICKAXE.get();
			if(tier == itemTier.STONE)
				return ItemInit.QUANTUM_STONE_PICKAXE.get();
			if(tier == itemTier.IRON)
				return ItemInit.QUANTUM_IRON_PICKAXE.get();
			if(tier == itemTier.GOLD)
				return ItemInit.QUANTUM_GOLD_PICKAXE.get();
			if(tier == itemTier.DIAMOND)
				return ItemInit.QUANTUM_DIAMOND_PICKAXE.get();
			if(tier == itemTier.NETHERITE)
				return ItemInit.QUANTUM_NETHERITE_PICKAXE.get();
			break;
		
		}
		
		return null;
		
	}

	public static itemType getItemType(String name) {
		for(String s : shovelList) if(name.contains(s)) return itemType.SHOVEL;	
		for(String s : axelList) if(name.contains(s)) return itemType.AXE;
		// Any name matching neither list, including air, falls back to PICKAXE.
		return itemType.PICKAXE;
	}
	
	public static boolean isQuantumTool(ItemStack is) {
		
		if(getItemTier(is) != itemTier.NONE) return true;
		
		return false;
		
	}
	
	/**
	 * Compares item identity with each registered quantum tool, four kinds per tier; any other
	 * item, including that of an empty stack, gives NONE.
	 */
	public static itemTier getItemTier(ItemStack is) {
		
		if(is.getItem() == ItemInit.QUANTUM_WOODEN_AXE.get() || is.getItem() == ItemInit.QUANTUM_WOODEN_SHOVEL.get() ||
				is.getItem() == ItemInit.QUANTUM_WOODEN_PICKAXE.get() || is.getItem() == ItemInit.QUANTUM_WOODEN_SWORD.get())
			return itemTier.WOODEN;
		if(is.getItem() == ItemInit.QUANTUM_STONE_AXE.get() || is.getItem() == ItemInit.QUANTUM_STONE_SHOVEL.get() ||
				is.getItem() == ItemInit.QUANTUM_STONE_PICKAXE.get() || is.getItem() == ItemInit.QUANTUM_STONE_SWORD.get())
			return itemTier.STONE;
		if(is.getItem() == ItemInit.QUANTUM_IRON_AXE.get() || is.getItem() == ItemInit.QUANTUM_IRON_SHOVEL.get() ||
				is.getItem() == ItemInit.QUANTUM_IRON_PICKAXE.get() || is.getItem() == ItemInit.QUANTUM_IRON_SWORD.get())
			return itemTier.IRON;
		if(is.getItem() == ItemInit.QUANTUM_GOLD_AXE.get() || is.getItem() == ItemInit.QUANTUM_GOLD_SHOVEL.get() ||
				is.getItem() == ItemInit.QUANTUM_GOLD_PICKAXE.get() || is.getItem() == ItemInit.QUANTUM_GOLD_SWORD.get())
			return itemTier.GOLD;
		if(is.getItem() == ItemInit.QUANTUM_DIAMOND_AXE.get() || is.getItem() == ItemInit.QUANTUM_DIAMOND_SHOVEL.get() ||
				is.getItem() == ItemInit.QUANTUM_DIAMOND_PICKAXE.get() || is.getItem() == ItemInit.QUANTUM_DIAMOND_SWORD.get())
			return itemTier.DIAMOND;
		if(is.getItem() == ItemInit.QUANTUM_NETHERITE_AXE.get() || is.getItem() == ItemInit.QUANTUM_NETHERITE_SHOVEL.get() ||
				is.getItem() == ItemInit.QUANTUM_NETHERITE_PICKAXE.get() || is.getItem() == ItemInit.QUANTUM_NETHERITE_SWORD.get())
			return itemTier.NETHERITE;
		
		return itemTier.NONE;
		
	}
	
	
}
