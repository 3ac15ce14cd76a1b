package com.zaltavex.qdc_biome_portal.common.functions;

import com.zaltavex.qdc_biome_portal.Qdc_Biome_Portal;
import com.zaltavex.qdc_biome_portal.common.functions.classes.BiomeSeg;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class BiomeLocatorFunctions {
	
	public static void getBiomes(Level level, BlockPos PortalPos) {
		findBiomesInMap(level, PortalPos);
		
		
	}

	private static void findBiomesInMap(Level level, BlockPos PortalPos) {				
		// The shared list is replaced on every call, so results from an earlier portal are
		// dropped.
		Qdc_Biome_Portal.biomesList = new ArrayList<BiomeSeg>();
		
		ArrayList<BlockPos> list = getCoordinates(PortalPos);
		String biomeName = "";
		
		
		for(BlockPos bp : list) {
			biomeName = extractBiomeName(level.getBiome(bp).toString());
			Holder<Biome> b = level.getBiome(bp);
			// Only the first sample point of each biome is kept, so entries follow scan order and
			// each biome appears once.
			if(!biomeFound(b)) {				
				Qdc_Biome_Portal.biomesList.add(new BiomeSeg((Biome) b.value(), bp, biomeName));
			}		
		}															
	}
		
	// Reads the biome name from the holder's string form, up to the closing bracket.
	private static String extractBiomeName(String text) {
		String[] segments = text.split("/");
		// Throws if the text has fewer than three '/'-separated parts. The namespace up to and
		// including the first ':' of that part is skipped.
		char[] chars = segments[2].toCharArray();
		String res = "";
		
		for(int i = segments[2].indexOf(':') + 1; i < chars.length; i++) {
			if(chars[i] != ']') {
				res += chars[i];
			}
			else {
				break;
			}
		}
				
		return res;
	}
		
	private static ArrayList<BlockPos> getCoordinates(BlockPos PortalPos) {
		ArrayList<BlockPos> list = new ArrayList<BlockPos>();
		// Points are spaced segSize apart, all at the portal's Y. For example, segSize 16 and
		// searchDistance 4 give offsets -64 to 64 in steps of 16 on X and Z, which is 81 points
		// around the portal.
		BlockPos start = new BlockPos(PortalPos.getX() - (Qdc_Biome_Portal.segSize * Qdc_Biome_Portal.searchDistance), PortalPos.getY(), PortalPos.getZ() - (Qdc_Biome_Portal.segSize *Qdc_Biome_Portal.searchDistance));
		BlockPos cur = null;
				
		for (int x=0; x <= 2 * Qdc_Biome_Portal.searchDistance; x++) {
			for (int y=0; y <= 2 * Qdc_Biome_Portal.searchDistance; y++) {
				cur = new BlockPos(start.getX() + (x * Qdc_Biome_Portal.segSize), start.getY(), start.getZ() + (y * Qdc_Biome_Portal.segSize));
				list.add(cur);
			}
		}		
		return list;
	}
		
	@SuppressWarnings("unused")
	private static boolean isSamePos(BlockPos a, BlockPos b) {
		if(a.getX() == b.getX() && a.getY() == b.getY() && a.getZ() == b.getZ()) {
			return true;
		}
		return false;
	}
	
	private static boolean biomeFound(Holder<Biome> b) {
		
		// A linear scan, so finding biomes costs grows with points times entries found.
		for(BiomeSeg seg : Qdc_Biome_Portal.biomesList) {
			if(seg.biome.equals(b.value())) {
				return true;
			}			
		}		
		return false;
	}
			
}
