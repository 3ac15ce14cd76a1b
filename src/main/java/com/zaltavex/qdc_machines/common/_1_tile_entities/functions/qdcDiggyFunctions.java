/*
 * Static helpers for the diggy block. getDiggyDirection turns a clicked face into an axis and a
 * sign. notifyDiggyInArea hands that direction to every diggy block entity in a 21 by 21 square
 * plane centred on the clicked position. moveDiggyBlock places a new diggy at its next position
 * and fills the spot it left with a block made from its stored item, but only when the item's
 * particle cost can be paid. The other methods check what the player holds and which items a diggy
 * may store.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities.functions;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.common._1_tile_entities.classes.diggyDirection;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_qdc_diggy;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.ItemInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class qdcDiggyFunctions {

    public static final int DIGGY_AREA_SIZE = 10;
    /**
     * 2*10+1 = 21, so the area runs from 10 blocks below the click to 10 above it on each of the
     * two searched axes, both ends included.
     */
    public static final int DIGGY_FULL_SIZE = DIGGY_AREA_SIZE*2 + 1; // gives correct area to search for connections to
    /**
     * The amount of NATURE particles that getDiggyFuelParticles puts into its collection.
     */
    public static final double DIGGY_FUEL_PARTICLES = 0.1;


    public static ParticleCollection getDiggyFuelParticles(){
        // A new collection is built on every call, so callers never share one instance.
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, DIGGY_FUEL_PARTICLES)); //particles required to put block
        return pc;
    }

    //notify all the diggys in the area that there is some work to be done
    public static void notifyDiggyInArea(Level level, BlockPos diggyClick, diggyDirection diggyDir){
        // The plane lies at right angles to the direction's axis, so it holds 21*21 = 441
        // positions.
        List<BlockPos> diggySearchArea = getDiggySearchArea(diggyClick, diggyDir);
        for(BlockPos bp : diggySearchArea){
                // Checks hasBlockEntity first, so getBlockEntity is only called where a block
                // entity can exist.
                if(level.getBlockState(bp).hasBlockEntity()) {
                    if(level.getBlockEntity(bp) instanceof tile_entity_qdc_diggy te){
                        // Every diggy found gets the same direction object.
                        te.giveWork(diggyDir);
                    }
                }
        }
    }

    //get an area thats in the direction of the diggy
    private static List<BlockPos> getDiggySearchArea(BlockPos diggyClick, diggyDirection diggyDir){
        // The loops only add offsets to the start corner, so they stay on one plane. The sign flag
        // isPos is ignored here, so both faces along an axis search the same plane. An axis string
        // other than "x", "y" or "z" matches no case and returns an empty list.
        List<BlockPos> res = new ArrayList<>();
        BlockPos startPoint = getStartSearchLocation(diggyClick, diggyDir);

        switch(diggyDir.axis){
            case "x":
                // For axis "x" the X value stays fixed. A click at (5,64,-3) gives a start of
                // (5,54,-13), covering Y from 54 to 74 and Z from -13 to 7.
                for(int y=0; y<DIGGY_FULL_SIZE; y++) {
                    for(int z=0; z<DIGGY_FULL_SIZE; z++) {
                        res.add(new BlockPos(startPoint.getX(), startPoint.getY()+y, startPoint.getZ()+z));
                    }
                }
                break;

            case "y":
                for(int x=0; x<DIGGY_FULL_SIZE; x++) {
                    for(int z=0; z<DIGGY_FULL_SIZE; z++) {
                        res.add(new BlockPos(startPoint.getX()+x, startPoint.getY(), startPoint.getZ()+z));
                    }
                }
                break;

            case "z":
                for(int y=0; y<DIGGY_FULL_SIZE; y++) {
                    for(int x=0; x<DIGGY_FULL_SIZE; x++) {
                        res.add(new BlockPos(startPoint.getX()+x, startPoint.getY()+y, startPoint.getZ()));
                    }
                }
                break;
        }

        return res;
    }

    //get the blockpos where to start searching to check all the points around the diggy
    private static BlockPos getStartSearchLocation(BlockPos diggyClick, diggyDirection diggyDir){

        // Offsets stay 0 for an unmatched axis, so the click position itself is returned.
        int x = 0, y = 0, z = 0;


        // Moves back 10 on the two axes that the plane spans, so the square built from this corner
        // is centred on the click.
        switch (diggyDir.axis){
            case "x":
                y += -DIGGY_AREA_SIZE;
                z += -DIGGY_AREA_SIZE;
                break;
            case "y":
                x += -DIGGY_AREA_SIZE;
                z += -DIGGY_AREA_SIZE;
                break;
            case "z":
                x += -DIGGY_AREA_SIZE;
                y += -DIGGY_AREA_SIZE;
                break;
        }


        return new BlockPos(diggyClick.getX()+x, diggyClick.getY()+y, diggyClick.getZ()+z);
    }

    public static void moveDiggyBlock(Level level, BlockPos diggyPos, BlockPos curPos) {

        //make the diggy block in its new place
        level.setBlockAndUpdate(diggyPos, BlockInit.QDC_DIGGY.get().defaultBlockState());

        if(level.getBlockEntity(curPos) instanceof tile_entity_qdc_diggy oldTe) {

            // An empty slot means there is nothing to build, so the old spot simply becomes air.
            if(!oldTe.itemHandler.getStackInSlot(0).isEmpty()){
                // If the new position does not hold a diggy block entity, curPos is left as it
                // was.
                if(level.getBlockEntity(diggyPos) instanceof tile_entity_qdc_diggy newTe) {
                    newTe.setItem(oldTe.itemHandler.getStackInSlot(0));
                    ParticleCollection blockParticles = new ParticleCollection();
                    // The cost is whatever particles the API lists for the stored item.
                    blockParticles.addOtherParticleCollection(Qdc_Api.getItemParticles(newTe.itemHandler.getStackInSlot(0).getItem()), true);

                    //check if the user has enough particles to place the block
                    if(Qdc_Api.requestParticleRemove(blockParticles)){
                        Qdc_Api.removeParticles(blockParticles);
                        level.setBlockAndUpdate(curPos, getPlaceBlock(newTe.itemHandler.getStackInSlot(0)));
                    }
                    else {
                        level.setBlockAndUpdate(curPos, Blocks.AIR.defaultBlockState());
                        GlobalFuncs.showInGameMessage("Not Enough Particles to create the block!!");
                    }
                }
            }

            else{
                level.setBlockAndUpdate(curPos, Blocks.AIR.defaultBlockState());
            }
        }
    }

    public static void pushBlock(BlockPos curBlockPos, Level level, Direction dir) {
        getDiggyDirection(dir);
    }

    //return true if the player has a stick
    public static boolean playerHoldingStick(Player player){
        // Only the main hand is checked; an item in the off hand returns false.
        if(player.getItemInHand(InteractionHand.MAIN_HAND).getItem() == Items.STICK)
            return true;
        return false;
    }

    public static boolean playerHoldingDIggyBlock(Player player){
        // Compares against the registered diggy item by reference, main hand only.
        if(player.getItemInHand(InteractionHand.MAIN_HAND).getItem() == ItemInit.QDC_DIGGY.get())
            return true;
        return false;

    }

    public static diggyDirection getDiggyDirection(Direction dir) {
        // NORTH, WEST and DOWN map to their axis with isPos true, and SOUTH, EAST and UP map to it
        // with false. The default null is never reached by the six Direction constants.
        switch (dir){
            case NORTH:
                return new diggyDirection("z", true);
            case SOUTH:
                return new diggyDirection("z", false);
            case WEST:
                return new diggyDirection("x", true);
            case EAST:
                return new diggyDirection("x", false);
            case DOWN:
                return new diggyDirection("y", true);
            case UP:
                return new diggyDirection("y", false);
            default:
                return null;
        }
    }

    public static BlockState getPlaceBlock(ItemStack is) {
        // Block.byItem gives air for an item that is not a block, so such a stack places air.
        return Block.byItem(is.getItem()).defaultBlockState();
    }

    //to be a valid item
    //item must be a block
    //must have particles
    public static boolean isValidItemForDiggy(ItemStack is){
        // Valid only when the item maps to a real block (not air) and the API lists particles for
        // it, since moveDiggyBlock needs both to build the block.
        Block b = Block.byItem(is.getItem());
        if(b != Blocks.AIR && Qdc_Api.getItemParticles(is.getItem()) != null)
            return true;
        return false;

    }

    public static boolean setDiggyPlaceItem(ItemStack item, Level level, BlockPos pos, Player player){
        // Returns false and stores nothing when pos holds no diggy. setChanged marks the block
        // entity so that the new item is saved.
        if(level.getBlockEntity(pos) instanceof tile_entity_qdc_diggy te){
            te.setItem(item);
            te.setChanged();
            return true;
        }
        return false;
    }
}
