package com.zaltavex.qdc_machines.common._0_machines.machines;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.functions.qdcDiggyFunctions;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_qdc_diggy;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * QDC Diggy block. A stick used on a face sets every diggy in the area digging away from that
 * face; a block item with particles used on it becomes the block the diggy leaves behind. It has
 * no drops of its own, because each dig replaces the old diggy spot.
 */
public class qdc_diggy extends Block implements EntityBlock {

    public qdc_diggy() {
        super(Qdc_Machines.machineProperties);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Holding a diggy block falls through to the default handling, so the new diggy is placed
        // against this one.
        if (qdcDiggyFunctions.playerHoldingDIggyBlock(player)) {
            return super.useItemOn(stack, state, level, pos, player, hand, hit);
        }
        if (!level.isClientSide) {
            if (qdcDiggyFunctions.playerHoldingStick(player)) {
                qdcDiggyFunctions.notifyDiggyInArea(level, pos, qdcDiggyFunctions.getDiggyDirection(hit.getDirection()));
            } else if (qdcDiggyFunctions.isValidItemForDiggy(stack)) {
                // The diggy keeps a one-item copy. The held stack is not reduced.
                qdcDiggyFunctions.setDiggyPlaceItem(new ItemStack(stack.getItem()), level, pos, player);
            }
        }
        // CONSUME is returned on both sides for any other held item, so no block is placed
        // against the diggy.
        return ItemInteractionResult.CONSUME;
    }

    // Ticks the tile entity on the server side only
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        if (level.isClientSide) {
            return null;
        }

        return (lvl, pos, blockState, entity) -> {
            // The type check skips any other block entity found at this block.
            if (entity instanceof tile_entity_qdc_diggy tile) {
                tile.tick();
            }
        };
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Return the Corresponding Tile Entity
        return TileEntityInit.TILE_ENTITY_QDC_DIGGY.get().create(pos, state);
    }
}
