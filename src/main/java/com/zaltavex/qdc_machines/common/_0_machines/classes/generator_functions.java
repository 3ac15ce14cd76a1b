/*
 * Static helpers that work out block positions around a generator position from a facing
 * Direction, check whether frame blocks stand at those positions, find a neighbouring accelerator
 * block entity, and turn values or items into particle collections for the core API. The position
 * methods share one convention: north is z-1, south z+1, west x-1, east x+1. Each offset is taken
 * from genPos, with no state kept between calls. The single-target methods return null for UP or
 * DOWN, and the list methods handle those directions as noted on each. Every block comparison goes
 * through isSameBlock.
 */
package com.zaltavex.qdc_machines.common._0_machines.classes;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.core.init.BlockInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

public class generator_functions {

    
    /**
     * Tries the block above first, taking an accelerator or a corner there, then looks for a
     * controller to the north, south, west and east in that order. It returns the first match's
     * block entity, or null if none. The block below is never checked, and a controller above does
     * not count.
     */
    public static BlockEntity getNextTileEntity(Level level, BlockPos nextTarget) {

            BlockPos a_up      = new BlockPos(nextTarget.getX(),    nextTarget.getY()+1,nextTarget.getZ());
            BlockPos a_north   = new BlockPos(nextTarget.getX(),    nextTarget.getY(),nextTarget.getZ()-1);
            BlockPos a_south   = new BlockPos(nextTarget.getX(),    nextTarget.getY(),nextTarget.getZ()+1);
            BlockPos a_west    = new BlockPos(nextTarget.getX()-1,  nextTarget.getY(),nextTarget.getZ());
            BlockPos a_east    = new BlockPos(nextTarget.getX()+1,  nextTarget.getY(),nextTarget.getZ());
              

            if(isSameBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR.get(),level.getBlockState(a_up).getBlock())){
                return level.getBlockEntity(a_up);
            }else
            if(isSameBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CORNER.get(),level.getBlockState(a_up).getBlock())){
                return level.getBlockEntity(a_up);
            }else
            if(isSameBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(),
                level.getBlockState(a_north).getBlock())){
                    return level.getBlockEntity(a_north);
            }else
            if(isSameBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(),
                level.getBlockState(a_south).getBlock())){
                    return level.getBlockEntity(a_south);
            }else
            if(isSameBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(),
                level.getBlockState(a_west).getBlock())){
                    return level.getBlockEntity(a_west);
            }else
            if(isSameBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(),
                level.getBlockState(a_east).getBlock())){
                    return level.getBlockEntity(a_east);
            }
            return null;

    }


    /**
     * values needs at least five entries: index 4 is the bonus percentage and the loop scales
     * every entry before the last, so with exactly five only indexes 0 to 3 change. The array is
     * scaled in place, so the caller sees the raised amounts afterwards. Example: {10, 0, 20, 0,
     * 50} becomes {15, 0, 30, 0, 50}.
     */
    public static void AddParticlesToCoreMod(double[] values) {

        // values[4] is the bonus percentage applied to the first four values
        for (int i = 0; i < values.length - 1; i++) {
            values[i] = calcAddPercOf(values[4], values[i]);
        }

        ParticleCollection toAdd = new ParticleCollection();
        // Indexes 0 to 3 map to nature, food, metal and gem, narrowed to float.
        toAdd.add(new ParticleItem(ENUMS.ParticleType.NATURE, (float) values[0]));
        toAdd.add(new ParticleItem(ENUMS.ParticleType.FOOD, (float) values[1]));
        toAdd.add(new ParticleItem(ENUMS.ParticleType.METAL, (float) values[2]));
        toAdd.add(new ParticleItem(ENUMS.ParticleType.GEM, (float) values[3]));

        Qdc_Api.addParticles(toAdd);

    }

    /**
     * Returns amount raised by perc percent: perc 25 and amount 40 give 40 / 100 * 25 = 10, plus
     * 40, so 50. A negative perc lowers the amount, and perc -100 gives 0.
     */
    private static double calcAddPercOf(double perc, double amount) {
        double res = amount / 100 * perc;
        res += amount;
        return res;
    }

    /**
     * Returns the API's collection for the item when there is one. Otherwise only the acacia boat
     * gets a fresh collection holding one nature entry worth quantum_sponge_nature_value, and
     * every other item yields null.
     */
    public static ParticleCollection getItemParticles(Item item) {
        ParticleCollection pc = Qdc_Api.getItemParticles(item);
        if (pc == null) {
            if (item == Items.ACACIA_BOAT) {
                pc = new ParticleCollection();
                pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, Qdc_Machines.quantum_sponge_nature_value));

            }
        }

        return pc;

    }

    /**
     * Points one block below genPos and one block to the side: NORTH x-1, SOUTH x+1, WEST z+1,
     * EAST z-1. Example: genPos (10, 64, 10) facing NORTH gives (9, 63, 10). Null for UP or DOWN.
     */
    public static BlockPos getCornerFinalPlaceTarget(BlockPos genPos, Direction dir) {

        switch (dir) {
            case NORTH:
                return new BlockPos(genPos.getX() - 1, genPos.getY() - 1, genPos.getZ());

            case SOUTH:
                return new BlockPos(genPos.getX() + 1, genPos.getY() - 1, genPos.getZ());

            case WEST:
                return new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() + 1);

            case EAST:
                return new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() - 1);

            default:
                break;
        }

        return null;
    }

    /**
     * Stays on genPos's level and moves one block diagonally in x and z: NORTH (+1, +1), SOUTH
     * (-1, -1), WEST (+1, -1), EAST (-1, +1). Example: (10, 64, 10) facing WEST gives (11, 64, 9).
     * Null for UP or DOWN.
     */
    public static BlockPos getAccelleratorCOntrollerFinalPlaceTarget(BlockPos genPos, Direction dir) {

        switch (dir) {
            case NORTH:
                return new BlockPos(genPos.getX() + 1, genPos.getY(), genPos.getZ() + 1);

            case SOUTH:
                return new BlockPos(genPos.getX() - 1, genPos.getY(), genPos.getZ() - 1);

            case WEST:
                return new BlockPos(genPos.getX() + 1, genPos.getY(), genPos.getZ() - 1);

            case EAST:
                return new BlockPos(genPos.getX() - 1, genPos.getY(), genPos.getZ() + 1);

            default:
                break;
        }

        return null;
    }

    /**
     * Points one block below genPos and one block opposite the facing, since north is negative z:
     * NORTH goes to z+1, WEST to x+1. Example: (10, 64, 10) facing NORTH gives (10, 63, 11). Null
     * for UP or DOWN.
     */
    public static BlockPos getFinalPlaceTarget(BlockPos genPos, Direction dir) {

        switch (dir) {
            case NORTH:
                return new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() + 1);

            case SOUTH:
                return new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() - 1);

            case WEST:
                return new BlockPos(genPos.getX() + 1, genPos.getY() - 1, genPos.getZ());

            case EAST:
                return new BlockPos(genPos.getX() - 1, genPos.getY() - 1, genPos.getZ());

            default:
                break;
        }

        return null;
    }

    /**
     * Only plain air matches; cave air and void air are different blocks and fail this test.
     */
    public static boolean isAir(Level level, BlockPos pos) {

        Block core = level.getBlockState(pos).getBlock();
        if (isSameBlock(core, Blocks.AIR)) {
            return true;
        }
        return false;

    }

    /**
     * Same test as isAir, but against the given block, read from the world at pos.
     */
    public static boolean isCore(Level level, BlockPos pos, Block block) {

        Block core = level.getBlockState(pos).getBlock();
        if (isSameBlock(core, block)) {
            return true;
        }
        return false;

    }

    /**
     * Seven positions: a column three high, from genPos's level down to two below, on each of two
     * adjacent sides, then the block two below genPos itself. NORTH uses x+1 and z+1, SOUTH x-1
     * and z-1, WEST x+1 and z-1, EAST x-1 and z+1. UP or DOWN gives an empty list.
     */
    public static List<BlockPos> getCornerFrameLocations(BlockPos genPos, Direction dir) {

        List<BlockPos> res = new ArrayList<>();

        if (dir == Direction.NORTH) {
            res.add(new BlockPos(genPos.getX() + 1, genPos.getY(), genPos.getZ()));
            res.add(new BlockPos(genPos.getX() + 1, genPos.getY() - 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() + 1, genPos.getY() - 2, genPos.getZ()));
            res.add(new BlockPos(genPos.getX(), genPos.getY(), genPos.getZ() + 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() + 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 2, genPos.getZ() + 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 2, genPos.getZ()));

        } else if (dir == Direction.SOUTH) {
            res.add(new BlockPos(genPos.getX() - 1, genPos.getY(), genPos.getZ()));
            res.add(new BlockPos(genPos.getX() - 1, genPos.getY() - 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() - 1, genPos.getY() - 2, genPos.getZ()));
            res.add(new BlockPos(genPos.getX(), genPos.getY(), genPos.getZ() - 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() - 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 2, genPos.getZ() - 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 2, genPos.getZ()));

        } else if (dir == Direction.WEST) {

            res.add(new BlockPos(genPos.getX() + 1, genPos.getY(), genPos.getZ()));
            res.add(new BlockPos(genPos.getX() + 1, genPos.getY() - 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() + 1, genPos.getY() - 2, genPos.getZ()));
            res.add(new BlockPos(genPos.getX(), genPos.getY(), genPos.getZ() - 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() - 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 2, genPos.getZ() - 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 2, genPos.getZ()));

        } else if (dir == Direction.EAST) {

            res.add(new BlockPos(genPos.getX() - 1, genPos.getY(), genPos.getZ()));
            res.add(new BlockPos(genPos.getX() - 1, genPos.getY() - 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() - 1, genPos.getY() - 2, genPos.getZ()));
            res.add(new BlockPos(genPos.getX(), genPos.getY(), genPos.getZ() + 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() + 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 2, genPos.getZ() + 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 2, genPos.getZ()));

        }

        return res;

    }

    /**
     * One block opposite the facing on genPos's level. This is the same horizontal step as
     * getFinalPlaceTarget without the drop of one. Null for UP or DOWN.
     */
    public static BlockPos getAccelleratorControllerTarget(BlockPos genPos, Direction dir) {
        List<BlockPos> res = new ArrayList<>();

        if (dir == Direction.NORTH) {
            return new BlockPos(genPos.getX(), genPos.getY(), genPos.getZ() + 1);

        } else if (dir == Direction.SOUTH) {
            return new BlockPos(genPos.getX(), genPos.getY(), genPos.getZ() - 1);

        } else if (dir == Direction.WEST) {
            return new BlockPos(genPos.getX() + 1, genPos.getY(), genPos.getZ());

        } else if (dir == Direction.EAST) {
            return new BlockPos(genPos.getX() - 1, genPos.getY(), genPos.getZ());

        }

        return null;

    }

    /**
     * Always starts with the blocks directly above and below genPos, so UP or DOWN still yields
     * those two. A horizontal facing adds the blocks above and below the cell one step opposite
     * the facing, then a column three high two steps opposite it, for seven positions. Example:
     * NORTH at (10, 64, 10) adds (10, 65, 11), (10, 63, 11), (10, 65, 12), (10, 63, 12) and (10,
     * 64, 12).
     */
    public static List<BlockPos> getAccelleratorControllerFrameLocations(BlockPos genPos, Direction dir) {

        List<BlockPos> res = new ArrayList<>();

        res.add(new BlockPos(genPos.getX(), genPos.getY() + 1, genPos.getZ()));
        res.add(new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ()));

        if (dir == Direction.NORTH) {

            res.add(new BlockPos(genPos.getX(), genPos.getY() + 1, genPos.getZ() + 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() + 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() + 1, genPos.getZ() + 2));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() + 2));
            res.add(new BlockPos(genPos.getX(), genPos.getY(), genPos.getZ() + 2));

        } else if (dir == Direction.SOUTH) {

            res.add(new BlockPos(genPos.getX(), genPos.getY() + 1, genPos.getZ() - 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() - 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() + 1, genPos.getZ() - 2));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() - 2));
            res.add(new BlockPos(genPos.getX(), genPos.getY(), genPos.getZ() - 2));

        } else if (dir == Direction.WEST) {

            res.add(new BlockPos(genPos.getX() + 1, genPos.getY() + 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() + 1, genPos.getY() - 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() + 2, genPos.getY() + 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() + 2, genPos.getY() - 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() + 2, genPos.getY(), genPos.getZ()));

        } else if (dir == Direction.EAST) {

            res.add(new BlockPos(genPos.getX() - 1, genPos.getY() + 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() - 1, genPos.getY() - 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() - 2, genPos.getY() + 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() - 2, genPos.getY() - 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() - 2, genPos.getY(), genPos.getZ()));

        }

        return res;

    }

    /**
     * NORTH and SOUTH share one list, with columns at x+1 and x-1. Every other direction, UP and
     * DOWN included, gets columns at z+1 and z-1. Each column runs from genPos's level down two
     * blocks, and the seventh entry is two below genPos.
     */
    public static List<BlockPos> getFrameLocations(BlockPos genPos, Direction dir) {

        List<BlockPos> res = new ArrayList<>();
        if (dir == Direction.NORTH || dir == Direction.SOUTH) {

            res.add(new BlockPos(genPos.getX() + 1, genPos.getY(), genPos.getZ()));
            res.add(new BlockPos(genPos.getX() + 1, genPos.getY() - 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() + 1, genPos.getY() - 2, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() - 1, genPos.getY(), genPos.getZ()));
            res.add(new BlockPos(genPos.getX() - 1, genPos.getY() - 1, genPos.getZ()));
            res.add(new BlockPos(genPos.getX() - 1, genPos.getY() - 2, genPos.getZ()));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 2, genPos.getZ()));

        } else {
            res.add(new BlockPos(genPos.getX(), genPos.getY(), genPos.getZ() + 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() + 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 2, genPos.getZ() + 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY(), genPos.getZ() - 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 1, genPos.getZ() - 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 2, genPos.getZ() - 1));
            res.add(new BlockPos(genPos.getX(), genPos.getY() - 2, genPos.getZ()));

        }

        return res;

    }

    /**
     * True only when every location holds the block. It stops at the first mismatch, and an empty
     * list gives true.
     */
    public static boolean isFrameReady(Level level, List<BlockPos> locations, Block block) {

        for (BlockPos pos : locations) {

            Block curBlock = level.getBlockState(pos).getBlock();

            if (!isSameBlock(curBlock, block)) {
                return false;

            }

        }

        return true;

    }

    /**
     * Compares the toString of each block's built-in registry value rather than the Block
     * references, so two blocks match whenever those strings are equal.
     */
    private static boolean isSameBlock(Block first, Block second) {

        if (first.builtInRegistryHolder().value().toString().equals(
                second.builtInRegistryHolder().value().toString())) {
            return true;
        }
        return false;
    }

}
