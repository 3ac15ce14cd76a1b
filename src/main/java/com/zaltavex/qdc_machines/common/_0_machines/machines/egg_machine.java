/*
 * Defines the egg machine block, whose block entity holds three item handlers. When the block is
 * used without an item action on the server, it records this machine in shared static fields and
 * opens the egg machine menu. A server-only ticker forwards each game tick to the block entity.
 * Breaking the block drops the block item plus the stack in slot 0 of each handler.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_egg_machine;
import com.zaltavex.qdc_machines.common._3_containers.container_egg_machine;
import com.zaltavex.qdc_machines.core.init.ItemInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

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

public class egg_machine extends BaseMachineBlock implements EntityBlock {

    public egg_machine() {
        super(Qdc_Machines.machineProperties);
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean p_60519_) {
        // Contents are collected before super.onRemove runs, while the block entity at pos can
        // still be read.
        if (!worldIn.isClientSide) {
            NonNullList<ItemStack> list = NonNullList.create();
            list.add(new ItemStack(ItemInit.EGG_MACHINE.get()));
            // The cast expects the egg machine block entity created by newBlockEntity to be at
            // pos.
            tile_entity_egg_machine te = (tile_entity_egg_machine) worldIn.getBlockEntity(pos);
            // Slot 0 of each of the three handlers is added, so the list holds four stacks: the
            // block item first, then the three handler stacks in order.
            list.add(te.itemHandler1.getStackInSlot(0));
            list.add(te.itemHandler2.getStackInSlot(0));
            list.add(te.itemHandler3.getStackInSlot(0));
            Containers.dropContents(worldIn, pos, list);
        }

        super.onRemove(state, worldIn, pos, newState, p_60519_);
    }


    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult hit) {
        if (!worldIn.isClientSide()) {
            BlockEntity be = worldIn.getBlockEntity(pos);
            if (be instanceof tile_entity_egg_machine) {
                // The position and block entity are stored in static fields on the mod class
                // before the menu opens. container_egg_machine is built from only the window id,
                // inventory and player.
                Qdc_Machines.lastMachinePos = pos;
                Qdc_Machines.lastMachineOpened = be;
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                        return new container_egg_machine(windowID, inv, player);
                    }

                    @Override
                    public Component getDisplayName() {
                        // The menu title is a fixed literal string, not a translation key.
                        return Component.literal("Egg Machine");
                    }
                };
                player.openMenu(containerProvider);
            }
        }
        // SUCCESS is returned on both sides, including when no menu was opened because the block
        // entity had another type.
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        if (level.isClientSide) {
            return null;
        }

        // The ticker is only created on the server, and the instanceof test skips any block entity
        // of another type.
        return (tickLevel, pos, blockState, tickEntity) -> {
            if (tickEntity instanceof tile_entity_egg_machine tile){
                tile.tick();
            }
        };
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_EGG_MACHINE.get().create(pos,state);
    }
}
