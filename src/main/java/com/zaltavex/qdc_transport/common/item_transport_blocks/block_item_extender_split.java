/*
 * Links a two-output transport block into a tree of transport nodes held in block entities. On
 * placement it first searches along output A and output B for a child node, then searches behind
 * itself for a parent. Each link is stored on both tile entities, the child's descendant list is
 * pushed up to the parent, ray blocks are placed between the two positions, and the output
 * activity flags are switched on. Breaking the block undoes the links to both children and to the
 * parent. A right click with an empty main hand turns output A by unlinking it, rewriting the
 * block state and linking it again.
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
 * Block whose outputs A and B are stored in the OUTPUT_FACING_A and OUTPUT_FACING_B state
 * properties, with its input side given by FACING; its link data lives in the tile_entity_split at
 * the same position.
 */
public class block_item_extender_split extends BaseSplitExtenderTransportBlock implements EntityBlock {

    public block_item_extender_split() {
        // Uses the shared node block properties from the mod class instead of its own settings.
        super(Qdc_Transport.nodeBlockProperties);
    }

    /**
     * Rotates output A and returns FAIL in every case, including after a successful rotation.
     */
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult ray) {
        // Runs only on the server, so links and ray blocks are changed once and not mirrored on
        // the client.
        if (!worldIn.isClientSide()) {
            // Rotation happens only when the main hand is empty; any held item leaves the block
            // unchanged.
            if (player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()) {
                Direction blockFacing = state.getValue(BlockProperties.FACING);
                Direction outputFacing = state.getValue(BlockProperties.OUTPUT_FACING_A);
                // The next direction for output A is chosen from both the block's facing and the
                // current output, so the input side can be taken into account.
                Direction newDirection_a = NodeFunctions.getNextRotationDirection(blockFacing, outputFacing);
                // Output A must be unlinked before the state changes, because
                // removeChildConnection reads OUTPUT_FACING_A from this old state to find the ray
                // blocks it removes.
                removeChildConnection(worldIn, pos, state, 0);
                // IS_ACTIVE_A is cleared together with the new direction, so output A stays
                // inactive unless the relink below finds a valid child.
                worldIn.setBlockAndUpdate(pos, state.setValue(BlockProperties.OUTPUT_FACING_A, newDirection_a).setValue(BlockProperties.IS_ACTIVE_A, false));
                // The state is read from the world again because the local state still holds the
                // old output direction.
                checkForChildConnection(worldIn, worldIn.getBlockState(pos), pos, 0);
            }
        }
        return InteractionResult.FAIL;
    }

    /**
     * Detaches both children first, then the parent, before the block is removed by the
     * superclass.
     */
    @Override
    public BlockState playerWillDestroy(Level worldIn, BlockPos pos, BlockState state, Player player) {
        if (!worldIn.isClientSide()) {
            // Assumes the block entity here is a tile_entity_split; the cast and the hasParent
            // read below depend on it.
            tile_entity_split this_node = (tile_entity_split) worldIn.getBlockEntity(pos);
            // Both outputs are unlinked before the parent is touched, so their ray blocks and
            // child links are cleared while this block's state is still present.
            removeChildConnection(worldIn, pos, state, 0);
            removeChildConnection(worldIn, pos, state, 1);
            // The parent can be a controller, extender, corner or split.
            if (this_node.hasParent) {
                BlockEntity te = worldIn.getBlockEntity(this_node.parent);
                // A controller parent takes removeExtendedChildren, while the other parent types
                // use the WithSender variant.
                if (te instanceof tile_entity_controller) {
                    tile_entity_controller parent_node = (tile_entity_controller) te;
                    if (this_node.hasChildNodes()) {
                        // Removes this node's descendants from the parent's list so that the
                        // parent no longer sends to nodes past this one.
                        parent_node.removeExtendedChildren(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();
                    // A parent of these three types has a single output, which is marked inactive
                    // once its only direct child is gone.
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_extender_node) {
                    tile_entity_extender_node parent_node = (tile_entity_extender_node) te;
                    if (this_node.hasChildNodes()) {
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_corner) {
                    tile_entity_corner parent_node = (tile_entity_corner) te;
                    if (this_node.hasChildNodes()) {
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_split) {
                    // A split parent has two outputs, so the work is passed on to find out which
                    // of them points at this block.
                    handleSplitParentRemoveConnection(worldIn, this_node, state, te);
                }
                // Removes the ray blocks running back from this block toward the parent, in the
                // direction opposite to FACING.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.parent, (state.getValue(BlockProperties.FACING)).getOpposite());
            }
        }
        return super.playerWillDestroy(worldIn, pos, state, player);
    }

    /**
     * Finds which output of the split parent feeds this block by comparing this block's FACING
     * with the parent's two output directions. For example, with this FACING = NORTH, parent A =
     * NORTH and parent B = EAST, only child 0 is cleared and output 0 is set inactive. The two
     * checks are independent, so if both parent outputs matched, both would be cleared.
     */
    private void handleSplitParentRemoveConnection(Level worldIn, tile_entity_split this_node, BlockState state, BlockEntity parent) {
        tile_entity_split parent_node = (tile_entity_split) parent;
        if (this_node.hasChildNodes()) {
            parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
        }
        // The parent's state is read from the world at the parent position stored on this node.
        if (state.getValue(BlockProperties.FACING) == worldIn.getBlockState(this_node.parent).getValue(BlockProperties.OUTPUT_FACING_A)) {
            parent_node.clearDirectChild(0);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 0, false);
        }
        if (state.getValue(BlockProperties.FACING) == worldIn.getBlockState(this_node.parent).getValue(BlockProperties.OUTPUT_FACING_B)) {
            parent_node.clearDirectChild(1);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 1, false);
        }
    }

    // nodeID 0 is output A, 1 is output B
    private void removeChildConnection(Level worldIn, BlockPos pos, BlockState state, int nodeID) {
        // Does nothing if there is no split block entity here, for example after it has already
        // been replaced.
        if (worldIn.getBlockEntity(pos) instanceof tile_entity_split) {
            tile_entity_split this_node = (tile_entity_split) worldIn.getBlockEntity(pos);
            boolean hasChild;
            BlockPos childPos;

            if (nodeID == 0) {
                hasChild = this_node.hasChild_a;
                childPos = this_node.child_a;
            } else {
                hasChild = this_node.hasChild_b;
                childPos = this_node.child_b;
            }
            // An output with no recorded child needs no clean-up, so the call is then a no-op.
            if (hasChild) {
                // Status messages through GlobalFuncs.msg track which branch ran.
                GlobalFuncs.msg("has child");
                if (nodeID == 0) {
                    // The direction comes from the passed state and not from the world, so during
                    // rotation the old output direction is still used.
                    WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, childPos, state.getValue(BlockProperties.OUTPUT_FACING_A));
                } else {
                    WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, childPos, state.getValue(BlockProperties.OUTPUT_FACING_B));
                }
                BlockEntity te = worldIn.getBlockEntity(childPos);
                // The placer check is a separate if and not part of the else-if chain below, so a
                // placer child is handled here and the chain then continues with its extractor
                // test.
                if (te instanceof tile_entity_placer) {
                    GlobalFuncs.msg("> placer");
                    tile_entity_placer child_node = (tile_entity_placer) te;
                    child_node.clearDirectParent();
                    // For a placer or an extractor, only the child's own position is removed from
                    // this node's descendant list, wrapped as a one-element list.
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(childPos));
                    // A placer or extractor child is marked inactive as well; extender, corner and
                    // split children below are not.
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, childPos);
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    // The direct child is cleared after the activity update, which is the same
                    // order used in every branch.
                    this_node.clearDirectChild(nodeID);
                }
                if (te instanceof tile_entity_extractor) {
                    GlobalFuncs.msg("> extractor");
                    tile_entity_extractor child_node = (tile_entity_extractor) te;
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(childPos));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, childPos);
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);
                } else if (te instanceof tile_entity_extender_node) {
                    GlobalFuncs.msg("> extender");
                    tile_entity_extender_node child_node = (tile_entity_extender_node) te;
                    child_node.clearDirectParent();
                    // Extender, corner and split children forward their own descendant lists, and
                    // that whole list is removed from this node.
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);
                } else if (te instanceof tile_entity_corner) {
                    GlobalFuncs.msg("> corner");
                    tile_entity_corner child_node = (tile_entity_corner) te;
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);
                } else if (te instanceof tile_entity_split) {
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

    /**
     * Links to the children first, so that this node's descendant list is already filled when it
     * is pushed up to the parent below.
     */
    @Override
    public void setPlacedBy(Level worldIn, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemStack) {
        if (!worldIn.isClientSide()) {
            checkForChildConnection(worldIn, state, pos, 0);
            checkForChildConnection(worldIn, state, pos, 1);

            // Searches behind the block, opposite to FACING, for a possible parent; null means
            // nothing was found, and the parent step is then skipped.
            BlockPos backBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.FACING).getOpposite(), pos);

            if (backBlock != null) {
                // Assumes the new block entity at pos is a tile_entity_split.
                tile_entity_split this_node = (tile_entity_split) worldIn.getBlockEntity(pos);
                BlockEntity te = worldIn.getBlockEntity(backBlock);

                if (te instanceof tile_entity_controller) {
                    // A controller or extender parent must share this block's FACING, which keeps
                    // the line straight; any other orientation is silently not linked.
                    if (worldIn.getBlockState(backBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_controller parent_node = (tile_entity_controller) worldIn.getBlockEntity(backBlock);
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);
                        if (this_node.hasChildNodes()) {
                            // Passes this node's descendants to the parent so that items can be
                            // routed past it.
                            parent_node.addExtendedChildren(this_node.getChildNodes());
                        }
                        // Places ray blocks from this block back to the parent.
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, (state.getValue(BlockProperties.FACING)).getOpposite());
                        // Marks the single output of the parent as active now that it has a child.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                } else if (te instanceof tile_entity_extender_node) {
                    if (worldIn.getBlockState(backBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_extender_node parent_node = (tile_entity_extender_node) worldIn.getBlockEntity(backBlock);
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);
                        if (this_node.hasChildNodes()) {
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, (state.getValue(BlockProperties.FACING)).getOpposite());
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                } else if (te instanceof tile_entity_corner) {
                    GlobalFuncs.msg("is corner");

                    // For a corner parent, its OUTPUT_FACING_A, not its FACING, must match this
                    // block's FACING.
                    if (worldIn.getBlockState(backBlock).getValue(BlockProperties.OUTPUT_FACING_A) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_corner parent_node = (tile_entity_corner) worldIn.getBlockEntity(backBlock);
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);
                        if (this_node.hasChildNodes()) {
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, (state.getValue(BlockProperties.FACING)).getOpposite());
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                } else if (te instanceof tile_entity_split) {
                    GlobalFuncs.msg("is corner split");
                    // Both outputs of a split parent are tried, since either one may point at this
                    // block.
                    checkForParentSplitConnection(worldIn, this_node, state, pos, backBlock, 0);
                    checkForParentSplitConnection(worldIn, this_node, state, pos, backBlock, 1);
                }
            }
        }
        super.setPlacedBy(worldIn, pos, state, entity, itemStack);
    }

    /**
     * Links this block as the child of one output of a split parent when that output faces along
     * this block's FACING. For example, with parent B = EAST and this FACING = EAST, the call with
     * nodeID 1 sets the parent's child 1 and activates the parent's output 1, and the call with
     * nodeID 0 does nothing unless parent A is also EAST.
     */
    private void checkForParentSplitConnection(Level worldIn, tile_entity_split this_node, BlockState state, BlockPos pos, BlockPos backBlock, int nodeID) {
        boolean isValidDirection;
        if (nodeID == 0) {
            isValidDirection = worldIn.getBlockState(backBlock).getValue(BlockProperties.OUTPUT_FACING_A) == state.getValue(BlockProperties.FACING);
        } else {
            isValidDirection = worldIn.getBlockState(backBlock).getValue(BlockProperties.OUTPUT_FACING_B) == state.getValue(BlockProperties.FACING);
        }

        if (isValidDirection) {
            tile_entity_split parent_node = (tile_entity_split) worldIn.getBlockEntity(backBlock);
            parent_node.setDirectChild(pos, nodeID);
            this_node.setDirectParent(backBlock);
            if (this_node.hasChildNodes()) {
                parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
            }
            WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, (state.getValue(BlockProperties.FACING)).getOpposite());
            // The activity flag is set on the parent's output, not on this block.
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, backBlock, nodeID, true);
        }
    }

    /**
     * Looks along one output for the next node and links it as the child of that output when its
     * orientation fits. Placers and extractors must face back toward this block, so their FACING
     * opposite must equal the output; for example, output A = SOUTH with a placer facing NORTH
     * matches. Extenders, corners and splits must face the same way as the output.
     */
    private void checkForChildConnection(Level worldIn, BlockState state, BlockPos pos, int nodeID) {
        BlockPos frontBlock;
        if (nodeID == 0) {
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.OUTPUT_FACING_A), pos);
        } else {
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.OUTPUT_FACING_B), pos);
        }

        // With no block found along the output, the output stays unlinked.
        if (frontBlock != null) {
            BlockEntity te = worldIn.getBlockEntity(frontBlock);
            // Assumes the block entity at pos is a tile_entity_split.
            tile_entity_split this_node = (tile_entity_split) worldIn.getBlockEntity(pos);
            if (te instanceof tile_entity_placer) {
                boolean isValidDirection;
                if (nodeID == 0) {
                    isValidDirection = (worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING)).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = (worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING)).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {
                    tile_entity_placer child_node = (tile_entity_placer) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    // A placer adds its own position to this node's descendants, because it is an
                    // end point of the tree.
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));
                    if (nodeID == 0) {
                        // Placers and extractors use their own ray placement, which receives both
                        // tile entities.
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_B));
                    }
                    // Switches this block's output for this nodeID to active.
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                    if (nodeID == 0) {
                        // Activates the node stored in child_a just after setDirectChild has
                        // recorded the child for output 0.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_a);
                    } else {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_b);
                    }
                }
            }
            // Starts a second chain that is separate from the placer if above; the extractor rules
            // follow the placer rules one for one.
            if (te instanceof tile_entity_extractor) {
                boolean isValidDirection;
                if (nodeID == 0) {
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {
                    tile_entity_extractor child_node = (tile_entity_extractor) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));
                    if (nodeID == 0) {
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_B));
                    }
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                    if (nodeID == 0) {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_a);
                    } else {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_b);
                    }
                }
            } else if (te instanceof tile_entity_extender_node) {
                boolean isValidDirection;
                if (nodeID == 0) {
                    // An extender child must face the same direction as the output, unlike a
                    // placer or an extractor.
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {
                    tile_entity_extender_node child_node = (tile_entity_extender_node) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    // The descendants of a node child are added to this node's list, not the
                    // child's position itself.
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());
                    if (nodeID == 0) {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_B));
                    }
                    // Only this block's output is activated here; the child's own activity is left
                    // unchanged.
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                }
            } else if (te instanceof tile_entity_corner) {
                boolean isValidDirection;
                if (nodeID == 0) {
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {
                    tile_entity_corner child_node = (tile_entity_corner) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());
                    if (nodeID == 0) {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_B));
                    }
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                }
            } else if (te instanceof tile_entity_split) {
                // A split child is accepted when its FACING equals the output direction, the same
                // rule that a child uses in checkForParentSplitConnection.
                boolean isValidDirection;
                if (nodeID == 0) {
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {
                    tile_entity_split child_node = (tile_entity_split) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());
                    if (nodeID == 0) {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_B));
                    }
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                }
            }
        }
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // Returns one fixed shape for every state, whatever the output directions are.
        return BlockProperties.VOXEL_SHAPE;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Creates the split block entity from the registered type, which holds the link data read
        // by every method here.
        return TileEntityInit.TILE_ENTITY_SPLIT.get().create(pos, state);
    }
}
