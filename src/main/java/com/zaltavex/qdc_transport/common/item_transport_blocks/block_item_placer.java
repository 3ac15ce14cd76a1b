/*
 * Item placer block that links to a transport node in front of it the same way the extractor does,
 * and also holds an item. On server-side placement, setPlacedBy finds the next block along FACING.
 * If that block is an extender, corner or split whose output points back here, it records parent
 * and child, adds this position to the parent's extended children, places ray blocks and marks
 * both ends active. playerWillDestroy undoes the link on the stored parent, onRemove drops the
 * held item when a different block replaces this one, and right-clicking opens the item placer
 * menu.
 */
package com.zaltavex.qdc_transport.common.item_transport_blocks;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_transport.Qdc_Transport;
import com.zaltavex.qdc_transport.common.containers.container_item_placer;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_corner;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_extender_node;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_placer;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_split;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.BlockProperties;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.NextFrontBlockFinder;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.NodeFunctions;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.WorldBlockPlaceFunctions;
import com.zaltavex.qdc_transport.core.init.TileEntityInit;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

/**
 * Implements EntityBlock so each placer owns a tile_entity_placer, which stores the parent link
 * and is queried for an item handler in onRemove.
 */
public class block_item_placer extends BaseTransportBlock implements EntityBlock {

    public block_item_placer() {
        super(Qdc_Transport.placerBlockProperties);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult ray) {

        // The menu is opened from the server; the client does nothing here but still returns
        // CONSUME below.
        if (!worldIn.isClientSide()) {

            BlockEntity te = worldIn.getBlockEntity(pos);
            // Stores this position in a shared static before the block entity type is checked, so
            // it is updated even when no menu opens; container_item_placer is built without a
            // position argument.
            Qdc_Machines.lastMachinePos = pos;

            if (te instanceof tile_entity_placer) {

                // Anonymous provider: createMenu builds the container for the given window id,
                // player inventory and player, and the title is the fixed text Item Placer.
                MenuProvider containerProvider = new MenuProvider() {

                    @Override
                    public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                        return new container_item_placer(windowID, inv, player);
                    }

                    @Override
                    public Component getDisplayName() {
                        return Component.literal("Item Placer");
                    }

                };

                player.openMenu(containerProvider);

            }

        }

        // Returning CONSUME on both sides marks the interaction as handled whether or not a menu
        // opened.
        return InteractionResult.CONSUME;
        
    }

    @Override
    public BlockState playerWillDestroy(Level worldIn, BlockPos pos, BlockState state, Player player) {

        if(!worldIn.isClientSide()) {

            // The cast assumes the block entity here is the placer created by newBlockEntity.
            tile_entity_placer this_node = (tile_entity_placer) worldIn.getBlockEntity(pos);

            // Without a parent there is no link to undo and no rays to remove.
            if (this_node.hasParent) {

                GlobalFuncs.msg("has parent");
                BlockEntity te = worldIn.getBlockEntity(this_node.parent);

                if(te instanceof tile_entity_extender_node) {

                    GlobalFuncs.msg("is extender");
                    tile_entity_extender_node parent_node = (tile_entity_extender_node) te;

                    // Here the extended-child entry is removed before the direct child is cleared,
                    // and then the parent's single output is marked inactive.
                    parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos));
                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);

                } else if(te instanceof tile_entity_corner) {

                    tile_entity_corner parent_node = (tile_entity_corner) te;

                    parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos));
                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);

                } else if(te instanceof tile_entity_split) {

                    tile_entity_split parent_node = (tile_entity_split) te;

                    // Chooses the slot. A match between OUTPUT_FACING_A reversed and this FACING
                    // means slot 0; for example, output EAST reversed is WEST, which matches a
                    // placer facing WEST. Anything else is treated as slot 1.
                    if(worldIn.getBlockState(this_node.parent).getValue(BlockProperties.OUTPUT_FACING_A).getOpposite() == state.getValue(BlockProperties.FACING)) {

                        parent_node.clearDirectChild(0);
                        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 0, false);

                    } else {

                        parent_node.clearDirectChild(1);
                        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 1, false);

                    }

                    // The extended-child removal is shared by both split slots and runs after the
                    // chosen slot's child and activity are cleared.
                    parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos));

                }

                // Runs for any stored parent, whatever its block entity type turned out to be.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.parent, state.getValue(BlockProperties.FACING));

            }

        }

        return super.playerWillDestroy(worldIn, pos, state, player);

    }

    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {

        // Drops happen only on the server and only when the block itself changes, so a state
        // change that keeps the same block keeps the item inside.
        if(!worldIn.isClientSide && state.getBlock() != newState.getBlock()) {
            NonNullList<ItemStack> list = NonNullList.create();
            BlockEntity be = worldIn.getBlockEntity(pos);

            // Only slot 0 of the item handler is collected; if the capability is absent the list
            // stays empty and nothing drops.
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> list.add(handler.getStackInSlot(0)));

            // Drop the contents of the list
            Containers.dropContents(worldIn, pos, list);
        }

        // Always defers to super so the base removal handling still runs.
        super.onRemove(state, worldIn, pos, newState, isMoving);

    }

    @Override
    public void setPlacedBy(Level worldIn, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemStack) {

        if(!worldIn.isClientSide()) {

            // A null result leaves the placer unlinked.
            BlockPos frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.FACING), pos);

            if(frontBlock != null) {

                tile_entity_placer this_node = (tile_entity_placer) worldIn.getBlockEntity(pos);
                BlockEntity te = worldIn.getBlockEntity(frontBlock);

                if(te instanceof tile_entity_extender_node) {

                    // Extenders are matched on FACING and corners on OUTPUT_FACING_A; in both
                    // cases that facing reversed must equal this FACING.
                    if(worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.FACING)) {

                        tile_entity_extender_node parent_node = (tile_entity_extender_node) worldIn.getBlockEntity(frontBlock);

                        // Parent and child are linked before ray placement, which takes both node
                        // objects.
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(frontBlock);
                        parent_node.addExtendedChildrenWithSender(Arrays.asList(pos));

                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, parent_node, pos, frontBlock, state.getValue(BlockProperties.FACING));

                        // Activates the stored parent's single output, then this block's.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);

                    }

                } else if(te instanceof tile_entity_corner) {

                    if(worldIn.getBlockState(frontBlock).getValue(BlockProperties.OUTPUT_FACING_A).getOpposite() == state.getValue(BlockProperties.FACING)) {

                        tile_entity_corner parent_node = (tile_entity_corner) worldIn.getBlockEntity(frontBlock);

                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(frontBlock);
                        parent_node.addExtendedChildrenWithSender(Arrays.asList(pos));

                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, parent_node, pos, frontBlock, state.getValue(BlockProperties.FACING));

                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);

                    }

                } else if(te instanceof tile_entity_split) {

                    // Tries split slot 0, then slot 1, and each matching slot links independently.
                    checkForSplitParentConnection(worldIn, frontBlock, pos, state, this_node, 0);
                    checkForSplitParentConnection(worldIn, frontBlock, pos, state, this_node, 1);

                }

            }

        }

        super.setPlacedBy(worldIn, pos, state, entity, itemStack);

    }

    /**
     * Checks one split slot: nodeID 0 uses OUTPUT_FACING_A and any other value uses
     * OUTPUT_FACING_B. On a match it links, places rays, and activates this block and only that
     * split slot.
     */
    private void checkForSplitParentConnection(Level worldIn, BlockPos frontBlock, BlockPos pos, BlockState state, tile_entity_placer this_node, int nodeID) {

        boolean isValidNode = false;

        if(nodeID == 0) {

            if(worldIn.getBlockState(frontBlock).getValue(BlockProperties.OUTPUT_FACING_A).getOpposite() == state.getValue(BlockProperties.FACING)) {

                isValidNode = true;

            }

        } else {

            if(worldIn.getBlockState(frontBlock).getValue(BlockProperties.OUTPUT_FACING_B).getOpposite() == state.getValue(BlockProperties.FACING)) {

                isValidNode = true;

            }

        }

        if(isValidNode) {

            tile_entity_split parent_node = (tile_entity_split) worldIn.getBlockEntity(frontBlock);

            parent_node.setDirectChild(pos, nodeID);
            this_node.setDirectParent(frontBlock);
            parent_node.addExtendedChildrenWithSender(Arrays.asList(pos));

            WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, parent_node, pos, frontBlock, state.getValue(BlockProperties.FACING));

            NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, frontBlock, nodeID, true);

        }

    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Shared outline for every state.
        return BlockProperties.VOXEL_SHAPE;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Supplies the tile_entity_placer that the other methods cast to.
        return TileEntityInit.TILE_ENTITY_PLACER.get().create(pos, state);
    }

}
