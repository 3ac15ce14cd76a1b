/*
 * Holds one item and, every fourth server tick, takes nature particles through Qdc_Api to repair
 * one point of that item's damage. It writes status text and colour into machineData for display.
 * placeItem and the item handler fill the slot, and tick reads it on the server. saveAdditional
 * and loadAdditional persist the slot and machineData. getUpdateTag reuses saveAdditional, so each
 * sendBlockUpdated gives clients the same data.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.classes.MachineData;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.functions.BERFunctions;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_repairer extends BlockEntity {
    public MachineData machineData = new MachineData("Tool Repairer");
    public ItemStackHandler itemHandler = createHandler();
    /**
     * Exposes itemHandler as the item capability. It is invalidated in setRemoved so that holders
     * of the capability stop using it once the block entity is gone.
     */
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
    private int tickCount = 0;
    /**
     * tick resets tickCount when it reaches this value, so the repair step runs once every 4
     * server ticks.
     */
    private int maxTick = 4;
    /**
     * Built once in the constructor with one NATURE entry of Qdc_Machines.repairer_charge. The
     * same collection is used both to ask whether particles are available and to remove them.
     */
    private ParticleCollection particles;
    public tile_entity_repairer(BlockPos pPos, BlockState pBlockState) {
        super(TileEntityInit.TILE_ENTITY_REPAIRER.get(), pPos, pBlockState);
        particles = new ParticleCollection();
        particles.add(new ParticleItem(ENUMS.ParticleType.NATURE, Qdc_Machines.repairer_charge));
    }
    public void placeItem(ItemStack is){
        // copyAndClear moves the whole stack into slot 0 and leaves the caller's stack empty.
        // Whatever the slot held before is overwritten, not returned.
        itemHandler.setStackInSlot(0, is.copyAndClear());
        setChanged();
    }
    @Override
    public void setRemoved() {
        super.setRemoved();
        handler.invalidate();
    }
    private ItemStackHandler createHandler(){
        return new ItemStackHandler(1){
            @Override
            protected void onContentsChanged(int slot) {
                setChanged();
                updateClient();
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return super.insertItem(slot, stack, simulate);
            }
        };
    }


    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if(cap.equals(ForgeCapabilities.ITEM_HANDLER)){
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }
    /**
     * These hold the damage and max damage read at the last repair attempt. They change only when
     * particles were available.
     */
    public  int curDamage = 0;
    public int maxLevel = 0;
    public void tick(){
        if(!level.isClientSide){
            tickCount++;
            if(tickCount >= maxTick){
                tickCount = 0;
                // An empty slot or an item without durability falls through to the Idle state and
                // clears the shown item name.
                if(itemHandler.getStackInSlot(0).isDamageableItem()) {
                    machineData._mainItemName = BERFunctions.getItemName(itemHandler.getStackInSlot(0));
                    // Availability is checked first, and particles are removed only when there is
                    // damage to fix. A fully repaired item therefore consumes nothing.
                    if(Qdc_Api.requestParticleRemove(particles)) {
                        curDamage = itemHandler.getStackInSlot(0).getDamageValue();
                        maxLevel = itemHandler.getStackInSlot(0).getMaxDamage();
                        if (curDamage > 0) {
                            // One point per cycle, so a tool with damage 10 needs 10 funded
                            // cycles, which is 40 ticks.
                            itemHandler.getStackInSlot(0).setDamageValue(curDamage - 1);
                            setChanged();

                            // Built from the damage before this repair. With max 250 and damage 10
                            // it shows "240/250", although the stack now holds damage 9.
                            machineData._toolTip = (maxLevel - curDamage) + "/" + maxLevel;
                            machineData._toolTipColor = Color.green;
                            Qdc_Api.removeParticles(particles);
                        }
                        else{
                            machineData._toolTip = "Repair Complete";
                            machineData._toolTipColor = Color.green;
                        }
                    }
                    else{
                        machineData._toolTip = "No Nature Particles!!";
                        machineData._toolTipColor = Color.red;
                    }
                }
                else{
                    machineData._toolTip = "Idle...";
                    machineData._toolTipColor = Color.blue;
                    machineData._mainItemName = "";
                }

                // Sent every cycle whatever the state, so tooltip changes reach clients even when
                // nothing was repaired.
                level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
            }
        }
    }
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        // loadAdditional reads the same "inv" key. machineData.save and machineData.load must use
        // matching keys of their own.
        tag.put("inv", itemHandler.serializeNBT(provider));

        machineData.save(tag);

        super.saveAdditional(tag, provider);
    }
    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        itemHandler.deserializeNBT(provider, nbt.getCompound("inv"));

        machineData.load(nbt);

        super.loadAdditional(nbt, provider);
    }

    public void updateClient(){
        level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        CompoundTag nbt = super.getUpdateTag(provider);
        // Reusing saveAdditional puts the inventory and machineData into the initial chunk data
        // that clients receive.
        saveAdditional(nbt, provider);
        return nbt;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider holders) {
        super.handleUpdateTag(tag, holders);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // create(this) builds the packet from getUpdateTag, so block updates carry the full saved
        // state.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
