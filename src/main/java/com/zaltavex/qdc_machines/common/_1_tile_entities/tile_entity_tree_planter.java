/*
 * A block entity that places blocks from a chosen item onto positions in a work area around
 * itself, driven by a server-side tick. The item handler's two slots feed it: slot 0 sets the area
 * size and rebuilds the position list, and slot 1 sets the speed level that
 * updateTickCountsBySpeed turns into idle and per-step delays. tick() alternates between an idle
 * countdown and a working pass that visits one position per delay. Each placement must first
 * succeed in removing the particle cost built by updateParticles through Qdc_Api. Speed, size, the
 * item name and the inventory are saved and restored through the tag methods.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class tile_entity_tree_planter extends BlockEntity {

    //work data

    public boolean isWorking=false;

    //speed
    public int speed=0;
//area size
    public int size=0;
    /**
     * Resolved from size; null until the first load or tick, when loadWorkAreaSize falls back to
     * level 0 if size has no match.
     */
    public WorkAreaSize workAreaSize;

    //item settings

    public String sapplingName="";
    /**
     * When this is null, tick() skips all work, so an empty sapplingName leaves the machine inert.
     */
    public ItemStack sapplingItem =null;
    public Block placeSapplingItem =null;
    /**
     * Particle cost of one placement, rebuilt by updateParticles; tick() also treats null as "not
     * yet built".
     */
    public ParticleCollection sapplingParticles =null;
    public Item[] options = {Items.f_42799_, Items.f_42800_, Items.f_42801_, Items.f_41826_, Items.f_41827_, Items.f_41828_, Items.f_271375_};

//other
    public int workAreaIndex=0;

    /**
     * Progress from 0 to 100, written by calcPerc for the idle countdown or for the working pass.
     */
    public int tickPerc=0;

    // Create handler
    public ItemStackHandler itemHandler = createHandler();

    // Create LazyOptional
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);

    /**
     * Ordered positions visited one by one through workAreaIndex; reset whenever slot 0 changes.
     */
    public ArrayList<BlockPos> workArea=null;

    //tick vars
    public int curTick=0;
    /**
     * Tick count that ends the current phase: curDelayTicks while working, idleTickCount after a
     * full pass.
     */
    public int nextTarget=100;
    public int curDelayTicks=0;
    /**
     * Both tick bases shrink with speed, by 100 idle ticks and by 2 delay ticks per level.
     */
    public int idleTickCount=170;
    public int maxIdleTicks=1700;
    public int maxDelayTicks=16;
    public int speedLevelValue =2;
    public int idleSpeedLevelValue=100;
    //mana
    public boolean hasCharges=true;

    //power
    public boolean powered=true;
    public tile_entity_tree_planter(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_TREE_PLANTER.get(), pos, state);
    }



    /**
     * Runs the parent removal before invalidating the item capability so holders of the
     * LazyOptional stop using it.
     */
    @Override
    public void m_7651_() {
        super.m_7651_();
        // As the capability might become valid again we must
        // invalidate it here.
        handler.invalidate();
    }


    /**
     * Creates the two-slot inventory whose content changes recompute the area and speed settings.
     */
    private ItemStackHandler createHandler() {
        return new ItemStackHandler(2) {
            @Override
            protected void onContentsChanged(int slot) {
                // To make sure the TE persists when the chunk is saved later we need to
                // mark it dirty every time the item handler changes
                m_6596_();
                // A change in slot 0 rebuilds the position list from the new item's area size and
                // restarts the pass at index 0, so a stale index cannot go past the new list.
                if(slot==0){
                    workAreaSize= MachineAreaSizeHandler.getAreaSize(itemHandler.getStackInSlot(0).m_41720_());
                    size=workAreaSize.level;
                    workArea = MachineAreaFunctions.getWorkAreaBlocks(m_58904_(), m_58899_(), MachineAreaBox.box_crop_planter,workAreaSize);
                    workAreaIndex=0;
                }
                // A change in slot 1 rereads the speed level from the item and recomputes the
                // delays right away.
                if(slot==1){
                    speed= MachineSpeedHandler.getHoeItemSpeedLevel(itemHandler.getStackInSlot(1).m_41720_());
                    updateTickCountsBySpeed();
                }
            }


            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    /**
     * Exposes the same handler for the item handler capability on every side; other capabilities
     * go to the parent.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {

        if (cap.equals(ForgeCapabilities.ITEM_HANDLER)) {
            return handler.cast();
        }

        return super.getCapability(cap, side);
    }

    /**
     * Example: speed 3 gives 1700 - 300 = 1400 idle ticks and 16 - 6 = 10 ticks per step. At speed
     * 8 or more the step delay is 0 or less, so curTick >= nextTarget holds after one increment
     * and each tick processes a position.
     */
    public void updateTickCountsBySpeed(){
        idleTickCount= maxIdleTicks-(speed*idleSpeedLevelValue);
        curDelayTicks=maxDelayTicks-(speed*speedLevelValue);
        nextTarget=curDelayTicks;
    }

    /**
     * Keeps the item's registry key without its "minecraft:" prefix, since loadSapplingItem
     * rebuilds the item from the "minecraft" namespace using that name.
     */
    public void updateSeed(Item item) {
        String temp= ((Item)item.m_204114_().m_203334_()).toString();
        sapplingName=temp.replace("minecraft:", "");
        loadSapplingItem();
        updateParticles();
    }

    private boolean isSpeedSet=false;
    /**
     * Runs from load and from tick; when size has no area, level 0 is used so later calls never
     * receive a null size.
     */
    private void loadWorkAreaSize() {
        workAreaSize=MachineAreaSizeHandler.getAreaSizeByLevel(size);
        if (workAreaSize==null){
            workAreaSize=MachineAreaSizeHandler.getAreaSizeByLevel(0);
        }
    }

    //tick fun
    public void tick(){
        // The speed setup runs once per instance, since the defaults in the fields do not yet
        // reflect speed.
        if (!f_58857_.f_46443_){
            if (!isSpeedSet){
                updateTickCountsBySpeed();isSpeedSet=true;
            }
            if (workAreaSize==null){
                loadWorkAreaSize();
            }
            if (sapplingItem!=null) {
                powered = false;
                if (workArea==null){
                    workArea = MachineAreaFunctions.getWorkAreaBlocks(m_58904_(), m_58899_(), MachineAreaBox.box_crop_planter,workAreaSize);

                }
                if (sapplingParticles ==null){
                    updateParticles();
                }else {
                    // Work only advances while this value for the machine's position is above
                    // zero; otherwise powered stays false for this tick and no counters move.
                    if (f_58857_.m_277173_(m_58899_())>0) {
                        powered = true;
                        if (!isWorking) {


                            curTick++;
                            // Progress is refreshed every 10 ticks, and every 100 ticks a failed
                            // earlier charge is retried so hasCharges can recover while idle.
                            if (curTick % 10 == 0) {
                                calcPerc(curTick, nextTarget);
                            }
                            if (curTick%100==0) {
                                if (!hasCharges){
                                    if (Qdc_Api.requestParticleRemove(sapplingParticles)==true){hasCharges=true;}
                                }
                            }
                            // Switching to working sets the per-position delay as the new target.
                            if (curTick >= nextTarget) {
                                isWorking = true;
                                nextTarget = curDelayTicks;
                                curTick = 0;
                                tickPerc = 0;
                            }
                        } else {

                            curTick++;
                            if (curTick >= nextTarget) {
                                curTick = 0;
                                // A position is spent whether or not the particle removal
                                // succeeds; on failure hasCharges goes false and the index still
                                // advances.
                                if (Qdc_Api.requestParticleRemove(sapplingParticles) == true) {
                                    hasCharges=true;
                                    if(canPlaceSapling()) {
                                        // Places only when the target block's registry key matches
                                        // the key of Blocks.f_50016_, then takes the particle cost
                                        // again through removeParticles.
                                        if (((Block) f_58857_.m_8055_(workArea.get(workAreaIndex)).m_60734_().m_204297_().m_203334_()).toString().equals(((Block) Blocks.f_50016_.m_204297_().m_203334_()).toString())) {
                                            f_58857_.m_46597_(workArea.get(workAreaIndex), placeSapplingItem.m_49966_());
                                            Qdc_Api.removeParticles(sapplingParticles);

                                        }
                                    }
                                }
                                else {
                                    hasCharges=false;
                                }
                                // Example: with 20 positions, index 5 gives 25 percent; reaching
                                // 20 wraps to 0 and returns to the idle countdown of
                                // idleTickCount.
                                workAreaIndex++;
                                calcPerc(workAreaIndex, workArea.size());
                                if (workAreaIndex == workArea.size()) {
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

    /**
     * Accepts the current position only when the block below it has the same registry key as one
     * of two blocks.
     */
    private boolean canPlaceSapling(){
        if (((Block)f_58857_.m_8055_(workArea.get(workAreaIndex).m_7495_()).m_60734_().m_204297_().m_203334_()).toString().equals(((Block) Blocks.f_50493_.m_204297_().m_203334_()).toString())){
            return true;
        }
        if (((Block)f_58857_.m_8055_(workArea.get(workAreaIndex).m_7495_()).m_60734_().m_204297_().m_203334_()).toString().equals(((Block)Blocks.f_50440_.m_204297_().m_203334_()).toString())){
            return true;
        }
        return false;
    }
    /**
     * Floats keep the fraction from truncating to zero before the multiply, e.g. 3 of 8 gives 37
     * rather than 0.
     */
    private void calcPerc(int cur, int max){
        float f_cur=cur;
        float f_max=max;
        tickPerc=(int)((f_cur/f_max)*100);
    }

    /**
     * An empty name clears the item, its block and its particles together, which halts tick()
     * work.
     */
    private void loadSapplingItem(){
        if (sapplingName.isEmpty()==false){
            // The stack is forced to a count of one, since it only marks which block to place.
            sapplingItem=new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", sapplingName)));
            sapplingItem.m_41764_(1);
            placeSapplingItem=getSapplingBlock();
        }else{
            sapplingItem=null;
            sapplingParticles=null;
            placeSapplingItem=null;
        }
    }

    /**
     * Maps each of the seven items in options to its block by identity; any other item gives null.
     */
    private Block getSapplingBlock(){
        if (sapplingItem.m_41720_()==Items.f_42799_){
            return Blocks.f_50746_;
        }
        if (sapplingItem.m_41720_()==Items.f_42800_){
            return Blocks.f_50747_;
        }
        if (sapplingItem.m_41720_()==Items.f_42801_){
            return Blocks.f_50748_;
        }

        if (sapplingItem.m_41720_()==Items.f_41826_){
            return Blocks.f_50749_;
        }
        if (sapplingItem.m_41720_()==Items.f_41827_){
            return Blocks.f_50750_;
        }
        if (sapplingItem.m_41720_()==Items.f_41828_){
            return Blocks.f_50751_;
        }
        if (sapplingItem.m_41720_()==Items.f_271375_){
            return Blocks.f_271334_;
        }
        return null;
    }
    /**
     * Copies the looked-up collection before adding the charge entry, so the NATURE entry only
     * lands on this machine's own collection.
     */
    private void updateParticles(){
        sapplingParticles =GlobalFuncs.removeManaFromParticleCollection(Qdc_Api.getItemParticles(sapplingItem.m_41720_()));
        if (sapplingParticles !=null){
            sapplingParticles=cloneParticles(sapplingParticles);
            sapplingParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, Qdc_Machines.tree_planter_machineCharge));
        }
    }

    /**
     * Builds new ParticleItem objects with the same type and amount, so later adds change only the
     * copy.
     */
    private ParticleCollection cloneParticles(ParticleCollection pc){
        ParticleCollection res=new ParticleCollection();
        for (ParticleItem pi: pc.particleList){

            res.add(new ParticleItem(pi.type,pi.amount));
        }
        return res;
    }
    //save

    @Override
    public void m_183515_(CompoundTag tag) {
        // Stores the inventory, the speed and size levels, and the item name; the work area,
        // delays and progress are rebuilt on load instead.
        tag.m_128365_("inv", itemHandler.serializeNBT());
        tag.m_128405_("speed", speed);
        tag.m_128405_("size", size);
        tag.m_128359_("seed", sapplingName);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        // Order matters here: size must be read before loadWorkAreaSize, and speed must be read
        // before updateTickCountsBySpeed.
        itemHandler.deserializeNBT(nbt.m_128469_("inv"));
        speed = nbt.m_128451_("speed");
        size = nbt.m_128451_("size");
        loadWorkAreaSize();
        sapplingName=nbt.m_128461_("seed");
        loadSapplingItem();
        updateTickCountsBySpeed();
        super.m_142466_(nbt);
    }


}
