package com.zaltavex.qdc_machines.common._0_machines.classes;

import com.zaltavex.qdc_machines.core.init.BlockInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class EnchantingTableManager {
    /**
     * Positions are computed once in the constructor, so a table at another position needs a new
     * manager.
     */
    private List<BlockPos> blockList = null;

    public EnchantingTableManager(BlockPos tablePos){
        fillBlockList(tablePos);
    }

    /***
     * Gets the number of quantum libraries in a grid around the enchanting table.
     * @param world
     * @return
     */
    public int getNumOfBookShelves(Level world){
        int res = 0;
        for (BlockPos pos : blockList){
            // Each listed position holding a QUANTUM_LIBRARY adds one, so the result ranges from 0
            // to the list size of 48.
            if (isBlockSame(world.getBlockState(pos).getBlock(), BlockInit.QUANTUM_LIBRARY.get())){
                res++;
            }
        }
        return res;
    }

    private boolean isBlockSame(Block a, Block b){
        // Blocks match when their string forms match. Block state properties play no part, since
        // only the Block is compared.
        if (((Block)a.builtInRegistryHolder().value()).toString().equals(((Block)b.builtInRegistryHolder().value()).toString())){
            return true;
        }
        return false;
    }

    /***
     * Fill the block layout around the location of the enchanting table.
     * @param tablePos
     */
    private void fillBlockList(BlockPos tablePos){
        BlockPos corner_a = new BlockPos(tablePos.getX() - 2, tablePos.getY(), tablePos.getZ() - 2);
        BlockPos corner_b = new BlockPos(tablePos.getX() + 2, tablePos.getY(), tablePos.getZ() + 2);
        blockList = new ArrayList<>();

        // There are four runs of four positions per layer, one along each edge of the ring, each
        // starting at its own corner. Three layers from table height upward give 48 entries.
        for(int i = 0; i < 4; i++){
            for (int y = 0; y < 3; y++){
                blockList.add(new BlockPos(corner_a.getX() + i, corner_a.getY() + y, corner_a.getZ()));
                blockList.add(new BlockPos(corner_a.getX(), corner_a.getY() + y, corner_b.getZ() - i));

                blockList.add(new BlockPos(corner_b.getX(), corner_b.getY() + y, corner_a.getZ() + i));
                blockList.add(new BlockPos(corner_b.getX() - i, corner_b.getY() + y, corner_b.getZ()));

            }
        }
    }
}
