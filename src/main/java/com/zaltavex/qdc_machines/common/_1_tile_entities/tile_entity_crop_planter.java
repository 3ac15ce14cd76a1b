/*
 * Plants the chosen crop on farmland across a work area whose size and speed come from two core
 * items in a two-slot inventory. Slot 0 sets the area size, rebuilds the position list and
 * restarts the planting index; slot 1 sets the speed level and the tick counts. updateSeed selects
 * the seed by registry path; loadSeedItem then picks the crop block, and updateParticles builds
 * the cost. On the server, tick alternates an idle countdown with a pass over the positions, and
 * it runs only while a seed is set and a direct redstone signal reaches the block. Only the
 * inventory, size, speed, seed name and slot flags are saved.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.classes.MachineAreaFunctions;
import com.zaltavex.qdc_machines.common._0_machines.classes.MachineAreaSizeHandler;
import com.zaltavex.qdc_machines.common._0_machines.classes.MachineSpeedHandler;
import com.zaltavex.qdc_machines.common._0_machines.classes.WorkAreaSize;
import com.zaltavex.qdc_machines.common.boxes.MachineAreaBox;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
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
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Block entity that, with a redstone signal, plants the selected seed on every free farmland
 * spot of its work area. It alternates an idle wait with a working pass that handles one
 * work-area position per delay, and pays the seed's particles plus nature for each seed planted.
 */
public class tile_entity_crop_planter extends BlockEntity {
    /**
     * False while the idle countdown toward nextTarget runs; true during a pass, which handles one
     * position every nextTarget ticks.
     */
    public boolean isWorking = false;
    public boolean _slotOneSet = false;
    public boolean _slotTwoSet = false;
    public Item[] options = new Item[]{Items.WHEAT_SEEDS, Items.CARROT, Items.POTATO};
    /**
     * Speed level read from the slot-1 core. Each level cuts the idle wait by 100 ticks and the
     * per-position delay by 2.
     */
    public int speed = 0;
    /**
     * The level of workAreaSize, saved so that loadWorkAreaSize can rebuild the size after a load
     * without reading the core.
     */
    public int size = 0;
    public WorkAreaSize workAreaSize;
    public String seedName = "";
    /**
     * Null when no seed is chosen, in which case tick does nothing beyond its setup.
     */
    public ItemStack seedItem = null;
    public Block placeSeedBlock = null;

    public ParticleCollection seedParticles = null;
    /**
     * Index into workArea of the next position the pass handles.
     */
    public int workAreaIndex = 0;
    /**
     * Progress from 0 to 100 of either the idle countdown or the current pass, set by calcPerc.
     */
    public int tickPerc = 0;

    public ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> this.itemHandler);
    /**
     * Stays null until setWorkAreaSize runs or the first tick with a seed builds it.
     */
    public ArrayList<BlockPos> workArea = null;
    /**
     * Counts ticks toward nextTarget, which holds idleTickCount while idle and curDelayTicks
     * during a pass.
     */
    public int curTick = 0;
    public int nextTarget = 100;
    public int curDelayTicks = 0;

    public int idleTickCount = 170;
    public int maxIdleTicks = 1700;
    public int maxDelayTicks = 16;
    public int speedLevelValue = 2;
    public int idleSpeedLevelValue = 100;
    /**
     * Set to false when a particle request fails. The idle phase then retries the request every
     * 100 ticks.
     */
    public boolean hasCharges = true;
    /**
     * Reset to false on every tick that has a seed, and set to true only while the signal is
     * present.
     */
    public boolean powered = true;
    /**
     * Makes the first tick after a placement or load recompute the tick counts from speed.
     */
    private boolean isSpeedSet = false;


    public tile_entity_crop_planter(BlockPos pPos, BlockState pBlockState) {
        super(TileEntityInit.TILE_ENTITY_CROP_PLANTER.get(), pPos, pBlockState);
    }
    // Slot 0 holds the area core, slot 1 the speed core
    public void addMachineCore(Item item){

        // The first core goes into slot 0 and the second into slot 1. A third core overwrites slot
        // 0 and clears the slot-two flag, so a fourth goes into slot 1 again.
        if(!_slotOneSet){
            itemHandler.setStackInSlot(0, new ItemStack(item));
            _slotOneSet = true;
        }
        else{
            if(!_slotTwoSet){
                itemHandler.setStackInSlot(1, new ItemStack(item));
                _slotTwoSet = true;
            }
            else{
                itemHandler.setStackInSlot(0, new ItemStack(item));
                _slotOneSet = true;
                _slotTwoSet = false;
            }
        }
        // setStackInSlot already calls onContentsChanged, so these calls run the updates for both
        // slots a second time.
        setWorkAreaSize();
        setSpeed();
        setChanged();
    }
    /**
     * Needs the level, so the area can only be built once the block entity sits in a world.
     */
    private void setWorkAreaSize(){
        workAreaSize = MachineAreaSizeHandler.getAreaSize(itemHandler.getStackInSlot(0).getItem());
        size = workAreaSize.level;
        workArea = MachineAreaFunctions.getWorkAreaBlocks(getLevel(), getBlockPos(), MachineAreaBox.box_crop_planter, workAreaSize);
        // The planting index restarts because the area it belonged to has just been rebuilt.
        workAreaIndex = 0;
    }
    private void setSpeed(){
        speed = MachineSpeedHandler.getHoeItemSpeedLevel(itemHandler.getStackInSlot(1).getItem());
        updateTickCountsBySpeed();
    }

    /**
     * Every change to a slot, including a setStackInSlot made by addMachineCore, recomputes that
     * slot's setting straight away.
     */
    private ItemStackHandler createHandler(){
        return new ItemStackHandler(2){
            @Override
            protected void onContentsChanged(int slot) {
                setChanged();

                if(slot == 0){
                    setWorkAreaSize();
                }
                if(slot == 1){
                    setSpeed();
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
        if(cap.equals(ForgeCapabilities.ITEM_HANDLER)){
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void setRemoved() {
        super.setRemoved();
        handler.invalidate();
    }


    /**
     * Speed 0 gives an idle wait of 1700 ticks and a per-position delay of 16. Speed 6 gives 1100
     * and 4.
     */
    public void updateTickCountsBySpeed(){
        this.idleTickCount = this.maxIdleTicks - (speed * this.idleSpeedLevelValue);
        this.curDelayTicks = this.maxDelayTicks - (speed * this.speedLevelValue);
        // nextTarget restarts at the short per-position delay. At speed 0, for example, the first
        // idle wait after a load or a core change is 16 ticks rather than 1700.
        nextTarget = this.curDelayTicks;
    }

    public void updateSeed(Item item){
        // Any "minecraft:" prefix is stripped, and loadSeedItem adds the minecraft namespace back
        // when it looks the item up.
        String temp = item.builtInRegistryHolder().value().toString();
        seedName = temp.replace("minecraft:", "");
        loadSeedItem();
        updateParticles();
        this.setChanged();
    }

    private void loadWorkAreaSize(){
        workAreaSize = MachineAreaSizeHandler.getAreaSizeByLevel(size);
        // A saved size with no matching entry falls back to the level-0 size.
        if(workAreaSize == null){
            workAreaSize = MachineAreaSizeHandler.getAreaSizeByLevel(0);
        }
    }

    public void tick(){
        if(!level.isClientSide){
            if(!isSpeedSet){
                updateTickCountsBySpeed();
                isSpeedSet = true;
            }

            // Covers a freshly placed machine that has no area core yet.
            if(workAreaSize == null){
                loadWorkAreaSize();
            }
            if(seedItem != null){
                powered = false;
                if (workArea == null){
                    workArea = MachineAreaFunctions.getWorkAreaBlocks(getLevel(), getBlockPos(), MachineAreaBox.box_crop_planter, workAreaSize);
                }
                // The particles are not saved, so they are rebuilt on the first tick after a load.
                if(seedParticles == null){
                    updateParticles();
                }
                else if(level.getDirectSignalTo(getBlockPos()) > 0){
                    powered = true;
                    if (!isWorking) {
                        curTick++;
                        // Progress is refreshed only every 10 ticks while idle.
                        if(curTick % 10 == 0){
                            calcPerc(curTick,nextTarget);
                        }
                        // A shortage from an earlier pass is retried every 100 idle ticks. Only a
                        // successful request clears it.
                        if(curTick % 100 == 0){
                            if(!hasCharges){
                                if(Qdc_Api.requestParticleRemove(seedParticles)){
                                    hasCharges = true;
                                }
                            }
                        }
                        // For example, at speed 0 the wait after a pass is 1700 ticks. The pass
                        // then begins, and each of its positions takes 16 ticks.
                        if (curTick >= nextTarget) {
                            isWorking = true;
                            nextTarget = curDelayTicks;
                            curTick = 0;
                            tickPerc=0;
                        }
                    } else {
                        curTick++;
                        if(curTick >= nextTarget){
                            curTick = 0;
                            // Particles are removed only when a seed is actually planted. On a
                            // failed request the index still advances, so that spot is skipped
                            // for this pass.
                            if(Qdc_Api.requestParticleRemove(seedParticles)){
                                hasCharges = true;
                                if(canPlantSeed()){
                                    level.setBlockAndUpdate(workArea.get(workAreaIndex), placeSeedBlock.defaultBlockState());
                                    Qdc_Api.removeParticles(seedParticles);
                                }
                            }
                            else{
                                hasCharges = false;
                            }
                            // The index advances whether or not a seed was planted, so each pass
                            // visits every position exactly once.
                            workAreaIndex ++;
                            // With 9 positions, handling the third gives 3 / 9, which sets
                            // tickPerc to 33.
                            calcPerc(workAreaIndex,workArea.size());
                            // After the last position the machine returns to idle and waits
                            // idleTickCount before the next pass.
                            if(workAreaIndex == workArea.size()){
                                workAreaIndex = 0;
                                isWorking = false;
                                curTick = 0;
                                tickPerc=0;
                                nextTarget = idleTickCount;
                            }
                        }
                    }
                }
            }
        }
    }

    // A seed goes only into air with farmland directly below.
    private boolean canPlantSeed(){
        BlockPos bp = workArea.get(workAreaIndex);
        if(level.getBlockState(bp).isAir() && level.getBlockState(bp.below()).getBlock() == Blocks.FARMLAND){
            return true;
        }
        return false;
    }

    /**
     * The values are converted to floats so that the division does not truncate to 0 before it is
     * scaled to a percentage.
     */
    private void calcPerc(int cur, int max){
        float f_cur = cur;
        float f_max = max;
        tickPerc = (int) ((f_cur / f_max) * 100);
    }

    private void loadSeedItem(){
        if(!seedName.isEmpty()){
            // The item is looked up again from the saved name, which is how a loaded machine gets
            // its seed back.
            seedItem = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("minecraft",seedName)));
            seedItem.setCount(1);
            placeSeedBlock = getSeedCropBlock();
        }
        else{
            // An empty name clears the selection, so tick does no work.
            seedItem = null;
            seedParticles = null;
            placeSeedBlock = null;
        }
    }

    private Block getSeedCropBlock(){
        // Only wheat seeds, carrots and potatoes map to a crop block; any other item gives null.
        if(seedItem.getItem() == Items.WHEAT_SEEDS){
            return Blocks.WHEAT;
        }
        if(seedItem.getItem() == Items.CARROT){
            return Blocks.CARROTS;
        }
        if(seedItem.getItem() == Items.POTATO){
            return Blocks.POTATOES;
        }
        return null;
    }

    // The seed's own particles (without mana) plus the machine charge in nature are paid per seed.
    private void updateParticles(){
        // When the result is null, seedParticles stays null, and tick keeps calling this method
        // instead of doing any work.
        seedParticles = GlobalFuncs.removeManaFromParticleCollection(Qdc_Api.getItemParticles(seedItem.getItem()));
        if(seedParticles != null){
            // Copied so the nature charge goes into this machine's own list rather than into the
            // one that was returned.
            seedParticles = cloneParticles(seedParticles);
            seedParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, Qdc_Machines.seed_planter_machineCharge));
        }
    }

    /**
     * Builds a new collection with a new ParticleItem of the same type and amount for each entry.
     */
    private ParticleCollection cloneParticles(ParticleCollection pc){
        ParticleCollection res = new ParticleCollection();
        for(ParticleItem pi : pc.particleList){
            res.add(new ParticleItem(pi.type, pi.amount));
        }
        return res;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        // Counters and isWorking are not saved. After loading, the machine starts idle and
        // rebuilds its work area on the first tick.
        tag.put("inv", itemHandler.serializeNBT(provider));
        tag.putInt("speed", speed);
        tag.putInt("size", size);
        tag.putString("seed", seedName);
        tag.putBoolean("slotoneset", _slotOneSet);
        tag.putBoolean("slottwoset", _slotTwoSet);
        super.saveAdditional(tag, provider);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        // The inventory is restored through deserializeNBT. The slot flags are read after the
        // helper calls below.
        itemHandler.deserializeNBT(provider, nbt.getCompound("inv"));
        speed = nbt.getInt("speed");
        size = nbt.getInt("size");
        // The area size needs "size", the seed item needs "seed", and the tick counts need
        // "speed" already read.
        loadWorkAreaSize();
        seedName = nbt.getString("seed");
        loadSeedItem();
        updateTickCountsBySpeed();
        _slotOneSet = nbt.getBoolean("slotoneset");
        _slotTwoSet = nbt.getBoolean("slottwoset");
        super.loadAdditional(nbt, provider);
    }
}
