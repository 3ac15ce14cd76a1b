/*
 * Picks a random tier-one block from a weighted pool and charges the matching particle cost before
 * handing the block out. genRandomBlock lazily builds the pool and the shared Random, then draws a
 * block by uniform index into the pool. It maps that block to a particle type and cost, and asks
 * the core API whether those particles can be removed. Only on approval are the particles removed
 * and the block returned; otherwise the player is told the cost and null comes back.
 */
package com.zaltavex.qdc_merger.common.boxes;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_merger.common.boxes.classes.blockParticleFunctions;
import com.zaltavex.qdc_merger.core.init.BlockInit;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.world.level.block.Block;

public class BlockGenerationBox {

    /**
     * Holds one entry per unit of weight, so a uniform index yields a weighted pick; it stays null
     * until first use.
     */
    public static ArrayList<Block> blockList = null;
    public static Random rand = null;


    public static Block genRandomBlock(){
        // Must run before getRandomBlock, which dereferences both rand and blockList and would
        // throw a NullPointerException on the first call otherwise.
        checkForNullList();

        Block newBLock = getRandomBlock();


        ParticleItem blockParticles = getBlockGenerationParticles(newBLock);

        ParticleCollection pc = new ParticleCollection();
        pc.add(blockParticles);

        if (Qdc_Api.requestParticleRemove(pc)) {
            Qdc_Api.removeParticles(pc);
            GlobalFuncs.showInGameMessage(blockParticles.amount + " " + blockParticles.type + " particles removed.");
            return newBLock;
        }else{
            GlobalFuncs.showInGameMessage(blockParticles.amount + " " + blockParticles.type + " particles required.");
        }

        // Null means the request was refused and nothing was removed.
        return null;


    }

    private static ParticleItem getBlockGenerationParticles(Block block) {

        if (block == BlockInit.NATURE_TIER_1.get()){
            return new ParticleItem(ENUMS.ParticleType.NATURE, blockParticleFunctions.getParticleCost(ENUMS.ParticleType.NATURE));
        }else if (block == BlockInit.FOOD_TIER_1.get()){
            return new ParticleItem(ENUMS.ParticleType.FOOD, blockParticleFunctions.getParticleCost(ENUMS.ParticleType.FOOD));
        }else if (block == BlockInit.METAL_TIER_1.get()){
            return new ParticleItem(ENUMS.ParticleType.METAL, blockParticleFunctions.getParticleCost(ENUMS.ParticleType.METAL));
        }else if (block == BlockInit.GEM_TIER_1.get()){
            return new ParticleItem(ENUMS.ParticleType.GEM, blockParticleFunctions.getParticleCost(ENUMS.ParticleType.GEM));
        }else if (block == BlockInit.MANA_TIER_1.get()){
            return new ParticleItem(ENUMS.ParticleType.MANA, blockParticleFunctions.getParticleCost(ENUMS.ParticleType.MANA));
        }

        // Any block other than the five tier-one blocks gets no cost item.
        return null;

    }

    private static Block getRandomBlock(){
        // With the 90-entry pool, nextInt(90) gives 0 to 89: 0-49 is nature, 50-74 food, 75-79
        // metal, 80-84 gem and 85-89 mana.
        int num = rand.nextInt(blockList.size());

        return blockList.get(num);
    }

    // Builds the weighted pool of blocks on first use.
    private static void checkForNullList(){
        // The weights 50, 25, 5, 5 and 5 total 90 entries, so nature comes up about 56% of the
        // time, food about 28%, and each of the other three about 6%.
        if (blockList == null){
            blockList = new ArrayList<Block>();
            blockList.addAll(genListPart(BlockInit.NATURE_TIER_1.get(), 50));
            blockList.addAll(genListPart(BlockInit.FOOD_TIER_1.get(), 25));
            blockList.addAll(genListPart(BlockInit.METAL_TIER_1.get(), 5));
            blockList.addAll(genListPart(BlockInit.GEM_TIER_1.get(), 5));
            blockList.addAll(genListPart(BlockInit.MANA_TIER_1.get(), 5));

        }

        if (rand == null){
            rand = new Random();
        }
    }

    private static ArrayList<Block> genListPart(Block block, int amount){
        ArrayList<Block> res = new ArrayList<Block>();

        for (int i = 0; i < amount; i++) {
            res.add(block);
        }

        return res;
    }


}
