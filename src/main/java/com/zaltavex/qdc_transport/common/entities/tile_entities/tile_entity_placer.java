/*
 * Gives a placer block a one-slot item inventory that other blocks reach through the Forge item
 * handler capability. When the slot contents change, it marks itself changed and, if a controller
 * position is stored, asks the controller block entity there to refresh its filter for this
 * placer. Callers set the parent and controller positions. Both are written to NBT behind boolean
 * flags and read back on load.
 */
package com.zaltavex.qdc_transport.common.entities.tile_entities;

import com.zaltavex.qdc_transport.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_placer extends BlockEntity {

    public BlockPos controller = null; //null = no controller, used to notify of updates
    /**
     * Stored parent position, read only when hasParent is true.
     */
    public BlockPos parent = null;
    public boolean hasParent = false;

    public ItemStackHandler itemHandler = createHandler();

    /**
     * Capability wrapper handed to callers. It is invalidated in setRemoved so that holders stop
     * using the handler once the block entity is gone.
     */
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);

    public tile_entity_placer(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_PLACER.get(), pos, state);
    }

    private ItemStackHandler createHandler() {
        return new ItemStackHandler(1) {
            @Override
            protected void onContentsChanged(int slot) {
                // Flags the block entity so the new slot contents are saved.
                setChanged();
                //Notify controller
                if(controller != null) {
                    BlockEntity te = level.getBlockEntity(controller);
                    // Only a controller block entity at the stored position is told about the
                    // change. An empty position or any other kind of block entity is ignored.
                    if(te != null && te instanceof tile_entity_controller tec) {
                        tec.updatePlacerFilter(getBlockPos());
                    }
                }
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Only the item handler capability is answered here. Every other capability request falls
        // through to the base class.
        if (cap.equals(ForgeCapabilities.ITEM_HANDLER))
            return handler.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void setRemoved() {
        super.setRemoved();
        handler.invalidate();
    }

    public void setControllerPos(BlockPos controller) {
        this.controller = controller;
    }

    public void setDirectParent(BlockPos pos) {
        hasParent = true;
        // Copies the coordinates into a new BlockPos, so a mutable position passed in cannot
        // change the stored parent later.
        parent = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        setChanged();
    }

    public void clearDirectParent() {
        hasParent = false;
        parent = null;
        // Dropping the parent also forgets the controller, so later slot changes no longer notify
        // anyone.
        controller = null;
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        //Inventory
        tag.put("inv", itemHandler.serializeNBT(provider));
        // The zero values are only defaults. They are written only for positions that actually
        // exist.
        int x = 0;
        int y = 0;
        int z = 0;
        if(hasParent) {
            x = parent.getX();
            y = parent.getY();
            z = parent.getZ();
            tag.putBoolean("has_parent", true);
            tag.putInt("x_pos", x);
            tag.putInt("y_pos", y);
            tag.putInt("z_pos", z);

            // Controller data is written only when a parent exists. For example, a placer with a
            // controller but hasParent false saves no has_controller key, so after reloading its
            // controller is null.
            if(controller != null) {
                x = controller.getX();
                y = controller.getY();
                z = controller.getZ();
                tag.putBoolean("has_controller", true);
                tag.putInt("x_pos_c", x);
                tag.putInt("y_pos_c", y);
                tag.putInt("z_pos_c", z);
            } else {
                tag.putBoolean("has_controller", false);
            }
        } else {
            tag.putBoolean("has_parent", false);
        }
        super.saveAdditional(tag, provider);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        // The inventory is restored first, from the "inv" compound written by saveAdditional.
        itemHandler.deserializeNBT(provider, nbt.getCompound("inv"));
        if(nbt.getBoolean("has_parent")) {
            hasParent = true;
            int x = nbt.getInt("x_pos");
            int y = nbt.getInt("y_pos");
            int z = nbt.getInt("z_pos");
            parent = new BlockPos(x, y, z);

            // Whatever controller is set here is replaced by the has_controller check below, which
            // yields null when that flag is false or absent.
            x = nbt.getInt("x_pos_c");
            y = nbt.getInt("y_pos_c");
            z = nbt.getInt("z_pos_c");
            controller = new BlockPos(x, y, z);
        } else {
            hasParent = false;
        }

        if(nbt.getBoolean("has_controller")) {
            int x = nbt.getInt("x_pos_c");
            int y = nbt.getInt("y_pos_c");
            int z = nbt.getInt("z_pos_c");
            controller = new BlockPos(x, y, z);
        } else {
            controller = null;
        }
        super.loadAdditional(nbt, provider);
    }
}
