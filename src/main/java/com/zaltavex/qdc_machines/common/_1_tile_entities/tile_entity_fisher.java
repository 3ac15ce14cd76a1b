/*
 * Runs an automatic fisher on the server tick. Once a fish type is chosen, it checks for redstone,
 * a work area made entirely of water, a chest above, room in that chest and machine-charge
 * particles. It then alternates between an idle wait and a working pass that rolls one catch per
 * step. The core item in the single inventory slot sets the speed, and updateTickCountsBySpeed
 * turns that speed into both wait lengths. The checks write status booleans that sendToClient
 * reads, turning the first failing condition into a coloured tooltip in machineData and pushing a
 * block update each tick. Only the inventory, speed, fish name and machineData are saved, so the
 * phase counters restart after a reload.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.classes.BlockInventoryManager;
import com.zaltavex.qdc_machines.common._0_machines.classes.MachineAreaFunctions;
import com.zaltavex.qdc_machines.common._0_machines.classes.MachineSpeedHandler;
import com.zaltavex.qdc_machines.common._0_machines.classes.WorkAreaSize;
import com.zaltavex.qdc_machines.common._1_tile_entities.classes.MachineData;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.functions.BERFunctions;
import com.zaltavex.qdc_machines.common.boxes.FishingRandomCatchGenerator;
import com.zaltavex.qdc_machines.common.boxes.MachineAreaBox;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.awt.Color;
import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class tile_entity_fisher extends BlockEntity {
//The Fisher!
    public boolean isWorking = false;
    /**
     * Holds the display strings and tooltip that sendToClient fills; save, load and the update tag
     * carry it to clients.
     */
    public MachineData machineData = new MachineData("Auto Fisher");
    public Item[] options = {Items.COD, Items.PUFFERFISH, Items.SALMON, Items.TROPICAL_FISH};
    public int speed = 0;
    public int size = 0;
    /**
     * Fixed 5 by 5 by 5 area passed to MachineAreaFunctions; setWorkAreaSize shows it as "5x5".
     */
    public  WorkAreaSize workAreaSize = new WorkAreaSize(5,5,5);
    /**
     * Bare registry path of the chosen fish, saved under "seed"; when it is empty, loadSeedItem
     * sets fishItem to null.
     */
    public String fishName = "";
    /**
     * Stays null until a fish is chosen; while it is null, tick only sets up charges and refreshes
     * the "No fish selected" tooltip.
     */
    public ItemStack fishItem = null;
    /**
     * Created on the first server tick with one NATURE entry of Qdc_Machines.fisher_machineCharge;
     * this is the cost requested for each working step.
     */
    public ParticleCollection machineChargeParticles = null;
    /**
     * Counts the working steps in the current pass; the pass ends when it reaches workArea.size(),
     * and only that count is used, never the positions themselves.
     */
    public int workAreaIndex = 0;
    /**
     * Progress shown in the tooltip, 0 to 100, either of the idle wait or of the working pass.
     */
    public int tickPerc = 0;

    public tile_entity_fisher(final BlockPos pos, final BlockState state) {
        super(TileEntityInit.TILE_ENTITY_FISHER.get(), pos, state);
    }

    ///MAIN
    //Setup the block when an item is placed on it.
    public void addMachineCore(Item item) {
        // Replacing slot 0 also fires onContentsChanged, which already calls setSpeed; setSpeed
        // runs again below after the size string is set.
        itemHandler.setStackInSlot(0, new ItemStack(item));
        setWorkAreaSize();
        setSpeed();
        setChanged();
        // Flag 3 notifies neighbours and sends the change to clients, so they see the new core at
        // once.
        level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), 3);
    }

    //Get the speed value from the item.
    private void setSpeed() {
        // The speed level comes from the core item; the string below shows it one-based out of
        // seven, so level 0 reads "1/7".
        speed = MachineSpeedHandler.getHoeItemSpeedLevel(itemHandler.getStackInSlot(0).getItem());
        updateTickCountsBySpeed();
        machineData._speedString = (speed + 1) + "/7";
    }

    //Set the size for the work area
    private void setWorkAreaSize() {
        machineData._sizeString = workAreaSize.width + "x" + workAreaSize.depth;
    }

    ///Updates the idle, working, and tick out max based on tool speed
    public void updateTickCountsBySpeed() {
        // Each speed level cuts the idle wait by 100 ticks and the step delay by 2: level 0 gives
        // 1700 and 16, level 3 gives 1400 and 10. nextTarget is reset to the step delay, so the
        // first idle wait after this call is that short delay rather than the idle length.
        idleTickCount = (maxIdleTicks - (speed * idleSpeedLevelValue));
        curDelayTicks = (maxDelayTicks - (speed * speedLevelValue));
        nextTarget = curDelayTicks;
    }

    //The fish has been set so load the fish item into the variables
    public void updateSeed(Item item) {
        // The registry holder's value is turned into a string and any "minecraft:" prefix is
        // removed; the rest becomes fishName, which loadSeedItem looks up in the minecraft
        // namespace.
        String temp = item.builtInRegistryHolder().value().toString();
        fishName = temp.replace("minecraft:", "");
        loadSeedItem();
    }


    public void sendToClient() {
        if(level != null) {
            // Conditions are checked in the same order tick tests them, so the tooltip names the
            // first one that stops work.
            if (fishItem != null) {
                machineData._mainItemName = BERFunctions.getItemName(fishItem);
                if (!powered) {
                    machineData._toolTip = "No redstone signal!!";
                    machineData._toolTipColor =  Color.red;
                } else {
                    if (!hasWater) {
                        machineData._toolTip = "Not enough water!!";
                        machineData._toolTipColor =  Color.red;
                    } else {
                        if (!hasChest) {
                            machineData._toolTip = "Chest not found!!";
                            machineData._toolTipColor =  Color.red;
                        } else {
                            if (!hasCharges) {
                                machineData._toolTip = "No Particles!!!!";
                                machineData._toolTipColor =  Color.red;
                            } else {
                                if (isFull) {
                                    machineData._toolTip = "Chest is full!!";
                                    machineData._toolTipColor =  Color.red;
                                } else {
                                    if (isWorking) {
                                        // tickPerc is set by calcPerc every 10 idle ticks and
                                        // after every working step.
                                        machineData._toolTip = "Working... " + tickPerc + "%";
                                        machineData._toolTipColor =  Color.green;
                                    } else {
                                        machineData._toolTip = "Idle... " + tickPerc + "%";
                                        machineData._toolTipColor =  Color.blue;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                machineData._toolTip = "No fish selected!!";
                machineData._toolTipColor =  Color.red;
                machineData._mainItemName = "";

            }
            // Called at the end of every server tick, so the tooltip and percent stay current on
            // clients.
            level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), 3);
        }
    }



    ///TICKS
    public  ItemStackHandler itemHandler =   createHandler();
    /**
     * Filled on the first tick that has a fish and kept until unload. It is not saved, so it is
     * rebuilt after loading, and it does not follow later block changes around the machine.
     */
    public  ArrayList<BlockPos> workArea = null;

    //Main Tick Loop!
    public int curTick = 0;
    /**
     * Tick count that ends the current phase: idleTickCount for an idle wait, curDelayTicks
     * between working steps.
     */
    public int nextTarget = 100;
    public int curDelayTicks = 0;
    public int idleTickCount = 170;
    /**
     * Base values before speed is applied; updateTickCountsBySpeed subtracts speed times
     * idleSpeedLevelValue and speed times speedLevelValue from them.
     */
    public int maxIdleTicks = 1700;
    public int maxDelayTicks = 16;
    public int speedLevelValue = 2;
    public int idleSpeedLevelValue = 100;
    public void tick() {
        // All logic runs on the server; clients only receive the update tag.
        if(!level.isClientSide) {

            // isSpeedSet is not saved, so the tick counts are recomputed once on the first tick
            // after creation or load.
            if (!isSpeedSet) {
                updateTickCountsBySpeed();
                isSpeedSet = true;
            }

            if (machineChargeParticles == null) {
                machineChargeParticles = new ParticleCollection();
                machineChargeParticles.add(new ParticleItem(ENUMS.ParticleType.NATURE, Qdc_Machines.fisher_machineCharge));
            }

            if (fishItem != null) {
                // Reset each tick, so the tooltip reports no redstone unless the power check
                // passes; the other status flags keep their last values when an earlier check
                // fails.
                powered = false;
                if (workArea == null) {
                    // The tick that builds the work area does no checks and no work.
                    workArea = MachineAreaFunctions.getWorkAreaBlocks(getLevel(), getBlockPos(), MachineAreaBox.fisher, workAreaSize);
                } else {
                    //Check power
                    if (level.getDirectSignalTo(getBlockPos()) > 0) {
                        powered = true;

                        //Check Surrounding water
                        if (hasWater()) {
                            //Check chest
                            if (hasChestBlock()) {
                                //Has chest.. now check if it has space.
                                if (!isStorageFull()) {
                                    //through all my sanity checks now work....

                                    if (!isWorking) {
                                        // Idle phase: curTick counts up to nextTarget, updating
                                        // the percent every 10 ticks.
                                        curTick++;

                                        if (curTick % 10 == 0) {
                                            calcPerc(curTick, nextTarget);
                                        }

                                        // Every 100 idle ticks, if the last working step could not
                                        // get particles, one request is tried so hasCharges can
                                        // recover before work resumes.
                                        if (curTick % 100 == 0) {
                                            if (!hasCharges) {
                                                if (Qdc_Api.requestParticleRemove(machineChargeParticles)) {
                                                    hasCharges = true;
                                                }
                                            }
                                        }

                                        // Switch to working; from now on a step happens every
                                        // curDelayTicks ticks, which is 16 ticks at speed 0.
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
                                            // Each step asks for the charge particles. If they are
                                            // granted, one catch is rolled, and the particles are
                                            // removed only when rollOnfishCatch placed an item. A
                                            // refused request sets hasCharges to false, yet the
                                            // step still counts toward the pass.
                                            if (Qdc_Api.requestParticleRemove(machineChargeParticles)) {
                                                hasCharges = true;
                                                if(rollOnfishCatch()) {
                                                    Qdc_Api.removeParticles(machineChargeParticles);
                                                }
                                            } else {
                                                hasCharges = false;
                                            }
                                            workAreaIndex++;
                                            calcPerc(workAreaIndex, workArea.size());
                                            // After workArea.size() steps the pass ends and an
                                            // idle wait of idleTickCount ticks begins; at speed 0
                                            // a pass over N positions lasts N times 16 ticks.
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
            }
            // Runs even when a check failed, so the tooltip shows why the machine stopped.
            sendToClient();
        }
    }

    ///Sanity checks
    private boolean hasWater() {
        // Every work-area position must hold water, compared by the string form of the registry
        // values; one non-water block fails the check, and an empty list passes.
        for (int i = 0; i < workArea.size(); i++) {
            if (!level.getBlockState(workArea.get(i)).getBlock().builtInRegistryHolder().value().toString().equals(Blocks.WATER.builtInRegistryHolder().value().toString())) {
                hasWater = false;
                return false;
            }
        }
        hasWater = true;
        return true;
    }
    public boolean hasChest = false;
    private boolean hasChestBlock() {
        // The chest must be directly above, recognised by the block's item form being the chest
        // item.
        if(level.getBlockState(this.getBlockPos().above()).getBlock().asItem() == Items.CHEST) {
            hasChest = true;
            return true;
        }
        hasChest = false;
        return false;
    }
    public  boolean isFull = false;
    private boolean isStorageFull() {
        // Room is checked only for the chosen fish; the actual catch may be a different item and
        // is checked again in rollOnfishCatch.
        if(BlockInventoryManager.chestHasSpaceFor(getLevel(), this.getBlockPos(), fishItem.getItem())) {
            isFull = false;
            return false;
        }
        isFull = true;
        return true;
    }
    public  boolean hasWater = false;
    /**
     * Starts true so a new machine does not report missing particles before its first request.
     */
    public  boolean hasCharges = true;
    public boolean powered = true;
    /**
     * Not saved, so it is false after each load and tick recomputes the tick counts once.
     */
    private boolean isSpeedSet = false;


    ///FIsh COLLECT

    private boolean rollOnfishCatch() {
        // The catch generator receives the level's random source, the speed level and the chosen
        // fish; a null result means no catch this step.
        ItemStack res = FishingRandomCatchGenerator.rollFishCatch(level.getRandom(), speed, fishItem.getItem());

        if(res != null) {
            if (BlockInventoryManager.chestHasSpaceFor(getLevel(), this.getBlockPos(), res.getItem())) {
                BlockInventoryManager.placeItemInBlock(getLevel(), this.getBlockPos(), res.copy());
                // Returning true tells tick to consume the charge particles; a missed roll or a
                // full chest costs nothing.
                return true;
            }
        }
        return false;
    }


    ///HELPER
    private void calcPerc(int cur, int max) {
        // Float division, then truncation: cur 30 of max 1400 gives 2.14, stored as 2.
        float f_cur = (float)cur;
        float f_max = (float)max;
        tickPerc = (int)((f_cur/f_max) * 100f);
    }

    private void loadSeedItem() {
        if(!fishName.isEmpty()) {
            // Looks the name up in the minecraft namespace; the count is set to one because only
            // the item type is used.
            fishItem = new ItemStack(
                    ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("minecraft", fishName)));
            fishItem.setCount(1);
        }  else {
            fishItem = null;
        }
    }


    ///LOAD AND SAVE
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        // Saves the inventory, speed, fish name and machineData; the phase counters, work area and
        // status flags are not saved.
        tag.put("inv", itemHandler.serializeNBT(provider));
        tag.putInt("speed", speed);
        tag.putString("seed", fishName);
        machineData.save(tag);
        super.saveAdditional(tag, provider);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        itemHandler.deserializeNBT(provider, nbt.getCompound("inv"));
        speed = nbt.getInt("speed");
        fishName = nbt.getString("seed");
        // fishItem and the tick counts are not stored directly, so they are rebuilt from the
        // loaded name and speed.
        loadSeedItem();
        updateTickCountsBySpeed();

        machineData.load(nbt);
        super.loadAdditional(nbt, provider);
    }


    private ItemStackHandler createHandler() {
        return new ItemStackHandler(1) {
            @Override
            protected void onContentsChanged(int slot) {
                // Any change to the core slot recomputes speed and tick counts, which also resets
                // nextTarget.
                if(slot == 0) {
                    setSpeed();
                }
                setChanged();
            }

            @Override
            public ItemStack insertItem(final int slot, final ItemStack stack, final boolean simulate) {
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    ///Client Server
    @Override
    public CompoundTag getUpdateTag(final HolderLookup.Provider provider) {
        // Adds the full saved data so clients get the fish name, inventory and machineData for
        // display.
        CompoundTag nbt = super.getUpdateTag(provider);
        this.saveAdditional(nbt, provider);
        return nbt;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, final HolderLookup.Provider holders) {
        super.handleUpdateTag(tag, holders);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet carries the contents of getUpdateTag to clients after each sendBlockUpdated.
        return ClientboundBlockEntityDataPacket.create(this);
    }

}
