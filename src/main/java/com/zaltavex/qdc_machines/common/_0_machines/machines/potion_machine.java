/*
 * Block for the potion machine, backed by a tile_entity_potion_machine created through the
 * TileEntityInit registry. Using it with an empty hand, where m_5776_ is false, records the block
 * in static fields on Qdc_Machines and opens a container_potion_machine menu. Using it with a
 * potion swaps that potion with the stack held in handler slot 0. The ticker from m_142354_ calls
 * tick on the block entity, and m_6810_ collects the machine item plus slot 0 into a list for
 * Containers.m_19010_ before the base class runs.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._1_tile_entities.functions.MachineFunctions;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_potion_machine;
import com.zaltavex.qdc_machines.common._3_containers.container_potion_machine;
import com.zaltavex.qdc_machines.core.init.ItemInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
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

/**
 * Block backed by a tile_entity_potion_machine. It ticks only when f_46443_ is false. Using a
 * potion on it puts the potion in the machine. Breaking it drops the machine item and the stack in
 * handler slot 0.
 */
public class potion_machine extends BaseMachineBlock implements EntityBlock {
    /**
     * Uses the shared Qdc_Machines.machineProperties, the same object the repairer, tree harvester
     * and tree planter pass, so editing those properties changes all four blocks at once.
     */
    public potion_machine() {
        super(Qdc_Machines.machineProperties);
    }


    /**
     * The item list is built only when worldIn.f_46443_ is false; the super call below runs in
     * both cases, after the list has been handed off.
     */
    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!worldIn.f_46443_) {

            // The first entry is always a new machine item, so the list is never empty even when
            // the block entity has no item handler.
            NonNullList list = NonNullList.m_122779_();
            list.add(new ItemStack(ItemInit.POTION_MACHINE.get()));

            // The block entity is fetched here, before the super call. Only slot 0 of its item
            // handler is added, and if the capability is not present the list keeps just the
            // machine item.
            BlockEntity te = worldIn.m_7702_(pos);
            te.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> list.add(h.getStackInSlot(0)));

            Containers.m_19010_(worldIn, pos, list);
        }
        super.m_6810_(state, worldIn, pos, newState, isMoving);
    }



    /**
     * Returns SUCCESS on both sides and whether or not a menu opened; the menu is opened only
     * where m_5776_ is false and the block entity at pos is a tile_entity_potion_machine.
     */
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult result) {
        if (!worldIn.m_5776_()) {
            BlockEntity blockEntity = worldIn.m_7702_(pos);
            if (blockEntity instanceof tile_entity_potion_machine) {

                // Each of the four menu-opening blocks in this package overwrites these static
                // fields when its menu opens, so they always hold the most recently opened machine
                // of any kind.
                Qdc_Machines.lastMachinePos = pos;
                Qdc_Machines.lastMachineOpened = blockEntity;
                // The container is built from only the window id, player inventory and player,
                // with no block entity argument, and the title is a fixed literal string.
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu m_7208_(int windowID, Inventory inv, Player player) {
                        return new container_potion_machine(windowID, inv, player);
                    }

                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Potion Machine");
                    }
                };
                player.m_5893_(containerProvider);

            }
        }
        return InteractionResult.SUCCESS;
    }


    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // A potion in hand moves into the machine, and the one held there goes to the player's
        // hand. Any other item falls through to the default handling, which opens the menu.
        if (MachineFunctions.isPotion(stack)) {
            // The swap runs only where isClientSide is false, but CONSUME is returned on both
            // sides, so a potion never falls through to the default handling.
            if (!level.isClientSide && level.getBlockEntity(pos) instanceof tile_entity_potion_machine te) {
                // Read before placeItem is called, so it captures what slot 0 held before the new
                // potion goes in. For example, holding potion A with potion B in the machine
                // leaves B in the player's hand.
                ItemStack held = te.itemHandler.getStackInSlot(0);
                // copyAndClear gives placeItem a copy and empties the player's stack, so the
                // potion is not held in both places before setItemInHand replaces the hand.
                te.placeItem(stack.copyAndClear());
                player.setItemInHand(hand, held);
            }
            return ItemInteractionResult.CONSUME;
        }
        return super.useItemOn(stack, state, level, pos, player, hand, hit);
    }



    /**
     * Returns null when f_46443_ is true, so no ticker is registered there. The blockEntityType
     * argument is never compared; the instanceof check is what limits ticking to
     * tile_entity_potion_machine.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        if (level.f_46443_) {
            return null;
        }
        return (lvl, pos, blState, t) -> {
            if (t instanceof tile_entity_potion_machine tile) {
                tile.tick();
            }
        };
    }


    /**
     * Builds the block entity through the registered TILE_ENTITY_POTION_MACHINE type's m_155264_,
     * using this position and state.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_POTION_MACHINE.get().m_155264_(pos, state);
    }



}
