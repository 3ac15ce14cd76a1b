/*
 * Links an extender node into a chain of transport nodes when it is placed, and unlinks it when a
 * player breaks it; both steps run only on the server. On placement it first searches along its
 * FACING for a child (placer, extractor, extender, corner or split). It then searches against
 * FACING for a parent (controller, extender, corner or split). For each match it sets the direct
 * parent and child links, merges extended-child lists, places ray blocks between the two positions
 * and marks outputs active. Breaking undoes these steps for whichever of hasChild and hasParent is
 * set, then hands off to the base class.
 */
package com.zaltavex.qdc_transport.common.item_transport_blocks;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_transport.Qdc_Transport;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_controller;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_corner;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_extender_node;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_extractor;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_placer;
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
 * Block whose block entity stores a direct child position (child, hasChild) and a direct parent
 * position (parent, hasParent), both read when the block is broken.
 */
public class block_item_direct_extender extends BaseTransportBlock implements EntityBlock {

    public block_item_direct_extender() {
        // Takes its settings from Qdc_Transport.nodeBlockProperties rather than building its own.
        super(Qdc_Transport.nodeBlockProperties);
    }


    @Override
    public BlockState playerWillDestroy(Level worldIn, BlockPos pos, BlockState state, Player player) {
        // All unlinking runs only on the server; on the client the method goes straight to the
        // base call.
        if (!worldIn.isClientSide()) {
            tile_entity_extender_node this_node = (tile_entity_extender_node) worldIn.getBlockEntity(pos);

            // Child side first: the child's link back to this node is cleared, and whatever this
            // node collected from it is removed from its extended children.
            if (this_node.hasChild) {
                BlockEntity te = worldIn.getBlockEntity(this_node.child);

                // Detach the child node and drop its extended children from this node
                if (te instanceof tile_entity_placer placerChild) {
                    // A placer or extractor is an endpoint, so the extended child to drop is its
                    // own position, matching the Arrays.asList(frontBlock) added at placement; the
                    // endpoint is then marked inactive.
                    placerChild.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(this_node.child));

                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.child);
                }

                else if (te instanceof tile_entity_extractor extractorChild) {
                    extractorChild.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(this_node.child));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.child);
                }

                else if (te instanceof tile_entity_extender_node extenderChild) {
                    // For an extender, corner or split child, the extended children to drop are
                    // that node's own collected child nodes, mirroring what setPlacedBy added;
                    // these children are not set inactive here.
                    this_node.removeExtendedChildrenWithSender(extenderChild.getChildNodes());
                    extenderChild.clearDirectParent();
                }

                else if (te instanceof tile_entity_corner cornerChild) {
                    this_node.removeExtendedChildrenWithSender(cornerChild.getChildNodes());
                    cornerChild.clearDirectParent();
                }

                else if (te instanceof tile_entity_split splitChild) {
                    this_node.removeExtendedChildrenWithSender(splitChild.getChildNodes());
                    splitChild.clearDirectParent();
                }

                // Ray blocks between this node and its child along FACING are removed even when
                // the child's block entity matched none of the branches above.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.child, state.getValue(BlockProperties.FACING));
            }

            // Parent side: this node's collected child nodes are withdrawn from the parent, the
            // parent forgets its direct child, and the parent's output is turned off.
            if (this_node.hasParent) {
                BlockEntity te = worldIn.getBlockEntity(this_node.parent);

                if (te instanceof tile_entity_controller controllerParent) {
                    if (this_node.hasChildNodes()) {
                        // A controller uses removeExtendedChildren, which matches the
                        // addExtendedChildren call made when it became the parent.
                        controllerParent.removeExtendedChildren(this_node.getChildNodes());
                    }

                    controllerParent.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }

                else if (te instanceof tile_entity_extender_node extenderParent) {
                    if (this_node.hasChildNodes()) {
                        extenderParent.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }
                    extenderParent.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }

                else if (te instanceof tile_entity_corner cornerParent) {
                    if (this_node.hasChildNodes()) {
                        cornerParent.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }
                    cornerParent.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }

                else if (te instanceof tile_entity_split splitParent) {
                    if (this_node.hasChildNodes()) {
                        splitParent.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }

                    // A split has two outputs, so the parent's OUTPUT_FACING_A decides which one
                    // this node hangs from: output 0 if it equals this node's FACING, otherwise
                    // output 1. With A = NORTH and B = EAST, a node facing EAST clears output 1.
                    BlockState parent_state = worldIn.getBlockState(this_node.parent);

                    if (state.getValue(BlockProperties.FACING) == parent_state.getValue(BlockProperties.OUTPUT_FACING_A)) {
                        splitParent.clearDirectChild(0);
                        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 0, false);
                    }

                    else {
                        splitParent.clearDirectChild(1);
                        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 1, false);
                    }
                }

                // The rays toward the parent lie behind this node, so the opposite of FACING is
                // passed.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.parent, state.getValue(BlockProperties.FACING).getOpposite());
            }
        }


        // Base handling of the break runs after both sides have been unlinked.
        return super.playerWillDestroy(worldIn, pos, state, player);
    }

    @Override
    public void setPlacedBy(Level worldIn, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemStack) {
        if (!worldIn.isClientSide()) {
            // Get child block
            BlockPos frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.FACING), pos);


            // A null result means nothing was found in front, so no child is linked; the parent
            // search below still runs.
            if (frontBlock != null) {
                tile_entity_extender_node this_node = (tile_entity_extender_node) worldIn.getBlockEntity(pos);
                BlockEntity te = worldIn.getBlockEntity(frontBlock);


                // Logic when the child block is another node
                if (te instanceof tile_entity_placer) {
                    // An endpoint links only when it faces back at this node, meaning its FACING
                    // is the opposite of this node's; a node facing EAST needs a placer facing
                    // WEST.
                    if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.FACING)) {
                        tile_entity_placer child_node = (tile_entity_placer) worldIn.getBlockEntity(frontBlock);

                        child_node.setDirectParent(pos);

                        this_node.setDirectChild(frontBlock);
                        // The endpoint's own position becomes this node's extended child.
                        this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));

                        // Endpoints use a separate ray placement call that also receives both
                        // block entities.
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.getValue(BlockProperties.FACING));

                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                        // Both ends are set active here, unlike the extender, corner and split
                        // cases below, where only this node is.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child);
                    }
                }

                else if (te instanceof tile_entity_extractor) {
                    // Same facing rule and steps as the placer branch, applied to an extractor.
                    if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.FACING)) {
                        tile_entity_extractor child_node = (tile_entity_extractor) worldIn.getBlockEntity(frontBlock);

                        // Update the child node
                        child_node.setDirectParent(pos);

                        // Update this node
                        this_node.setDirectChild(frontBlock);
                        this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));

                        // place ray block
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.getValue(BlockProperties.FACING));


                        // set node activity
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child);
                    }
                }

                else if (te instanceof tile_entity_extender_node) {
                    // Extender, corner and split children link only when they face the same
                    // direction as this node.
                    if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_extender_node child_node = (tile_entity_extender_node) worldIn.getBlockEntity(frontBlock);

                        // Update the child node
                        child_node.setDirectParent(pos);

                        // Update this node
                        this_node.setDirectChild(frontBlock);
                        // Instead of the child's position, the child's already collected child
                        // nodes are copied into this node, so nodes gathered further down the
                        // chain are also held here.
                        this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                        // place ray blocks
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.FACING));

                        // set node activity
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                }

                else if (te instanceof tile_entity_corner) {
                        // A corner child is matched on its FACING, not on OUTPUT_FACING_A as when
                        // a corner is the parent.
                        if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)) {
                            tile_entity_corner child_node = (tile_entity_corner) worldIn.getBlockEntity(frontBlock);

                            // Update the child node
                            child_node.setDirectParent(pos);

                            // Update this node
                            this_node.setDirectChild(frontBlock);
                            this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                            // place ray blocks
                            WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.FACING));

                            // set node activity
                            NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                        }
                }

                else if (te instanceof tile_entity_split) {
                    // A split child is matched on its FACING alone; which output it later feeds
                    // does not matter for this link.
                    if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_split child_node = (tile_entity_split) worldIn.getBlockEntity(frontBlock);

                        // Update the child node
                        child_node.setDirectParent(pos);

                        // Update this node
                        this_node.setDirectChild(frontBlock);
                        this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                        // place ray blocks
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.FACING));

                        // set node activity
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                }
            }


            // Check for parent block
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.FACING).getOpposite(), pos);

            // This search runs after the child search, so getChildNodes below already includes
            // anything just gathered from the front, and that is passed up to the parent.
            if (frontBlock != null) {
                tile_entity_extender_node this_node = (tile_entity_extender_node) worldIn.getBlockEntity(pos);
                BlockEntity te = worldIn.getBlockEntity(frontBlock);

                if (te instanceof tile_entity_controller) {
                    // Controller and extender parents must face the same direction as this node.
                    if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_controller parent_node = (tile_entity_controller) worldIn.getBlockEntity(frontBlock);

                        parent_node.setDirectChild(pos);

                        this_node.setDirectParent(frontBlock);

                        // The guard skips the call when this node has collected nothing, as with a
                        // fresh node that has no child in front.
                        if (this_node.hasChildNodes()) {
                            parent_node.addExtendedChildren(this_node.getChildNodes());
                        }

                        // The rays run backward to the parent, so the opposite of FACING is
                        // passed.
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.FACING).getOpposite());

                        // Only the parent's output is activated here; this node's own activity was
                        // set, if at all, when its child was linked.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                }

                else if (te instanceof tile_entity_extender_node) {
                    if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_extender_node parent_node = (tile_entity_extender_node) worldIn.getBlockEntity(frontBlock);

                        parent_node.setDirectChild(pos);

                        this_node.setDirectParent(frontBlock);

                        if (this_node.hasChildNodes()) {
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }

                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.FACING).getOpposite());

                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                }

                else if (te instanceof tile_entity_corner) {
                    GlobalFuncs.msg("is corner");

                    // A corner is accepted as parent when its OUTPUT_FACING_A equals this node's
                    // FACING.
                    if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.OUTPUT_FACING_A) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_corner parent_node = (tile_entity_corner) worldIn.getBlockEntity(frontBlock);

                        parent_node.setDirectChild(pos);

                        this_node.setDirectParent(frontBlock);

                        if (this_node.hasChildNodes()) {
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }

                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.FACING).getOpposite());

                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                }

                else if (te instanceof tile_entity_split) {
                    GlobalFuncs.msg("is split");

                    // A split parent is accepted if either output points along this node's FACING.
                    // Output A maps to index 0 and output B to index 1; if neither matches,
                    // nothing is linked.
                    if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.OUTPUT_FACING_A) == state.getValue(BlockProperties.FACING)) {
                        handleSplitParentNode(worldIn, state, this_node, pos, frontBlock, 0);
                    }

                    else if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.OUTPUT_FACING_B) == state.getValue(BlockProperties.FACING)) {
                        handleSplitParentNode(worldIn, state, this_node, pos, frontBlock, 1);
                    }
                }
            }
        }


        // Base placement runs whether or not any link was made.
        super.setPlacedBy(worldIn, pos, state, entity, itemStack);
    }

    /**
     * Links this node under one output of a split parent, in the same order as the other parent
     * branches. nodeID 0 or 1 selects which direct-child slot is set and which output is turned
     * on.
     */
    private void handleSplitParentNode(Level worldIn, BlockState state, tile_entity_extender_node this_node, BlockPos curPos, BlockPos parentPos, int nodeID) {
        tile_entity_split parent_node = (tile_entity_split) worldIn.getBlockEntity(parentPos);

        parent_node.setDirectChild(curPos, nodeID);

        this_node.setDirectParent(parentPos);

        if (this_node.hasChildNodes()) {
            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
        }

        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, curPos, parentPos, state.getValue(BlockProperties.FACING).getOpposite());

        // Only the chosen output of the split is made active; this call does not change the other
        // output.
        NodeFunctions.setDoubleOutputNodeActivity(worldIn, parentPos, nodeID, true);
    }

    @Override
    public VoxelShape getShape(BlockState p_60555_, BlockGetter p_60556_, BlockPos p_60557_, CollisionContext p_60558_) {
        // The same shape is returned for every state, so the outline does not change with FACING.
        return BlockProperties.VOXEL_SHAPE;
    }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Creates the extender node block entity that playerWillDestroy and setPlacedBy cast to.
        return TileEntityInit.TILE_ENTITY_EXTENDER_NODE.get().create(pos, state);
    }
}
