/*
 * Runs the item energizer machine block on the server. It creates its block entity and ticks it,
 * and it opens the energizer menu when clicked without an item. When the block below changes, it
 * recomputes the frame from the block's facing and flags the entity as having work once the frame
 * is quantum glass. On removal it drops itself plus slot 0 of the entity's item handler. The frame
 * field and the static last-machine fields are the state these steps share.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines.generators;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties;
import com.zaltavex.qdc_machines.common._0_machines.classes.generator_functions;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_item_energizer;
import com.zaltavex.qdc_machines.common._3_containers.container_gen_item_energizer;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.ItemInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.List;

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
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class gen_item_energizer  extends BaseMachineBlock implements EntityBlock {

    /**
     * Holds the frame computed by the last check in onNeighborChange. It is null until that first
     * check and is replaced whole each time.
     */
    public List<BlockPos> frame = null;

    public gen_item_energizer() {
        super(Qdc_Machines.machineProperties);
    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!worldIn.isClientSide) {
            // The machine's own item goes in first. The slot 0 stack is added only if the entity
            // exposes an item handler, and an empty slot adds an empty stack.
            NonNullList<ItemStack> list = NonNullList.create();
            list.add(new ItemStack(ItemInit.GEN_ITEM_ENERGIZER.get()));
            BlockEntity be = worldIn.getBlockEntity(pos);
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                list.add(handler.getStackInSlot(0));
            });
            Containers.dropContents(worldIn, pos, list);
        }
        // Called after the drops, so the block entity is read before the parent class handles
        // removal.
        super.onRemove(state, worldIn, pos, newState, isMoving);
    }

    @Override
    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
        // the frame is checked again whenever the block below changes
        if (!level.isClientSide() && (neighbor.getY() == (pos.getY() - 1))) {
            // For example, a machine at y 64 reacts to a change at y 63 but not to a change beside
            // it at y 64. The frame comes from this position and its FACING value.
            frame = generator_functions.getFrameLocations(pos, level.getBlockState(pos).getValue(BlockProperties.FACING));
            // Level is cast from LevelReader because isFrameReady takes a Level. Only true is ever
            // written here, so a frame that is not ready leaves hasWork as it was.
            if (generator_functions.isFrameReady((Level) level, frame, BlockInit.QUANTUM_GLASS.get())) {
                tile_entity_gen_item_energizer gen = (tile_entity_gen_item_energizer) level.getBlockEntity(pos);
                gen.hasWork = true;
            }
        }
        super.onNeighborChange(state, level, pos, neighbor);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult hit) {
        if (!worldIn.isClientSide()) {
            BlockEntity be = worldIn.getBlockEntity(pos);
            if (be instanceof tile_entity_gen_item_energizer) {
                // Both statics are set before openMenu, so they already point at this machine when
                // createMenu runs. That constructor gets only the window id, inventory and player.
                Qdc_Machines.lastMachinePos = pos;
                Qdc_Machines.lastMachineOpened = be;
                MenuProvider containerProvider = new MenuProvider() {
                    @Override
                    public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                        return new container_gen_item_energizer(windowID, inv, player);
                    }

                    @Override
                    public Component getDisplayName() {
                        return Component.literal("Item Energizer");
                    }
                };
                player.openMenu(containerProvider);
            }
        }
        // SUCCESS is returned on both sides, even when the entity is some other type, so the click
        // is consumed either way.
        return InteractionResult.SUCCESS;
    }

    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // No ticker is returned on the client. On the server, the double cast fits the BlockEntity
        // lambda to the generic signature, and the instanceof check ticks only an energizer
        // entity.
        return level.isClientSide ? null : (BlockEntityTicker<T>) (BlockEntityTicker<BlockEntity>) (lvl, pos, blockState, entity) -> {
            if (entity instanceof tile_entity_gen_item_energizer tile) {
                tile.tick();
            }
        };
    }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_GEN_ITEM_ENERGIZER.get().create(pos, state);
    }
}
