/*
 * Runs one split node of an item transport network, with an input at the back (opposite FACING)
 * and two outputs, A and B, each described by an output facing and an IS_ACTIVE flag in the block
 * state. On placement it links each output to a suitably oriented node found in front of it, and
 * links its back to a parent found behind it. On breaking it unlinks both outputs and the parent,
 * and an empty-handed use rotates the outputs and relinks them. Link data lives in the
 * tile_entity_split block entity (child_a/child_b, parent and an extended-children list), ray
 * blocks are placed or removed along each link, and a nodeID of 0 selects output A while any other
 * value selects output B.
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
 * Every method reads the link data by casting the block entity at its own position to
 * tile_entity_split, which newBlockEntity creates for this block.
 */
public class block_item_side_split extends BaseSplitSIdeTransportBlock implements EntityBlock {
    public block_item_side_split() {
        // Uses the shared node block properties from the mod class.
        super(Qdc_Transport.nodeBlockProperties);
    }


    /**
     * Only acts on the server with an empty main hand. It unlinks both outputs while the world
     * still holds the old facings, rotates A, sets B opposite A, resets both flags, and then
     * relinks. This order matters because removeChildConnection removes rays along the facings of
     * the state it is given, so rotating first would leave the old rays in place.
     */
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult ray) {
        if (!worldIn.isClientSide()) {
            if (player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()) {
                Direction blockFacing = state.getValue(BlockProperties.FACING);
                Direction outputFacing = state.getValue(BlockProperties.OUTPUT_FACING_A);

                // Computes the new output A from the block's fixed FACING and the current output
                // A; only the outputs turn, and the input side stays where it was.
                Direction newDirection_a = NodeFunctions.getNextSideRotationDirection(blockFacing, outputFacing);
                GlobalFuncs.msg(blockFacing.toString() + " " + newDirection_a.toString());

            //remove old connection
                removeChildConnection(worldIn,pos,state,0);
                // Both calls get the pre-rotation state, so the rays removed are the ones along
                // the old output directions.
                removeChildConnection(worldIn,pos,state,1);

            //set new facing and disconnect
                worldIn.setBlockAndUpdate(pos, state.setValue(BlockProperties.OUTPUT_FACING_A, newDirection_a).setValue(BlockProperties.OUTPUT_FACING_B, newDirection_a.getOpposite()).setValue(BlockProperties.IS_ACTIVE_A, false).setValue(BlockProperties.IS_ACTIVE_B, false));

                // Reads the state back from the world, because the local state still carries the
                // old facings and would send the search in the old directions.
                checkForChildConnection(worldIn, worldIn.getBlockState(pos), pos,0);
                checkForChildConnection(worldIn, worldIn.getBlockState(pos), pos,1);

            }
        }
        // CONSUME is returned on both sides, whether or not anything was held or changed.
        return InteractionResult.CONSUME;
    }


    /**
     * On the server, first detaches both children, then detaches this node from its parent, and
     * finally hands off to the superclass on both sides. The cast below expects the block entity
     * to still be present at this point.
     */
    @Override
    public BlockState playerWillDestroy(Level worldIn, BlockPos pos, BlockState state, Player player) {
        if (!worldIn.isClientSide()) {
            tile_entity_split this_node = (tile_entity_split) worldIn.getBlockEntity(pos);

        //clear children if any
            removeChildConnection(worldIn, pos, state, 0);
            removeChildConnection(worldIn, pos, state, 1);

        //clear parent if any
            if (this_node.hasParent) {
                // The parent is found by its stored position. Single-output parents (controller,
                // extender, corner) lose this node's extended children, their direct child and
                // their active flag. The controller drops the children with
                // removeExtendedChildren, while the extender and corner use the WithSender
                // variant.
                BlockEntity te = worldIn.getBlockEntity(this_node.parent);
                if (te instanceof tile_entity_controller parent_node) {
                    if (this_node.hasChildNodes()) {
                        parent_node.removeExtendedChildren(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_extender_node parent_node) {
                    if (this_node.hasChildNodes()) {
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_corner parent_node) {
                    if (this_node.hasChildNodes()) {
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_split) {
                    // A split parent has two outputs, so a helper works out which of its slots fed
                    // this node.
                    handleSplitParentRemoveConnection(worldIn,this_node,state,te);
                }
                // The ray to the parent runs from this block backwards, opposite FACING, which
                // matches the direction used when it was placed in setPlacedBy.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.parent, state.getValue(BlockProperties.FACING).getOpposite());
            }
        }
        return super.playerWillDestroy(worldIn, pos, state, player);
    }

    /**
     * Finds the parent output that fed this node by comparing this block's FACING with each of the
     * parent's output facings, then clears that slot and its active flag. For example, if the
     * parent has A=NORTH and B=SOUTH and this block faces NORTH, only slot 0 is cleared and A is
     * set inactive. The two checks are independent ifs rather than an else chain.
     */
    private void handleSplitParentRemoveConnection(Level worldIn, tile_entity_split this_node, BlockState state, BlockEntity parent) {
        tile_entity_split parent_node = (tile_entity_split) parent;
        if (this_node.hasChildNodes()) {
            parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
        }

        // The parent's facings come from its current block state in the world, not from the block
        // entity.
        if (state.getValue(BlockProperties.FACING) == worldIn.getBlockState(this_node.parent).getValue(BlockProperties.OUTPUT_FACING_A)) {
            parent_node.clearDirectChild(0);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent,0,false);
        }

        if (state.getValue(BlockProperties.FACING) == worldIn.getBlockState(this_node.parent).getValue(BlockProperties.OUTPUT_FACING_B)) {
            parent_node.clearDirectChild(1);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent,1,false);
        }
    }

    /**
     * Unlinks the child on one output. Nothing happens if the block entity here is not a split or
     * that output has no child. It removes the ray along that output's facing, clears the child's
     * parent link, takes the child's entries out of this node's extended list, sets the output
     * inactive and clears the direct-child slot.
     */
    private void removeChildConnection(Level worldIn,BlockPos pos,BlockState state,int nodeID){
        if (worldIn.getBlockEntity(pos) instanceof tile_entity_split) {
            tile_entity_split this_node = (tile_entity_split) worldIn.getBlockEntity(pos);

            // Picks the child flag and position for the requested output, so the rest of the
            // method works the same way for A and B.
            boolean hasChild;
            BlockPos childPos;
            if(nodeID == 0){
                 hasChild = this_node.hasChild_a;
                 childPos = this_node.child_a;
            }else{
                 hasChild = this_node.hasChild_b;
                 childPos = this_node.child_b;
            }

            if (hasChild) {
                GlobalFuncs.msg("has child");
                if(nodeID == 0) {
                    // The ray is removed along the output facing of the state passed in, which is
                    // why callers must pass the state that was in force when the ray was placed.
                    WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, childPos, state.getValue(BlockProperties.OUTPUT_FACING_A));
                }else{
                    WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, childPos, state.getValue(BlockProperties.OUTPUT_FACING_B));
                }

                // The child's type decides what leaves the extended list: endpoints remove their
                // own position, and relays remove their own child list.
                BlockEntity te = worldIn.getBlockEntity(childPos);
                if (te instanceof tile_entity_placer) {
                    GlobalFuncs.msg("> placer");
                    tile_entity_placer child_node = (tile_entity_placer) te;
                    child_node.clearDirectParent();
                    // An endpoint is listed by its own position, mirroring how
                    // checkForChildConnection added it with Arrays.asList(frontBlock).
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(childPos));
                    // Endpoints also get their own active flag cleared, which relay children do
                    // not.
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, childPos);
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn,pos,nodeID,false);
                    this_node.clearDirectChild(nodeID);
                }

                if (te instanceof tile_entity_extractor) {
                    GlobalFuncs.msg("> extractor");
                    tile_entity_extractor child_node = (tile_entity_extractor) te;
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(childPos));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, childPos);
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn,pos,nodeID,false);
                    this_node.clearDirectChild(nodeID);
                } else if (te instanceof tile_entity_extender_node) {
                    GlobalFuncs.msg("> extender");
                    tile_entity_extender_node child_node = (tile_entity_extender_node) te;
                    child_node.clearDirectParent();
                    // An extender relays, so the entries this node inherited from it are the
                    // extender's own child nodes, as added at link time.
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn,pos,nodeID,false);
                    this_node.clearDirectChild(nodeID);
                } else if (te instanceof tile_entity_corner) {
                    GlobalFuncs.msg("> corner");
                    tile_entity_corner child_node = (tile_entity_corner) te;
                    child_node.clearDirectParent();
                    // Corner children are unlinked the same way as extenders, using their
                    // forwarded child list.
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn,pos,nodeID,false);
                    this_node.clearDirectChild(nodeID);
                } else if (te instanceof tile_entity_split) {
                    GlobalFuncs.msg("> corner split");
                    tile_entity_split child_node = (tile_entity_split) te;
                    child_node.clearDirectParent();
                    // A split child is unlinked the same way; its child list covers both of its
                    // outputs.
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn,pos,nodeID,false);
                    this_node.clearDirectChild(nodeID);
                }
            }
        }
    }



    /**
     * On the server, it first links children in front of both outputs and only then looks for a
     * parent. Because of this order, hasChildNodes already includes any children just found, so
     * they are passed up to the parent in the same step.
     */
    @Override
    public void setPlacedBy(Level worldIn, BlockPos pos, BlockState state, LivingEntity entity, @javax.annotation.Nullable ItemStack itemStack) {
        if (!worldIn.isClientSide()) {
            checkForChildConnection(worldIn, state, pos,0);
            checkForChildConnection(worldIn, state, pos,1);

            // Searches backwards from this block along the opposite of FACING for the nearest
            // candidate parent; null means nothing was found and the node stays unparented.
            BlockPos backBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.FACING).getOpposite(), pos);

            if (backBlock != null) {
                tile_entity_split this_node = (tile_entity_split) worldIn.getBlockEntity(pos);
                BlockEntity te = worldIn.getBlockEntity(backBlock);

                if (te instanceof tile_entity_controller) {
                    // A controller parent only connects if it faces the same direction as this
                    // block, meaning its output points straight into this block's back.
                    if (worldIn.getBlockState(backBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_controller parent_node = (tile_entity_controller) worldIn.getBlockEntity(backBlock);

                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);

                        if (this_node.hasChildNodes()) {
                            // The controller receives the children through addExtendedChildren,
                            // while the other parent types below use the WithSender variant.
                            parent_node.addExtendedChildren(this_node.getChildNodes());
                        }

                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.getValue(BlockProperties.FACING).getOpposite());
                        // this_node.parent was just set to backBlock by setDirectParent, so this
                        // activates the controller's output.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                } else if (te instanceof tile_entity_extender_node) {
                    // Extender parents need the same orientation as controllers: their FACING must
                    // equal this block's FACING.
                    if (worldIn.getBlockState(backBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_extender_node parent_node = (tile_entity_extender_node) worldIn.getBlockEntity(backBlock);

                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);

                    //add child nodes if any
                        if(this_node.hasChildNodes()){
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }

                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.getValue(BlockProperties.FACING).getOpposite());
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                } else if (te instanceof tile_entity_corner) {
                    GlobalFuncs.msg("is corner");
                    // A corner's output is its OUTPUT_FACING_A rather than its FACING, so that is
                    // what must match this block's FACING.
                    if (worldIn.getBlockState(backBlock).getValue(BlockProperties.OUTPUT_FACING_A) == state.getValue(BlockProperties.FACING)) {
                        tile_entity_corner parent_node = (tile_entity_corner) worldIn.getBlockEntity(backBlock);

                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);

                        if(this_node.hasChildNodes()){
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }

                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.getValue(BlockProperties.FACING).getOpposite());
                        NodeFunctions.setSingleOutputNodeToActive(worldIn,this_node.parent);
                    }
                } else if (te instanceof tile_entity_split) {
                    GlobalFuncs.msg("is corner split");
                    // A split parent has two outputs, so both are tested; only an output whose
                    // facing equals this block's FACING links to it.
                    checkForParentCornerSplitConnection(worldIn,this_node,state,pos,backBlock,0);
                    checkForParentCornerSplitConnection(worldIn,this_node,state,pos,backBlock,1);
                }

            }
        }
        super.setPlacedBy(worldIn, pos, state, entity, itemStack);
    }

    /**
     * Links this block to a split parent through one of the parent's outputs. For example, with
     * the parent at backBlock having OUTPUT_FACING_A=EAST and this block facing EAST, nodeID 0
     * matches: the parent's slot 0 is set to pos, this node records the parent, its children are
     * forwarded, a ray is placed and the parent's A flag turns on. With nodeID 1 and B=WEST,
     * nothing happens.
     */
    private void checkForParentCornerSplitConnection(Level worldIn,tile_entity_split this_node,BlockState state,BlockPos pos,BlockPos backBlock,int nodeID){
        boolean isValidDirection;

        if(nodeID == 0) {
            isValidDirection = worldIn.getBlockState(backBlock).getValue(BlockProperties.OUTPUT_FACING_A) == state.getValue(BlockProperties.FACING);
        }else{
            isValidDirection = worldIn.getBlockState(backBlock).getValue(BlockProperties.OUTPUT_FACING_B) == state.getValue(BlockProperties.FACING);
        }

        if(isValidDirection){
            tile_entity_split parent_node = (tile_entity_split) worldIn.getBlockEntity(backBlock);
            parent_node.setDirectChild(pos,nodeID);
            this_node.setDirectParent(backBlock);

            if(this_node.hasChildNodes()){
                parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
            }

            WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.getValue(BlockProperties.FACING).getOpposite());
            // The active flag is set on the parent's output, not on this block, because the link
            // occupies the parent's slot.
            NodeFunctions.setDoubleOutputNodeActivity(worldIn,backBlock,nodeID,true);
        }
    }

    /**
     * Searches along one output's facing for the nearest node and links it if it is oriented
     * correctly. Endpoints (placer, extractor) must face back at this block, and relays (extender,
     * corner, split) must face the same way as the output. For example, with output A=NORTH, a
     * placer facing SOUTH links and an extender facing NORTH links, but a placer facing NORTH does
     * not.
     */
    private void checkForChildConnection(Level worldIn,BlockState state,BlockPos pos,int nodeID){
        BlockPos frontBlock;

        if(nodeID == 0){
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.OUTPUT_FACING_A), pos);
        }else{
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.OUTPUT_FACING_B), pos);
        }


        if (frontBlock != null) {
            BlockEntity te = worldIn.getBlockEntity(frontBlock);
            // The cast expects a split block entity at pos; in useWithoutItem it is read after
            // setBlockAndUpdate, and in setPlacedBy it is read from the freshly placed block.
            tile_entity_split this_node = (tile_entity_split) worldIn.getBlockEntity(pos);

            if (te instanceof tile_entity_placer) {
                boolean isValidDirection;

                if(nodeID == 0){
                    // For endpoints, the opposite of their FACING is compared, so they must point
                    // back toward this node.
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_A);
                }else{
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_B);
                }

                if(isValidDirection){
                    tile_entity_placer child_node = (tile_entity_placer) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);

                    this_node.setDirectChild(frontBlock,nodeID);
                    // The endpoint itself becomes this node's extended child, which
                    // removeChildConnection later removes by the same single position.
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));

                    if(nodeID == 0){
                        // Endpoints get their rays from a separate function that also receives
                        // both block entities.
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock,state.getValue(BlockProperties.OUTPUT_FACING_A));
                    }else{
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock,state.getValue(BlockProperties.OUTPUT_FACING_B));
                    }

                    // The output flag is set first. child_a and child_b were just set to
                    // frontBlock by setDirectChild, so the endpoint itself is then activated.
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos,nodeID, true);

                    if(nodeID == 0){
                        NodeFunctions.setSingleOutputNodeToActive(worldIn,this_node.child_a);
                    }else{
                        NodeFunctions.setSingleOutputNodeToActive(worldIn,this_node.child_b);
                    }

                }
            }

            // The extractor branch matches the placer branch step for step. This if starts the
            // chain that the relay branches continue with else-if.
            if (te instanceof tile_entity_extractor) {
                boolean isValidDirection;

                if(nodeID == 0){
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_A);
                }else{
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_B);
                }

                if(isValidDirection){
                    tile_entity_extractor child_node = (tile_entity_extractor) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);

                    this_node.setDirectChild(frontBlock,nodeID);
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));

                    if(nodeID == 0){
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock,state.getValue(BlockProperties.OUTPUT_FACING_A));
                    }else{
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock,state.getValue(BlockProperties.OUTPUT_FACING_B));
                    }

                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos,nodeID, true);

                    if(nodeID == 0){
                        NodeFunctions.setSingleOutputNodeToActive(worldIn,this_node.child_a);
                    }else{
                        NodeFunctions.setSingleOutputNodeToActive(worldIn,this_node.child_b);
                    }
                }
            } else if (te instanceof tile_entity_extender_node) {
                boolean isValidDirection;

                if(nodeID == 0){
                    // Relays are compared by their FACING directly: a relay continues the line in
                    // the same direction as this output.
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_A);
                }else{
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_B);
                }

                if(isValidDirection){
                    tile_entity_extender_node child_node = (tile_entity_extender_node) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);

                    this_node.setDirectChild(frontBlock,nodeID);
                    // The relay's existing child list is copied into this node's extended list, so
                    // endpoints further down the chain become reachable from here.
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    if(nodeID == 0){
                        // Relays use plain placeRayBlocks and receive no activation of their own
                        // here, unlike endpoints.
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock,state.getValue(BlockProperties.OUTPUT_FACING_A));
                    }else{
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock,state.getValue(BlockProperties.OUTPUT_FACING_B));
                    }

                    NodeFunctions.setDoubleOutputNodeActivity(worldIn,pos,nodeID,true);
                }
            } else if (te instanceof tile_entity_corner) {
                boolean isValidDirection;

                if(nodeID == 0){
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_A);
                }else{
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_B);
                }

                if(isValidDirection){
                    tile_entity_corner child_node = (tile_entity_corner) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);

                    this_node.setDirectChild(frontBlock,nodeID);
                    // A corner's forwarded children are added the same way as an extender's.
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    if(nodeID == 0){
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock,state.getValue(BlockProperties.OUTPUT_FACING_A));
                    }else{
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock,state.getValue(BlockProperties.OUTPUT_FACING_B));
                    }

                    NodeFunctions.setDoubleOutputNodeActivity(worldIn,pos,nodeID,true);
                }
            } else if (te instanceof tile_entity_split) {
                boolean isValidDirection;

                if(nodeID == 0){
                    // A split child must face along this output, so that its back input lines up
                    // with this output.
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_A);
                }else{
                    isValidDirection = worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_B);
                }

                if(isValidDirection){
                    tile_entity_split child_node = (tile_entity_split) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);

                    this_node.setDirectChild(frontBlock,nodeID);
                    // The split child's full child list, covering both of its outputs, is
                    // inherited.
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    if(nodeID == 0){
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock,state.getValue(BlockProperties.OUTPUT_FACING_A));
                    }else{
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock,state.getValue(BlockProperties.OUTPUT_FACING_B));
                    }

                    NodeFunctions.setDoubleOutputNodeActivity(worldIn,pos,nodeID,true);
                }
            }
        }
    }

    @Override
    public VoxelShape getShape(BlockState p_60555_, BlockGetter p_60556_, BlockPos p_60557_, CollisionContext p_60558_) {
        // Returns the same shared shape for every state and position, so rotating the outputs
        // never changes the hitbox.
        return BlockProperties.VOXEL_SHAPE;
    }



    @javax.annotation.Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Creates the split block entity from its registered type; every cast to tile_entity_split
        // in this class relies on this being the block entity at the block's position.
        return TileEntityInit.TILE_ENTITY_SPLIT.get().create(pos, state);
    }
}
