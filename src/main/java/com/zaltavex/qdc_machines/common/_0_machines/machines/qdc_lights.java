package com.zaltavex.qdc_machines.common._0_machines.machines;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.functions.MachineFunctions;
import com.zaltavex.qdc_machines.common._1_tile_entities.functions.qdcDiggyFunctions;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_qdc_lights;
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
 * QDC Lights block. A machine core used on a face places a line of light blocks on that side, its
 * length set by the core. Removing the block clears every line it placed.
 */
public class qdc_lights extends Block implements EntityBlock {

    public qdc_lights() {
        super(Qdc_Machines.machineProperties);
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // The lines are cleared while the block entity, which remembers their lengths, is still at
        // pos.
        if (!worldIn.isClientSide && worldIn.getBlockEntity(pos) instanceof tile_entity_qdc_lights te) {
            te.removeAll();
        }

        super.onRemove(state, worldIn, pos, newState, isMoving);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.isClientSide) {
            // The clicked face picks the side, the core the length. The held stack is not reduced.
            if (MachineFunctions.isValidMachineCore(stack.getItem()) && level.getBlockEntity(pos) instanceof tile_entity_qdc_lights te) {
                te.giveWork(qdcDiggyFunctions.getDiggyDirection(hit.getDirection()), stack.getItem());
            }
        }

        return super.useItemOn(stack, state, level, pos, player, hand, hit);
    }

    // Ticks the tile entity on the server side only
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        if (level.isClientSide) {
            return null;
        }

        return (lvl, pos, blockState, entity) -> {
            // The type check skips any other block entity found at this block.
            if (entity instanceof tile_entity_qdc_lights tile) {
                tile.tick();
            }
        };
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Return the Corresponding Tile Entity
        return TileEntityInit.TILE_ENTITY_QDC_LIGHTS.get().create(pos, state);
    }
}
