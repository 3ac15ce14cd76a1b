/*
 * Places the dispenser block and ties it to its block entity. When the block is removed on the
 * server, it drops one dispenser item. It creates its block entity from the registered dispenser
 * type. On the server, it forwards each tick to that entity's tick method, and clients get no
 * ticker at all.
 */
package com.zaltavex.qdc_merger.common._0_machines.machines;

import com.zaltavex.qdc_merger.Qdc_Merger;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_merger.common._1_tile_entities.tile_entity_block_dispenser;
import com.zaltavex.qdc_merger.core.init.ItemInit;
import com.zaltavex.qdc_merger.core.init.TileEntityInit;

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

public class block_dispenser extends BaseMachineBlock implements EntityBlock {

    public block_dispenser() {
        super(Qdc_Merger.machineProperties);
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // The drop is only spawned server-side, which avoids a phantom item on the client. It is
        // queued through Containers.dropContents before the base removal logic runs.
        if (!worldIn.isClientSide) {
            NonNullList<ItemStack> list = NonNullList.create();
            list.add(new ItemStack(ItemInit.BLOCK_DISPENSER.get()));
            Containers.dropContents(worldIn, pos, list);
        }
        super.onRemove(state, worldIn, pos, newState, isMoving);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_BLOCK_DISPENSER.get().create(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(final Level level, final BlockState state, final BlockEntityType<T> blockEntity) {
        // Returning null here means the client never ticks this block, so all placing logic stays
        // on the server.
        if (level.isClientSide) {
            return null;
        } else {
            return (l, p, s, e) -> {
                // The generic type T is not checked by the caller, so the pattern match makes sure
                // only a dispenser entity gets its tick method called.
                if(e instanceof tile_entity_block_dispenser te){
                    te.tick();
                }
            };
        }
    }
}
