/*
 * Static helpers for transport node blocks: they rewrite a node's block state to flip its activity
 * flags, forward lists of child positions to whichever supported block entity sits at a parent
 * position, and compute the default and next output directions a node steps through. The state
 * setters read the current state at a position and write it back through setBlockAndUpdate with
 * only the chosen flag changed. For any of the six facings, the default from
 * getDefaultCornerOutputDirection or getDefaultSideOutputDirection lies in the set that
 * getNextRotationDirection or getNextSideRotationDirection steps through for that same facing. So
 * stepping from a default never yields null.
 */
package com.zaltavex.qdc_transport.common.item_transport_blocks.classes;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_controller;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_corner;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_extender_node;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_split;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class NodeFunctions {
    /**
     * Sets IS_ACTIVE_A to true on the state at pos and writes it back; every other property keeps
     * its current value because the new state is derived from the existing one.
     */
    public static void setSingleOutputNodeToActive(Level world, BlockPos pos)
    {
        if(world == null)
            GlobalFuncs.msg("Level is null");
        BlockState state = world.getBlockState(pos);
        if(state == null)
            GlobalFuncs.msg("state is null");
        world.setBlockAndUpdate(pos, state.setValue(BlockProperties.IS_ACTIVE_A, true));
    }
    /**
     * Counterpart of setSingleOutputNodeToActive that clears IS_ACTIVE_A. FACING is set to its own
     * current value, which leaves it unchanged; the block at pos must define both properties,
     * since getValue and setValue reject a property the state lacks.
     */
    public static void setSingleOutputNodeToInactive(Level world, BlockPos pos)
    {
        BlockState state = world.getBlockState(pos);
        world.setBlockAndUpdate(pos, state.setValue(BlockProperties.FACING, state.getValue(BlockProperties.FACING))
                .setValue(BlockProperties.IS_ACTIVE_A, false));
    }
    /**
     * Changes one of the two activity flags of a dual-output node: nodeID 0 writes activity into
     * IS_ACTIVE_A, 1 writes it into IS_ACTIVE_B, and any other ID leaves the world untouched. Each
     * branch re-sets both facings and the other flag to their current values, so only the chosen
     * flag differs. For example, A=true,B=false with nodeID 1 and activity true becomes
     * A=true,B=true.
     */
    public static void setDoubleOutputNodeActivity(Level world, BlockPos pos, int nodeID, boolean activity) {
        BlockState state = world.getBlockState(pos);
        if (nodeID == 0) {
            world.setBlockAndUpdate(pos, state.setValue(BlockProperties.FACING, state.getValue(BlockProperties.FACING))
                    .setValue(BlockProperties.OUTPUT_FACING_A, state.getValue(BlockProperties.OUTPUT_FACING_A))
                    .setValue(BlockProperties.OUTPUT_FACING_B, state.getValue(BlockProperties.OUTPUT_FACING_B))
                    .setValue(BlockProperties.IS_ACTIVE_A, activity)
                    .setValue(BlockProperties.IS_ACTIVE_B, state.getValue(BlockProperties.IS_ACTIVE_B))
            );
        } else if (nodeID == 1) {
            world.setBlockAndUpdate(pos, state.setValue(BlockProperties.FACING, state.getValue(BlockProperties.FACING))
                    .setValue(BlockProperties.OUTPUT_FACING_A, state.getValue(BlockProperties.OUTPUT_FACING_A))
                    .setValue(BlockProperties.OUTPUT_FACING_B, state.getValue(BlockProperties.OUTPUT_FACING_B))
                    .setValue(BlockProperties.IS_ACTIVE_A, state.getValue(BlockProperties.IS_ACTIVE_A))
                    .setValue(BlockProperties.IS_ACTIVE_B, activity)
            );
        }
    }




    /**
     * Forwards newly attached child positions to the block entity at parent. The controller's
     * method takes no id, while extender, corner and split entities also receive id. A parent with
     * no block entity, or with a block entity of any other type, is skipped without notice.
     */
    public static void sendAddChildNodesToParent(long id, Level world, BlockPos parent, List<BlockPos> childList)
    {
        // Checking the block state first skips the block entity lookup at positions whose block
        // has none.
        if (world.getBlockState(parent).hasBlockEntity())
        {
            BlockEntity te = world.getBlockEntity(parent);
            if (te instanceof tile_entity_controller tee) {
                tee.addExtendedChildren(childList);
            } else if (te instanceof tile_entity_extender_node teen) {
                teen.addExtendedChildren(id, childList);
            } else if (te instanceof tile_entity_corner tec) {
                tec.addExtendedChildren(id, childList);
            }else if (te instanceof tile_entity_split tes) {
                tes.addExtendedChildren(id, childList);
            }
        }
    }
    /**
     * Mirror of sendAddChildNodesToParent with the same state check, type dispatch and id rules,
     * but calling removeExtendedChildren.
     */
    public static void sendRemoveChildNodesToParent(long id, Level world, BlockPos parent, List<BlockPos> childList)
    {
        if (world.getBlockState(parent).hasBlockEntity())
        {
            BlockEntity te = world.getBlockEntity(parent);
            if (te instanceof tile_entity_controller tee) {
                tee.removeExtendedChildren(childList);
            } else if (te instanceof tile_entity_extender_node teen) {
                teen.removeExtendedChildren(id, childList);
            } else if (te instanceof tile_entity_corner tec) {
                tec.removeExtendedChildren(id, childList);
            }else if (te instanceof tile_entity_split tes) {
                tes.removeExtendedChildren(id, childList);
            }
        }
    }





    /**
     * Maps a node's facing to its initial corner output; each result is perpendicular to the
     * input, e.g. NORTH gives WEST and DOWN gives EAST.
     */
    public static Direction getDefaultCornerOutputDirection(Direction nodeDirection)
    {
        if(nodeDirection == Direction.NORTH)
        {
            return Direction.WEST;
        }
        else if(nodeDirection == Direction.SOUTH)
        {
            return Direction.EAST;
        }
        else if(nodeDirection == Direction.WEST)
        {
            return Direction.SOUTH;
        }
        else if(nodeDirection == Direction.EAST)
        {
            return Direction.NORTH;
        }
        else if(nodeDirection == Direction.DOWN)
        {
            return Direction.EAST;
        }
        // Reached for UP and for a null facing, both of which yield WEST.
        return Direction.WEST;
    }
    /**
     * Initial side output: NORTH and SOUTH nodes get WEST, and all other facings, including null,
     * get NORTH. The result is one of the two directions that getNextSideRotationDirection toggles
     * between for that facing.
     */
    public static Direction getDefaultSideOutputDirection(Direction nodeDirection)
    {
        if(nodeDirection == Direction.NORTH)
        {
            return Direction.WEST;
        }
        else if(nodeDirection == Direction.SOUTH)
        {
            return Direction.WEST;
        }
        else if(nodeDirection == Direction.WEST)
        {
            return Direction.NORTH;
        }
        else if(nodeDirection == Direction.EAST)
        {
            return Direction.NORTH;
        }
        else if(nodeDirection == Direction.DOWN)
        {
            return Direction.NORTH;
        }
        return Direction.NORTH;
    }
    /**
     * Steps a corner output one place around the four directions perpendicular to the node's
     * facing. For example, a SOUTH node goes WEST, UP, EAST, DOWN and back to WEST, so four calls
     * return to the start. Outputs along the node's own axis, null inputs and any other unmatched
     * pair fall through to null, so callers must handle a null result.
     */
    public static Direction getNextRotationDirection(Direction nodeDirection, Direction outputDirection)
    {
        if(nodeDirection == Direction.SOUTH)
        {//south face directions
            if(outputDirection == Direction.WEST)
            {
                return Direction.UP;
            }
            else  if(outputDirection == Direction.UP)
            {
                return Direction.EAST;
            }
            else if(outputDirection == Direction.EAST)
            {
                return Direction.DOWN;
            }
            else if(outputDirection == Direction.DOWN)
            {
                return Direction.WEST;
            }
        }
        // A SOUTH node whose output matched none of the cases above also reaches this chain, fails
        // every test and ends at null.
        if(nodeDirection == Direction.NORTH)
        {//north face directions
            if(outputDirection == Direction.WEST)
            {
                return Direction.DOWN;
            }
            else  if(outputDirection == Direction.UP)
            {
                return Direction.WEST;
            }
            else if(outputDirection == Direction.EAST)
            {
                return Direction.UP;
            }
            else if(outputDirection == Direction.DOWN)
            {
                return Direction.EAST;
            }
        }
        else if(nodeDirection == Direction.WEST)
        {//west face directions
            if(outputDirection == Direction.SOUTH)
            {
                return Direction.DOWN;
            }
            else  if(outputDirection == Direction.UP)
            {
                return Direction.SOUTH;
            }
            else if(outputDirection == Direction.NORTH)
            {
                return Direction.UP;
            }
            else if(outputDirection == Direction.DOWN)
            {
                return Direction.NORTH;
            }
        }
        else if(nodeDirection == Direction.EAST)
        {//east face directions
            if(outputDirection == Direction.SOUTH)
            {
                return Direction.UP;
            }
            else  if(outputDirection == Direction.UP)
            {
                return Direction.NORTH;
            }
            else if(outputDirection == Direction.NORTH)
            {
                return Direction.DOWN;
            }
            else if(outputDirection == Direction.DOWN)
            {
                return Direction.SOUTH;
            }
        }
        else if(nodeDirection == Direction.UP)
        {//up face directions
            if(outputDirection == Direction.WEST)
            {
                return Direction.NORTH;
            }
            else  if(outputDirection == Direction.NORTH)
            {
                return Direction.EAST;
            }
            else if(outputDirection == Direction.EAST)
            {
                return Direction.SOUTH;
            }
            else if(outputDirection == Direction.SOUTH)
            {
                return Direction.WEST;
            }
        }
        else if(nodeDirection == Direction.DOWN)
        {//down face directions
            if(outputDirection == Direction.WEST)
            {
                return Direction.SOUTH;
            }
            else  if(outputDirection == Direction.NORTH)
            {
                return Direction.WEST;
            }
            else if(outputDirection == Direction.EAST)
            {
                return Direction.NORTH;
            }
            else if(outputDirection == Direction.SOUTH)
            {
                return Direction.EAST;
            }
        }


        return null;
    }
    /**
     * Toggles a side output between two directions perpendicular to the node's axis. NORTH/SOUTH
     * nodes swap WEST and UP, WEST/EAST nodes swap NORTH and UP, and UP/DOWN nodes swap NORTH and
     * WEST. Any other output returns null, e.g. an EAST node with output SOUTH.
     */
    public static Direction getNextSideRotationDirection(Direction nodeDirection, Direction outputDirection)
    {
        if(nodeDirection == Direction.SOUTH || nodeDirection == Direction.NORTH)
        {
            if(outputDirection == Direction.WEST)
            {
                return Direction.UP;
            }
            else  if(outputDirection == Direction.UP)
            {
                return Direction.WEST;
            }
        }
        else if(nodeDirection == Direction.WEST || nodeDirection == Direction.EAST)
        {
            if(outputDirection == Direction.NORTH)
            {
                return Direction.UP;
            }
            else  if(outputDirection == Direction.UP)
            {
                return Direction.NORTH;
            }
        }
        else if(nodeDirection == Direction.UP || nodeDirection == Direction.DOWN)
        {
            if(outputDirection == Direction.NORTH)
            {
                return Direction.WEST;
            }
            else  if(outputDirection == Direction.WEST)
            {
                return Direction.NORTH;
            }
        }

        return null;
    }
}
