/*
 * Turns tracked living entities into spawn eggs, using up one plain egg from the input slot for
 * each. add registers entities that EggBox maps to an egg and ignores repeats by UUID. On the
 * server, tick sends a block update every tick and walks the tracked entities every maxTickCount
 * ticks. When an egg is present and the output has room, it asks Qdc_Api.requestParticleRemove for
 * a particle cost, and on success kills the entity and stores its spawn egg. Handled entities are
 * queued in toRemove and pruned from the tracked list in a later cleanup pass.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.common._1_tile_entities.classes.MachineData;
import com.zaltavex.qdc_machines.common.boxes.EggBox;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_mob_trap extends BlockEntity
{
    /**
     * Holds the label and the _sizeString that sendToClient fills; it is saved and sent with the
     * block entity's data.
     */
    public MachineData machineData = new MachineData("Mob Trap");

    /**
     * One input slot for plain eggs, and nine output slots for spawn eggs that refuse external
     * insertion.
     */
    public ItemStackHandler itemHandler1 = createHandler();
    public ItemStackHandler itemHandler2 = createResultHandler();

    private LazyOptional<IItemHandler> handler1 = LazyOptional.of(() -> itemHandler1);
    private LazyOptional<IItemHandler> handler2 = LazyOptional.of(() -> itemHandler2);

    /**
     * Entities registered by add; entries are removed only in the cleanup pass of tick, never
     * while the capture loop walks this list.
     */
    private List<Entity> entityList = new ArrayList<>();
    /**
     * True only while the cleanup loop in tick runs.
     */
    public boolean isWorking = false;

    /**
     * Cost built by setParticles for the latest capture attempt; null until the first one and
     * replaced on each.
     */
    ParticleCollection particles = null;

    public tile_entity_mob_trap(BlockPos pos, BlockState state) {
        super((BlockEntityType) TileEntityInit.TILE_ENTITY_MOB_TRAP.get(), pos, state);
    }

    @Override
    public void setRemoved()
    {
        super.setRemoved();
        handler1.invalidate();
        handler2.invalidate();
    }

    /**
     * Returns the first non-empty output stack from the handler, or null when all nine slots are
     * empty.
     */
    public ItemStack getFirstSpawnEgg()
    {
        for(int i=0;i<itemHandler2.getSlots();i++)
            if(!itemHandler2.getStackInSlot(i).isEmpty())
                return itemHandler2.getStackInSlot(i);

        return null;
    }

    private ItemStackHandler createHandler()
    {
        return new ItemStackHandler(1) {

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

    /**
     * Nine output slots; insertItem hands every stack back unchanged, so only doWork and
     * extraction change them.
     */
    private ItemStackHandler createResultHandler()
    {
        return new ItemStackHandler(9) {

            @Override
            protected void onContentsChanged(int slot) {
                setChanged();
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return stack;
            }
        };
    }

    /**
     * DOWN exposes the output slots; every other side, including a null side, exposes the input
     * slot.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
    {
        if(cap.equals(ForgeCapabilities.ITEM_HANDLER))
        {
            if(side == Direction.DOWN)
                return handler2.cast();
            else
                return handler1.cast();
        }
        return super.getCapability(cap, side);
    }

    /**
     * Registers an entity only if EggBox gives it a spawn egg, and only once per UUID, so repeated
     * calls for the same entity add nothing.
     */
    public void add(Entity e)
    {
        Item egg = EggBox.getSpawnEgg(e);
        if(egg != null)
        {
            if(!isEntityInList(e))
                entityList.add(e);
        }
    }

    /**
     * This and the following lookups match entities by string UUID, not by reference.
     */
    private boolean isEntityInList(Entity e)
    {
        for(Entity ent : entityList)
            if(ent.getStringUUID().equals(e.getStringUUID()))
                return true;

        return false;
    }

    private boolean isRemoveInList(Entity e)
    {
        for(Entity ent : toRemove)
            if(ent.getStringUUID().equals(e.getStringUUID()))
                return true;

        return false;
    }

    private void removeEntity(Entity e)
    {
        int index = indexOf(e);
        if(index > -1)
            entityList.remove(index);
    }

    private int indexOf(Entity e)
    {
        for(int i=0;i<entityList.size();i++)
            if(entityList.get(i).getStringUUID().equals(e.getStringUUID()))
                return i;

        return -1;
    }

    /**
     * True when the input slot holds Items.EGG at any count; an empty slot reads as air.
     */
    public boolean hasEmptyEggs()
    {
        if(itemHandler1.getStackInSlot(0).getItem() == Items.EGG)
        {
            return true;
        }

        return false;
    }

    /**
     * Returns the first output slot, in index order, that holds this egg below its max stack size
     * or is empty, else -1. An empty slot ahead of a partly filled matching slot wins: slot 0
     * empty and slot 1 holding 10 of the egg returns 0.
     */
    public int hasSpaceFor(Item egg)
    {
        for(int i=0;i<9;i++)
        {
            if(itemHandler2.getStackInSlot(i).getItem() == egg)
            {
                if(itemHandler2.getStackInSlot(i).getCount() < itemHandler2.getStackInSlot(i).getMaxStackSize())
                {
                    return i;
                }
            }
            else if (itemHandler2.getStackInSlot(i).getItem() == Items.AIR)
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Adds one spawn egg to the slot from hasSpaceFor, growing it or starting a stack of 1, and
     * takes one plain egg from the input. It does not check the input, so tick calls it only after
     * hasEmptyEggs. Both stacks change in place, skipping onContentsChanged, hence setChanged.
     */
    public void doWork(Item egg)
    {
        int index = hasSpaceFor(egg);
        if(index > -1)
        {
            if(itemHandler2.getStackInSlot(index).getItem() == egg)
                itemHandler2.getStackInSlot(index).setCount(itemHandler2.getStackInSlot(index).getCount() + 1);
            else
                itemHandler2.setStackInSlot(index, new ItemStack(egg, 1));

            itemHandler1.getStackInSlot(0).setCount(itemHandler1.getStackInSlot(0).getCount() - 1);
            setChanged();
        }
    }

    /**
     * Sets the displayed input count, "0" for an empty slot, then triggers a block update so
     * getUpdatePacket carries the new data to clients; it does nothing before a level is set.
     */
    public void sendToClient()
    {
        if(level != null)
        {
            if(!itemHandler1.getStackInSlot(0).isEmpty())
                machineData._sizeString = "" + itemHandler1.getStackInSlot(0).getCount();
            else
                machineData._sizeString = "0";

            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
        }
    }

    /**
     * tickCount drives the capture pass every maxTickCount ticks and tickCount2 the cleanup every
     * maxTickCount2 ticks; toRemove collects entities handled by the capture pass.
     */
    int tickCount = 0;
    int tickCount2 = 0;
    int maxTickCount = 10;
    int maxTickCount2 = 100;
    List<Entity> toRemove = new ArrayList<>();
    public void tick()
    {
        if(!level.isClientSide)
        {
            tickCount++;
            tickCount2++;

            // Runs every server tick, so clients see each change of the input count.
            sendToClient();

            if(tickCount >= maxTickCount)
            {
                tickCount = 0;

                if(entityList.size() > 0)
                {
                    Item egg;
                    for (Entity e : entityList)
                    {
                        // Skips entities already queued or dead; they stay in entityList until
                        // cleanup.
                        if(!isRemoveInList(e) && e.isAlive())
                        {
                            egg = EggBox.getSpawnEgg(e);
                            if (egg != null)
                            {
                                if(hasEmptyEggs())
                                {
                                    if(hasSpaceFor(egg) > -1)
                                    {
                                        setParticles(egg);
                                        // The entity is killed and converted only when the
                                        // particle request succeeds, but it is queued either way,
                                        // so a failed attempt is not retried unless add registers
                                        // it again.
                                        if(Qdc_Api.requestParticleRemove(particles))
                                        {
                                            e.kill();
                                            doWork(egg);
                                            Qdc_Api.removeParticles(particles);
                                        }
                                        toRemove.add(e);
                                        toRemove.add(e);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else if(tickCount2 >= maxTickCount2)
            {
                // Runs only on ticks where the capture branch did not. Both counters start at 0,
                // so tick 100 takes the capture branch and cleanup runs on tick 101 while
                // tickCount2 is still at least 100. Pruning outside the capture loop keeps
                // entityList unchanged while it is iterated.
                tickCount2 = 0;

                isWorking = true;
                for(Entity e : toRemove)
                {
                    removeEntity(e);
                }
                toRemove = new ArrayList<>();
                isWorking = false;
            }
        }
    }

    /**
     * Replaces particles with one NATURE entry built from EggBox.getEggEnergy(egg); this
     * collection is what tick passes to requestParticleRemove and removeParticles.
     */
    private void setParticles(Item egg)
    {
        particles = new ParticleCollection();
        particles.add(new ParticleItem(ENUMS.ParticleType.NATURE, EggBox.getEggEnergy(egg)));
    }

    /**
     * Saves both inventories and machineData; getUpdateTag reuses this, so the same data reaches
     * clients.
     */
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider)
    {
        tag.put("inv1", itemHandler1.serializeNBT(provider));
        tag.put("inv2", itemHandler2.serializeNBT(provider));

        machineData.save(tag);


        super.saveAdditional(tag, provider);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider)
    {
        itemHandler1.deserializeNBT(provider, nbt.getCompound("inv1"));
        itemHandler2.deserializeNBT(provider, nbt.getCompound("inv2"));

        machineData.load(nbt);

        super.loadAdditional(nbt, provider);
    }

    /**
     * Starts from the base update tag and adds the full saved data, so clients receive both
     * inventories and machineData.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider)
    {
        CompoundTag nbt = super.getUpdateTag(provider);
        saveAdditional(nbt, provider);
        return nbt;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider holders)
    {
        super.handleUpdateTag(tag, holders);
    }

    /**
     * Sent after sendBlockUpdated; the packet is built from this block entity's update tag.
     */
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket()
    {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
