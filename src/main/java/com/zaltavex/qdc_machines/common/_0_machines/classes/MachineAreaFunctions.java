package com.zaltavex.qdc_machines.common._0_machines.classes;

import com.zaltavex.qdc_machines.common.boxes.MachineAreaBox;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

/**
 * Builds the list of positions a machine works on. The area starts one block in front of the
 * machine (its FACING side), is centred across it, and reaches depth blocks forward.
 */
public class MachineAreaFunctions {

    /**
     * Plants that grow in a column (sugar cane, cactus, bamboo) are cut above their lowest block,
     * up to this many blocks, so the plant grows back.
     */
    private static final int MULTI_BLOCK_HEIGHT = 2;

    /**
     * Every position of the area, layer by layer from the lowest one up.
     */
    public static ArrayList<BlockPos> getWorkAreaBlocks(Level level, BlockPos machinePos, MachineAreaBox box, WorkAreaSize size){
        ArrayList<BlockPos> res = new ArrayList<>();
        for(int y = 0; y < box.height; y++){
            addLayer(res, level, machinePos, machinePos.getY() + box.yOffset + y, size);
        }
        return res;
    }

    /**
     * For column plants: the blocks above the lowest layer of the area, the top one of each column
     * first, so the whole upper part of a plant is taken before the block carrying it.
     */
    public static ArrayList<BlockPos> getWorkAreaBlocks_multi(Level level, BlockPos machinePos, MachineAreaBox box, WorkAreaSize size){
        ArrayList<BlockPos> res = new ArrayList<>();
        for(BlockPos bp : getWorkAreaBlocks(level, machinePos, box, size)){
            for(int y = MULTI_BLOCK_HEIGHT; y > 0; y--){
                res.add(new BlockPos(bp.getX(), bp.getY() + y, bp.getZ()));
            }
        }
        return res;
    }

    private static void addLayer(ArrayList<BlockPos> res, Level level, BlockPos machinePos, int y, WorkAreaSize size){
        Direction dir = level.getBlockState(machinePos).getValue(BlockProperties.FACING);

        // step toward the front of the machine
        int frontX = 0;
        int frontZ = 0;
        switch(dir) {
            case NORTH -> frontZ = -1;
            case SOUTH -> frontZ = 1;
            case WEST -> frontX = -1;
            case EAST -> frontX = 1;
            default -> {}
        }
        // step across the front
        int sideX = frontZ;
        int sideZ = frontX;

        // e.g. a width of 5 runs from 2 blocks to one side to 2 blocks to the other
        int half = size.width / 2;
        for(int d = 1; d <= size.depth; d++){
            for(int w = 0; w < size.width; w++){
                res.add(new BlockPos(machinePos.getX() + (frontX * d) + (sideX * (w - half)), y, machinePos.getZ() + (frontZ * d) + (sideZ * (w - half))));
            }
        }
    }
}
