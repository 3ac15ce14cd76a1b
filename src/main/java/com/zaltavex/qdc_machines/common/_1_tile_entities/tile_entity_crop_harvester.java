/*
 * Drives a block entity that walks a list of positions around itself and, at each one holding the
 * block tied to the chosen seed, removes it with m_7471_ and hands its drops to
 * BlockInventoryManager. A two-slot item handler holds an area core in slot 0 and a speed core in
 * slot 1, and changing either recomputes the work area or the tick delays. tick runs a loop of an
 * idle countdown, then a working pass that spends one charge-particle request per position, then
 * idle again. The seed decides which block counts as a crop, whether its age is checked and which
 * area builder is used. Inventory, speed, size and seed name are saved; the area is rebuilt
 * lazily.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.classes.BlockInventoryManager;
import com.zaltavex.qdc_machines.common._0_machines.classes.MachineAreaFunctions;
import com.zaltavex.qdc_machines.common._0_machines.classes.MachineAreaSizeHandler;
import com.zaltavex.qdc_machines.common._0_machines.classes.MachineSpeedHandler;
import com.zaltavex.qdc_machines.common._0_machines.classes.WorkAreaSize;
import com.zaltavex.qdc_machines.common.boxes.MachineAreaBox;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class tile_entity_crop_harvester extends BlockEntity {

    public boolean isWorking = false;
    public int speed = 0;
    public int size = 0;
    /**
     * Holds the same nine items, in the same order, that getSeedCropBlock maps to crop blocks.
     */
    public Item[] options = {Items.f_42405_, Items.f_42732_, Items.f_42619_, Items.f_42620_, Items.f_42046_, Items.f_42028_, Items.f_41909_, Items.f_41982_, Items.f_41910_};
    // Which core slot addMachineCore fills next. Not saved, so after a reload it starts at slot 0.
    public boolean _slotOneSet = false;
    public boolean _slotTwoSet = false;
    
    public WorkAreaSize workAreaSize;
    public String seedName = "";
    /**
     * Set together by loadSeedItem. While seedItem is null, tick does no work. placeSeedItem is
     * the block isCropGrown matches, and it is null for any item getSeedCropBlock does not list.
     */
    public ItemStack seedItem = null;
    public Block placeSeedItem = null;
    /**
     * Both this flag and isMultiBlock are written only by getSeedCropBlock, so they change only
     * when a seed is loaded.
     */
    public boolean hasGrowthLevel = false;

    public ParticleCollection machineChargeParticles = null; 

    public int workAreaIndex = 0;

    /**
     * Progress from 0 to 100, derived by calcPerc. While idle it is curTick over nextTarget; while
     * working it is workAreaIndex over the area size.
     */
    public int tickPerc = 0;

    public ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> this.itemHandler);


    public ArrayList<BlockPos> workArea = null;

    public int curTick = 0;
    /**
     * Holds curDelayTicks during a working pass and idleTickCount between passes; curTick counts
     * up to it and is reset to 0 each time it is reached.
     */
    public int nextTarget = 100;

    public int curDelayTicks = 0;
    public int idleTickCount = 170;
    public int maxIdleTicks = 1700;
    public int maxDelayTicks = 16;
    public int speedLevelValue = 2;
    public int idleSpeedLevelValue = 100;

    public boolean isFull = false;
    public boolean hasChest = false;

    public boolean hasCharges = true;

    public boolean powered = true;

    /**
     * Not saved, so the first tick after creation or loading recomputes the tick counts once.
     */
    private boolean isSpeedSet = false;

    private boolean isMultiBlock;

    private List<BlockPos> blocksToHarvest = null;

    public tile_entity_crop_harvester(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_CROP_HARVESTER.get(), pos, state);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        handler.invalidate();
    }
    

    /**
     * Each content change first calls m_6596_; only slots 0 and 1 have further effects.
     */
    private ItemStackHandler createHandler()
    {
        return new ItemStackHandler(2)
        {
        @Override
        protected void onContentsChanged(int slot)
        {
            m_6596_();

            if(slot == 0) {
                // The area is rebuilt at once with the current isMultiBlock, and the index
                // restarts so it never points past a smaller new list.
                workAreaSize = MachineAreaSizeHandler.getAreaSize(itemHandler.getStackInSlot(0).m_41720_());
                size = workAreaSize.level; 
                if(isMultiBlock) {
                    workArea = MachineAreaFunctions.getWorkAreaBlocks_multi(m_58904_(), m_58899_(), MachineAreaBox.box_crop_harvester, workAreaSize);
                } else {
                    workArea = MachineAreaFunctions.getWorkAreaBlocks(m_58904_(), m_58899_(), MachineAreaBox.box_crop_harvester, workAreaSize);
                }
                workAreaIndex = 0;
            }
            if(slot == 1) {
                // The speed core's level feeds updateTickCountsBySpeed, which resets nextTarget
                // even mid-countdown.
                speed = MachineSpeedHandler.getHoeItemSpeedLevel(itemHandler.getStackInSlot(1).m_41720_());
                updateTickCountsBySpeed();
            }
        } 

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            return super.insertItem(slot, stack, simulate);
        }
    };
    }


    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
    {
        // Any side gets the same handler; other capabilities fall through to the base class.
        if(cap.equals(ForgeCapabilities.ITEM_HANDLER)){
            return handler.cast();
        }

        return super.getCapability(cap, side);
    }

    /**
     * Speed 0 gives 1700 idle ticks and 16 delay ticks; speed 3 gives 1700 - 300 = 1400 and 16 - 6
     * = 10. From speed 8 on, the delay is 0 or below, so curTick reaches nextTarget after its
     * first increment.
     */
    public void updateTickCountsBySpeed() {
        idleTickCount = maxIdleTicks - ((speed) * idleSpeedLevelValue);
        curDelayTicks = maxDelayTicks - ((speed) * speedLevelValue);
        nextTarget = curDelayTicks;
    }

    public void updateSeed(Item item) {
        // The key is stored without its "minecraft:" prefix, and loadSeedItem looks it up again
        // under the "minecraft" namespace.
        String temp = item.m_204114_().m_203334_().toString();
        seedName = temp.replace("minecraft:", "");
        loadSeedItem();
        // The area's shape follows the seed (isMultiBlock), so it is rebuilt on the next tick and
        // the index restarts with it.
        workArea = null;
        workAreaIndex = 0;
    }

    // Slot 0 holds the area core, slot 1 the speed core
    public void addMachineCore(Item item) {
        // The first core goes to slot 0 and the second to slot 1. A third overwrites slot 0 and
        // clears the slot-two flag, so placement keeps alternating between the slots. Setting a
        // slot runs onContentsChanged, which recomputes the area or the speed.
        if(!_slotOneSet) {
            itemHandler.setStackInSlot(0, new ItemStack(item));
            _slotOneSet = true;
        } else if(!_slotTwoSet) {
            itemHandler.setStackInSlot(1, new ItemStack(item));
            _slotTwoSet = true;
        } else {
            itemHandler.setStackInSlot(0, new ItemStack(item));
            _slotTwoSet = false;
        }
    }

    // machine logic
    public void tick() {
        // Nothing runs while f_46443_ is true. The speed and area-size setup happen before the
        // seed check, so they run even while no seed is set.
        if(!this.f_58857_.f_46443_) {

            if(!isSpeedSet) {
                updateTickCountsBySpeed();
                isSpeedSet = true;
            }
            if(workAreaSize == null) {
                loadWorkAreaSize();
            }
            if(seedItem != null) {
            // default to not powered
                powered = false;

                // A missing area is built on this tick and the rest of the loop waits for the next
                // one.
                if(workArea == null) {
                    if(isMultiBlock) {
                        workArea = MachineAreaFunctions.getWorkAreaBlocks_multi(m_58904_(), m_58899_(), MachineAreaBox.box_crop_harvester, workAreaSize);
                    } else {
                        workArea = MachineAreaFunctions.getWorkAreaBlocks(m_58904_(), m_58899_(), MachineAreaBox.box_crop_harvester, workAreaSize);
                    }
                } else {
                    // check if power
                    if(f_58857_.m_277173_(m_58899_()) > 0) {
                        // The charge collection is created once and reused by every particle
                        // request below.
                        if(machineChargeParticles == null) {
                            machineChargeParticles = new ParticleCollection();
                            machineChargeParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, Qdc_Machines.crop_harvester_machineCharge));
                        }
                        powered = true;

                        // Room is checked for one seed item, not for the actual drops; without a
                        // matching block at m_7494_ or with no room, both counters stay frozen.
                        if(hasChestBlock() && !isStorageFull()) {
                            if(!isWorking) {
                            // manage idle state
                                curTick++;
                                // Progress is only refreshed every 10 ticks to limit updates.
                                if(curTick % 10 == 0) {
                                   calcPerc(curTick, nextTarget);
                                }


                                // When a charge request failed during work, a retry happens every
                                // 100 idle ticks until one succeeds.
                                if(curTick % 100 == 0) {
                                    // check particles
                                    if(!hasCharges && Qdc_Api.requestParticleRemove(machineChargeParticles)) {
                                        hasCharges = true;
                                    }
                                }
                                // On the first pass nextTarget is the delay from
                                // updateTickCountsBySpeed; after each working pass it is
                                // idleTickCount.
                                if(curTick >= nextTarget) {
                                    isWorking = true;
                                    nextTarget = curDelayTicks;
                                    curTick = 0;
                                    tickPerc = 0;
                                }
                            
                                
                            
                            } else {
                                // working state
                                curTick++;
                            
                                // update state / loop 
                                if(curTick >= nextTarget) {
                                    // One position is handled per nextTarget ticks, for example a
                                    // 9-position area at a delay of 10 takes 90 ticks.
                                    curTick = 0;
                                    // check charge
                                    if(Qdc_Api.requestParticleRemove(machineChargeParticles)) {
                                        hasCharges = true;
                                        // harvest if grown
                                        if(isCropGrown()) {
                                            // harvest
                                            harvestCrop();
                                            // Particles are removed only after a harvest, so
                                            // positions without a grown crop do not spend them.
                                            Qdc_Api.removeParticles(machineChargeParticles);
                                        }
                                    } else {
                                        hasCharges =  false;
                                    }

                                    // reset target and or idle here
                                    workAreaIndex++;
                                    calcPerc(workAreaIndex, workArea.size());
                                    // When the last position is done the machine returns to idle
                                    // with idleTickCount as its countdown.
                                    if(workAreaIndex == workArea.size()) {
                                    // reached end state
                                    workAreaIndex = 0;
                                    isWorking = false;
                                    curTick = 0;
                                    tickPerc = 0;
                                    nextTarget = idleTickCount;
                                    }
                                }
                            }
                        }
                    }
                }
            }
       }
    }

    /**
     * Records the result in hasChest as a side effect and returns true only if the block at
     * m_7494_ has Items.f_42009_ as its item.
     */
    private boolean hasChestBlock() {
        if(f_58857_.m_8055_(m_58899_().m_7494_()).m_60734_().m_5456_() == Items.f_42009_) {
            hasChest = true;
            return true;
        } 
        hasChest = false;
        return false;
    }

    private boolean isStorageFull() {
        // Also sets isFull, which stays true until a later check finds room.
        if(BlockInventoryManager.chestHasSpaceFor(this.m_58904_(), this.m_58899_(), this.seedItem.m_41720_())) {
            isFull = false;
            return false;
        }
        isFull = true;
        return true;
    }

    /**
     * The state is read from pos, but the position passed to Block.m_49869_ is the current
     * work-area entry; harvestCrop always passes that same entry, so they agree.
     */
    private List<ItemStack> getCropDrop(BlockPos pos) {
        List<ItemStack> res = new ArrayList<ItemStack>();
        BlockState curState = f_58857_.m_8055_(pos);

        res = Block.m_49869_(curState, (ServerLevel)f_58857_, workArea.get(workAreaIndex), f_58857_.m_7702_(workArea.get(workAreaIndex)));

        
        return res;
    }

    private void harvestCrop() {
        // Drops are collected before m_7471_ changes the block, since they are computed from its
        // current state.
        List<ItemStack> res = getCropDrop(workArea.get(workAreaIndex));
        f_58857_.m_7471_(workArea.get(workAreaIndex), true);

        if(res != null) {
            for(ItemStack is: res) {
                // The count is read first, the stack is passed to m_41764_ with 1, and it is
                // offered count times; each offer is made only if chestHasSpaceFor reports room.
                int count =  is.m_41613_();
                is.m_41764_(1);
                for(int i = 0; i < count; i++) {
                    if(BlockInventoryManager.chestHasSpaceFor(m_58904_(), m_58899_(), is.m_41720_())) {
                        BlockInventoryManager.placeItemInBlock(m_58904_(), m_58899_(), is);
                    }
                }
            }
        }

    }

    private boolean isCropGrown() {
        BlockState curBlockState = f_58857_.m_8055_(workArea.get(workAreaIndex));
        // Blocks are compared by the string form of their registry keys.
        if(curBlockState.m_60734_().m_204297_().m_203334_().toString().equals(placeSeedItem.m_204297_().m_203334_().toString())) {
            if(hasGrowthLevel) {
                // Only a crop at its own block's maximum age counts as grown.
                if(((CropBlock)curBlockState.m_60734_()).m_52307_(curBlockState)) {
                    return true;
                }
                return false;
            } else {
                // Crops without growth levels count as grown as soon as the matching block is
                // present.
                return true;
            }
        }
        
        return false;
    }

    /**
     * Converts to float before dividing so integer division does not truncate, for example cur 5
     * and max 20 give 25.
     */
    private void calcPerc(int cur, int max) {
        float f_cur = cur;
        float f_max = max;
        tickPerc = (int)((f_cur / f_max) * 100);
    }



    /**
     * An empty name clears the seed, the crop block and the charge collection, which tick
     * recreates once a seed is set again.
     */
    private void loadSeedItem() {
        if(!seedName.isEmpty()) {
            seedItem = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", seedName)));
            seedItem.m_41764_(1);
            placeSeedItem = getSeedCropBlock();
        } else {
            seedItem = null;
            machineChargeParticles =null;
            placeSeedItem = null;
        }
    }

    /**
     * Four items yield age-checked crops, two yield single blocks without age, and three yield
     * blocks that use the multi-block area builder. Any other item returns null and leaves both
     * flags as they were.
     */
    private Block getSeedCropBlock() {
        if(seedItem.m_41720_() == Items.f_42405_) {
            hasGrowthLevel = true;
            isMultiBlock = false;
            return Blocks.f_50092_;
        }
        if(seedItem.m_41720_() == Items.f_42732_) {
            hasGrowthLevel = true;
            isMultiBlock = false;
            return Blocks.f_50444_;
        }
        if(seedItem.m_41720_() == Items.f_42619_) {
            hasGrowthLevel = true;
            isMultiBlock = false;
            return Blocks.f_50249_;
        }
        if(seedItem.m_41720_() == Items.f_42620_) {
            hasGrowthLevel = true;
            isMultiBlock = false;
            return Blocks.f_50250_;
        }
        if(seedItem.m_41720_() == Items.f_42046_) {
            hasGrowthLevel = false;
            isMultiBlock = false;
            return Blocks.f_50133_;
        }
        if(seedItem.m_41720_() == Items.f_42028_) {
            hasGrowthLevel = false;
            isMultiBlock = false;
            return Blocks.f_50186_;
        }

        if(seedItem.m_41720_() == Items.f_41909_) {
            hasGrowthLevel = false;
            isMultiBlock = true;
            return Blocks.f_50130_;
        }
        if(seedItem.m_41720_() == Items.f_41982_) {
            hasGrowthLevel = false;
            isMultiBlock = true;
            return Blocks.f_50128_;
        }
        if(seedItem.m_41720_() == Items.f_41910_) {
            hasGrowthLevel = false;
            isMultiBlock = true;
            return Blocks.f_50575_;
        }
        return null;
    }

    /**
     * A size level with no matching area falls back to level 0.
     */
    private void loadWorkAreaSize() {
        workAreaSize = MachineAreaSizeHandler.getAreaSizeByLevel(this.size);
        if(workAreaSize == null) {
            workAreaSize = MachineAreaSizeHandler.getAreaSizeByLevel(0);
        }
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128365_("inv", itemHandler.serializeNBT());
        tag.m_128405_("speed", this.speed); 
        tag.m_128405_("size", this.size); 
        tag.m_128359_("seed", this.seedName);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        // Speed and size are read before loadWorkAreaSize and updateTickCountsBySpeed use them.
        // loadSeedItem sets isMultiBlock before tick rebuilds the null work area.
        itemHandler.deserializeNBT(nbt.m_128469_("inv"));
        speed = nbt.m_128451_("speed");
        size = nbt.m_128451_("size");
        loadWorkAreaSize();
        seedName = nbt.m_128461_("seed"); 
        loadSeedItem();
        updateTickCountsBySpeed();
        super.m_142466_(nbt);
    }



}
