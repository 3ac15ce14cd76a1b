/*
 * A corner node in a transport network of linked blocks: it takes a parent from behind it (against
 * FACING) and a child ahead of it (along OUTPUT_FACING_A), and keeps the block entity records on
 * both ends of each link in step. Placing the block first links forward through
 * checkForChildConnection, then searches backward for a controller, extender, corner or split to
 * attach to. Right-clicking with an empty hand rotates the output by unlinking the child, changing
 * OUTPUT_FACING_A and relinking. Breaking unlinks the child and then detaches from the parent.
 * Each link has ray blocks placed between the two ends and activity flags set through
 * NodeFunctions.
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
 * Block for the corner node; its block entity is a tile_entity_corner, and every cast below relies
 * on that type being at the block's own position.
 */
public class block_item_corner extends BaseCornerTransportBlock implements EntityBlock  {
    /**
     * Uses the shared node block properties from Qdc_Transport, so the corner has the same block
     * settings as the other node blocks.
     */
    public block_item_corner(){
        super(Qdc_Transport.nodeBlockProperties);
    }

    /**
     * Rotates the output only on the server and only when the main hand is empty. The old child
     * link is torn down using the old state, the new direction is written with IS_ACTIVE_A reset
     * to false, and the forward search runs again. It returns FAIL in every case, including after
     * a rotation.
     */
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult ray) {
        //remove previous ray connection
        //change direction state
        //update ui
        //place new ray connection
        if(!worldIn.isClientSide() && player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()){
            Direction blockFacing = state.getValue(BlockProperties.FACING);
            Direction outputFacing = state.getValue(BlockProperties.OUTPUT_FACING_A);

            // The next output direction is worked out from both the block's FACING and its current
            // output, so the rotation depends on how the block is mounted.
            Direction newDirection = NodeFunctions.getNextRotationDirection(blockFacing, outputFacing);
            // Sends the facing and the new output direction as a text message through GlobalFuncs.
            GlobalFuncs.msg(blockFacing.toString() + " " + newDirection.toString());

            // This must run before setBlockAndUpdate while state still holds the old
            // OUTPUT_FACING_A, because removeChildConnection clears rays along that direction.
            // After the update it would look along the new direction and miss the old rays.
            removeChildConnection(worldIn, pos, state);
            worldIn.setBlockAndUpdate(pos, state.setValue(BlockProperties.OUTPUT_FACING_A, newDirection).setValue(BlockProperties.IS_ACTIVE_A, false));
            // The state is read back from the world because setValue returned a new state object,
            // and the local state still carries the old output direction. Passing it would search
            // along the old direction again.
            checkForChildConnection(worldIn, worldIn.getBlockState(pos), pos);
        }
        return InteractionResult.FAIL;
    }

    /**
     * On the server it first cuts the forward link, then detaches from the parent if there is one.
     * Each parent type gets three steps: remove this node's extended children from the parent,
     * clear the parent's direct child, and deactivate the parent's output. Finally it removes the
     * rays running back to the parent.
     */
    @Override
    public BlockState playerWillDestroy(Level worldIn, BlockPos pos, BlockState state, Player player) {
        if(!worldIn.isClientSide()){
            // Relies on the block entity at pos being a corner. It is read before
            // super.playerWillDestroy so the parent and child data are still present.
            tile_entity_corner this_node = (tile_entity_corner) worldIn.getBlockEntity(pos);

            removeChildConnection(worldIn, pos, state);

            if(this_node.hasParent){
                BlockEntity te = worldIn.getBlockEntity(this_node.parent);

                if(te instanceof tile_entity_controller){
                    tile_entity_controller parent_node = (tile_entity_controller) te;

                    // The controller is the only parent given removeExtendedChildren without a
                    // sender, matching addExtendedChildren in setPlacedBy. The other parents use
                    // the WithSender variants on both link and unlink.
                    if(this_node.hasChildNodes()){
                        parent_node.removeExtendedChildren(this_node.getChildNodes());
                    }

                    // The parent's direct child is cleared after its extended children are pruned,
                    // so both records forget this node before the block disappears.
                    parent_node.clearDirectChild();

                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);

                }else if(te instanceof tile_entity_extender_node){
                    tile_entity_extender_node parent_node = (tile_entity_extender_node) te;

                    if(this_node.hasChildNodes()){
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes()); //remove this node and all child node extensions from direct parent
                    }

                    parent_node.clearDirectChild(); //remove this node as direct child of the parent

                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);

                }else if(te instanceof tile_entity_corner){
                    tile_entity_corner parent_node = (tile_entity_corner) te;

                    if(this_node.hasChildNodes()){
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }

                    parent_node.clearDirectChild();

                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);

                }else if(te instanceof tile_entity_split){
                    // A split has two output slots, so only the slot this corner was linked to is
                    // cleared and deactivated instead of the whole parent.
                    tile_entity_split parent_node = (tile_entity_split) te;

                    if(this_node.hasChildNodes()){
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }

                    // The split slot is 0 when the split's OUTPUT_FACING_A points along this
                    // corner's FACING and 1 otherwise, as when the link was made.
                    if(worldIn.getBlockState(this_node.parent).getValue(BlockProperties.OUTPUT_FACING_A) == state.getValue(BlockProperties.FACING)){
                        this.handleSplitParentDisconnection(worldIn, this_node, parent_node, 0);
                    }else{
                        this.handleSplitParentDisconnection(worldIn, this_node, parent_node, 1);
                    }
                }
                // The rays run from this block toward the parent opposite FACING, which is the
                // same path setPlacedBy used when it placed them. That keeps placing and removing
                // symmetric.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.parent, state.getValue(BlockProperties.FACING).getOpposite());
            }
        }
        return super.playerWillDestroy(worldIn, pos, state, player);
    }

    /**
     * Clears one output slot of a split parent and marks that output inactive. nodeID 0 pairs with
     * OUTPUT_FACING_A and 1 with OUTPUT_FACING_B, as in checkForSplitParent.
     */
    private void handleSplitParentDisconnection(Level worldIn, tile_entity_corner this_node, tile_entity_split parent_node, int nodeID){
        parent_node.clearDirectChild(nodeID);
        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, nodeID,false);
    }

    /**
     * Undoes the forward link. The instanceof guard makes this do nothing when no corner entity is
     * present. Rays are removed along the given state's OUTPUT_FACING_A, so callers must pass the
     * state the link was made with.
     */
    private void removeChildConnection(Level worldIn, BlockPos pos, BlockState state){
        if(worldIn.getBlockEntity(pos) instanceof tile_entity_corner){
            tile_entity_corner this_node = (tile_entity_corner) worldIn.getBlockEntity(pos);

            if(this_node.hasChild){
                GlobalFuncs.msg("has child");
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.child, state.getValue(BlockProperties.OUTPUT_FACING_A));
                BlockEntity te = worldIn.getBlockEntity(this_node.child);

                // Placer and extractor children were stored in the extended list as their own
                // position (see checkForChildConnection), so that single position is removed here.
                if(te instanceof tile_entity_placer){
                    GlobalFuncs.msg("> placer");
                    tile_entity_placer child_node = (tile_entity_placer) te;
                    child_node.clearDirectParent(); //remove this from placers direct parent

                    this_node.removeExtendedChildrenWithSender(Arrays.asList(this_node.child)); //remove direct child from this nodes extended children

                    // this_node.child is still needed as the position to deactivate, so
                    // clearDirectChild has to come last; clearing first would lose it.
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.child);
                    this_node.clearDirectChild();
                }if(te instanceof tile_entity_extractor){
                    GlobalFuncs.msg("> extractor");
                    tile_entity_extractor child_node = (tile_entity_extractor) te;
                    child_node.clearDirectParent(); //remove this from extractors direct parent

                    this_node.removeExtendedChildrenWithSender(Arrays.asList(this_node.child)); //remove direct child from this nodes extended children

                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.child);
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, pos);
                    this_node.clearDirectChild();
                }else if(te instanceof tile_entity_extender_node){
                    GlobalFuncs.msg("> extender");
                    tile_entity_extender_node child_node = (tile_entity_extender_node) te;
                    child_node.clearDirectParent(); //remove this from extenders direct parent

                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());

                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, pos); //deactivate this node
                    this_node.clearDirectChild();

                }else if(te instanceof tile_entity_corner){
                    GlobalFuncs.msg("> corner");
                    tile_entity_corner child_node = (tile_entity_corner) te;
                    child_node.clearDirectParent();

                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());

                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, pos);
                    this_node.clearDirectChild();
                } else if(te instanceof tile_entity_split){
                    GlobalFuncs.msg("> split");
                    tile_entity_split child_node = (tile_entity_split) te;
                    child_node.clearDirectParent();

                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());

                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, pos);
                    this_node.clearDirectChild();
                }
            }
        }
    }

    /**
     * Links forward first, so that any extended children gathered from the child already sit in
     * this node when they are copied up to a newly found parent. The backward search then runs
     * against FACING, and super is called last.
     */
    @Override
    public void setPlacedBy(Level worldIn, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemStack) {
        if(!worldIn.isClientSide()){
            this.checkForChildConnection(worldIn, state, pos);

            // Searching opposite FACING finds the block feeding into this corner. For example,
            // with FACING NORTH the search is given SOUTH.
            Direction facing = state.getValue(BlockProperties.FACING).getOpposite();

            BlockPos backBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn,facing, pos);
            if(backBlock != null){
                tile_entity_corner this_node = (tile_entity_corner) worldIn.getBlockEntity(pos);

                BlockEntity te = worldIn.getBlockEntity(backBlock);
                // A controller or extender parent qualifies only when its FACING equals this
                // corner's FACING, meaning it points straight in. With FACING NORTH, a controller
                // found to the south must also face NORTH.
                if(te instanceof tile_entity_controller){ //is controller
                    if(worldIn.getBlockState(backBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)){
                        tile_entity_controller parent_node = (tile_entity_controller) worldIn.getBlockEntity(backBlock);

                        parent_node.setDirectChild(pos); //set this node as direct child of back block
                        this_node.setDirectParent(backBlock); //set back block as direct parent

                        // An empty child list is skipped, so a freshly placed corner with no
                        // forward link adds nothing to the parent.
                        if(this_node.hasChildNodes()){ //check if this node has extended children
                            parent_node.addExtendedChildren(this_node.getChildNodes()); //load this nodes extended children into parent node
                        }
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.getValue(BlockProperties.FACING).getOpposite());
                        // this_node.parent was set by setDirectParent just above, so it is the
                        // back block being activated.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent); //activate parent node
                    }
                } else if(te instanceof tile_entity_extender_node){ //is extender
                    if(worldIn.getBlockState(backBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING)){
                        tile_entity_extender_node parent_node = (tile_entity_extender_node) worldIn.getBlockEntity(backBlock);

                        parent_node.setDirectChild(pos); //set this node as direct child of back block
                        this_node.setDirectParent(backBlock); //set back block as direct parent

                        if(this_node.hasChildNodes()){ //check if this node has extended children
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes()); //load this nodes extended children into parent node
                        }
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.getValue(BlockProperties.FACING).getOpposite());
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent); //activate parent node
                    }
                } else if(te instanceof tile_entity_corner){ //is corner
                    GlobalFuncs.msg("is corner");
                    // A corner parent is checked by its output direction rather than its FACING,
                    // because its output is the side that points into this block.
                    if(worldIn.getBlockState(backBlock).getValue(BlockProperties.OUTPUT_FACING_A) == state.getValue(BlockProperties.FACING)){
                        tile_entity_corner parent_node = (tile_entity_corner) worldIn.getBlockEntity(backBlock);

                        parent_node.setDirectChild(pos); //set this node as direct child of back block
                        this_node.setDirectParent(backBlock); //set back block as direct parent

                        if(this_node.hasChildNodes()){ //check if this node has extended children
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes()); //load this nodes extended children into parent node
                        }
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.getValue(BlockProperties.FACING).getOpposite());
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent); //activate parent node
                    }
                } else if(te instanceof tile_entity_split){
                    GlobalFuncs.msg("is corner");
                    // Both split slots are tried, and each links independently if its output
                    // direction equals this corner's FACING.
                    this.checkForSplitParent(worldIn, this_node, state, pos, backBlock, 0);
                    this.checkForSplitParent(worldIn, this_node, state, pos, backBlock, 1);
                }
            }
        }
        super.setPlacedBy(worldIn, pos, state, entity, itemStack);
    }

    /**
     * Links this corner to one output slot of a split parent. nodeID 0 tests OUTPUT_FACING_A and
     * any other value tests OUTPUT_FACING_B. On a match it sets both direct links, copies the
     * extended children up, places the rays and activates only that slot.
     */
    private void checkForSplitParent(Level worldIn, tile_entity_corner this_node, BlockState state, BlockPos curPos, BlockPos backBlock, int nodeID){
        boolean isValidNode = false;
        if(nodeID == 0){
            if(worldIn.getBlockState(backBlock).getValue(BlockProperties.OUTPUT_FACING_A) == state.getValue(BlockProperties.FACING)){
                isValidNode = true;
            }
        }else{
            if(worldIn.getBlockState(backBlock).getValue(BlockProperties.OUTPUT_FACING_B) == state.getValue(BlockProperties.FACING)){
                isValidNode = true;
            }
        }

        if(isValidNode){
            tile_entity_split parent_node = (tile_entity_split) worldIn.getBlockEntity(backBlock);

            parent_node.setDirectChild(curPos, nodeID); //set this node as direct child of back block
            this_node.setDirectParent(backBlock); //set back block as direct parent

            if(this_node.hasChildNodes()){ //check if this node has extended children
                parent_node.addExtendedChildrenWithSender(this_node.getChildNodes()); //load this nodes extended children into parent node
            }
            // The rays go from this corner back toward the split, opposite FACING, like the other
            // parent types, so playerWillDestroy can remove them along the same path.
            WorldBlockPlaceFunctions.placeRayBlocks(worldIn, curPos, backBlock, state.getValue(BlockProperties.FACING).getOpposite());
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, backBlock, nodeID, true); //activate parent node
        }
    }

    /**
     * Searches along OUTPUT_FACING_A and links to the first node found, if its orientation fits.
     * Nothing happens when the search returns null. Placers and extractors must face back toward
     * the corner, while relays must face the same way as the output.
     */
    private void checkForChildConnection(Level worldIn, BlockState state, BlockPos pos){
        BlockPos frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.getValue(BlockProperties.OUTPUT_FACING_A), pos);
        if(frontBlock != null){
            BlockEntity te = worldIn.getBlockEntity(frontBlock);
            tile_entity_corner this_node = (tile_entity_corner) worldIn.getBlockEntity(pos);

            if(te instanceof tile_entity_placer){ //is placer
                // With the output EAST, a placer qualifies only when its FACING is WEST, meaning
                // its back points at this corner.
                if(worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_A)){
                    tile_entity_placer child_node = (tile_entity_placer) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock);
                    // An endpoint is stored in the extended list as its own position, which is the
                    // entry removeChildConnection later takes out.
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));
                    // Endpoints get their rays from placeExtractorPlacerRayBlocks, which also
                    // receives both block entities, instead of plain placeRayBlocks.
                    WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    // Both ends are activated for an endpoint link, whereas relay links below
                    // activate only this corner.
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child);
                }
            }if(te instanceof tile_entity_extractor){ //is extractor
                if(worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING).getOpposite() == state.getValue(BlockProperties.OUTPUT_FACING_A)){
                    tile_entity_extractor child_node = (tile_entity_extractor) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock);
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));
                    WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child);
                }
            }else if(te instanceof tile_entity_extender_node){ //is extender
                // With the output EAST, an extender qualifies only when its FACING is also EAST,
                // continuing the line away from this corner.
                if(worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_A)){
                    tile_entity_extender_node child_node = (tile_entity_extender_node) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock);
                    // Copies the extender's existing extended children into this node, so the
                    // endpoints beyond it become known here. removeChildConnection removes this
                    // same list on unlink.
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());
                    WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                }
            }else if(te instanceof tile_entity_corner){
                // A corner child is matched on its FACING, its input side, not on its own output.
                if(worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_A)){
                    tile_entity_corner child_node = (tile_entity_corner) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock);
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());
                    WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                }
            }else if(te instanceof tile_entity_split){
                // A split child is also matched on FACING, so either of its output slots can be
                // set independently of this link.
                if(worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.OUTPUT_FACING_A)){
                    tile_entity_split child_node = (tile_entity_split) worldIn.getBlockEntity(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock);
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());
                    WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.OUTPUT_FACING_A));
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                }
            }
        }
    }

    /**
     * Returns one fixed shape whatever the state or facing, so rotating the output never changes
     * the outline or collision.
     */
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return BlockProperties.VOXEL_SHAPE;
    }

    /**
     * Creates the block entity through the registered corner type. The casts to tile_entity_corner
     * elsewhere in this class depend on it.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_CORNER.get().create(pos, state);
    }
}
