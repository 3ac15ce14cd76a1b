/*
 * Feeds items into an active quantum sponge below this block and then moves the sponge to a place
 * target computed from the block's facing. When hasWork is set, three ticks later the sponge's
 * multiplier grows by Qdc_Machines.generator_multiplier. One item from the single slot is
 * consumed, its particles are added to the sponge, and isCharged is set. A charged energizer waits
 * until the place target is air, then replaces the sponge below with a new one there and copies
 * its values over. The slot is offered to other blocks through the item-handler capability.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties;
import com.zaltavex.qdc_machines.common._0_machines.classes.generator_functions;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_gen_item_energizer extends BlockEntity {



    public tile_entity_gen_item_energizer(final BlockPos pos, final BlockState state) {
        super(TileEntityInit.TILE_ENTITY_GEN_ITEM_ENERGIZER.get(), pos, state);
    }

    /**
     * Set from outside this class to start a charge and cleared once the counter fires; it is
     * saved, so pending work survives a reload.
     */
    public boolean hasWork = false;
    public boolean isCharged = false;
    /**
     * Ticks since hasWork was set; not saved, so a reload restarts the three-tick count.
     */
    public int counter = 0;
    public int maxCounter = 3;

    /**
     * Both positions are cached on the first tick: target is the block directly below, and
     * finalTarget comes from the facing property.
     */
    private BlockPos target = null;
    private BlockPos finalTarget = null;

    @Override
    public void setRemoved() {
        super.setRemoved();
        // Invalidates the capability so holders of the old handler stop using it once the block is
        // removed.
        handler.invalidate();
    }

    public  ItemStackHandler itemHandler =   createHandler();
    /**
     * Lazy wrapper around itemHandler, returned from getCapability.
     */
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);

    private ItemStackHandler createHandler() {

        return new ItemStackHandler(1) {
            @Override
            protected void onContentsChanged(int slot) {

                setChanged();
            }

            @Override
            public ItemStack insertItem(final int slot, final ItemStack stack, final boolean simulate) {
                return super.insertItem(slot, stack, simulate);
            }
        };
    }


    @Override
    public <T> LazyOptional<T> getCapability(final Capability<T> cap, final Direction side) {
        // Item-handler requests from any side get the single slot; all other capabilities go to
        // the base class.
        if(cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
            return handler.cast();
        }

        return super.getCapability(cap, side);
    }


    public void tick() {
        if(!level.isClientSide) {

            if(target == null) {
                target = new BlockPos(getBlockPos().getX(), getBlockPos().getY() - 1, getBlockPos().getZ());

                finalTarget = generator_functions.getFinalPlaceTarget(
                        getBlockPos(),
                        level.getBlockState(this.getBlockPos()).getValue(BlockProperties.FACING));
            }

            if(hasWork) {
                    counter++;
                    // The counter reaches 3 on the third tick with hasWork, then resets.
                    if (counter == maxCounter) {
                        counter = 0;
                        hasWork = false;

                        // If the block below is not an active sponge, the job ends without
                        // consuming fuel or charging.
                        if (generator_functions.isCore(level, target, BlockInit.ACTIVE_QUANTUM_SPONGE.get())) {
                            tile_entity_active_quantum_sponge sponge = (tile_entity_active_quantum_sponge) level.getBlockEntity(target);
                            // gen is this same block entity, looked up again by its own position.
                            tile_entity_gen_item_energizer gen = (tile_entity_gen_item_energizer) level.getBlockEntity(getBlockPos());

                            //Get related item
                            sponge.multiplier += Qdc_Machines.generator_multiplier;

                            Item fuel = gen.itemHandler.getStackInSlot(0).getItem();

                            // AIR means the slot is empty. Shrinking the stack directly does not
                            // call onContentsChanged, so setChanged is called after it.
                            if (fuel != Items.AIR) {
                                addParticlesToSponge(sponge, generator_functions.getItemParticles(fuel));
                                gen.itemHandler.getStackInSlot(0).setCount(gen.itemHandler.getStackInSlot(0).getCount() - 1);
                                setChanged();
                            }

                            // Set whenever a sponge was found, with or without fuel, so the move
                            // below follows.
                            isCharged = true;
                        }
                    }
            }


            if(isCharged) {
                // Keeps isCharged and retries each tick until the place target is air.
                if(generator_functions.isAir(level, finalTarget)) {
                    isCharged = false;

                    ///Core
                    if (!(level.getBlockEntity(target) instanceof tile_entity_active_quantum_sponge sponge)) {
                        return;
                    }
                    // Values are read before the old block is removed, because replacing it
                    // discards its block entity state.
                    double[] values = sponge.getValues();

                    level.setBlockAndUpdate(target, Blocks.AIR.defaultBlockState());
                    level.setBlockAndUpdate(finalTarget, BlockInit.ACTIVE_QUANTUM_SPONGE.get().defaultBlockState());

                    sponge = (tile_entity_active_quantum_sponge) level.getBlockEntity(finalTarget);
                    // The new sponge block entity, created by setBlockAndUpdate, receives the
                    // copied values.
                    sponge.setValues(values);


                }
            }

        }
    }

    private void addParticlesToSponge(tile_entity_active_quantum_sponge sponge, ParticleCollection pc) {
        // A null collection adds nothing; otherwise each particle type and amount is added to the
        // sponge.
        if(pc != null) {
            for (ParticleItem pi : pc.particleList) {
                sponge.addParticles(pi.type, pi.amount);
            }
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, final HolderLookup.Provider provider) {
        // Saves the inventory and both flags; the counter and cached positions are rebuilt after
        // load.
        tag.put("inv", itemHandler.serializeNBT(provider));
        tag.putBoolean("hasWork", hasWork);
        tag.putBoolean("isCharged", isCharged);

        super.saveAdditional(tag, provider);
    }

    @Override
    protected void loadAdditional(final CompoundTag nbt, final HolderLookup.Provider provider) {
        itemHandler.deserializeNBT(provider, nbt.getCompound("inv"));
        hasWork = nbt.getBoolean("hasWork");
        isCharged = nbt.getBoolean("isCharged");

        super.loadAdditional(nbt, provider);
    }
}
