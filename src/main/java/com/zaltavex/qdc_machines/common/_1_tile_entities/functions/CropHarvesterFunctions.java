/*
 * Collects the positions of a straight vertical column of one crop block that sits directly above
 * a start position.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities.functions;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class CropHarvesterFunctions {

    public static List<BlockPos> getPlantBlockPositions(Block cropBlock, Level level, BlockPos startLoc) {

        // Air is rejected first, so an empty space can never count as a column of crops.
        if(GlobalFuncs.isSameBlock(cropBlock, Blocks.AIR))
            return null;

       List<BlockPos> resultList = new ArrayList<>();

        BlockPos res = new BlockPos(startLoc.getX(), startLoc.getY(), startLoc.getZ());
        boolean isTop = false;

        //return list as null if the starting block is not the correct block
        if(!GlobalFuncs.isSameBlock(level.getBlockState(res).getBlock(), cropBlock))
            return  null;

        // Climbs one block at a time and stops at the first block above that differs. The start
        // block itself is never added: for a matching start at y=64 with matches at 65 and 66 and
        // something else at 67, the result is [65, 66]. A lone matching start gives an empty list,
        // not null.
        while(!isTop){
            if(GlobalFuncs.isSameBlock(level.getBlockState(new BlockPos(res.getX(), res.getY()+1, res.getZ())).getBlock(), cropBlock)){
                res = new BlockPos(res.getX(), res.getY()+1, res.getZ());
                resultList.add(new BlockPos(res.getX(), res.getY(), res.getZ()));
            }
            else
                isTop = true;

        }

        return resultList;
    }
}
