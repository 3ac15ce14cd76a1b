/*
 * Carries node-list changes through the transport tree, as a relay between nodes. Each extender
 * keeps the set of node positions connected beneath it, along with one direct child and one direct
 * parent. A change starts in a WithSender method, which draws a new random id, edits the local set
 * and sends the list up through NodeFunctions. Nodes that receive it through addExtendedChildren
 * or removeExtendedChildren apply it and pass it on under that same id. A node rejects any message
 * whose id equals the one it generated last, so a change cannot circle back through its origin.
 */
package com.zaltavex.qdc_transport.common.entities.tile_entities;

import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.NodeFunctions;
import com.zaltavex.qdc_transport.core.init.TileEntityInit;
import com.zaltavex.qdc_transport.item_transport.classes.BlockBox;

import java.util.concurrent.ThreadLocalRandom;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_extender_node extends BlockEntity {

    //all nodes connected through this extender node

    private BlockBox children = new BlockBox();
    public BlockPos child = null;
    public boolean hasChild = false;
    public BlockPos parent = null;
    public boolean hasParent = false;
    /**
     * The last id this node generated as an originator. It is not saved, so it starts at 0 again
     * after loading.
     */
    public long msgId;

    public tile_entity_extender_node(BlockPos pos, BlockState pBlockState) {
        super(TileEntityInit.TILE_ENTITY_EXTENDER_NODE.get(), pos, pBlockState);
    }

    //a message id gets stored with this tile entity , so a message of the same id coming into this tile entity will be rejected

    public boolean hasChildNodes() {return children.hasChildNodes(); }
    public List<BlockPos> getChildNodes() {return children.getChildNodes();}

    public void addExtendedChildrenWithSender(List<BlockPos> childList) {
        // Random id, so changes started at the same moment by different nodes do not share an id.
        msgId = ThreadLocalRandom.current().nextLong();
        for(BlockPos pos : childList) {
            children.add(pos);
        }
        // Only a node with a parent forwards the change; the chain stops at the root.
        if(hasParent) NodeFunctions.sendAddChildNodesToParent(msgId, level, parent, childList);
        setChanged();
    }

    public void addExtendedChildren(long id, List<BlockPos> childList) {
        //check if msgId is this block , this came from this block
        if(msgId != id) {
            for(BlockPos pos : childList) {
                children.add(pos);
            }
            // The id is passed on as received, and msgId is not overwritten. That way this node
            // keeps rejecting only its own changes.
            if(hasParent) NodeFunctions.sendAddChildNodesToParent(id, level, parent, childList);
        }
        // The entity is marked changed even when the id matched and nothing was applied.
        setChanged();
    }

    public void removeExtendedChildrenWithSender(List<BlockPos> childList) {
        // Removals use the same scheme: a new id identifies this node as the starting point.
        msgId = ThreadLocalRandom.current().nextLong();
        for(BlockPos pos : childList) {
            children.remove(pos);
        }
        if(hasParent) NodeFunctions.sendRemoveChildNodesToParent(msgId, level, parent, childList);
        setChanged();
    }

    public void removeExtendedChildren(long id, List<BlockPos> childList) {
        if(msgId != id) {
            for(BlockPos pos : childList) {
                children.remove(pos);
            }
            // The removal travels upward under the originating node's id until it reaches a node
            // with no parent.
            if(hasParent) NodeFunctions.sendRemoveChildNodesToParent(id, level, parent, childList);
        }
        setChanged();
    }

    public void setDirectChild(BlockPos pos) {
        hasChild = true;
        child = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        setChanged();
    }

    public void clearDirectChild() {
        hasChild = false;
        child = null;
        setChanged();
    }

    public void setDirectParent(BlockPos pos) {
        hasParent = true;
        // A new BlockPos is built from the coordinates so the stored parent is not the caller's
        // instance.
        parent = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        setChanged();
    }

    public void clearDirectParent() {
        hasParent = false;
        parent = null;
        setChanged();
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider provider) {
        // The set is stored as a single string. Child and parent links each use a has_ flag and
        // three coordinate keys, matched by loadAdditional.
        compound.putString("children", children.toSaveString());
        if(hasChild) {
            int x = child.getX();
            int y = child.getY();
            int z = child.getZ();
            compound.putInt("child_x", x);
            compound.putInt("child_y", y);
            compound.putInt("child_z", z);
            compound.putBoolean("has_child", true);
        } else {
            compound.putBoolean("has_child", false);
        }
        if(hasParent) {
            int x = parent.getX();
            int y = parent.getY();
            int z = parent.getZ();
            compound.putBoolean("has_parent", true);
            compound.putInt("parent_x", x);
            compound.putInt("parent_y", y);
            compound.putInt("parent_z", z);
        } else {
            compound.putBoolean("has_parent", false);
        }
        super.saveAdditional(compound, provider);
    }

    //this is where you load the data into the blockentity when the server is booted up again
    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        String data = nbt.getString("children");
        children.fromSaveString(data);
        // Coordinates are read only when their flag is set, since a missing flag reads as false.
        if (nbt.getBoolean("has_child")) {
            hasChild = true;
            int x = nbt.getInt("child_x");
            int y = nbt.getInt("child_y");
            int z = nbt.getInt("child_z");
            child = new BlockPos(x, y, z);
        } else {
            hasChild = false;
        }
        if (nbt.getBoolean("has_parent")) {
            hasParent = true;
            int x = nbt.getInt("parent_x");
            int y = nbt.getInt("parent_y");
            int z = nbt.getInt("parent_z");
            parent = new BlockPos(x, y, z);
        } else {
            hasParent = false;
        }
        super.loadAdditional(nbt, provider);
    }
}
