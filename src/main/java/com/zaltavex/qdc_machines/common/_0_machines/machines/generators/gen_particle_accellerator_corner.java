/*
 * Runs the particle accelerator corner block. It creates its block entity and ticks it on the
 * server only. When removed on the server, it drops its own item plus the stack in slot 0 of the
 * entity's item handler. It has no menu and no neighbor-change handling.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines.generators;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_particle_accellerator_corner;
import com.zaltavex.qdc_machines.core.init.ItemInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class gen_particle_accellerator_corner extends BaseMachineBlock implements EntityBlock {

    public List<BlockPos> frame = null;

    public gen_particle_accellerator_corner() {
        super(Qdc_Machines.machineProperties);
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!worldIn.isClientSide) {
            NonNullList<ItemStack> list = NonNullList.create();
            // The corner's own item is listed first. The slot 0 stack is appended only if the
            // entity exposes an item handler; an empty slot contributes an empty stack.
            list.add(new ItemStack(ItemInit.GEN_PARTICLE_ACCELLERATOR_CORNER.get()));
            BlockEntity be = worldIn.getBlockEntity(pos);
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                list.add(handler.getStackInSlot(0));
            });
            Containers.dropContents(worldIn, pos, list);
        }
        // Comes after the drops, so the block entity is read before the parent class takes over
        // removal.
        super.onRemove(state, worldIn, pos, newState, isMoving);
    }

    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // On the client no ticker is returned. On the server the double cast fits the lambda to T,
        // and the instanceof test restricts ticking to the corner entity type.
        return level.isClientSide ? null : (BlockEntityTicker<T>) (BlockEntityTicker<BlockEntity>) (lvl, pos, blockState, entity) -> {
            if (entity instanceof tile_entity_gen_particle_accellerator_corner tile) {
                tile.tick();
            }
        };
    }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CORNER.get().create(pos, state);
    }

}
