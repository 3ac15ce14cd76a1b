/*
 * Block entity that, on each rising edge of a direct redstone signal, breaks the block in front
 * and keeps its first drop stack in a single-slot inventory. That inventory is exposed as the item
 * handler capability. tick first resolves the front position from the block's FACING. It then
 * alternates between waiting for a signal and waiting for the signal to fall back to zero, so a
 * held signal acts only once. The inventory and the waiting flag are saved to NBT; front is worked
 * out again after loading.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_block_breaker extends BlockEntity {
    /**
     * One slot, reached by other blocks through handler; every content change marks the entity for
     * saving.
     */
    public ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);

    /**
     * True after a pulse until the direct signal falls to 0; this is what makes a constant signal
     * fire only once.
     */
    private boolean isWaitingForNeg = false;
    /**
     * One step along FACING; null until the first server tick computes it, and that tick does
     * nothing else.
     */
    private BlockPos front = null;

    public tile_entity_block_breaker(BlockPos pos, BlockState state){
        super(TileEntityInit.TILE_ENTITY_BLOCK_BREAKER.get(), pos,state);
    }
    // madatory code
    @Override
    public void setRemoved() {
        super.setRemoved();
        // Invalidating tells holders of the LazyOptional that the inventory is gone.
        handler.invalidate();
    }

    private void getDirection(){
        // Only the four horizontal facings set front. Any other value leaves it null, so tick
        // keeps calling this and never breaks anything. Example: facing NORTH at (5,64,5) gives
        // (5,64,4).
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
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }

    public void tick(){
        if(!level.isClientSide) {
            if(this.front == null){
                getDirection();
            }else if(isWaitingForNeg){
                if(this.level.getDirectSignalTo(this.getBlockPos()) == 0){ // see if the block is toggled off
                    isWaitingForNeg = false;
                }
            }else  if(this.level.getDirectSignalTo(this.getBlockPos()) > 0) { // check if the block is toggled on
                // The flag is set before the air test, so a pulse against an empty space is used
                // up as well.
                isWaitingForNeg = true;
                // Air is detected by comparing the string form of the front block with that of
                // plain air.
                if (!this.level.getBlockState(this.front).getBlock().builtInRegistryHolder().value().toString().equals(Blocks.AIR.builtInRegistryHolder().value().toString())) {
                    // compare the block in front with air to make sure there is a block
                    List<ItemStack> drops = getDrops();
                    // Only drops.get(0) is stored; any other stacks in the list are not kept, and
                    // the block is removed whether or not its drop fit.
                    if(drops.size() > 0) {
                        if (itemHandler.getStackInSlot(0).isEmpty()) {
                            int i = drops.get(0).getCount();
                            // The new stack is a copy of the drop, data included.
                            itemHandler.setStackInSlot(0, drops.get(0).copyWithCount(i));
                        } else if (itemHandler.getStackInSlot(0).getItem() == drops.get(0).getItem()) {
                            // Adds only up to the free room. Example: 60 held, max 64, 3 dropped
                            // gives 63; 6 dropped is cut to rem 4 and gives 64, and the other 2
                            // are not kept.
                            if(itemHandler.getStackInSlot(0).getMaxStackSize() > itemHandler.getStackInSlot(0).getCount()) {
                                int newAmount = drops.get(0).getCount();
                                int rem = (itemHandler.getStackInSlot(0).getMaxStackSize() - itemHandler.getStackInSlot(0).getCount());
                                if(newAmount > rem){
                                    newAmount = rem;
                                }
                                itemHandler.setStackInSlot(0, itemHandler.getStackInSlot(0).copyWithCount(itemHandler.getStackInSlot(0).getCount() + newAmount));
                            }
                        }
                    }
                    // Removes the block without spawning its drops in the world, since getDrops
                    // already produced them.
                    this.level.removeBlock(front, true);
                }
            }
        }
    }

    private List<ItemStack> getDrops(){
        List<ItemStack> res = new ArrayList<>();
        BlockState curState = level.getBlockState(front);
        // Uses the state and block entity at front, so the server-level cast requires that this
        // runs only on the server, which tick ensures.
        res = Block.getDrops(curState, (ServerLevel) level, front, level.getBlockEntity(front));
        return res;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        tag.put("inv", itemHandler.serializeNBT(provider));
        tag.putBoolean("iswaiting", isWaitingForNeg);
        super.saveAdditional(tag, provider);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        itemHandler.deserializeNBT(provider, nbt.getCompound("inv"));
        isWaitingForNeg = nbt.getBoolean("iswaiting");
        super.loadAdditional(nbt, provider);
    }
}
