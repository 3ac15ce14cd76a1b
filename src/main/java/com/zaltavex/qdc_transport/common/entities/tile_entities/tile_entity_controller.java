/*
 * Drives item transfer for a network. It keeps the extractor and placer positions reported by
 * child nodes in two boxes and, on the server, moves at most one item per cycle from an
 * extractor's item to a placer that accepts it. Positions are sorted by the block entity found at
 * each one when lists arrive, and each new placer is told this controller's position. Both boxes
 * and the optional direct child are stored in NBT. A tick whose level differs from the boxes'
 * world only refreshes that world instead of transferring.
 */
package com.zaltavex.qdc_transport.common.entities.tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_transport.Qdc_Transport;
import com.zaltavex.qdc_transport.core.init.TileEntityInit;
import com.zaltavex.qdc_transport.item_transport.classes.ControllerExtractorBlockBox;
import com.zaltavex.qdc_transport.item_transport.classes.ControllerPlacerBlockBox;
import com.zaltavex.qdc_transport.item_transport.classes.ItemExtractionResult;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_controller extends BlockEntity {

    private ControllerExtractorBlockBox extractor_children = new ControllerExtractorBlockBox();
    private ControllerPlacerBlockBox placer_children = new ControllerPlacerBlockBox();
    public BlockPos child = null;
    public boolean hasChild = false;

    private boolean isWorldUpdated = false;
    /**
     * maxTickCount and tickCount throttle transfers. With 2, the counter goes 0 to 1 to 2 over two
     * powered ticks, and the third tick attempts a transfer.
     */
    private final int maxTickCount = 2;
    private int tickCount = 0;
    private boolean isWorking = false;

    private ParticleCollection particleCollection = new ParticleCollection();
    public tile_entity_controller(BlockPos pos, BlockState pBlockState) {
        super(TileEntityInit.TILE_ENTITY_CONTROLLER.get(), pos, pBlockState);
        // One NATURE entry sized by item_transportEnergyCharge; this collection is what every
        // transfer passes to Qdc_Api.
        particleCollection.add(new ParticleItem(ENUMS.ParticleType.NATURE, Qdc_Transport.item_transportEnergyCharge));
    }

    public void displayData() {
        GlobalFuncs.line();
        GlobalFuncs.msg("extractors");
        extractor_children.displayNodes();
        GlobalFuncs.line();
        GlobalFuncs.msg("placers");
        placer_children.displayNodes();
    }

    public void tick() {
        if (!level.isClientSide) {
            //1. transfer items from extractor to placer
            if (placer_children.world == level) {
                if(level.hasNeighborSignal(getBlockPos()) && !isWorking) {
                    if (tickCount < maxTickCount) {
                        tickCount++;
                    } else {
                        // If the particle request fails, tickCount stays at maxTickCount and the
                        // request is retried on every later powered tick.
                        if(Qdc_Api.requestParticleRemove(particleCollection)) {
                            isWorking = true;
                            tickCount = 0;
                            ItemExtractionResult ier = extractor_children.findFirstItem();
                            if (ier != null) {
                                // The item leaves the extractor only after the placer accepts it,
                                // and removeParticles runs only on that success. A failed
                                // placement leaves the item where it was.
                                if (placer_children.tryPlaceItem(ier.item)) {
                                    extractor_children.extractItemFromBlock(ier);
                                    Qdc_Api.removeParticles(particleCollection);
                                }
                            }
                            isWorking = false;
                        }
                    }
                }
            } else if (level != null) {
                updateNodeWorldContainer();
                placer_children.getItemList();
            }
        }
    }

    public void updateNodeWorldContainer() {
        extractor_children.updateWorld(level);
        placer_children.updateWorld(level);
    }

    public void updatePlacerFilter(BlockPos placerPos) {
        placer_children.updatePlacerFilter(placerPos);
    }

    /**
     * Positions whose block entity is neither an extractor nor a placer (getNodeType returns -1)
     * are skipped. Both lists are then printed through GlobalFuncs, and the entity is marked for
     * saving.
     */
    public void addExtendedChildren(List<BlockPos> childList) {
        //separate children into extractors and placers and add to boxes
        for(BlockPos pos : childList) {
            int nodeType = getNodeType(pos);
            if(nodeType == 0) {
                extractor_children.add(pos);
            } else if(nodeType == 1) {
                placer_children.add(pos);
                updatePlacerWithControllerPos(pos);
            }
        }
        GlobalFuncs.line();
        GlobalFuncs.line();
        GlobalFuncs.msg("extractors");
        extractor_children.displayNodes();
        GlobalFuncs.line();
        GlobalFuncs.msg("placers");
        placer_children.displayNodes();
        setChanged();
    }

    /**
     * Lets the placer know which controller serves it. Nothing happens if the block entity there
     * is not a placer.
     */
    private void updatePlacerWithControllerPos(BlockPos placerPos) {
        BlockEntity te = level.getBlockEntity(placerPos);
        if(te instanceof tile_entity_placer tep) {
            tep.setControllerPos(getBlockPos());
        }
    }

    /**
     * The type is read from the block entity currently at each position, so an entry is removed
     * only while its block is still there.
     */
    public void removeExtendedChildren(List<BlockPos> childList) {
        for(BlockPos pos : childList) {
            int nodeType = getNodeType(pos);
            if(nodeType == 0) {
                extractor_children.remove(pos);
            } else if(nodeType == 1) {
                placer_children.remove(pos);
            }
        }
        setChanged();
    }

    public void setDirectChild(BlockPos pos) {
        hasChild = true;
        // A new BlockPos is built so the stored value does not share the caller's instance.
        child = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        setChanged();
    }

    public void clearDirectChild() {
        hasChild = false;
        child = null;
        setChanged();
    }

    private int getNodeType(BlockPos childNode) {
        //extractor = 0
        //placer = 1
        //unknown = -1
        if(level.getBlockEntity(childNode) instanceof  tile_entity_extractor) {
            return 0;
        } else if(level.getBlockEntity(childNode) instanceof tile_entity_placer) {
            return 1;
        } else {
            return -1;
        }
    }


    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider provider) {
        // Each box is saved as one string under its own key, and loadAdditional reads the same
        // keys back.
        compound.putString("extractor_children", extractor_children.toSaveString());
        compound.putString("placer_children", placer_children.toSaveString());
        // Child coordinates are written only when hasChild is true. On load, has_child decides
        // whether they are read.
        if(hasChild) {
            int x = child.getX();
            int y = child.getY();
            int z = child.getZ();
            compound.putInt("child_x", x);
            compound.putInt("child_y", y);
            compound.putInt("child_z", z);
            compound.putBoolean("has_child", true);
        } else {
            compound.putBoolean("has_child", false);
        }
        super.saveAdditional(compound, provider);
    }
    //this is where you load the data into the blockentity when the server is booted up again

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        String extractor_data = nbt.getString("extractor_children");
        String placer_data = nbt.getString("placer_children");
        extractor_children.fromSaveString(extractor_data);
        placer_children.fromSaveString(placer_data);

        if (nbt.getBoolean("has_child")) {
            hasChild = true;
            int x = nbt.getInt("child_x");
            int y = nbt.getInt("child_y");
            int z = nbt.getInt("child_z");
            child = new BlockPos(x, y, z);
        } else {
            hasChild = false;
        }
        super.loadAdditional(nbt, provider);
    }
}
