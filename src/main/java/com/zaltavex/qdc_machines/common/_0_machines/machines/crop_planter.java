/*
 * Defines the crop planter block, whose block entity is created from the registered
 * TILE_ENTITY_CROP_PLANTER type. On the server, using an item on it passes the item to updateSeed
 * when MachineFunctions.isValidOption accepts it. Failing that, the item goes to addMachineCore
 * when it is a valid machine core. Breaking the block drops only the machine item, and each server
 * tick is forwarded to the tile's tick method.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._1_tile_entities.functions.MachineFunctions;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_crop_planter;
import com.zaltavex.qdc_machines.core.init.ItemInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class crop_planter extends BaseMachineBlock implements EntityBlock {
    public crop_planter() {
        super(Qdc_Machines.machineProperties);
    }

    // For the Dropping of the Machine
    @SuppressWarnings("deprecation")
    @Override
    public void onRemove(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!worldIn.isClientSide) {
            // Adding Items to a Drop Array
            NonNullList<ItemStack> list = NonNullList.create();

            // Add the Machine
            list.add(new ItemStack(ItemInit.CROP_PLANTER.get()));

            // The drop list holds just the machine item; no stored contents are added.
            Containers.dropContents(worldIn, pos, list);
        }

        super.onRemove(oldState, worldIn, pos, newState, isMoving);
    }


    @Override
protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit){
        if(!level.isClientSide) {
            BlockEntity be = level.getBlockEntity(pos);

            tile_entity_crop_planter curTileEntity = null;

            // If the block entity is not a planter tile, curTileEntity is left null.
            if (be instanceof tile_entity_crop_planter te) {
                curTileEntity = te;
            }

            // Seed options are checked before machine cores, so an item valid as both updates the
            // seed and is never added as a core.
            if (MachineFunctions.isValidOption(be, stack.getItem())) {
                curTileEntity.updateSeed(stack.getItem());
            } else if (MachineFunctions.isValidMachineCore(stack.getItem())){
                curTileEntity.addMachineCore(stack.getItem());
            }
        }

        // Unlike the harvester's fixed CONSUME, the result here comes from the superclass after
        // any update has run. Which interaction follows the click on either side therefore depends
        // on BaseMachineBlock.
        return super.useItemOn(stack, state, level, pos, player, hand, hit);
    }

    // Ticks the tile entity on the server side only
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
    BlockEntityType<T> blockEntity) {
        // No ticker is returned on the client, so planting logic runs only on the server.
        if (level.isClientSide) {
            return null;
        }

        return (lvl, pos, blockState, entity) -> {
            // This check keeps the shared ticker from calling tick on a block entity of any other
            // type.
            if (entity instanceof tile_entity_crop_planter tile) {
                tile.tick();
            }
        };
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Return the Corresponding Tile Entity
        return TileEntityInit.TILE_ENTITY_CROP_PLANTER.get().create(pos, state);
    }
}
