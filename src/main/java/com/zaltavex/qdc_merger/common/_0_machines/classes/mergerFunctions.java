/*
 * Static helpers that BaseMergeBlock uses to move, pull and merge blocks relative to the clicked
 * face. getTargetPlacePos turns a face and a step count into a position; one step goes away from
 * the clicked face and a negative count comes back toward it. A merge turns three matching blocks
 * in a row into the next tier. It updates the particle totals in Qdc_Merger.MSBox to match, then
 * rewrites the three positions.
 */
package com.zaltavex.qdc_merger.common._0_machines.classes;

import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_merger.Qdc_Merger;
import com.zaltavex.qdc_merger.common.boxes.classes.blockParticleFunctions;
import com.zaltavex.qdc_merger.core.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class mergerFunctions {
    /**
     * True when the clicked block and the next two blocks away from the clicked face are all the
     * same Block. Block states such as facing are not compared.
     */
    public static boolean canMergeBlocks (
            BlockPos curBlockPos,
            Level level,
            Direction dir
    ){
        BlockPos pos1 = getTargetPlacePos(curBlockPos, dir, 1);
        BlockPos pos2 = getTargetPlacePos(curBlockPos, dir, 2);

        Block curBlock = level.getBlockState(curBlockPos).getBlock();
        Block block1 = level.getBlockState(pos1).getBlock();
        Block block2 = level.getBlockState(pos2).getBlock();

        if (curBlock == block1 && curBlock == block2){
            return true;
        }
        return false;
    }

    /**
     * Does not recheck that the three blocks match. It relies on the caller having run
     * canMergeBlocks first.
     */
    public static void mergeBlocks (
            BlockPos curBlockPos,
            Level level,
            Direction dir
    ){
        BlockPos pos1 = getTargetPlacePos(curBlockPos, dir, 1);
        BlockPos pos2 = getTargetPlacePos(curBlockPos, dir, 2);

        Block curBlock = level.getBlockState(curBlockPos).getBlock();
        Block newBlock = getBlockUpgrade(curBlock);

        // Tier-5 and unknown blocks have no upgrade, so the merge quietly does nothing for them.
        if (newBlock != null){
            ParticleItem torem = blockParticleFunctions.getBlockParticleItem(curBlock);
            ParticleItem toadd = blockParticleFunctions.getBlockParticleItem(newBlock);

            // Three blocks are used up, so the removed amount is triple one block's amount. If a
            // tier-1 block is worth a, then a is 3a is removed and one tier-2 item's amount is
            // added.
            torem = new ParticleItem(torem.type, torem.amount*3);
            ParticleCollection collrem = new ParticleCollection();
            collrem.add(torem);

            ParticleCollection colladd = new ParticleCollection();
            colladd.add(toadd);

            // Removal and addition are sent as separate collections, in that order.
            Qdc_Merger.MSBox.removeParticles(collrem);
            Qdc_Merger.MSBox.addParticles(colladd);

            // The clicked block becomes the upgrade in its default state, and the other two spots
            // become air.
            level.setBlockAndUpdate(curBlockPos, newBlock.defaultBlockState());
            level.setBlockAndUpdate(pos1, Blocks.AIR.defaultBlockState());
            level.setBlockAndUpdate(pos2, Blocks.AIR.defaultBlockState());
        }
    }

    /**
     * Maps tiers 1 to 4 of each of the five families to the next tier of the same family. Any
     * other block gives null.
     */
    public static Block getBlockUpgrade (
            Block block
    ){
        if (block == BlockInit.NATURE_TIER_1.get()){
            return BlockInit.NATURE_TIER_2.get();
        } else if (block == BlockInit.NATURE_TIER_2.get()){
            return BlockInit.NATURE_TIER_3.get();
        } else if (block == BlockInit.NATURE_TIER_3.get()){
            return BlockInit.NATURE_TIER_4.get();
        } else if (block == BlockInit.NATURE_TIER_4.get()){
            return BlockInit.NATURE_TIER_5.get();
        }

        else if (block == BlockInit.FOOD_TIER_1.get()){
            return BlockInit.FOOD_TIER_2.get();
        } else if (block == BlockInit.FOOD_TIER_2.get()){
            return BlockInit.FOOD_TIER_3.get();
        } else if (block == BlockInit.FOOD_TIER_3.get()){
            return BlockInit.FOOD_TIER_4.get();
        } else if (block == BlockInit.FOOD_TIER_4.get()){
            return BlockInit.FOOD_TIER_5.get();
        }

        else if (block == BlockInit.METAL_TIER_1.get()){
            return BlockInit.METAL_TIER_2.get();
        } else if (block == BlockInit.METAL_TIER_2.get()){
            return BlockInit.METAL_TIER_3.get();
        } else if (block == BlockInit.METAL_TIER_3.get()){
            return BlockInit.METAL_TIER_4.get();
        } else if (block == BlockInit.METAL_TIER_4.get()){
            return BlockInit.METAL_TIER_5.get();
        }

        else if (block == BlockInit.GEM_TIER_1.get()){
            return BlockInit.GEM_TIER_2.get();
        } else if (block == BlockInit.GEM_TIER_2.get()){
            return BlockInit.GEM_TIER_3.get();
        } else if (block == BlockInit.GEM_TIER_3.get()){
            return BlockInit.GEM_TIER_4.get();
        } else if (block == BlockInit.GEM_TIER_4.get()){
            return BlockInit.GEM_TIER_5.get();
        }

        else if (block == BlockInit.MANA_TIER_1.get()){
            return BlockInit.MANA_TIER_2.get();
        } else if (block == BlockInit.MANA_TIER_2.get()){
            return BlockInit.MANA_TIER_3.get();
        } else if (block == BlockInit.MANA_TIER_3.get()){
            return BlockInit.MANA_TIER_4.get();
        } else if (block == BlockInit.MANA_TIER_4.get()){
            return BlockInit.MANA_TIER_5.get();
        }

        return null;
    }

    /**
     * Does not check the target spot. The caller checks it first with isNextBlockEmpty.
     */
    public static void pushBlock (
            BlockPos curBlockPos,
            Level level,
            Direction dir
    ){
        BlockPos targetPos = getTargetPlacePos(curBlockPos, dir, 1);

        // The source state is read before either write, so the full state, facing included, is
        // copied before the source becomes air.
        level.setBlockAndUpdate(targetPos, level.getBlockState(curBlockPos));
        level.setBlockAndUpdate(curBlockPos, Blocks.AIR.defaultBlockState());
    }

    public static void pullBlock (
        BlockPos curBlockPos,
        Level level,
        Direction dir
    ){
        // len -1 places the block one step onto the clicked side, toward the player. The block
        // moves only when that spot holds air and the write succeeds.
        BlockPos targetPos = getTargetPlacePos(curBlockPos, dir, -1);

        if (!level.getBlockState(targetPos).isAir()){
            return;
        }
        if (level.setBlockAndUpdate(targetPos, level.getBlockState(curBlockPos))){
            level.setBlockAndUpdate(curBlockPos, Blocks.AIR.defaultBlockState());
        }
    }

    /**
     * Only the main hand is checked, so an item held in the off hand does not block a push, pull
     * or merge.
     */
    public static boolean isHandEmpty (
            Player player
    ){
        if (player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()){
            return true;
        }
        return false;
    }

    /**
     * Checks the spot one step away from the clicked face, which is the spot pushBlock writes to.
     */
    public static boolean isNextBlockEmpty (
            BlockPos curBlockPos,
            Level level,
            Direction dir
    ){
        BlockPos targetPos = getTargetPlacePos(curBlockPos, dir, 1);

        // Air of any kind counts, cave air and void air included.
        if (level.getBlockState(targetPos).isAir()){
            return true;
        }
        return false;
    }

    // Steps away from the clicked face; a negative len steps towards it
    private static BlockPos getTargetPlacePos (
            BlockPos curBlockPos,
            Direction dir,
            int len
    ){
        // Example: clicking the NORTH face of a block at (5, 64, 10) gives (5, 64, 11) for len 1,
        // (5, 64, 12) for len 2 and (5, 64, 9) for len -1.
        switch (dir){
            case NORTH:
                return new BlockPos(curBlockPos.getX(), curBlockPos.getY(), curBlockPos.getZ() + len);
            case SOUTH:
                return new BlockPos(curBlockPos.getX(), curBlockPos.getY(), curBlockPos.getZ() - len);
            case WEST:
                return new BlockPos(curBlockPos.getX()+len, curBlockPos.getY(), curBlockPos.getZ());
            case EAST:
                return new BlockPos(curBlockPos.getX()-len, curBlockPos.getY(), curBlockPos.getZ());
            case DOWN:
                return new BlockPos(curBlockPos.getX(), curBlockPos.getY()+len, curBlockPos.getZ());
            case UP:
                return new BlockPos(curBlockPos.getX(), curBlockPos.getY()-len, curBlockPos.getZ());
        }
        // The six cases cover every Direction constant, and a null dir makes the switch throw, so
        // this return is never reached.
        return null;
    }
}
