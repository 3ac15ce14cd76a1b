/*
 * Defines the item merger block, whose block entity holds two input handlers, a result handler and
 * a list of extra items to drop. When the block is used on the server, it records itself in shared
 * static fields and opens the item merger menu. A server-only ticker forwards each game tick to
 * the block entity. Breaking the block gathers the block item, slot 0 of all three handlers and
 * whatever getDropItems returns into one list, then drops them together.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_item_merger;
import com.zaltavex.qdc_machines.common._3_containers.container_item_merger;
import com.zaltavex.qdc_machines.core.init.ItemInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class item_merger extends BaseMachineBlock implements EntityBlock {

    public item_merger() {
        super(Qdc_Machines.machineProperties);
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean p_60519_) {
        // Drops are built only on the server and before super.onRemove, while the block entity can
        // still be read.
        if (!worldIn.isClientSide) {
            NonNullList<ItemStack> list = NonNullList.create();
            list.add(new ItemStack(ItemInit.ITEM_MERGER.get()));
            // The cast expects the item merger block entity created by newBlockEntity to be at
            // pos.
            tile_entity_item_merger be = (tile_entity_item_merger) worldIn.getBlockEntity(pos);
            // Drop order is the block item, first input, second input, result, then the extra
            // items. With two extra items, the list holds seven stacks.
            list.add(be.itemHandler1.getStackInSlot(0));
            list.add(be.itemHandler2.getStackInSlot(0));
            list.add(be.resultItemHandler3.getStackInSlot(0));
            // getDropItems is read once, and its items are appended after the three handler slots.
            List<ItemStack> itemsToDrop = be.getDropItems();
            if (itemsToDrop.size()>0){
                list.addAll(itemsToDrop);
            }
            Containers.dropContents(worldIn, pos, list);
        }

        super.onRemove(state, worldIn, pos, newState, p_60519_);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult hit) {
        if (!worldIn.isClientSide()) {
            BlockEntity be = worldIn.getBlockEntity(pos);
            if (be instanceof tile_entity_item_merger) {
                // The position and block entity are stored in static fields on the mod class
                // before openMenu. container_item_merger receives only the window id, inventory
                // and player.
                Qdc_Machines.lastMachinePos = pos;
                Qdc_Machines.lastMachineOpened = be;
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                        return new container_item_merger(windowID, inv, player);
                    }

                    @Override
                    public Component getDisplayName() {
                        // The menu title is a fixed literal string, not a translation key.
                        return Component.literal("Item Merger");
                    }
                };
                player.openMenu(containerProvider);
            }
        }
        // SUCCESS is returned on both sides, including when the block entity had another type and
        // no menu opened.
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        if (level.isClientSide) {
            return null;
        }

        // Ticks are only wired up on the server, and the instanceof test skips block entities of
        // other types.
        return (tickLevel, pos, blockState, tickEntity) -> {
            if (tickEntity instanceof tile_entity_item_merger tile){
                tile.tick();
            }
        };
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_ITEM_MERGER.get().create(pos,state);
    }
}
