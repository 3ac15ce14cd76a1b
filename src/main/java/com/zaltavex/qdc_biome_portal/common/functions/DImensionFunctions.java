/*
 * Sends a player to the first open spot in a target column. teleportPlayerToDImension first calls
 * ForgeChunkManager for the target's X and Z under the mod's id. It then looks for a free position
 * and either teleports the player there or posts a message.
 */
package com.zaltavex.qdc_biome_portal.common.functions;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.world.ForgeChunkManager;

public class DImensionFunctions {

	public static void teleportPlayerToDImension(Level level, Player player, BlockPos targetPos) {
		ForgeChunkManager.forceChunk((ServerLevel) player.level(), "qdc_biome_portal", player, targetPos.getX(), targetPos.getZ(), false, false);
		
		BlockPos pos = findSpawnablePos(level, targetPos);
		
		if(pos != null) {	
			player.teleportTo(pos.getX(), pos.getY(), pos.getZ());
		}
		else {
			GlobalFuncs.msg("pos is null");
		}
	}

	/**
	 * Scans from pos's Y up to 199 and returns the lowest y where both y and y+1 hold plain air,
	 * so a two-block-tall player fits. For example, starting at Y 64 with stone at 64 and air at
	 * 65 and 66, it returns Y 65. It returns null when no pair is found, which includes any start
	 * at or above 200.
	 */
	private static BlockPos findSpawnablePos(Level level, BlockPos pos) {
		int target = -1;
		for(int y = pos.getY(); y < 200 ; y++) {
			if(isSameBlock(level.getBlockState(new BlockPos(pos.getX(),y,pos.getZ())).getBlock(), Blocks.AIR) &&
			   isSameBlock(level.getBlockState(new BlockPos(pos.getX(),y+1,pos.getZ())).getBlock(), Blocks.AIR) ) {
				
				target = y;
				break;
			}
		}
		
		if(target > -1) {
			return new BlockPos(pos.getX(), target, pos.getZ());
		}
		return null;
	}

	/**
	 * Matches blocks by their string form, so only AIR itself counts as air here.
	 */
	private static boolean isSameBlock(Block a, Block b) {
				
		if(a.builtInRegistryHolder().value().toString().equals(b.builtInRegistryHolder().value().toString())) {
			return true;
		}
		return false;		 
	}
}
