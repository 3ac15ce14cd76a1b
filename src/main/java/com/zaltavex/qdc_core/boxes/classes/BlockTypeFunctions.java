package com.zaltavex.qdc_core.boxes.classes;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;

import net.minecraft.world.level.block.Block;

/**
 * Sorts blocks for block-break loot by the particles of the block's item in the catalogue.
 */
public class BlockTypeFunctions {

    public enum BlockType {
        NONE,
        NATURE,
        FOOD,
        METAL,
        GEM
    }

    /**
     * The type is the particle type with the largest amount in the block's item. A block whose
     * item has no particles (not in the catalogue, or the catalogue not built yet) is NONE, and so
     * is one holding only mana.
     */
    public static BlockType getBlockTypeOfBlock(Block block){
        ParticleCollection pc = Qdc.MSBox.getItemParticles(block.asItem());
        BlockType res = BlockType.NONE;
        if( pc == null){
            return res;
        }

        double max = 0;
        for( ParticleItem pi : pc.particleList){
            BlockType type = BlockType.NONE;
            switch( pi.type){
                case NATURE:
                    type = BlockType.NATURE;
                    break;
                case FOOD:
                    type = BlockType.FOOD;
                    break;
                case METAL:
                    type = BlockType.METAL;
                    break;
                case GEM:
                    type = BlockType.GEM;
                    break;
                default:
                    break;
            }
            if( type != BlockType.NONE && pi.amount > max){
                max = pi.amount;
                res = type;
            }
        }
        return res;
    }
}
