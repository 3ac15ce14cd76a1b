/*
 * Block that, on server-side placement, links itself as the child of a transport node directly in
 * front and, when a player destroys it, undoes that link. setPlacedBy finds the next block along
 * FACING. If that block's entity is an extender, corner or split whose output points back here,
 * both ends record each other and this position joins the parent's extended children. Ray blocks
 * are then placed between them and both outputs are marked active. playerWillDestroy reverses
 * these steps on the parent stored in the extractor's block entity, where split parents have two
 * output slots, 0 for OUTPUT_FACING_A and 1 for OUTPUT_FACING_B.
 */
package com.zaltavex.qdc_transport.common.item_transport_blocks;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_transport.Qdc_Transport;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_corner;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_extender_node;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_extractor;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_split;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.BlockProperties;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.NextFrontBlockFinder;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.NodeFunctions;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.WorldBlockPlaceFunctions;
import com.zaltavex.qdc_transport.core.init.TileEntityInit;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Implements EntityBlock so each placed extractor owns a tile_entity_extractor, which holds the
 * hasParent flag and parent position used when the block is destroyed.
 */
public class block_item_extractor extends BaseTransportBlock implements EntityBlock {

    public block_item_extractor() {
        // Uses the node block properties, while the placer and both ray blocks use
        // placerBlockProperties.
        super(Qdc_Transport.nodeBlockProperties);
    }

    @Override
    public BlockState playerWillDestroy(Level worldIn, BlockPos pos, BlockState state, Player player) {

        // Link bookkeeping happens on the server only; on the client the method goes straight to
        // super.
        if(!worldIn.isClientSide()) {

            // The cast assumes the block entity at pos is the one created by newBlockEntity.
            tile_entity_extractor this_node = (tile_entity_extractor) worldIn.getBlockEntity(pos);

            // An extractor that never linked has nothing to detach, so neither the parent update
            // nor the ray removal happens.
            if (this_node.hasParent) {

                GlobalFuncs.msg("has parent");
                BlockEntity te = worldIn.getBlockEntity(this_node.parent);

                if(te instanceof tile_entity_extender_node) {

                    GlobalFuncs.msg("is extender " + this_node.parent.toString());
                    tile_entity_extender_node parent_node = (tile_entity_extender_node) te;

                    // Detaches in the reverse order of setPlacedBy: drop the direct child, remove
                    // this position from the extended children, then mark the parent's single
                    // output inactive.
                    parent_node.clearDirectChild();
                    parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);

                } else if(te instanceof tile_entity_corner) {

                    tile_entity_corner parent_node = (tile_entity_corner) te;

                    parent_node.clearDirectChild();
                    parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);

                } else if(te instanceof tile_entity_split) {

                    tile_entity_split parent_node = (tile_entity_split) te;

                    // Picks which split slot this extractor occupies. If the parent's
                    // OUTPUT_FACING_A reversed equals this FACING it is slot 0; for example,
                    // output SOUTH reversed is NORTH, which matches an extractor facing NORTH. Any
                    // other case is handled as slot 1.
                    if(worldIn.getBlockState(this_node.parent).getValue(BlockProperties.OUTPUT_FACING_A).getOpposite() == state.getValue(BlockProperties.FACING)) {

                        parent_node.clearDirectChild(0);
                        parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos));
                        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 0, false);

                    } else {

                        parent_node.clearDirectChild(1);
                        parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos));
                        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 1, false);

                    }

                }

                // Runs for any recorded parent, even one whose block entity matched none of the
                // three types, passing this position, the parent and FACING to removeRayBlocks.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.parent, state.getValue(BlockProperties.FACING));

            }

        }

        // Called on both sides so the base destroy handling always runs.
        return super.playerWillDestroy(worldIn, pos, state, player);

    }

    @Override
    public void setPlacedBy(Level worldIn, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemStack) {

        if(!worldIn.isClientSide()) {

            // A null result means no block was found ahead, and the extractor stays unlinked.
            BlockPos frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.FACING), pos);

            if(frontBlock != null) {

                tile_entity_extractor this_node = (tile_entity_extractor) worldIn.getBlockEntity(pos);
                BlockEntity te = worldIn.getBlockEntity(frontBlock);

                if(te instanceof tile_entity_extender_node) {

                    // An extender qualifies only when its FACING reversed equals this FACING;
                    // corners and splits are checked against their output facings instead.
                    if(worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.FACING)) {

                        tile_entity_extender_node parent_node = (tile_entity_extender_node) worldIn.getBlockEntity(frontBlock);

                        // Both sides of the link are recorded before the ray blocks are placed,
                        // since placeExtractorPlacerRayBlocks receives both node objects.
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(frontBlock);
                        parent_node.addExtendedChildrenWithSender(Arrays.asList(pos));

                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, parent_node, pos, frontBlock, state.getValue(BlockProperties.FACING));

                        // Activates this block's single output, then the parent's.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, frontBlock);

                    }

                } else if(te instanceof tile_entity_corner) {

                    if(worldIn.getBlockState(frontBlock).getValue(BlockProperties.OUTPUT_FACING_A).getOpposite() == state.getValue(BlockProperties.FACING)) {

                        tile_entity_corner parent_node = (tile_entity_corner) worldIn.getBlockEntity(frontBlock);

                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(frontBlock);
                        parent_node.addExtendedChildrenWithSender(Arrays.asList(pos));

                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, parent_node, pos, frontBlock, state.getValue(BlockProperties.FACING));

                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, frontBlock);

                    }

                } else if(te instanceof tile_entity_split) {

                    // Both split slots are tried in turn, and each slot whose output points back
                    // at this block links it under that slot's index.
                    checkForSplitParentConnection(worldIn, frontBlock, pos, state, this_node, 0);
                    checkForSplitParentConnection(worldIn, frontBlock, pos, state, this_node, 1);

                }

            }

        }

        super.setPlacedBy(worldIn, pos, state, entity, itemStack);

    }

    /**
     * Links to one split slot. nodeID 0 checks OUTPUT_FACING_A and any other value checks
     * OUTPUT_FACING_B. Only a match runs the link, ray and activation steps, using the slot-aware
     * split calls.
     */
    private void checkForSplitParentConnection(Level worldIn, BlockPos frontBlock, BlockPos pos, BlockState state, tile_entity_extractor this_node, int nodeID) {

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
            // Only slot nodeID of the split is set active here.
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, frontBlock, nodeID, true);

        }

    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Every state uses the same shared outline from BlockProperties.
        return BlockProperties.VOXEL_SHAPE;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Creates the tile_entity_extractor that playerWillDestroy and setPlacedBy cast to.
        return TileEntityInit.TILE_ENTITY_EXTRACTOR.get().create(pos, state);
    }

}
