package com.zaltavex.qdc_transport.common.item_transport_blocks.classes;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_placer;
import com.zaltavex.qdc_transport.item_transport.classes.ItemExtractionResult;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

/**
 * Moves single items between the inventory behind an extractor and the inventory behind a placer.
 * Lambdas cannot assign local variables, so results leave ifPresent through the fields ier,
 * placeResult and item.
 */
public class BlockInventoryManager {
    private Level world;
    private ItemStack item;
    private boolean placeResult = false;
    private ItemExtractionResult ier;
 /**
  * A null world is only reported here, not rejected, and every method reads from world.
  */
 public BlockInventoryManager(Level world) {
        
        if(world == null) {
            GlobalFuncs.msg("world is null");
            GlobalFuncs.line();
        }
        this.world = world;
        
    }

    /**
     * Removes exactly one item from ier.slotIndex of the inventory behind the extractor, asking
     * for the handler on the extractor's facing side. simulate=false makes the removal real. With
     * no block entity or no item handler, nothing happens.
     */
    public void extractItemFromBlock(ItemExtractionResult ier) {
        Direction dir = world.getBlockState(ier.extractorPos).getValue(BlockProperties.FACING);
        BlockPos invPos = NextFrontBlockFinder.findStorageBlockNextTo(world, dir, ier.extractorPos);
        BlockEntity container = world.getBlockEntity(invPos);
        if(container != null) {
            container.getCapability(ForgeCapabilities.ITEM_HANDLER, dir).ifPresent((handler) -> {
                handler.extractItem(ier.slotIndex, 1, false);
            });
        } 
    }
    /**
     * Scans the inventory behind the extractor without removing anything. The loops do not stop at
     * a hit, so the result is the highest-numbered non-empty slot checked. Returns null when there
     * is no block entity, no handler, or every checked slot is empty.
     */
    public ItemExtractionResult getFirstItemToExtract(BlockPos extractorPos) {
       
        Direction dir = world.getBlockState(extractorPos).getValue(BlockProperties.FACING);
        BlockPos invPos = NextFrontBlockFinder.findStorageBlockNextTo(world, dir, extractorPos);
        BlockEntity container = world.getBlockEntity(invPos);
        // Reset so that a result from an earlier call is never returned when nothing is found now.
        ier = null;
            if(container != null) {
            container.getCapability(ForgeCapabilities.ITEM_HANDLER, dir).ifPresent((handler) -> {
                // only get one item.
              // first we check if its a furnace, since those should only be allowed to extract from the first slot.
             if((world.getBlockState(invPos).getBlock() == Blocks.FURNACE)
             || (world.getBlockState(invPos).getBlock() == Blocks.BLAST_FURNACE)) {
                // For furnaces and blast furnaces only slot 0 is looked at.
                for(int i = 0; i < 1; i++) {
                ItemStack stack = handler.getStackInSlot(i);
                // loop through the slots for items
                if(stack.getItem() != Items.AIR) {
                    // Stored as a copy, so later changes to the inventory slot do not alter the
                    // returned stack.
                    ier = new ItemExtractionResult(stack.copy(), extractorPos, i);
                    
                } else {  
                    continue; // don't really need to do this but i like to include it as a reminder.
                }
             }
            }else {
             int slotCount = handler.getSlots();
                for(int i = 0; i < slotCount; i++) {
                ItemStack stack = handler.getStackInSlot(i);
                // loop through the slots for items
                if(stack.getItem() != Items.AIR) {
                    ier = new ItemExtractionResult(stack.copy(), extractorPos, i);
                    
                } else {
                    continue;
                }
            }   
            }
        });    
        } 
        return ier;
    }


   
/**
 * Now that we have the first available item to extract from an extractor location (from above), we can place into the destination if available, else return false.
 * @param placerPos - BlockPos of the next available placer location.
 * @param item - the item to be placed (we only need to have the type for the one being passed in)
 * @return true if inserted, false if no free slot was found.
 */
    public boolean tryPlaceItemInBlock(BlockPos placerPos, ItemStack item) {
        Direction f = world.getBlockState(placerPos).getValue(BlockProperties.FACING);
        BlockPos invPos = NextFrontBlockFinder.findStorageBlockNextTo(world, f, placerPos);
        BlockEntity container = world.getBlockEntity(invPos);
        // Reset so a success from an earlier call does not carry over.
        placeResult = false;
        if(container != null) {
            // This sets the caller's stack itself to a count of 1, not a copy of it.
            item.setCount(1); // since we will always need to place only one item, we set the count to one here. just in case.
            // place into the first empty slot or the first slot holding the same item with room left.
            container.getCapability(ForgeCapabilities.ITEM_HANDLER, f).ifPresent((handler) -> {
                int slotCount = handler.getSlots();

                for(int i = 0; i < slotCount; i++) {
                    ItemStack stack = handler.getStackInSlot(i);
                    // placeResult is only set when insertItem returns an empty remainder.
                    if(stack.getItem() == Items.AIR) {
                        if(handler.insertItem(i, item, false).isEmpty()) {
                            placeResult = true;
                            break;
                        }
                    } else if(
                        (
                            (stack.getItem() == item.getItem())
                            && stack.getCount() < stack.getMaxStackSize()
                        )
                    ) {
                        if(handler.insertItem(i, item, false).isEmpty()) {
                            placeResult = true;
                            break;
                        }
                    } else {
                        continue;
                    }
                }
            });
        }
     return placeResult;
    }
/**
 * requires that a blockpos be passed in so we can grab the filter item from that placer.
 * @param curPlacer
 * @return ItemStack object for the filter
 */
public ItemStack getPlacerFilter(BlockPos curPlacer) {
    if(world == null) {
        GlobalFuncs.msg("world is null");
    }
    BlockEntity te = world.getBlockEntity(curPlacer); // tile entity at that physical blockpos space in the world.
    // Stays EMPTY unless curPlacer holds a tile_entity_placer that exposes an item handler.
    item = ItemStack.EMPTY;
    if(te != null) {
    if(te instanceof tile_entity_placer) {
        tile_entity_placer tep = (tile_entity_placer) te;
        tep.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent((handler) -> {
            // only a single slot
          item = handler.getStackInSlot(0);
        });
    }
}
    
return item;
}
}
