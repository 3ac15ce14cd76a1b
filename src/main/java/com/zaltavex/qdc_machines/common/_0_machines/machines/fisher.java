/*
 * Defines the fisher block, whose block entity exposes an item handler capability and is ticked on
 * the server. When a player uses a held item on it, MachineFunctions.isValidOption decides whether
 * the item is passed to updateSeed. Otherwise, an item that is a valid machine core is added as a
 * core and one is taken from the stack. Breaking the block drops its item and the stack in slot 0
 * of the item handler.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._1_tile_entities.functions.MachineFunctions;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_fisher;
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
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class fisher extends BaseMachineBlock implements EntityBlock {

    public fisher() {
        super(Qdc_Machines.machineProperties);
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean p_60519_) {
        if (!worldIn.isClientSide) {
            NonNullList<ItemStack> list = NonNullList.create();
            list.add(new ItemStack(ItemInit.FISHER.get()));
            // Slot 0 is read through the ITEM_HANDLER capability. If the capability is absent,
            // only the block item is dropped.
            BlockEntity be = worldIn.getBlockEntity(pos);
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> list.add(itemHandler.getStackInSlot(0)));
            Containers.dropContents(worldIn, pos, list);
        }

        super.onRemove(state, worldIn, pos, newState, p_60519_);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.isClientSide) {
            BlockEntity be = level.getBlockEntity(pos);
            tile_entity_fisher curTileEntity = null;
            // curTileEntity is set only when the block entity is a tile_entity_fisher.
            if (be instanceof tile_entity_fisher){
                curTileEntity= (tile_entity_fisher) be;
            }
            // The option check comes first, so an item that is both a valid option and a valid
            // machine core goes to updateSeed and is not consumed.
            if (MachineFunctions.isValidOption(be, stack.getItem())){
                // updateSeed receives only the item type, and the held stack keeps its size.
                curTileEntity.updateSeed(stack.getItem());
            }else if (MachineFunctions.isValidMachineCore(stack.getItem())){
                curTileEntity.addMachineCore(stack.getItem());
                // The shrink happens after addMachineCore and only on the server.
                stack.shrink(1);
            }
        }

        // The parent result is returned in every case. Adding a machine core shrinks the held
        // stack by one.
        return super.useItemOn(stack, state, level, pos, player, hand, hit);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // Returning null on the client means tick() only runs on the server, and the instanceof
        // test skips block entities of other types.
        if (level.isClientSide) {
            return null;
        }

        return (tickLevel, pos, blockState, tickEntity) -> {
            if (tickEntity instanceof tile_entity_fisher tile){
                tile.tick();
            }
        };
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_FISHER.get().create(pos,state);
    }
}
