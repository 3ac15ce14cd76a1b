/*
 * Lays and clears straight lines of ray blocks between two positions along one axis. Each public
 * method picks the axis from dir and counts the blocks strictly between cur and target with a
 * calcDistance helper. It then walks a BlockLocationObject cursor out from cur and writes one
 * block per step: air for removal, an item ray for placement, or an extractor/placer ray whose
 * facing comes from the block entities at both ends. The cursor lives in a static field that every
 * public method replaces at its start, so one call's position never carries into the next.
 */
package com.zaltavex.qdc_transport.common.item_transport_blocks.classes;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_extractor;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_placer;
import com.zaltavex.qdc_transport.core.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

public class WorldBlockPlaceFunctions
{
    /**
     * Shared cursor; after a method returns it still holds the last position reached, which
     * removeRayBlocks logs at its end.
     */
    private static BlockLocationObject locObj;
    /**
     * Replaces each block strictly between cur and target with air. Only the coordinate on dir's
     * axis is used for the count, and offsets on the other two axes are ignored. If dir matches no
     * branch, for example null, nothing is written.
     */
    public static void removeRayBlocks(Level world, BlockPos cur, BlockPos target, Direction dir)
    {

        if(world.isClientSide) {GlobalFuncs.msg("client");}
        else {GlobalFuncs.msg("not client");}

        // -1 marks that no branch ran; the value is only reported in the log below.
        int distance = -1;
        locObj = new BlockLocationObject(cur);
        if(dir == Direction.NORTH) {
            distance = calcDistanceZ(cur, target);
            // The move call runs before each write, so the first write goes to the cursor's next
            // position and cur itself is left in place. With cur.z=5 and target.z=1, distance is
            // 5-1-1=3, so three positions are cleared and target is not reached.
            for (int i = 0; i < distance; i++) {
                locObj.moveNorth();

                world.setBlockAndUpdate(locObj.curPos,  Blocks.AIR.defaultBlockState());
            }
        } else  if(dir == Direction.SOUTH) {
            distance = calcDistanceZ(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveSouth();
                world.setBlockAndUpdate(locObj.curPos, Blocks.AIR.defaultBlockState());
            }
        } else  if(dir == Direction.WEST) {
            distance = calcDistanceX(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveWest();
                world.setBlockAndUpdate(locObj.curPos,  Blocks.AIR.defaultBlockState());
            }
        }  else  if(dir == Direction.EAST) {
            distance = calcDistanceX(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveEast();
                world.setBlockAndUpdate(locObj.curPos,  Blocks.AIR.defaultBlockState());
            }
        } else  if(dir == Direction.DOWN) {
            distance = calcDistanceY(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveDown();
                world.setBlockAndUpdate(locObj.curPos, Blocks.AIR.defaultBlockState());
            }
        } else  if(dir == Direction.UP) {
            distance = calcDistanceY(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveUp();
                world.setBlockAndUpdate(locObj.curPos,  Blocks.AIR.defaultBlockState());
            }
        }

        GlobalFuncs.msg("distance " + distance);
        GlobalFuncs.msg("loc " + locObj.curPos);
    }
    /**
     * Fills the same span as removeRayBlocks with BLOCK_ITEM_RAY states whose FACING is dir, so
     * every ray block in the line faces the way the line runs from cur.
     */
    public static void placeRayBlocks(Level world, BlockPos cur, BlockPos target, Direction dir)
    {
        GlobalFuncs.msg("___placed___");
        locObj = new BlockLocationObject(cur);

        if(dir == Direction.NORTH) {
            int distance = calcDistanceZ(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveNorth();
                world.setBlockAndUpdate(locObj.curPos, BlockInit.BLOCK_ITEM_RAY.get().defaultBlockState().setValue(BlockProperties.FACING, dir));
            }
        } else  if(dir == Direction.SOUTH) {
            int distance = calcDistanceZ(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveSouth();
                world.setBlockAndUpdate(locObj.curPos, BlockInit.BLOCK_ITEM_RAY.get().defaultBlockState().setValue(BlockProperties.FACING, dir));
            }
        } else  if(dir == Direction.WEST) {
            int distance = calcDistanceX(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveWest();
                world.setBlockAndUpdate(locObj.curPos, BlockInit.BLOCK_ITEM_RAY.get().defaultBlockState().setValue(BlockProperties.FACING, dir));
            }
        }  else  if(dir == Direction.EAST) {
            int distance = calcDistanceX(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveEast();
                world.setBlockAndUpdate(locObj.curPos, BlockInit.BLOCK_ITEM_RAY.get().defaultBlockState().setValue(BlockProperties.FACING, dir));
            }
        } else  if(dir == Direction.DOWN) {
            int distance = calcDistanceY(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveDown();
                world.setBlockAndUpdate(locObj.curPos, BlockInit.BLOCK_ITEM_RAY.get().defaultBlockState().setValue(BlockProperties.FACING, dir));
            }
        } else  if(dir == Direction.UP) {
            int distance = calcDistanceY(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveUp();
                world.setBlockAndUpdate(locObj.curPos, BlockInit.BLOCK_ITEM_RAY.get().defaultBlockState().setValue(BlockProperties.FACING, dir));
            }
        }
    }
    /**
     * Like placeRayBlocks, but it writes BLOCK_ITEM_EXTRACTOR_PLACER_RAY, and the facing of every
     * block is computed once from the two end block entities rather than taken from dir. Either
     * tile may be of any type; only placers and extractors change the result.
     */
    public static void placeExtractorPlacerRayBlocks(Level world, BlockEntity curTile,  BlockEntity targetTile, BlockPos cur, BlockPos target, Direction dir)
    {
        // Computed before the loop because it depends only on the end tiles and dir, not on the
        // position being written.
        Direction newDIrection = calcPlacerExtractorRayDirection(curTile, targetTile, dir);
        locObj = new BlockLocationObject(cur);


        if(dir == Direction.NORTH) {
            int distance = calcDistanceZ(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveNorth();
                world.setBlockAndUpdate(locObj.curPos, BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get().defaultBlockState().setValue(BlockProperties.FACING, newDIrection));
            }
        } else  if(dir == Direction.SOUTH) {
            int distance = calcDistanceZ(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveSouth();
                world.setBlockAndUpdate(locObj.curPos, BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get().defaultBlockState().setValue(BlockProperties.FACING, newDIrection));
            }
        } else  if(dir == Direction.WEST) {
            int distance = calcDistanceX(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveWest();
                world.setBlockAndUpdate(locObj.curPos, BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get().defaultBlockState().setValue(BlockProperties.FACING, newDIrection));
            }
        }  else  if(dir == Direction.EAST) {
            int distance = calcDistanceX(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveEast();
                world.setBlockAndUpdate(locObj.curPos, BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get().defaultBlockState().setValue(BlockProperties.FACING, newDIrection));
            }
        } else  if(dir == Direction.DOWN) {
            int distance = calcDistanceY(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveDown();
                world.setBlockAndUpdate(locObj.curPos, BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get().defaultBlockState().setValue(BlockProperties.FACING, newDIrection));
            }
        } else  if(dir == Direction.UP) {
            int distance = calcDistanceY(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveUp();
                world.setBlockAndUpdate(locObj.curPos, BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get().defaultBlockState().setValue(BlockProperties.FACING, newDIrection));
            }
        }
    }





    /**
     * Counts the positions strictly between the two X coordinates as |a-b|-1. For example, 10 and
     * 14 give 3 (11, 12, 13). Adjacent positions give 0 and equal coordinates give -1, and either
     * value makes the callers' loops write nothing.
     */
    private static int calcDistanceX(BlockPos cur, BlockPos target)
    {
        int a = cur.getX();
        int b =  target.getX();
        if(a > b)
        {
            return a - b - 1;
        }
        return b - a - 1;
    }
    /**
     * Y counterpart of calcDistanceX, used for UP and DOWN rays.
     */
    private static int calcDistanceY(BlockPos cur, BlockPos target)
    {
        int a = cur.getY();
        int b =  target.getY();
        if(a > b)
        {
            return a - b - 1;
        }
        return b - a - 1;
    }
    /**
     * Z counterpart of calcDistanceX, used for NORTH and SOUTH rays.
     */
    private static int calcDistanceZ(BlockPos cur, BlockPos target)
    {
        int a = cur.getZ();
        int b =  target.getZ();
        if(a > b)
        {
            return a - b - 1;
        }
        return b - a - 1;
    }
    /**
     * Chooses the ray facing from whichever end is a placer or extractor, checking curTile before
     * targetTile. A placer at cur gives dir reversed and an extractor at cur gives dir; at target
     * the two roles swap. So with dir EAST, a placer at cur makes the ray face WEST, and so does
     * an extractor at target.
     */
    private static Direction calcPlacerExtractorRayDirection(BlockEntity curTile, BlockEntity targetTile, Direction dir)
    {
        if(curTile instanceof tile_entity_placer)
        {
            return dir.getOpposite();
        }
        else if(curTile instanceof tile_entity_extractor)
        {
            return dir;
        }
        else if(targetTile instanceof tile_entity_placer)
        {
            return dir;
        }
        else if(targetTile instanceof tile_entity_extractor)
        {
            return dir.getOpposite();
        }
        // When neither end is a placer or extractor, the result is NORTH whatever dir is.
        return Direction.NORTH;
    }

}
