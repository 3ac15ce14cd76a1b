/*
 * Defines the disassembler machine block, whose state lives in a block entity created through the
 * registered disassembler type. On the server, using an item that passes the machine-core check
 * hands that item to the block entity, and a ticker calls the block entity's tick every game tick.
 * Breaking the block drops the disassembler item. Unlike the other machines here, it opens no
 * menu.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._1_tile_entities.functions.MachineFunctions;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_disassembler;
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

public class disassembler extends BaseMachineBlock implements EntityBlock {

    public disassembler() {
        super(Qdc_Machines.machineProperties);
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean p_60519_) {
        // Drops are only built on the server, and the list holds just the block's own item, with
        // no slot contents.
        if (!worldIn.isClientSide) {
            NonNullList<ItemStack> list = NonNullList.create();
            list.add(new ItemStack(ItemInit.DISASSEMBLER.get()));
            Containers.dropContents(worldIn, pos, list);
        }

        super.onRemove(state, worldIn, pos, newState, p_60519_);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.isClientSide) {
            // The block entity is looked up and type-checked, so curTileEntity is set only when it
            // is a tile_entity_disassembler; otherwise it stays null and no core is added.
            BlockEntity be = level.getBlockEntity(pos);
            tile_entity_disassembler curTileEntity = null;
            if (be instanceof tile_entity_disassembler){
                curTileEntity= (tile_entity_disassembler) be;
            }
            // Only items accepted by isValidMachineCore are passed on, and the held stack itself
            // is not changed by this method.
            if (MachineFunctions.isValidMachineCore(stack.getItem()) && curTileEntity != null){
                curTileEntity.addMachineCore(stack.getItem());
            }
        }

        // The result always comes from the parent, on both sides, whether or not a core was added.
        return super.useItemOn(stack, state, level, pos, player, hand, hit);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // Returning null on the client means no ticker runs there, so tick() only runs on the
        // server.
        if (level.isClientSide) {
            return null;
        }

        return (tickLevel, pos, blockState, tickEntity) -> {
            // The caller does not check the generic type T, so the lambda tests the block entity's
            // class before calling tick().
            if (tickEntity instanceof tile_entity_disassembler tile){
                tile.tick();
            }
        };
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_DISASSEMBLER.get().create(pos,state);
    }
}
