/*
 * Defines the enchanter block, whose block entity exposes an item handler capability. When the
 * block is used on the server, it calls calcNumOfQuantumLibrary on the block entity, records the
 * machine in shared static fields and opens the enchanter menu. Breaking the block drops the block
 * item and the stack in slot 0 of the item handler. No ticker is returned on either side, so the
 * block entity changes only through these calls and its menu.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_enchanter;
import com.zaltavex.qdc_machines.common._3_containers.container_enchanter;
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
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class enchanter extends BaseMachineBlock implements EntityBlock {

    public enchanter() {
        super(Qdc_Machines.machineProperties);
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean p_60519_) {
        // Drops are gathered only on the server and before the parent removal, while the block
        // entity is still in place.
        if (!worldIn.isClientSide) {
            NonNullList<ItemStack> list = NonNullList.create();
            list.add(new ItemStack(ItemInit.ENCHANTER.get()));
            // Slot contents are read through the ITEM_HANDLER capability rather than a field. If
            // the capability is absent, ifPresent adds nothing and only the block item drops.
            BlockEntity be = worldIn.getBlockEntity(pos);
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> list.add(itemHandler.getStackInSlot(0)));
            Containers.dropContents(worldIn, pos, list);
        }

        super.onRemove(state, worldIn, pos, newState, p_60519_);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult hit) {
        if (!worldIn.isClientSide()) {
            BlockEntity be = worldIn.getBlockEntity(pos);
            if (be instanceof tile_entity_enchanter) {
                // The position and block entity go into static fields on the mod class before the
                // menu is created. container_enchanter receives only the window id, inventory and
                // player.
                Qdc_Machines.lastMachinePos = pos;
                Qdc_Machines.lastMachineOpened = be;
                tile_entity_enchanter tee = (tile_entity_enchanter) be;
                // calcNumOfQuantumLibrary runs on every open, before openMenu is called.
                tee.calcNumOfQuantumLibrary();
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                        return new container_enchanter(windowID, inv, player);
                    }

                    @Override
                    public Component getDisplayName() {
                        return Component.literal("Enchanter");
                    }
                };
                player.openMenu(containerProvider);
            }
        }
        // SUCCESS is returned on both sides, even when the block entity was not an enchanter and
        // no menu opened.
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // Returning null on both client and server means this block entity is never ticked.
        return null;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_ENCHANTER.get().create(pos,state);
    }
}
