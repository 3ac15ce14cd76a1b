/*
 * Handles harvesting of crops that the seed box knows, using AgeProperty.AGE. A crop at age 3
 * drops its harvest item, with separate 1-in-5 rolls for a quantum seed and an extra seed. It then
 * adds the crop's farming xp, saves it for the player and announces any level-up. An unripe crop
 * only gives back its seed.
 */
package com.zaltavex.qdc_quantum_farming.functions;

import com.zaltavex.qdc_quantum_farming.Qdc_Quantum_Farming;
import com.zaltavex.qdc_quantum_farming.boxes.classes.itemLevelItem;
import com.zaltavex.qdc_quantum_farming.common.blocks.AgeProperty;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class CropHarvestFunctions {

	/**
	 * One shared Random drives every drop roll.
	 */
	private static Random rand = new Random();
	
	//Drop a few seeds when harvesting and give XP
	public static void handleCropHarvest(Player player, BlockPos pos, Block b, BlockState state) {
		
		Item drop = getDrop(b);
		// getDrop is non-null only when the seed box has an entry, so the later
		// getItemByCrop(b).xp lookup cannot hit a missing entry.
		if (drop == null) return;

		if(isCropGrown(state)) {

			if(drop != null) {
				dropHarvestItem(player, pos, drop);
				if(rand.nextInt(5) == 0) CropFunctions.dropQuantumSeeds(player, pos);
			}

			drop = getSeedDrop(b);
			// This roll is separate from the quantum-seed roll, so both extra drops happen
			// together 1 time in 25.
			if(drop != null && rand.nextInt(5) == 0) { // 20% chance for seeds
				dropHarvestItem(player, pos, drop);
				player.sendSystemMessage(Component.literal("you find some extra " + drop.getName(new ItemStack(drop)).getString() + "."));
			}

			// level vars
			int level1 = Qdc_Quantum_Farming.MSBox.xpBox.getLevelByXp();
			// The level is read before and after incrementXp, so a higher second value means this
			// harvest crossed a level threshold; saveData runs on every grown harvest so the new
			// total stays with the player.
			int xp = Qdc_Quantum_Farming.MSBox.seedBox.getItemByCrop(b).xp;
			Qdc_Quantum_Farming.MSBox.xpBox.incrementXp(xp);
			Qdc_Quantum_Farming.MSBox.xpBox.saveData(player);
			player.sendSystemMessage(Component.literal(xp + " farming xp gained."));
			// test if level increased
			int level2 = Qdc_Quantum_Farming.MSBox.xpBox.getLevelByXp();
			if(level2 > level1) player.sendSystemMessage(Component.literal("reached level " + level2 + " in farming."));

		} else {
			// Unripe crops give back one seed and no xp.
			drop = getSeedDrop(b);
			if (drop != null) dropHarvestItem(player, pos, drop);
		}
	}


	public static boolean isCropGrown(BlockState curBlockState) {
		int age = (Integer) curBlockState.getValue(AgeProperty.AGE);
		// Every mod crop uses a fixed maximum age of 3, unlike the per-block table in
		// CropFunctions.getMaxAge.
		int maxAge = 3;
		if (age == maxAge) {
			return true;
		}
		return false;
	}

	// Drop the item at the block position
	private static void dropHarvestItem(Player player, BlockPos pos, Item item) {
		if (item != null) {
			ItemEntity ie = new ItemEntity(player.level(), pos.getX(), pos.getY(), pos.getZ(), new ItemStack(item, 1));
			player.level().addFreshEntity(ie);
		}
	}

	private static Item getDrop(Block block){
		itemLevelItem itemObj = Qdc_Quantum_Farming.MSBox.seedBox.getItemByCrop(block);
		if(itemObj != null) return itemObj.drop;
		return null;
	}

	private static Item getSeedDrop(Block block){
		itemLevelItem itemObj = Qdc_Quantum_Farming.MSBox.seedBox.getItemByCrop(block);
		if(itemObj != null) return itemObj.seed;
		return null;
	}


}
