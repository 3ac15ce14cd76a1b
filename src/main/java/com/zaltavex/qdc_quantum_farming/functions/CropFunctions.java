/*
 * Handles crop block events. On placement, it looks the crop up in the seed box, and if the
 * required level is above the current farming level it removes the block, drops the seed for a
 * placing player and messages the entity. On breaking a wheat, potato or carrot block at its final
 * age, it drops one quantum seed. isCropGrown compares CropBlock.AGE against a per-block maximum,
 * and both drop helpers spawn a one-item entity at the block position.
 */
package com.zaltavex.qdc_quantum_farming.functions;

import com.zaltavex.qdc_quantum_farming.Qdc_Quantum_Farming;
import com.zaltavex.qdc_quantum_farming.boxes.classes.itemLevelItem;
import com.zaltavex.qdc_quantum_farming.core.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.event.level.BlockEvent;

public class CropFunctions {

	/**
	 * Matched by block name in isCropBlock; beetroots have a max age in getMaxAge but are not
	 * listed, so breaking them drops no quantum seed here.
	 */
	private static Block[] validCropBlocks = {Blocks.WHEAT, Blocks.POTATOES, Blocks.CARROTS};

	public static void handleCropPlace(BlockEvent.EntityPlaceEvent e) {
		// null means the seed box does not know the placed block, and the placement is left alone.
		itemLevelItem itemObj = Qdc_Quantum_Farming.MSBox.seedBox.getItemByCrop(e.getState().getBlock());
		if (itemObj != null) {
			int level = Qdc_Quantum_Farming.MSBox.getLevel();
			// farming level too low: remove the placed block
			if (itemObj.level > level) {
				Level l = (Level)(Object)e.getLevel();
				l.removeBlock(e.getPos(), true);
				// drop the original seed
				if (e.getEntity() instanceof Player)
					dropSeeds((Player) e.getEntity(), e.getPos(), itemObj.seed);
				// notify player
				e.getEntity().sendSystemMessage(Component.literal("level " + itemObj.level + " is required to plant " + itemObj.seed.getName(new ItemStack(itemObj.seed)).getString() +"."));
			}
		}
	}
	
	
	// Drop a quantum seed when a fully grown crop is harvested
	public static void handleCropHarvest(BlockEvent.BreakEvent e) {
		// The block check comes first because isCropGrown reads CropBlock.AGE, and getValue throws
		// for a state without that property.
		boolean isCropBlock = isCropBlock(e.getState().getBlock());
		if (isCropBlock && isCropGrown(e.getState())) {
			dropQuantumSeeds(e.getPlayer(), e.getPos());
		}
	}


	public static boolean isCropGrown(BlockState curBlockState) {
		int age = (Integer) curBlockState.getValue(CropBlock.AGE);
		int maxAge = getMaxAge(curBlockState.getBlock());
		if (age == maxAge) {
			return true;
		}
		return false;
	}
	private static int getMaxAge(Block block){
		// Blocks are matched by their name component. Unknown blocks get -1, which no age equals,
		// so they never count as grown; for example, wheat at age 7 is grown and at age 6 is not.
		if(block.getName().equals(Blocks.BEETROOTS.getName())) return 3;
		if(block.getName().equals(Blocks.WHEAT.getName())) return 7;
		if(block.getName().equals(Blocks.POTATOES.getName())) return 7;
		if(block.getName().equals(Blocks.CARROTS.getName())) return 7;
		return -1;
	}

	public static boolean isCropBlock(Block block) {
		for (Block cropBlock : validCropBlocks) {
			if (cropBlock.getName().equals(block.getName())) {
				return true;
			}
		}
		return false;
	}
	
	public static void dropQuantumSeeds(Player player, BlockPos pos) {
		Item item = ItemInit.QUANTUM_SEEDS.get();
		if (item != null) {
			// The integer block coordinates are passed unchanged, so the item spawns at the
			// block's corner rather than its centre.
			ItemEntity ie = new ItemEntity(player.level(), pos.getX(), pos.getY(), pos.getZ(), new ItemStack(item, 1));
			player.level().addFreshEntity(ie);
		}
	}
	
	
	public static void dropSeeds(Player player, BlockPos pos, Item item) {
		// A null item drops nothing.
		if (item != null) {
			ItemEntity ie = new ItemEntity(player.level(), pos.getX(), pos.getY(), pos.getZ(), new ItemStack(item, 1));
			player.level().addFreshEntity(ie);
		}
	}



}
