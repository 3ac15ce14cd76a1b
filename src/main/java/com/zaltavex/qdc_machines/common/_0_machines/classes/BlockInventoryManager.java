/*
 * Static helpers for machines that work on a block entity's item-handler capability. They check
 * whether a slot has room, insert one item, or empty a slot while crediting its particles. The
 * chest-based helpers look one block above the machine through getChestPos. Every method reads the
 * handler from the NORTH side and passes its result out through a shared static field, because the
 * lambda given to ifPresent cannot assign a local. Each method resets its field first, so a
 * returned value belongs to that call. The field itself is only valid until the next call.
 */
package com.zaltavex.qdc_machines.common._0_machines.classes;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class BlockInventoryManager {
    /**
     * Written inside ifPresent lambdas, which can only capture effectively final locals. It holds
     * the outcome of the most recent call of any method here.
     */
    private static boolean placeResult = false;

    /**
     * Set by getNextRemoveItemFromBlock; null means no slot was taken.
     */
    private static ItemStack disassemblyResult = null;

    /***
     * Checks to see if the block placer has space for the item.
     * @param world
     * @param pos
     * @return
     */
    public static boolean block_placer_has_item(Level world, BlockPos pos, Item item){
        // Returns true at the first slot that is empty or holds the same item below its max stack
        // size. A missing block entity or handler leaves the result false. Example: nine slots
        // each holding 64 cobblestone, asked about cobblestone, gives false.
        BlockEntity container = world.getBlockEntity(pos);
        placeResult = false;

        if(container != null){
            container.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).ifPresent(handler -> {
                int slotCount = handler.getSlots();
                for(int i = 0; i < slotCount; i++){
                    ItemStack stack = handler.getStackInSlot(i);
                    if (stack.getItem() == Items.AIR){
                        placeResult = true;
                        break;
                    }
                    // The room check uses the stack's own max size, not the handler's slot limit,
                    // and it compares only the Item, not the stack's tags.
                    if (stack.getItem() == item && stack.getCount() < stack.getMaxStackSize()){
                        placeResult = true;
                        break;
                    }
                }
            });
        }

        return placeResult;
    }



    // Checks to see if the block breaker has a slot for an item before destroying it.
    public static boolean block_breaker_hasSpaceFor(Level world, BlockPos pos, Item item){
        // Same slot scan as block_placer_has_item, on the block entity at pos itself rather than
        // the chest above it.
        BlockEntity container = world.getBlockEntity(pos);
        placeResult = false;

        if(container != null){
            container.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).ifPresent(handler -> {
                int slotCount = handler.getSlots();
                for(int i = 0; i < slotCount; i++){
                    ItemStack stack = handler.getStackInSlot(i);
                    if (stack.getItem() == Items.AIR){
                        placeResult = true;
                        break;
                    }
                    if (stack.getItem() == item && stack.getCount() < stack.getMaxStackSize()){
                        placeResult = true;
                        break;
                    }
                }
            });
        }

        return placeResult;
    }

    /***
     * Checks to see if a chest has space. Note, ingredient is needed so it can continue to work if it is already there.
     * @param world
     * @param harvesterPos
     * @param item
     * @return
     */
    public static boolean chestHasSpaceFor(Level world, BlockPos harvesterPos, Item item){
        // The chest sits one block above the harvester; the check is made there.
        BlockPos chestPost = getChestPos(harvesterPos);

        BlockEntity container = world.getBlockEntity(chestPost);

        placeResult = false;

        if(container != null) {
            container.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).ifPresent(handler -> {

                int slotCount = handler.getSlots();
                for (int i = 0; i < slotCount; i++) {
                    ItemStack stack = handler.getStackInSlot(i);
                    if (stack.getItem() == Items.AIR){
                        placeResult = true;
                        break;
                    }
                    if (stack.getItem() == item && stack.getCount() < stack.getMaxStackSize()){
                        placeResult = true;
                        break;
                    }
                }
            });
        }

        return placeResult;
    }

    /***
     * Gets the position of a chest from the harvester Position
     * @param harvesterPos
     * @return
     */
    public static BlockPos getChestPos(BlockPos harvesterPos){
        // Same X and Z, Y plus one. For example, (10, 64, -3) gives (10, 65, -3).
        return new BlockPos(harvesterPos.getX(), harvesterPos.getY() + 1, harvesterPos.getZ());
    }

    /***
     * Places item in block.
     * @param world
     * @param pos
     * @param item
     * @return
     */
    public static boolean placeItem_block_breaker(Level world, BlockPos pos, ItemStack item){
        BlockEntity container = world.getBlockEntity(pos);
        placeResult = false;

        if (container != null){
            // Cuts the caller's own stack to one item, so each call inserts exactly one item and
            // the caller sees its stack changed.
            item.setCount(1); // Important!

            container.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).ifPresent(handler -> {
               int slotCount = handler.getSlots();
               for(int i = 0; i < slotCount; i++){
                   ItemStack stack = handler.getStackInSlot(i);
                   // The result becomes true once a slot takes the whole stack.
                   if (stack.getItem() == Items.AIR){
                       // With simulate false, insertItem commits the insert and returns what did
                       // not fit. A non-empty remainder means this slot refused the item, so the
                       // scan goes on to the next slot.
                       if (!handler.insertItem(i, item, false).isEmpty()) continue;
                       placeResult = true;
                       break;
                   }
                   // Here item is an ItemStack, so the comparison uses item.getItem().
                   if (stack.getItem() == item.getItem() && stack.getCount() < stack.getMaxStackSize()){
                       if (!handler.insertItem(i, item, false).isEmpty()) continue;
                       placeResult = true;
                       break;
                   }
               }
            });
        }
        return placeResult;
    }

    /***
     * Attempts to place in the chest And fails if there is no place for it.
     * @param world
     * @param harvesterPos
     * @param item
     * @return
     */
    public static boolean placeItemInBlock(Level world, BlockPos harvesterPos, ItemStack item){
        BlockPos chestPost = getChestPos(harvesterPos);

        BlockEntity container = world.getBlockEntity(chestPost);

        placeResult = false;

        if(container != null) {
            // As in placeItem_block_breaker, the caller's stack is cut to one item before the
            // chest above the machine is scanned.
            item.setCount(1);
            container.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).ifPresent(handler -> {

                int slotCount = handler.getSlots();
                for (int i = 0; i < slotCount; i++) {
                    ItemStack stack = handler.getStackInSlot(i);
                    if (stack.getItem() == Items.AIR){
                        // A refused insert moves on to the next slot. The method returns false
                        // only after every slot has refused or been skipped.
                        if (!handler.insertItem(i, item, false).isEmpty()) continue;
                        placeResult = true;
                        break;
                    }
                    if (stack.getItem() == item.getItem() && stack.getCount() < stack.getMaxStackSize()){
                        if (!handler.insertItem(i, item, false).isEmpty()) continue;
                        placeResult = true;
                        break;
                    }
                }
            });
        }

        return placeResult;
    }

    /***
     * This function will remove an item from the disassembler's buffer. it will also add the particles.
     * @param world
     * @param disassemblerPos
     * @return
     */
    public static ItemStack getNextRemoveItemFromBlock(Level world, BlockPos disassemblerPos){

        // Reset first, so a missing chest or a pass with no qualifying slot returns null rather
        // than an earlier result.
        disassemblyResult = null;
        BlockPos chestPost = getChestPos(disassemblerPos);

        BlockEntity container = world.getBlockEntity(chestPost);

        placeResult = false;

        if(container != null){
            container.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).ifPresent(handler ->{

                int slotCount = handler.getSlots();

                for(int i = 0; i < slotCount; i++){
                    ItemStack stack = handler.getStackInSlot(i);
                    // A slot qualifies when the particle lookup returns a collection; mana entries
                    // are dropped from it. A null lookup stays null through
                    // removeManaFromParticleCollection, and that slot is skipped.
                    ParticleCollection pc = GlobalFuncs.removeManaFromParticleCollection(Qdc_Api.getItemParticles(stack.getItem()));
                    if (pc != null){
                        // The per-item particles are scaled by the stack size, so the whole stack
                        // is credited; a stack of 16 multiplies the collection by 16. copyAndClear
                        // returns a copy and empties the slot's stack. The break means only one
                        // slot is processed per call.
                        pc = pc.multiply(stack.getCount());
                        disassemblyResult = stack.copyAndClear();
                        Qdc_Api.addParticles(pc);
                        break;
                    }
                }
            });
        }

        // Returns the removed stack copy, or null when nothing was taken.
        return disassemblyResult;
    }
}
