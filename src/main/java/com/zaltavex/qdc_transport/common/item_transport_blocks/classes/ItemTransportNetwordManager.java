package com.zaltavex.qdc_transport.common.item_transport_blocks.classes;

import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_placer;
import com.zaltavex.qdc_transport.item_transport.classes.ControllerExtractorBlockBox;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

/**
 * Holds the connected extractors and placers and the one currently selected from each.
 */
public class ItemTransportNetwordManager {
private ControllerExtractorBlockBox extractors; // contains all of our connected extractors.
private ControllerExtractorBlockBox placers; // contains all of our connected placers.
private Level world;
private BlockPos curExtractor;
private BlockPos curPlacer;
private ItemStack filter;


public ItemTransportNetwordManager(Level world, ControllerExtractorBlockBox extractors, ControllerExtractorBlockBox placers) {
    this.world = world;
    this.extractors = extractors;
    this.placers = placers;
   
}


/**
 * Stores whatever extractors.getNext() yields as the current extractor.
 */
public void getNextExtractor() {
    this.curExtractor = this.extractors.getNext();
}

public void getNextPlacer() {
    this.curPlacer = this.placers.getNext();
}

/**
 * Reads the filter from slot 0 of the current placer. getNextPlacer must run first so that
 * curPlacer is set. Returns EMPTY when that position holds no tile_entity_placer.
 */
public ItemStack getPlacerFilter() {
    ///get the filter item here and return this
    BlockEntity te = world.getBlockEntity(curPlacer); // tile entity at that physical blockpos space in the world.
    filter = ItemStack.EMPTY;
    if(te != null) {
    if(te instanceof tile_entity_placer) {
        tile_entity_placer tep = (tile_entity_placer) te;
        // Assigned through the field because the lambda cannot assign a local variable.
        tep.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent((handler) -> {
            // only a single slot
          filter = handler.getStackInSlot(0);
        });
    }
}
    
return filter;
}






}
