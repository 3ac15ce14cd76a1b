/*
 * Block entity that, on each rising edge of a direct redstone signal, places one block from its
 * single-slot inventory into the empty space in front. tick resolves front from FACING on the
 * first server tick. It then alternates between waiting for a signal and waiting for the signal to
 * return to zero, so a held signal places at most once. The slot is exposed as the item handler
 * capability, and the inventory and waiting flag are saved to NBT; front is worked out again after
 * loading.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_block_placer extends BlockEntity {
    public ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);

    /**
     * Set when a pulse is seen and cleared once the signal is back to 0.
     */
    private boolean isWaitingForNeg = false;
    private BlockPos front = null;

    public tile_entity_block_placer(BlockPos pos, BlockState state){
        super(TileEntityInit.TILE_ENTITY_BLOCK_PLACER.get(), pos,state);
    }
    // madatory code
    @Override
    public void setRemoved() {
        super.setRemoved();
        handler.invalidate();
    }

    private void getDirection(){
        // Only horizontal facings set front; any other value leaves it null, so tick keeps
        // retrying this. Example: EAST at (0,70,0) gives (1,70,0).
        Direction dir = getLevel().getBlockState(this.getBlockPos()).getValue(BlockProperties.FACING);
        switch(dir) {
            case NORTH -> front = new BlockPos(this.getBlockPos().getX(), this.getBlockPos().getY(), this.getBlockPos().getZ()-1);
            case SOUTH -> front = new BlockPos(this.getBlockPos().getX(), this.getBlockPos().getY(), this.getBlockPos().getZ()+1);
            case WEST ->  front = new BlockPos(this.getBlockPos().getX()-1, this.getBlockPos().getY(), this.getBlockPos().getZ());
            case EAST ->  front = new BlockPos(this.getBlockPos().getX()+1, this.getBlockPos().getY(), this.getBlockPos().getZ());
            default -> {}
        }
    }

    private ItemStackHandler createHandler(){
        // A single slot; onContentsChanged marks the entity for saving, and insertItem only passes
        // through to the default behaviour.
        return new ItemStackHandler(1){
            @Override
            protected void onContentsChanged(int slot) {
                setChanged();
            }
            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return super.insertItem(slot, stack, simulate);
            }

        };
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if(cap.equals(ForgeCapabilities.ITEM_HANDLER)){
            return  handler.cast();
        }
        return super.getCapability(cap, side);
    }

    public void tick() {
        if (!level.isClientSide) {
            if (this.front == null) {
                getDirection();
            } else if (isWaitingForNeg) {
                if (this.level.getDirectSignalTo(this.getBlockPos()) == 0) { // see if the block is toggled off
                    isWaitingForNeg = false;
                }
            } else if (this.level.getDirectSignalTo(this.getBlockPos()) > 0) { // check if the block is toggled on
                // The pulse is used up even if the front is occupied or the slot is empty, so
                // nothing is placed until the signal drops and rises again.
                isWaitingForNeg = true;
                if (this.level.getBlockState(this.front).isAir()) {
                    ItemStack st = null;
                    // Both tests are needed: an empty slot holds air, and Block.byItem returns air
                    // for items with no block form, so such items stay in the slot.
                    if (this.itemHandler.getStackInSlot(0).getItem() != Items.AIR && Block.byItem(this.itemHandler.getStackInSlot(0).getItem()) != Blocks.AIR) {
                        st = this.itemHandler.getStackInSlot(0);
                        Block toPlace = Block.byItem(st.getItem());
                        // The count is lowered directly on the slot's stack object, which does not
                        // fire onContentsChanged, so setChanged is called by hand. Example: 5
                        // cobblestone become 4; at 1 the stack becomes empty.
                        this.itemHandler.getStackInSlot(0).setCount(st.getCount() - 1);
                        setChanged();
                        // Places the block's default state, so state properties such as facing are
                        // not set from anything here.
                        this.level.setBlockAndUpdate(front, toPlace.defaultBlockState());
                    }
                }
            }
        }
    }



        @Override
        protected void saveAdditional (CompoundTag tag, HolderLookup.Provider provider){
            // Uses the same inv and iswaiting keys as the breaker; front is not stored.
            tag.put("inv", itemHandler.serializeNBT(provider));
            tag.putBoolean("iswaiting", isWaitingForNeg);
            super.saveAdditional(tag, provider);
        }

        @Override
        protected void loadAdditional (CompoundTag nbt, HolderLookup.Provider provider){
            itemHandler.deserializeNBT(provider, nbt.getCompound("inv"));
            isWaitingForNeg = nbt.getBoolean("iswaiting");
            super.loadAdditional(nbt, provider);
        }


}
