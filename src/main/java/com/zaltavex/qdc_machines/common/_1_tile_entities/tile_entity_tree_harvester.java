/*
 * Scans a work area for one chosen tree type's logs and leaves and breaks them one block per
 * delay, putting the drops into a chest directly above. It runs only while a log type is selected,
 * a redstone signal reaches the block, and the chest exists and has room. Each broken block costs
 * nature particles. Slot 0 holds an area core, which sets the work area positions, and slot 1
 * holds a speed core, which sets the idle and per-block delays. tick alternates between an idle
 * countdown and a working phase that walks blocksToHarvest through workAreaIndex. sendToClient
 * turns the flags that tick leaves behind into status text and is sent every server tick. The
 * settings persist through saveAdditional and loadAdditional, which also feed the client update
 * tag.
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
import com.zaltavex.qdc_machines.common._1_tile_entities.classes.MachineData;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.functions.BERFunctions;
import com.zaltavex.qdc_machines.common.boxes.MachineAreaBox;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.awt.Color;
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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

public class tile_entity_tree_harvester extends BlockEntity {
    public boolean isWorking = false;
    public MachineData machineData = new MachineData("Tree Harvester");
    public boolean _slotOneSet = false;
    public boolean _slotTwoSet = false;
    /**
     * Lists the same seven log items that getWoodBlock maps to their log and leaf blocks.
     */
    public Item[] options = new Item[]{Items.OAK_LOG, Items.SPRUCE_LOG, Items.BIRCH_LOG, Items.JUNGLE_LOG,  Items.ACACIA_LOG, Items.DARK_OAK_LOG, Items.CHERRY_LOG};
    public int speed = 0;
    public int size = 0;
    public WorkAreaSize workAreaSize;
    public String seedName = "";
    /**
     * Null means no log type is selected. In that state tick only refreshes the status and does no
     * work.
     */
    public ItemStack logItem = null;
    public Block woodBlockItem = null;
    public Block leafBlockItem = null;

    /**
     * Created on the first powered tick with one NATURE entry of
     * Qdc_Machines.tree_harvester_machineCharge. It is reset to null when the seed is cleared.
     */
    public ParticleCollection machineChargeParticles = null;
    public int workAreaIndex = 0;
    /**
     * Progress percentage from 0 to 100, shown in the tooltip. It tracks the idle countdown or the
     * fraction of blocks processed.
     */
    public int tickPerc = 0;

    public ItemStackHandler itemHandler = createHandler();
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> this.itemHandler);
    public ArrayList<BlockPos> workArea = null;
    public ArrayList<BlockPos> blocksToHarvest = null;
    /**
     * curTick counts toward nextTarget. nextTarget is curDelayTicks (the per-block delay) while
     * working, and idleTickCount while idle.
     */
    public int curTick = 0;
    public int nextTarget = 100;
    public int curDelayTicks = 0;

    /**
     * With speed 0 the idle wait is 1700 ticks and the block delay is 16. Each speed level
     * subtracts 100 and 2, so speed 3 gives 1400 and 10.
     */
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
     * The field defaults are not derived from speed, so the first server tick recomputes them once
     * from the loaded speed.
     */
    private boolean isSpeedSet = false;


    public tile_entity_tree_harvester(BlockPos pPos, BlockState pBlockState) {
        super(TileEntityInit.TILE_ENTITY_TREE_HARVESTER.get(), pPos, pBlockState);
    }
    // Slot 0 holds the area core, slot 1 the speed core
    public void addMachineCore(Item item){

        // The first call fills slot 0 and the second fills slot 1. A third call overwrites slot 0
        // and clears the slot-two flag, so after that, calls alternate between the two slots.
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
        // setStackInSlot has already triggered onContentsChanged for the changed slot. These calls
        // recompute both area and speed regardless of which slot changed.
        setWorkAreaSize();
        setSpeed();
        setChanged();
        level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
    }
    private void setWorkAreaSize(){
        workAreaSize = MachineAreaSizeHandler.getAreaSize(itemHandler.getStackInSlot(0).getItem());
        size = workAreaSize.level;
        // The position list is rebuilt for the new area, and workAreaIndex restarts at 0 so no old
        // index points past the new list.
        workArea = MachineAreaFunctions.getWorkAreaBlocks(getLevel(), getBlockPos(), MachineAreaBox.box_tree_harvester, workAreaSize);
        workAreaIndex = 0;
        // For example, a width of 5 and a depth of 5 gives "5x5".
        machineData._sizeString = workAreaSize.width+"x"+workAreaSize.depth;
    }
    private void setSpeed(){
        speed = MachineSpeedHandler.getHoeItemSpeedLevel(itemHandler.getStackInSlot(1).getItem());
        updateTickCountsBySpeed();
        // Displayed one-based, so speed 0 shows as "1/7".
        machineData._speedString = (speed+1)+"/7";
    }

    private ItemStackHandler createHandler(){
        return new ItemStackHandler(2){
            @Override
            protected void onContentsChanged(int slot) {
                setChanged();

                // Only the derived data for the changed slot is recomputed: area for slot 0, speed
                // for slot 1.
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

    // The block's drops and container_tree_harvester reach the core slots through this.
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


    public void updateTickCountsBySpeed(){
        this.idleTickCount = this.maxIdleTicks - (speed * this.idleSpeedLevelValue);
        this.curDelayTicks = this.maxDelayTicks - (speed * this.speedLevelValue);
        // This also resets the current countdown to the working delay, whichever phase the machine
        // is in.
        nextTarget = this.curDelayTicks;
    }

    public void updateSeed(Item item){
        // Strips the "minecraft:" prefix from the item's string form. loadSeedItem looks the bare
        // name up again under the minecraft namespace.
        String temp = item.builtInRegistryHolder().value().toString();
        seedName = temp.replace("minecraft:", "");
        loadSeedItem();
        this.setChanged();
    }

    private void loadWorkAreaSize(){
        workAreaSize = MachineAreaSizeHandler.getAreaSizeByLevel(size);
        // Falls back to level 0 when the stored size has no matching entry.
        if(workAreaSize == null){
            workAreaSize = MachineAreaSizeHandler.getAreaSizeByLevel(0);
        }
    }

    public void sendToClient(){
        // Messages take priority in order: power, chest, particles, full chest, then working or
        // idle. The flags were set by the previous tick, because tick calls this before updating
        // them.
        if(level != null){
            if(logItem != null) {
                machineData._mainItemName = BERFunctions.getItemName(logItem);
                if(!powered){
                    machineData._toolTip = "No redstone signal!!";
                    machineData._toolTipColor = Color.red;
                }
                else {
                    if(!hasChest){
                        machineData._toolTip = "Chest not found!!";
                        machineData._toolTipColor = Color.red;
                    }
                    else{
                        if(!hasCharges){
                            machineData._toolTip = "No Particles!!!!";
                            machineData._toolTipColor = Color.red;
                        }
                        else{
                            if(isFull){
                                machineData._toolTip = "Chest is full!!";
                                machineData._toolTipColor = Color.red;
                            }
                            else{
                                if(isWorking){
                                    machineData._toolTip = "Working... "+tickPerc+"%";
                                    machineData._toolTipColor = Color.green;
                                }
                                else{
                                    machineData._toolTip = "Idle... "+tickPerc+"%";
                                    machineData._toolTipColor = Color.blue;
                                }
                            }
                        }
                    }
                }


            }else{
                machineData._toolTip = "No Log selected!!";
                machineData._toolTipColor = Color.red;
                machineData._mainItemName = "";
            }
            // Sent every server tick, so the percentage and status stay current on clients.
            level.sendBlockUpdated(getBlockPos(), getBlockState(),getBlockState(),3);
        }
    }
    public void tick(){
        if(!level.isClientSide){
            if(!isSpeedSet){
                updateTickCountsBySpeed();
                isSpeedSet = true;
            }

            if(workAreaSize == null){
                loadWorkAreaSize();
            }
            sendToClient();
            if(logItem != null){
                // Cleared on every tick and set again only when a direct signal is present, so
                // losing the signal shows up on the next tick.
                powered = false;
                if (workArea == null){
                    // loadAdditional does not store workArea, so it is rebuilt here once a level
                    // is available.
                    workArea = MachineAreaFunctions.getWorkAreaBlocks(getLevel(), getBlockPos(), MachineAreaBox.box_tree_harvester, workAreaSize);
                }
                if(level.getDirectSignalTo(getBlockPos()) > 0){
                    if(machineChargeParticles == null){
                        machineChargeParticles = new ParticleCollection();
                        machineChargeParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, Qdc_Machines.tree_harvester_machineCharge));
                    }
                    powered = true;
                    if(hasChestBlock()) {
                        if (!isStorageFull()) {
                            if (!isWorking) {
                                curTick++;
                                // While idle, the percentage is refreshed every 10 ticks. For
                                // example, 500 of 1400 ticks gives 35%.
                                if(curTick % 10 == 0){
                                    calcPerc(curTick,nextTarget);
                                }
                                // Every 100 idle ticks, a machine marked as out of charges checks
                                // availability again. This check removes no particles.
                                if(curTick % 100 == 0){
                                    if(!hasCharges){
                                        if(Qdc_Api.requestParticleRemove(machineChargeParticles)){
                                            hasCharges = true;
                                        }
                                    }
                                }
                                // When the idle countdown ends, the machine switches to working
                                // with the per-block delay and scans the area.
                                if (curTick >= nextTarget) {
                                    isWorking = true;
                                    nextTarget = curDelayTicks;
                                    curTick = 0;
                                    tickPerc=0;
                                    // A scan that finds nothing leaves blocksToHarvest null. The
                                    // next tick then takes the branch that returns to idle.
                                    checkBlocksNeedHarvest();
                                }
                            } else {
                                if (this.blocksToHarvest != null) {



                                    curTick++;
                                    if(curTick >= nextTarget){
                                        curTick = 0;
                                        // Without particles, the block at this index is skipped,
                                        // but the index still advances, so the pass finishes
                                        // without it.
                                        if(Qdc_Api.requestParticleRemove(machineChargeParticles)){
                                            hasCharges = true;
                                            harvestCrop();
                                            Qdc_Api.removeParticles(machineChargeParticles);
                                        }
                                        else{
                                            hasCharges = false;
                                        }
                                        workAreaIndex ++;
                                        // For example, 5 blocks processed out of 20 gives 25%.
                                        calcPerc(workAreaIndex,blocksToHarvest.size());
                                        // After the last block the pass ends, and the idle wait
                                        // starts again from idleTickCount.
                                        if(workAreaIndex == blocksToHarvest.size()){
                                            workAreaIndex = 0;
                                            isWorking = false;
                                            curTick = 0;
                                            tickPerc=0;
                                            nextTarget = idleTickCount;
                                        }
                                    }



                                }
                                else{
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
    }

    private void checkBlocksNeedHarvest(){
        // Rebuilt on every scan in workArea order, so blocks placed or removed since the last pass
        // are picked up.
        blocksToHarvest = new ArrayList<BlockPos>();
       for(BlockPos bp : workArea){
           if(isLogOrLeaves(bp)){
               blocksToHarvest.add(bp);
           }
        }
       if(blocksToHarvest.size() == 0){
           blocksToHarvest = null;
       }
    }

    private boolean isLogOrLeaves(BlockPos bp){
        // Matches by the item form of each block against the selected log and leaf types set by
        // getWoodBlock.
        if(level.getBlockState(bp).getBlock().asItem() == woodBlockItem.asItem() || level.getBlockState(bp).getBlock().asItem() == leafBlockItem.asItem()){
            return true;
        }
        return false;
    }
    private boolean hasChestBlock(){
        // Only the block directly above counts. hasChest is stored for sendToClient.
        if(level.getBlockState(getBlockPos().above()).getBlock().asItem() == Items.CHEST){
            hasChest = true;
            return true;
        }
        else{
            hasChest = false;
            return false;
        }
    }

    private boolean isStorageFull(){
        // Checks space for the selected log item only. Leaf drops are checked one unit at a time
        // in harvestCrop.
        if(BlockInventoryManager.chestHasSpaceFor(getLevel(),getBlockPos(), logItem.getItem())){
            isFull = false;
            return false;
        }
        isFull = true;
        return true;
    }
    private List<ItemStack> getCropDrop(){
        List<ItemStack> res = new ArrayList<>();
        // Drops are computed from the state before removal, passing any block entity at that
        // position.
        BlockState curState = level.getBlockState(blocksToHarvest.get(workAreaIndex));
        res = Block.getDrops(curState,(ServerLevel) level,blocksToHarvest.get(workAreaIndex),level.getBlockEntity(blocksToHarvest.get(workAreaIndex)));
        return res;
    }

    private void harvestCrop(){
        List<ItemStack> res = getCropDrop();
        // The block is removed without dropping items in the world, so the computed list is the
        // only output.
        level.removeBlock(blocksToHarvest.get(workAreaIndex), true);

        if(res != null) {
            for (ItemStack is : res) {
                // Each stack is handled one unit at a time. A unit that does not fit in the chest
                // is skipped, while the rest are still tried.
                int count = is.getCount();
                is.setCount(1);
                for(int i = 0; i < count; i++) {
                    if (BlockInventoryManager.chestHasSpaceFor(getLevel(), getBlockPos(), is.getItem())){
                        BlockInventoryManager.placeItemInBlock(getLevel(),getBlockPos(), is);
                    }
                }
            }
        }
    }

    private void calcPerc(int cur, int max){
        float f_cur = cur;
        float f_max = max;

        // Uses float division and truncates the result. For example, 7 of 12 gives 58.
        tickPerc = (int) ((f_cur / f_max) * 100);
    }



    private void loadSeedItem(){
        if(!seedName.isEmpty()){
            // The name is resolved under the minecraft namespace, and then the log and leaf blocks
            // are set from it.
            logItem = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("minecraft",seedName)));
            logItem.setCount(1);
            getWoodBlock();
        }
        else{
            // An empty seed name clears the log item, the particle collection and the log block,
            // which stops all work in tick.
            logItem = null;
            machineChargeParticles = null;
            woodBlockItem = null;
        }
    }

    /**
     * Maps each of the seven log items to its log and leaf blocks. Any other item leaves both
     * fields unchanged. The method always returns null, and callers rely only on the fields.
     */
    private Block getWoodBlock(){
        if(logItem.getItem() == Items.OAK_LOG){
            woodBlockItem = Blocks.OAK_LOG;
            leafBlockItem = Blocks.OAK_LEAVES;
        }
        else{
            if(logItem.getItem() == Items.SPRUCE_LOG){
                woodBlockItem = Blocks.SPRUCE_LOG;
                leafBlockItem = Blocks.SPRUCE_LEAVES;
            }
            else{
                if(logItem.getItem() == Items.BIRCH_LOG){
                    woodBlockItem = Blocks.BIRCH_LOG;
                    leafBlockItem = Blocks.BIRCH_LEAVES;
                }
                else {
                    if (logItem.getItem() == Items.JUNGLE_LOG) {
                        woodBlockItem = Blocks.JUNGLE_LOG;
                        leafBlockItem = Blocks.JUNGLE_LEAVES;
                    } else {
                        if (logItem.getItem() == Items.ACACIA_LOG) {
                            woodBlockItem = Blocks.ACACIA_LOG;
                            leafBlockItem = Blocks.ACACIA_LEAVES;
                        } else {
                            if (logItem.getItem() == Items.DARK_OAK_LOG) {
                                woodBlockItem = Blocks.DARK_OAK_LOG;
                                leafBlockItem = Blocks.DARK_OAK_LEAVES;
                            } else {
                                if (logItem.getItem() == Items.CHERRY_LOG) {
                                    woodBlockItem = Blocks.CHERRY_LOG;
                                    leafBlockItem = Blocks.CHERRY_LEAVES;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private ParticleCollection cloneParticles(ParticleCollection pc){
        ParticleCollection res = new ParticleCollection();
        for(ParticleItem pi : pc.particleList){
            // Each entry is rebuilt from its type and amount, so the result shares no ParticleItem
            // objects with pc.
            res.add(new ParticleItem(pi.type, pi.amount));
        }
        return res;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        tag.put("inv", itemHandler.serializeNBT(provider));
        // These keys must match the ones read back in loadAdditional. machineData.save adds its
        // own keys to the same tag.
        tag.putInt("speed", speed);
        tag.putInt("size", size);
        tag.putString("seed", seedName);
        tag.putInt("perc", tickPerc);

        machineData.save(tag);

        tag.putBoolean("slotoneset", _slotOneSet);
        tag.putBoolean("slottwoset", _slotTwoSet);

        super.saveAdditional(tag, provider);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        itemHandler.deserializeNBT(provider, nbt.getCompound("inv"));
        // Order matters here. size must be read before loadWorkAreaSize, seed before loadSeedItem,
        // and speed before updateTickCountsBySpeed.
        speed = nbt.getInt("speed");
        size = nbt.getInt("size");
        loadWorkAreaSize();
        seedName = nbt.getString("seed");
        loadSeedItem();
        updateTickCountsBySpeed();
        tickPerc = nbt.getInt("perc");

        machineData.load(nbt);

        _slotOneSet = nbt.getBoolean("slotoneset");
        _slotTwoSet = nbt.getBoolean("slottwoset");

        super.loadAdditional(nbt, provider);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        CompoundTag nbt = super.getUpdateTag(provider);
        // Reusing saveAdditional gives clients the inventory, the settings and machineData in the
        // initial chunk data.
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
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
