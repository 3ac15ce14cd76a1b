/*
 * Implements the controller node block, which links to the node in front of it when placed and
 * unlinks when broken. On the server, setPlacedBy finds the next block along the facing; if it
 * holds an extender, corner or split entity facing the same way, the two entities record each
 * other as parent and child, ray blocks are placed between them and the controller is set active.
 * playerWillDestroy clears the child's parent link and removes the ray blocks. A server-only
 * ticker drives the controller entity, and newBlockEntity supplies the tile_entity_controller that
 * both methods cast to.
 */
package com.zaltavex.qdc_transport.common.item_transport_blocks;

import com.zaltavex.qdc_transport.Qdc_Transport;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_controller;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_corner;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_extender_node;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_split;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.BlockProperties;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.NextFrontBlockFinder;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.NodeFunctions;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.WorldBlockPlaceFunctions;
import com.zaltavex.qdc_transport.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.Nullable;

public class block_item_controller extends BaseTransportBlock implements EntityBlock
{
    public block_item_controller()
    {
        // Uses the shared nodeBlockProperties from Qdc_Transport, which BaseTransportBlock then
        // passes through noOcclusion.
        super(Qdc_Transport.nodeBlockProperties);
    }

    @Override
    public boolean canConnectRedstone(BlockState state, BlockGetter world, BlockPos pos, @Nullable Direction direction)
    {
        // Returns true for every state and side, including a null direction, so redstone always
        // treats the controller as connectable.
        return true;
    }

    @Override
    public BlockState playerWillDestroy (Level worldIn, BlockPos pos, BlockState state, Player player)
    {
        // make sure we only run this logic on the server side
        if (!worldIn.isClientSide)
        {
            // The cast relies on newBlockEntity having created a tile_entity_controller at this
            // position.
            tile_entity_controller this_node = (tile_entity_controller) worldIn.getBlockEntity(pos);
            // With no linked child there is nothing to unlink, and no ray blocks are removed.
            if (this_node.hasChild)
            {
                // this_node.child is the position stored by setDirectChild when the link was made
                // in setPlacedBy.
                BlockEntity te = worldIn.getBlockEntity(this_node.child);
                // Each child type is checked separately because clearDirectParent is called on the
                // concrete class; a child of any other type is left untouched, but the ray blocks
                // are still removed afterwards.
                if (te instanceof tile_entity_extender_node)
                {
                    tile_entity_extender_node child_node = (tile_entity_extender_node) te;
                    child_node.clearDirectParent();
                }
                else if (te instanceof tile_entity_corner)
                {
                    tile_entity_corner child_node = (tile_entity_corner) te;
                    child_node.clearDirectParent();
                }
                else if (te instanceof tile_entity_split)
                {
                    tile_entity_split child_node = (tile_entity_split) te;
                    child_node.clearDirectParent();
                }

                // remove the ray blocks pointing to the child block
                WorldBlockPlaceFunctions.removeRayBlocks(
                      worldIn
                    , pos
                    , this_node.child
                    , state.getValue(BlockProperties.FACING)
                );
            }
        }
        // The parent call runs on both sides, after any unlinking, so the default break handling
        // still happens.
        return super.playerWillDestroy(worldIn, pos, state, player);
    }

    @Override
    public void setPlacedBy(Level worldIn, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemStack)
    {
        // make sure we only run this logic on the server side
        if (!worldIn.isClientSide)
        {
            // The search starts at pos and follows this block's facing.
            BlockPos frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn,state.getValue(BlockProperties.FACING), pos);
            // On null the controller stays unlinked and inactive, and no world container update is
            // made.
            if (frontBlock != null)
            {
                // Get This Nodes Tile Entity
                tile_entity_controller this_node = (tile_entity_controller) worldIn.getBlockEntity(pos);

                // Update the node's world container
                this_node.updateNodeWorldContainer();

                // updateNodeWorldContainer above runs whenever a front block exists, even if it is
                // not a linkable node; only the three node entity types below can become the
                // child.
                BlockEntity te = worldIn.getBlockEntity(frontBlock);
                // check the block in front of us for a tile entity to interact with
                if (te instanceof tile_entity_extender_node)
                {
                    // if that block in front of us faces the same way as this one
                    if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING))
                    {
                        // The link is made only when the front node faces the same way, e.g. a
                        // controller facing EAST ignores an extender in front of it facing NORTH.
                        tile_entity_extender_node child_node = (tile_entity_extender_node) worldIn.getBlockEntity(frontBlock);

                        // set the parent block to the child
                        child_node.setDirectParent(pos);
                        // Both ends of the link are stored: the child keeps pos as its parent,
                        // which playerWillDestroy later clears, and the controller keeps
                        // frontBlock as its child.
                        this_node.setDirectChild(frontBlock);

                        // Update The Extended Children
                        this_node.addExtendedChildren(child_node.getChildNodes());

                        // Ray blocks run from this block to the child along the shared facing;
                        // playerWillDestroy removes them with the same position pair and facing.
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.FACING));

                        // Set this node to the active state
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                }
                else if (te instanceof tile_entity_corner)
                {
                    // if that block in front of us faces the same way as this one
                    if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING))
                    {
                        // The same linking steps as for an extender node, applied to a corner
                        // entity.
                        tile_entity_corner child_node = (tile_entity_corner) worldIn.getBlockEntity(frontBlock);

                        // set the parent block to the child
                        child_node.setDirectParent(pos);
                        this_node.setDirectChild(frontBlock);

                        // Update The Extended Children
                        this_node.addExtendedChildren(child_node.getChildNodes());

                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.FACING));

                        // Set this node to the active state
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                }
                else if (te instanceof tile_entity_split)
                {
                    // if that block in front of us faces the same way as this one
                    if (worldIn.getBlockState(frontBlock).getValue(BlockProperties.FACING) == state.getValue(BlockProperties.FACING))
                    {
                        // The same linking steps again, applied to a split entity.
                        tile_entity_split child_node = (tile_entity_split) worldIn.getBlockEntity(frontBlock);

                        // set the parent block to the child
                        child_node.setDirectParent(pos);
                        this_node.setDirectChild(frontBlock);

                        // Update The Extended Children
                        this_node.addExtendedChildren(child_node.getChildNodes());

                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.getValue(BlockProperties.FACING));

                        // Set this node to the active state
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                }
            }
        }
        // The parent call runs on client and server alike, after any linking.
        super.setPlacedBy(worldIn, pos, state, entity, itemStack);
    }

    @Nullable
    @Override
    public <T extends BlockEntity>BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity)
    {
        // The client gets no ticker, so tile_entity_controller.tick only runs on the server.
        if (level.isClientSide)
        {
            return null;
        }
        else
        {
            // The same lambda is returned whatever BlockEntityType is asked for; the instanceof
            // check means only a tile_entity_controller is ticked.
            return (lvl, pos, blockState, entity) ->
            {
                if (entity instanceof tile_entity_controller tile)
                {
                    tile.tick();
                }
            };
        }
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
    {
        // One fixed shape for every state, so neither the facing nor the active flag changes the
        // outline.
        return BlockProperties.VOXEL_SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Creates the entity from the registered controller type; playerWillDestroy and
        // setPlacedBy cast the entity at this position to tile_entity_controller.
        return TileEntityInit.TILE_ENTITY_CONTROLLER.get().create(pos, state);
    }
}
