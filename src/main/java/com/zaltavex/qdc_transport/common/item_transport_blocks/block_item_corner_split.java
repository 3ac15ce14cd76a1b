/*
 * Makes a transport-network node with one input at its back (opposite FACING) and two outputs, A
 * and B, chosen by OUTPUT_FACING_A/B and indexed 0 and 1. When placed, it first links each output
 * to a suitable node found along that direction, then links its back to a parent whose output
 * points at it, drawing ray blocks along each link. When used with an empty hand, it unlinks both
 * children, writes rotated output directions with both activity flags off, and relinks from the
 * new state. When broken, it unlinks both children and then its parent. Link positions and merged
 * downstream lists live in the tile_entity_split block entity, and NodeFunctions flips the
 * activity flags in block states.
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
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Works like the single-output node blocks, except that every per-output step takes an index: 0
 * uses child_a and OUTPUT_FACING_A, and any other value uses child_b and OUTPUT_FACING_B.
 */
public class block_item_corner_split extends BaseSplitCornerTransportBlock implements EntityBlock {


    public block_item_corner_split() {
        // Uses the same shared block properties as the other node blocks.
        super(Qdc_Transport.nodeBlockProperties);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult ray) {
        // Rotation runs only on the server and only when the main hand is empty; in every other
        // case the call goes straight to the superclass.
        if(!worldIn.isClientSide && player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()) {
            Direction blockFacing = state.getValue(BlockProperties.FACING);
            Direction outputFacing = state.getValue(BlockProperties.OUTPUT_FACING_A);
            // Output A advances one rotation step from its current direction around the block's
            // facing, and output B is the step after the new A, so B keeps its offset from A
            // across rotations.
            Direction newDirection_a = NodeFunctions.getNextRotationDirection(blockFacing, outputFacing);
            Direction newDirection_b = NodeFunctions.getNextRotationDirection(blockFacing, newDirection_a);

            GlobalFuncs.msg(blockFacing.toString() + " " + newDirection_a.toString() + " " + newDirection_b.toString());

            // Both children are unlinked while the world still holds the old state, because
            // removeChildConnection removes ray blocks along the output directions stored in that
            // state. If the new state were written first, the old rays would stay in the world.
            removeChildConnection(worldIn, pos, state, 0);
            removeChildConnection(worldIn, pos, state, 1);

            // The new state clears both activity flags together with the direction change;
            // checkForChildConnection sets a flag back to true only when that output finds a new
            // child.
            worldIn.setBlockAndUpdate(pos, state.setValue(BlockProperties.OUTPUT_FACING_A, newDirection_a).setValue(BlockProperties.OUTPUT_FACING_B, newDirection_b).setValue(BlockProperties.IS_ACTIVE_A, false).setValue(BlockProperties.IS_ACTIVE_B, false));


            // The state is read again from the world instead of reusing the method argument, so
            // the child search follows the rotated directions that were just written.
            checkForChildConnection(worldIn, worldIn.getBlockState(pos), pos, 0);
            checkForChildConnection(worldIn, worldIn.getBlockState(pos), pos, 1);
        }
        // The superclass result is returned whether or not a rotation happened.
        return super.useWithoutItem(state, worldIn, pos, player, ray);
    }

    /**
     * On the server, both outputs are detached first and then the link to the parent is removed.
     * For a controller, extender or corner parent, this node's downstream nodes are taken out of the parent's
     * list and its single output is switched off.
     */
    @Override
    public BlockState playerWillDestroy(Level worldIn, BlockPos pos, BlockState state, Player player){
        if(!worldIn.isClientSide) {
            // The block entity at this position must be a tile_entity_split, which newBlockEntity
            // creates; the cast throws for any other type.
            tile_entity_split this_node = (tile_entity_split)worldIn.getBlockEntity(pos);

            // Children are detached before the parent. This takes their positions out of this
            // node's list and clears this node's slots before the parent is updated.
            removeChildConnection(worldIn, pos, state, 0);
            removeChildConnection(worldIn, pos, state, 1);

            // parent is only read when hasParent is set.
            if (this_node.hasParent) {
                BlockEntity te = worldIn.getBlockEntity(this_node.parent);
                if (te instanceof tile_entity_controller) {
                    tile_entity_controller parent_node = (tile_entity_controller) te;

                    // Controllers, extenders and corners have one output, so the whole downstream
                    // list of this node is removed from them, the one direct-child slot is
                    // cleared, and their single output is flagged inactive.
                    if (this_node.hasChildNodes())
                        parent_node.removeExtendedChildren(this_node.getChildNodes());

                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }else if (te instanceof tile_entity_extender_node) {
                    tile_entity_extender_node parent_node = (tile_entity_extender_node) te;

                    if (this_node.hasChildNodes())
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());

                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }else if (te instanceof tile_entity_corner) {
                    tile_entity_corner parent_node = (tile_entity_corner) te;

                    if (this_node.hasChildNodes())
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());

                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }else if (te instanceof tile_entity_split) {
                    // A split parent has two outputs, so the helper works out which of them
                    // pointed at this block.
                    handleSplitParentRemoveConnection(worldIn, this_node, state, te);
                }
                // The rays between this block and its parent run backward, opposite this block's
                // FACING, the same direction setPlacedBy used when it drew them.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.parent, state.getValue(BlockProperties.FACING).getOpposite());
            }
        }

        return super.playerWillDestroy(worldIn, pos, state, player);
    }

    /**
     * Finds which parent output fed this block by comparing this block's FACING with each of the
     * parent's output directions. For example, with FACING east, parent A east and parent B south,
     * only slot 0 is cleared and deactivated. The two checks are independent, so if both parent
     * outputs equal FACING, both are cleared.
     */
    private void handleSplitParentRemoveConnection(Level worldIn, tile_entity_split this_node, BlockState state, BlockEntity te) {
        tile_entity_split parent_node = (tile_entity_split) te;

        if (this_node.hasChildNodes()) {
            parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
        }

        // The parent's block state is read from the world at call time; the state passed in is
        // this block's own state.
        if (state.getValue(BlockProperties.FACING) == worldIn.getBlockState(this_node.parent).getValue(BlockProperties.OUTPUT_FACING_A)) {
            parent_node.clearDirectChild(0);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 0, false);
        }
        if (state.getValue(BlockProperties.FACING) == worldIn.getBlockState(this_node.parent).getValue(BlockProperties.OUTPUT_FACING_B)) {
            parent_node.clearDirectChild(1);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 1, false);
        }
    }

    /**
     * Takes the index of one output. It does nothing when the block entity here is not a
     * tile_entity_split or when that output has no child. Otherwise it removes the ray along that
     * output, unlinks the child on both sides, drops the child's contribution from this node's
     * list, flags this output inactive and clears the slot.
     */
    private void removeChildConnection(Level worldIn, BlockPos pos, BlockState state, int nodeID){
        if (worldIn.getBlockEntity(pos) instanceof tile_entity_split) {
            tile_entity_split this_node = (tile_entity_split) worldIn.getBlockEntity(pos);
            boolean hasChild;
            BlockPos childPos;
            if(nodeID == 0) {
                hasChild = this_node.hasChild_a;
                childPos = this_node.child_a;
            }else{
                hasChild = this_node.hasChild_b;
                childPos = this_node.child_b;
            }
            if(hasChild){
                GlobalFuncs.msg("has child");
                // The ray is removed along the direction in the state argument, so callers must
                // pass the state whose output directions were in force when the link was made.
                if(nodeID == 0)
                    WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, childPos, state.getValue(BlockProperties.OUTPUT_FACING_A));
                else
                    WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, childPos, state.getValue(BlockProperties.OUTPUT_FACING_B));

                BlockEntity te = worldIn.getBlockEntity(childPos);

                // A placer or extractor ends a chain. Its own position is what was added to this
                // node's list, so that position is removed, and the child's single output flag is
                // switched off as well.
                if (te instanceof tile_entity_placer) {
                    GlobalFuncs.msg("> placer");
                    tile_entity_placer child_node = (tile_entity_placer) te;

                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(childPos));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, childPos);

                    // This output's flag is cleared before its slot is emptied; clearDirectChild
                    // is the last step in every branch.
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);

                    this_node.clearDirectChild(nodeID);
                }
                // Extractors are unlinked the same way as placers.
                if (te instanceof tile_entity_extractor) {
                    GlobalFuncs.msg("> extractor");
                    tile_entity_extractor child_node = (tile_entity_extractor) te;

                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(childPos));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, childPos);

                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);

                    this_node.clearDirectChild(nodeID);
                }else if (te instanceof tile_entity_extender_node) {
                    GlobalFuncs.msg("> extender");
                    tile_entity_extender_node child_node = (tile_entity_extender_node) te;

                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);

                    this_node.clearDirectChild(nodeID);
                }else if(te instanceof tile_entity_corner){
                    GlobalFuncs.msg("> corner");
                    tile_entity_corner child_node = (tile_entity_corner) te;

                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);

                    this_node.clearDirectChild(nodeID);
                }else if(te instanceof tile_entity_split){
                    GlobalFuncs.msg("> corner split");
                    tile_entity_split child_node = (tile_entity_split) te;

                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);

                    this_node.clearDirectChild(nodeID);
                }
            }
        }
    }

    @Override
    public void setPlacedBy(Level worldIn, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemStack){
        // Outputs are linked before the parent. Any downstream nodes they add to this node's list
        // are already there when the list is forwarded to the parent below.
        if(!worldIn.isClientSide()) {
            checkForChildConnection(worldIn, state, pos, 0);
            checkForChildConnection(worldIn, state, pos, 1);

            // The search runs backward from this block. A null result means nothing was found and
            // no parent link is made.
            BlockPos backBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.FACING).getOpposite(), pos);

            if (backBlock != null) {
                tile_entity_split this_node = (tile_entity_split) worldIn.getBlockEntity(pos);

                BlockEntity te = worldIn.getBlockEntity(backBlock);

                if (te instanceof tile_entity_controller) {
                    // A controller or extender is a parent only when it faces the same way as this
                    // block, so that its output points into this block's back.
                    if(worldIn.getBlockState(backBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_controller parent_node = (tile_entity_controller) worldIn.getBlockEntity(backBlock);
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);

                        // The parent receives this node's merged downstream list, so items can be
                        // routed through this branch.
                        if (this_node.hasChildNodes())
                            parent_node.addExtendedChildren(this_node.getChildNodes());

                        // Rays are drawn from this block back toward the parent.
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.getValue(BlockProperties.FACING).getOpposite());
                        // Because this node's parent was just set, this switches on the single
                        // output of the parent.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                }else if (te instanceof tile_entity_extender_node) {
                    if(worldIn.getBlockState(backBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_extender_node parent_node = (tile_entity_extender_node) worldIn.getBlockEntity(backBlock);
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);

                        if (this_node.hasChildNodes())
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());

                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock,
                                state.getValue(BlockProperties.FACING).getOpposite());

                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                }else if(te instanceof  tile_entity_corner){
                    GlobalFuncs.msg("is corner");
                    // A corner's output is its OUTPUT_FACING_A, not its FACING, so that direction
                    // must match this block's FACING.
                    if(worldIn.getBlockState(backBlock).getValue(BlockProperties.OUTPUT_FACING_A) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_corner parent_node = (tile_entity_corner) worldIn.getBlockEntity(backBlock);
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);

                        if (this_node.hasChildNodes())
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());

                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock,
                                state.getValue(BlockProperties.FACING).getOpposite());

                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                }else if(te instanceof tile_entity_split){
                    GlobalFuncs.msg("is corner split");
                    // Both outputs of a split parent are tried; only one whose direction equals
                    // this block's FACING links.
                    checkForParentCornerSplitConnection(worldIn, this_node, state, pos, backBlock, 0);
                    checkForParentCornerSplitConnection(worldIn, this_node, state, pos, backBlock, 1);
                }
            }
        }
        super.setPlacedBy(worldIn, pos, state, entity, itemStack);
    }

    /**
     * Links this block to one output of a split parent when that output's direction equals this
     * block's FACING. For example, with parent A south, B west and this FACING south, index 0
     * links and index 1 does nothing. On success it sets the parent's slot and this node's parent,
     * merges lists, draws the back ray and marks that parent output active.
     */
    private void checkForParentCornerSplitConnection(Level worldIn, tile_entity_split this_node, BlockState state, BlockPos pos, BlockPos backBlock, int nodeID){
        boolean isValidDirection;

        if(nodeID == 0)
            isValidDirection = worldIn.getBlockState(backBlock).getValue(BlockProperties.OUTPUT_FACING_A) == state.getValue(BlockProperties.FACING);
        else
            isValidDirection = worldIn.getBlockState(backBlock).getValue(BlockProperties.OUTPUT_FACING_B) == state.getValue(BlockProperties.FACING);

        if(isValidDirection) {
            tile_entity_split parent_node = (tile_entity_split) worldIn.getBlockEntity(backBlock);
            parent_node.setDirectChild(pos, nodeID);
            this_node.setDirectParent(backBlock);

            if (this_node.hasChildNodes())
                parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());

            WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock,
                    state.getValue(BlockProperties.FACING).getOpposite());

            // Only the parent output that matched is flagged active; the parent's other output
            // keeps its state.
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, backBlock, nodeID, true);
        }
    }

    /**
     * Searches along the chosen output and links the first node found if its orientation fits. A
     * null search result leaves the output unlinked and its flag unchanged.
     */
    private void checkForChildConnection(Level worldIn, BlockState state, BlockPos pos, int nodeID){
        BlockPos frontBlock;
        if(nodeID == 0)
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.OUTPUT_FACING_A), pos);
        else
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.OUTPUT_FACING_B), pos);

        if(frontBlock != null) {
            BlockEntity te = worldIn.getBlockEntity(frontBlock);
            // This cast relies on the same block entity type that newBlockEntity creates.
            tile_entity_split this_node = (tile_entity_split) worldIn.getBlockEntity(pos);

            // A placer or extractor is accepted when it faces back toward this block, meaning its
            // FACING is opposite the output. For example, with output A east, a placer facing west
            // has opposite east and links to slot 0.
            if (te instanceof tile_entity_placer) {

                boolean isValidDirection;

                if(nodeID == 0)
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_A);
                else
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_B);

                if(isValidDirection) {
                    tile_entity_placer child_node = (tile_entity_placer) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    // A placer or extractor has no downstream nodes of its own, so its position is
                    // added as the extended child.
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));

                    // Placers and extractors get their own ray-drawing routine, which also
                    // receives both block entities.
                    if (nodeID == 0)
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock,
                                state.getValue(BlockProperties.OUTPUT_FACING_A));
                    else
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock,
                                state.getValue(BlockProperties.OUTPUT_FACING_B));

                    // Both ends are switched on: this output, and the single output of the child
                    // in that slot.
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                    if (nodeID == 0)
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_a);
                    else
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_b);
                }
            }
            // Extractors follow the same rule and steps as placers.
            if (te instanceof tile_entity_extractor) {

                boolean isValidDirection;

                if(nodeID == 0)
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_A);
                else
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_B);

                if(isValidDirection) {
                    tile_entity_extractor child_node = (tile_entity_extractor) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));

                    if (nodeID == 0)
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock,
                                state.getValue(BlockProperties.OUTPUT_FACING_A));
                    else
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock,
                                state.getValue(BlockProperties.OUTPUT_FACING_B));

                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                    if (nodeID == 0)
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_a);
                    else
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_b);
                }
            } else if (te instanceof tile_entity_extender_node) {

                boolean isValidDirection;

                if(nodeID == 0)
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_A);
                else
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_B);

                if(isValidDirection) {
                    tile_entity_extender_node child_node = (tile_entity_extender_node) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    if (nodeID == 0)
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    else
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_B));

                    // Only this node's output is flagged active; the child's flags are left as
                    // they are.
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                }
            } else if(te instanceof tile_entity_corner) {

                boolean isValidDirection;

                if(nodeID == 0)
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_A);
                else
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_B);

                if(isValidDirection) {
                    tile_entity_corner child_node = (tile_entity_corner) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);

                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    if (nodeID == 0)
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    else
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_B));

                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                }
            }else if(te instanceof tile_entity_split) {

                boolean isValidDirection;

                if(nodeID == 0)
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_A);
                else
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_B);

                if(isValidDirection) {
                    tile_entity_split child_node = (tile_entity_split) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);

                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    if (nodeID == 0)
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    else
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_B));

                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                }
            }
        }
    }

    /**
     * Returns one fixed shared shape for every state, so rotating the outputs does not change the
     * outline.
     */
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return BlockProperties.VOXEL_SHAPE;
    }

    /**
     * Creates the tile_entity_split that every cast in this class expects to find at the block's
     * position.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state){
        return TileEntityInit.TILE_ENTITY_SPLIT.get().create(pos, state);
    }
}
