/*
 * Runs the redstone energizer block, which has no menu. Its block entity is ticked on the server
 * only. When the block below changes, the frame is recomputed from the block's facing and checked
 * against redstone blocks; when it is ready, the entity is flagged as having work. On server-side
 * removal it drops its own item plus slot 0 of the entity's item handler.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines.generators;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties;
import com.zaltavex.qdc_machines.common._0_machines.classes.generator_functions;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_redstone_energizer;
import com.zaltavex.qdc_machines.core.init.ItemInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class gen_redstone_energizer extends BaseMachineBlock implements EntityBlock {

    /**
     * The frame computed by the latest check below the block. It is null before that check and
     * replaced on every later one.
     */
    public List<BlockPos> frame = null;

    public gen_redstone_energizer() {
        super(Qdc_Machines.machineProperties);
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!worldIn.isClientSide) {
            NonNullList<ItemStack> list = NonNullList.create();
            // The energizer's own item comes first. The slot 0 stack follows only when the entity
            // exposes an item handler, and an empty slot adds an empty stack.
            list.add(new ItemStack(ItemInit.GEN_REDSTONE_ENERGIZER.get()));
            BlockEntity be = worldIn.getBlockEntity(pos);
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                list.add(handler.getStackInSlot(0));
            });
            Containers.dropContents(worldIn, pos, list);
        }
        // Follows the drops, so the block entity is read before the parent class handles removal.
        super.onRemove(state, worldIn, pos, newState, isMoving);
    }

    @Override
    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
        // the frame is checked again whenever the block below changes
        if (!level.isClientSide() && (neighbor.getY() == (pos.getY() - 1))) {
            // Example: a machine at y 20 rechecks when y 19 changes, and ignores a neighbor at y
            // 20. The frame is built from this position and its FACING.
            frame = generator_functions.getFrameLocations(pos, level.getBlockState(pos).getValue(BlockProperties.FACING));
            // The frame must be vanilla redstone blocks here, not quantum glass. The cast to Level
            // is needed because isFrameReady takes a Level.
            if (generator_functions.isFrameReady((Level) level, frame, Blocks.REDSTONE_BLOCK)) {
                tile_entity_gen_redstone_energizer gen = (tile_entity_gen_redstone_energizer) level.getBlockEntity(pos);
                // Only true is ever written here, so a frame that is not ready leaves the flag as
                // it was.
                gen.hasWork = true;
            }
        }
        super.onNeighborChange(state, level, pos, neighbor);
    }

    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // The client gets no ticker. On the server the lambda, cast to fit T, ticks the entity
        // only when it is the redstone energizer type.
        return level.isClientSide ? null : (BlockEntityTicker<T>) (BlockEntityTicker<BlockEntity>) (lvl, pos, blockState, entity) -> {
            if (entity instanceof tile_entity_gen_redstone_energizer tile) {
                tile.tick();
            }
        };
    }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_GEN_REDSTONE_ENERGIZER.get().create(pos, state);
    }
}
