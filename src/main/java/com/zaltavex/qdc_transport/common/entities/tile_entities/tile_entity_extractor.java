/*
 * Holds the link from an extractor block to the one node it is attached to. Controllers sort any
 * position holding this entity into their extractor list. setDirectParent and clearDirectParent
 * change the link and mark the entity for saving. The link is stored as a has_parent flag plus
 * x_pos, y_pos and z_pos, which loadAdditional reads back.
 */
package com.zaltavex.qdc_transport.common.entities.tile_entities;

import com.zaltavex.qdc_transport.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;


public class tile_entity_extractor extends BlockEntity {

    //a direct connection to a single parent node

    public BlockPos parent = null;
    public boolean hasParent = false;

    public tile_entity_extractor(BlockPos pos, BlockState pBlockState) {
        super(TileEntityInit.TILE_ENTITY_EXTRACTOR.get(), pos, pBlockState);
    }


    public void setDirectParent(BlockPos pos) {
        hasParent = true;
        // A new BlockPos is built so the stored parent is not the caller's instance.
        parent = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        setChanged();
    }

    public void clearDirectParent() {
        hasParent = false;
        parent = null;
        setChanged();
    }


    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider provider) {
        if(hasParent) {
            int x = parent.getX();
            int y = parent.getY();
            int z = parent.getZ();
            compound.putBoolean("has_parent", true);
            // These key names differ from the parent_x style keys used by the corner and extender
            // node entities.
            compound.putInt("x_pos", x);
            compound.putInt("y_pos", y);
            compound.putInt("z_pos", z);
        } else {
            compound.putBoolean("has_parent", false);
        }
        super.saveAdditional(compound, provider);
    }

    //this is where you load the data into the blockentity when the server is booted up again
    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        // Coordinates are read only when has_parent is true. Otherwise only the flag is reset, and
        // parent keeps its current value.
        if (nbt.getBoolean("has_parent")) {
            hasParent = true;
            int x = nbt.getInt("x_pos");
            int y = nbt.getInt("y_pos");
            int z = nbt.getInt("z_pos");
            parent = new BlockPos(x, y, z);
        } else {
            hasParent = false;
        }
        super.loadAdditional(nbt, provider);
    }

}
