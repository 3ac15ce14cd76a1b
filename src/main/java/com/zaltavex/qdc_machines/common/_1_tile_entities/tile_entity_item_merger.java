/*
 * Merges two input items into a result item, following a recipe picked by index from
 * Qdc_Machines.recipeBox. Two one-slot input handlers are exposed on the block's sides relative to
 * its facing. A result handler is exposed below. On the server, tick moves one matching item from
 * each input into per-item counters (the itemNBTStorage fields) every tickLimit ticks. Once both
 * counters equal the recipe's required counts and the result slot can take the output, doWork adds
 * the result and zeroes both counters. Inventories, counters and the recipe index are saved to
 * NBT, and the current recipe is rebuilt from the index on the first tick.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties;
import com.zaltavex.qdc_machines.common.boxes.classes.item_merger_recipe;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_item_merger extends BlockEntity
{
    /**
     * Input slot for the recipe's primary item; tick only draws from it when its item matches
     * curRecipe.primaryItem, while itemHandler2 feeds the secondary item.
     */
    public ItemStackHandler itemHandler1 = createHandler();
    public ItemStackHandler itemHandler2 = createHandler();
    /**
     * Output slot; external insertion is refused, so only doWork fills it, while extraction works
     * as in ItemStackHandler.
     */
    public ItemStackHandler resultItemHandler3 = createResultHandler();

    private LazyOptional<IItemHandler> handler1 = LazyOptional.of(() -> itemHandler1);
    private LazyOptional<IItemHandler> handler2 = LazyOptional.of(() -> itemHandler2);
    private LazyOptional<IItemHandler> resultHandler3 = LazyOptional.of(() -> resultItemHandler3);

    /**
     * tickCount counts server ticks up to tickLimit; one transfer-and-craft attempt runs each time
     * they meet, so every 10 ticks.
     */
    private int tickCount = 0;
    private int tickLimit = 10;

    //Item Storage Boxes
    public itemNBTStorage item_charcoal = new itemNBTStorage(Items.CHARCOAL);
    public itemNBTStorage item_wheat = new itemNBTStorage(Items.WHEAT);
    public itemNBTStorage item_sand = new itemNBTStorage(Items.SAND);
    public itemNBTStorage item_core = new itemNBTStorage(Qdc_Api.QdcItems.normalCore);
    public itemNBTStorage item_transmitter = new itemNBTStorage(Qdc_Api.QdcItems.normalTransmitter);
    public itemNBTStorage item_reciever = new itemNBTStorage(Qdc_Api.QdcItems.normalReciever);

    //Recipe Trackers
    public int recipeSelectionIndex = 0;
    /**
     * Null until the first server tick and after clearCurRecipe; tick then calls updateRecipe to
     * rebuild it from recipeSelectionIndex, since only the index is saved.
     */
    public item_merger_recipe curRecipe = null;
    /**
     * Display names for the current recipe, rebuilt together with curRecipe in updateRecipe.
     */
    public RecipeData recipeData = null;

    public tile_entity_item_merger(BlockPos pos, BlockState state)
    {
        super(TileEntityInit.TILE_ENTITY_ITEM_MERGER.get(), pos, state);
    }

    @Override
    public void setRemoved()
    {
        super.setRemoved();
        // Invalidating the LazyOptionals tells capability holders the handlers are gone once the
        // block entity is removed.
        handler1.invalidate();
        handler2.invalidate();
        resultHandler3.invalidate();
    }

    /**
     * Builds a one-slot input handler; any change through the handler marks the block entity dirty
     * so the slot contents get saved.
     */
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
     * Builds the one-slot output handler; setStackInSlot and extraction behave as in
     * ItemStackHandler and mark the block entity dirty.
     */
    private ItemStackHandler createResultHandler()
    {
        return new ItemStackHandler(1) {

            @Override
            protected void onContentsChanged(int slot) {
                setChanged();
            }

            // Result slot: insertItem refuses every stack and hands it back whole.
            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return stack;
            }
        };
    }

    /**
     * Maps sides to handlers relative to the block's FACING: the two horizontal sides beside the
     * facing get one input each (for NORTH, EAST gives input 1 and WEST input 2, and the mapping
     * turns with the facing). DOWN gives the result slot, and every other side, including UP, the
     * facing side, its opposite and a null side, falls through to super. It reads the block state
     * from level, so the block entity must be in a level.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
    {
        if(cap.equals(ForgeCapabilities.ITEM_HANDLER))
        {
            Direction dir = level.getBlockState(getBlockPos()).getValue(BlockProperties.FACING);
            if(dir == Direction.NORTH)
            {
                if(side == Direction.WEST)
                    return handler2.cast();
                else if(side == Direction.EAST)
                    return handler1.cast();
            }
            else if(dir == Direction.SOUTH)
            {
                if(side == Direction.WEST)
                    return handler1.cast();
                else if(side == Direction.EAST)
                    return handler2.cast();
            }
            else if(dir == Direction.WEST)
            {
                if(side == Direction.SOUTH)
                    return handler2.cast();
                else if(side == Direction.NORTH)
                    return handler1.cast();
            }
            else if(dir == Direction.EAST)
            {
                if(side == Direction.NORTH)
                    return handler2.cast();
                else if(side == Direction.SOUTH)
                    return handler1.cast();
            }


            // Checked after the facing branches, which only return for horizontal sides, so DOWN
            // reaches here for every facing.
            if(side == Direction.DOWN)
            {
                return resultHandler3.cast();
            }
        }

        return super.getCapability(cap, side);
    }

    /**
     * Turns the absorbed item counters into stacks for dropping, skipping zero counts; the three
     * handler slots are not part of this list.
     */
    public List<ItemStack> getDropItems()
    {
        List<ItemStack> res = new ArrayList<>();

        if(item_charcoal.count > 0) res.add(new ItemStack(item_charcoal.item, item_charcoal.count));
        if(item_wheat.count > 0) res.add(new ItemStack(item_wheat.item, item_wheat.count));
        if(item_sand.count > 0) res.add(new ItemStack(item_sand.item, item_sand.count));
        if(item_core.count > 0) res.add(new ItemStack(item_core.item, item_core.count));
        if(item_transmitter.count > 0) res.add(new ItemStack(item_transmitter.item, item_transmitter.count));
        if(item_reciever.count > 0) res.add(new ItemStack(item_reciever.item, item_reciever.count));

        return res;
    }

    /**
     * Makes the next server tick rebuild curRecipe, recipeData and the max counts from
     * recipeSelectionIndex.
     */
    public void clearCurRecipe()
    {
        curRecipe = null;
    }

    /**
     * Falls back to index 0 for anything outside the list, such as -1 or size(). It then copies
     * the recipe's primary and secondary counts into primaryMax and secondaryMax, which tick
     * compares against. Requires recipeList to hold at least one recipe.
     */
    public void updateRecipe(int index)
    {
        if(index > -1 && index < Qdc_Machines.recipeBox.recipeList.size())
        {
            recipeSelectionIndex = index;
        }
        else
        {
            recipeSelectionIndex = 0;
        }
        curRecipe = Qdc_Machines.recipeBox.recipeList.get(recipeSelectionIndex);
        primaryMax = curRecipe.primaryCount;
        secondaryMax = curRecipe.secondaryCount;
        recipeData = new RecipeData(curRecipe);
    }

    /**
     * Stored counts of the current recipe's two items, refreshed every server tick, and the
     * required counts taken from the recipe.
     */
    public int primaryItemCount = 0;
    public int secondaryItemCount = 0;
    public int primaryMax = 0;
    public int secondaryMax = 0;

    public void tick()
    {
        // Crafting state only changes on the server.
        if(!level.isClientSide)
        {
            tickCount++;

            // Selects the recipe on the first tick after construction or loading, since curRecipe
            // is not saved.
            if(curRecipe == null)
                updateRecipe(recipeSelectionIndex);


            // Read before this cycle's transfers, so the completion check below sees the old
            // counts. With primaryMax 2 and 1 stored, cycle A raises the counter to 2 but compares
            // 1, and cycle B, 10 ticks later, crafts.
            primaryItemCount = getItemCount(curRecipe.primaryItem);
            secondaryItemCount = getItemCount(curRecipe.secondaryItem);

            if(tickCount == tickLimit)
            {
                tickCount = 0;

                //Try to add one from each slot
                if(itemHandler1.getStackInSlot(0).getItem() == curRecipe.primaryItem && primaryItemCount < primaryMax)
                {
                    // Moves one matching item from input 1 into its counter while below
                    // primaryMax. The stack is shrunk in place, which bypasses onContentsChanged,
                    // so setChanged is called by hand.
                    incrementItemCount(itemHandler1.getStackInSlot(0).getItem());
                    itemHandler1.getStackInSlot(0).shrink(1);
                    setChanged();
                }
                if(itemHandler2.getStackInSlot(0).getItem() == curRecipe.secondaryItem && secondaryItemCount < secondaryMax)
                {
                    // Same transfer for input 2 and the secondary item, capped at secondaryMax.
                    incrementItemCount(itemHandler2.getStackInSlot(0).getItem());
                    itemHandler2.getStackInSlot(0).shrink(1);
                    setChanged();
                }

                //If all items are correct, do the work
                if(primaryItemCount == primaryMax && secondaryItemCount == secondaryMax)
                {
                    //Empty result slot
                    if(resultItemHandler3.getStackInSlot(0).isEmpty())
                    {
                        // An empty result slot takes a fresh stack of resultCount.
                        doWork(curRecipe, true);
                    }
                    //Correct result with enough room
                    else if(resultItemHandler3.getStackInSlot(0).getItem() == curRecipe.resultItem)
                    {
                        // Room left in the result stack: with a max of 64 and 60 present, rem is
                        // 4, so a resultCount of 4 crafts and 5 waits with the counters kept full.
                        // A result slot holding any other item blocks crafting.
                        int rem = resultItemHandler3.getStackInSlot(0).getMaxStackSize() - resultItemHandler3.getStackInSlot(0).getCount();
                        if(rem >= curRecipe.resultCount)
                        {
                            doWork(curRecipe, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the stored counter for an item by identity; an item outside the six known ones
     * reports 0.
     */
    private int getItemCount(Item item)
    {
        if(isSameItem(item, Items.CHARCOAL))
            return item_charcoal.getCount();
        if(isSameItem(item, Items.WHEAT))
            return item_wheat.getCount();
        if(isSameItem(item, Items.SAND))
            return item_sand.getCount();
        if(isSameItem(item, Qdc_Api.QdcItems.normalCore))
            return item_core.getCount();
        if(isSameItem(item, Qdc_Api.QdcItems.normalTransmitter))
            return item_transmitter.getCount();
        if(isSameItem(item, Qdc_Api.QdcItems.normalReciever))
            return item_reciever.getCount();

        return 0;
    }

    /**
     * Adds one to the counter matching the item; an item outside the six known ones changes
     * nothing.
     */
    public void incrementItemCount(Item item)
    {
        if(isSameItem(item, Items.CHARCOAL))
            item_charcoal.setCount(item_charcoal.getCount() + 1);
        if(isSameItem(item, Items.WHEAT))
            item_wheat.setCount(item_wheat.getCount() + 1);
        if(isSameItem(item, Items.SAND))
            item_sand.setCount(item_sand.getCount() + 1);
        if(isSameItem(item, Qdc_Api.QdcItems.normalCore))
            item_core.setCount(item_core.getCount() + 1);
        if(isSameItem(item, Qdc_Api.QdcItems.normalTransmitter))
            item_transmitter.setCount(item_transmitter.getCount() + 1);
        if(isSameItem(item, Qdc_Api.QdcItems.normalReciever))
            item_reciever.setCount(item_reciever.getCount() + 1);
    }

    /**
     * Overwrites the counter matching the item; doWork uses it to reset counters to 0 after
     * crafting.
     */
    public void setItemCount(Item item, int count)
    {
        if(isSameItem(item, Items.CHARCOAL))
            item_charcoal.setCount(count);
        if(isSameItem(item, Items.WHEAT))
            item_wheat.setCount(count);
        if(isSameItem(item, Items.SAND))
            item_sand.setCount(count);
        if(isSameItem(item, Qdc_Api.QdcItems.normalCore))
            item_core.setCount(count);
        if(isSameItem(item, Qdc_Api.QdcItems.normalTransmitter))
            item_transmitter.setCount(count);
        if(isSameItem(item, Qdc_Api.QdcItems.normalReciever))
            item_reciever.setCount(count);
    }

    /**
     * Compares by reference, the same Item identity test tick does with ==.
     */
    private boolean isSameItem(Item first, Item second)
    {
        if(first == second)
        {
            return true;
        }

        return false;
    }

    /**
     *
     * @param isEmpty - Is the Result Slot currently Empty ?
     */
    private void doWork(item_merger_recipe recipe, boolean isEmpty)
    {
        //Empty Result Slot
        if(isEmpty)
        {
            // Builds the result stack at its full resultCount; setStackInSlot triggers
            // onContentsChanged, so no separate setChanged is needed on this path.
            ItemStack is = new ItemStack(recipe.resultItem);
            is.setCount(recipe.resultCount);

            resultItemHandler3.setStackInSlot(0, is.copy());
        }
        //Result Slot has space
        else
        {
            // Grows the existing stack in place after tick checked it has room for resultCount;
            // in-place changes skip onContentsChanged, so setChanged follows.
            resultItemHandler3.getStackInSlot(0).setCount(resultItemHandler3.getStackInSlot(0).getCount() + recipe.resultCount);
            setChanged();
        }

        // Zeroes the counters for curRecipe's two items, which tick also passes in as recipe;
        // counters of other items are kept.
        setItemCount(curRecipe.primaryItem, 0);
        setItemCount(curRecipe.secondaryItem, 0);
    }


    /**
     * Writes the three inventories, the six counters and the recipe index under the keys
     * loadAdditional reads back.
     */
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider)
    {
        tag.put("inv1", itemHandler1.serializeNBT(provider));
        tag.put("inv2", itemHandler2.serializeNBT(provider));
        tag.put("inv3", resultItemHandler3.serializeNBT(provider));

        //Save item counts
        tag.putInt("item_charcoal", item_charcoal.getCount());
        tag.putInt("item_wheat", item_wheat.getCount());
        tag.putInt("item_sand", item_sand.getCount());
        tag.putInt("item_core", item_core.getCount());
        tag.putInt("item_transmitter", item_transmitter.getCount());
        tag.putInt("item_reciever", item_reciever.getCount());

        //Save recipe change
        tag.putInt("recipeSelectionIndex", recipeSelectionIndex);

        super.saveAdditional(tag, provider);
    }

    /**
     * Restores the same keys; a missing key reads as an empty compound or 0, so counters stay at 0
     * for a fresh tag. curRecipe is not restored here; tick rebuilds it from the index while it is
     * null.
     */
    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider)
    {
        itemHandler1.deserializeNBT(provider, nbt.getCompound("inv1"));
        itemHandler2.deserializeNBT(provider, nbt.getCompound("inv2"));
        resultItemHandler3.deserializeNBT(provider, nbt.getCompound("inv3"));

        //Load item counts
        item_charcoal.setCount( nbt.getInt( "item_charcoal" ) );
        item_wheat.setCount( nbt.getInt( "item_wheat" ) );
        item_sand.setCount( nbt.getInt( "item_sand" ) );
        item_core.setCount( nbt.getInt( "item_core" ) );
        item_transmitter.setCount( nbt.getInt( "item_transmitter" ) );
        item_reciever.setCount( nbt.getInt( "item_reciever" ) );

        //Load recipe change
        recipeSelectionIndex = nbt.getInt("recipeSelectionIndex");

        super.loadAdditional(nbt, provider);
    }

    /**
     * Pairs an item with how many of it the machine has absorbed; count starts at 0 unless given.
     */
    public class itemNBTStorage
    {
        public Item item;
        public int count = 0;

        public itemNBTStorage(Item item)
        {
            this.item = item;
        }

        public itemNBTStorage(Item item, int count)
        {
            this.item = item;
            this.count = count;
        }

        public int getCount() { return count; }
        public void setCount(int newCount) { count = newCount; }
    }


    /**
     * Holds display strings for the current recipe's three items, each taken from
     * GlobalFuncs.getItemNameShort with argument 14.
     */
    public class RecipeData
    {
        public String primaryName;
        public String secondaryName;
        public String resultName;

        public RecipeData(item_merger_recipe recipe)
        {
            primaryName = GlobalFuncs.getItemNameShort(recipe.primaryItem, 14);
            secondaryName = GlobalFuncs.getItemNameShort(recipe.secondaryItem, 14);
            resultName = GlobalFuncs.getItemNameShort(recipe.resultItem, 14);
        }
    }
}
