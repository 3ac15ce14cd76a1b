/*
 * Defines the mob trap block, whose block entity holds a one-slot handler and a nine-slot handler.
 * On the server, an entity stepping on the block is passed to the block entity's add method, but
 * only when EggBox finds a spawn egg for it and the block entity is not working. When the block is
 * used, it records itself in shared static fields and opens the mob trap menu. A server-only
 * ticker forwards each tick, and breaking the block drops the block item and the contents of all
 * ten slots.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_mob_trap;
import com.zaltavex.qdc_machines.common._3_containers.container_mob_trap;
import com.zaltavex.qdc_machines.common.boxes.EggBox;
import com.zaltavex.qdc_machines.core.init.ItemInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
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

public class mob_trap extends BaseMachineBlock implements EntityBlock {

    public mob_trap() {
        super(Qdc_Machines.machineProperties);
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean p_60519_) {
        if (!worldIn.isClientSide) {
            NonNullList<ItemStack> list = NonNullList.create();
            list.add(new ItemStack(ItemInit.MOB_TRAP.get()));
            // The cast expects the mob trap block entity created by newBlockEntity to be at pos.
            tile_entity_mob_trap te = (tile_entity_mob_trap) worldIn.getBlockEntity(pos);
            list.add(te.itemHandler1.getStackInSlot(0));
            // Slots 0 to 8 of itemHandler2 are read, so the list ends up with 11 stacks: the block
            // item, one from itemHandler1 and nine from itemHandler2.
            for (int i=0;i<9;i++){
                list.add(te.itemHandler2.getStackInSlot(i));
            }

            // Everything is dropped before super.onRemove runs, while the block entity is still
            // present.
            Containers.dropContents(worldIn, pos, list);
        }

        super.onRemove(state, worldIn, pos, newState, p_60519_);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult hit) {
        if (!worldIn.isClientSide()) {
            BlockEntity be = worldIn.getBlockEntity(pos);
            if (be instanceof tile_entity_mob_trap) {
                // The position and block entity go into static fields on the mod class before
                // openMenu. container_mob_trap receives only the window id, inventory and player.
                Qdc_Machines.lastMachinePos = pos;
                Qdc_Machines.lastMachineOpened = be;
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                        return new container_mob_trap(windowID, inv, player);
                    }

                    @Override
                    public Component getDisplayName() {
                        return Component.literal("Mob Trap");
                    }
                };
                player.openMenu(containerProvider);
            }
        }
        // SUCCESS is returned on both sides, even if no menu was opened.
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        if (level.isClientSide) {
            return null;
        }

        // The ticker exists only on the server, and the instanceof test skips block entities of
        // other types.
        return (tickLevel, pos, blockState, tickEntity) -> {
            if (tickEntity instanceof tile_entity_mob_trap tile){
                tile.tick();
            }
        };
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        if (!level.isClientSide){
            // only mobs that have a spawn egg can be trapped
            if (EggBox.getSpawnEgg(entity) != null){
                // The block entity is read only after the spawn-egg check passes, so entities with
                // no egg never reach it.
                tile_entity_mob_trap te = (tile_entity_mob_trap) level.getBlockEntity(pos);
                // While isWorking is true, stepping entities are ignored, and add is reached only
                // when the flag is false.
                if (!te.isWorking){
                    te.add(entity);
                }
            }
        }
        // The parent stepOn runs for every entity on both sides, whether or not it was added to
        // the trap.
        super.stepOn(level, pos, state, entity);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_MOB_TRAP.get().create(pos,state);
    }
}
