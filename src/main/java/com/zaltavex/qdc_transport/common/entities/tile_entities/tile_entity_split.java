/*
 * Makes one node of an item transport tree. Each node has one parent and two direct children, a
 * and b, and collects the positions of its descendants in a BlockBox. Adding or removing
 * descendants updates the local set and then forwards the same list to the parent through
 * NodeFunctions, tagged with a message id. The id-taking variants skip the update when the id
 * equals this node's own msgId. The descendant set is saved as a string, and the direct links are
 * saved as coordinate triples behind flags.
 */
package com.zaltavex.qdc_transport.common.entities.tile_entities;

import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.NodeFunctions;
import com.zaltavex.qdc_transport.core.init.TileEntityInit;
import com.zaltavex.qdc_transport.item_transport.classes.BlockBox;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_split extends BlockEntity {

    /**
     * Descendant positions collected from below, separate from the two direct child links.
     */
    private BlockBox children;

    public BlockPos child_a = null;
    public boolean hasChild_a = false;
    public BlockPos child_b = null;
    public boolean hasChild_b = false;

    public BlockPos parent = null;
    public boolean hasParent = false;

    /**
     * Random id of the last change this node started; the no-sender methods compare
     * against it to drop a message coming back to its origin.
     */
    public long msgId;

    public tile_entity_split(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_SPLIT.get(), pos, state);
        children = new BlockBox();
    }

    public boolean hasChildNodes() {
        return children.hasChildNodes();
    }

    public List<BlockPos> getChildNodes() {
        return children.getChildNodes();
    }

    public void addExtendedChildrenWithSender(List<BlockPos> childList) {
        // Each change that starts here draws a fresh random 64-bit id and remembers it. This makes
        // the node recognise its own message if the message reaches it again.
        msgId = ThreadLocalRandom.current().nextLong();
        for(BlockPos pos : childList) {
            children.add(pos);
        }
        // A node without a parent is the root, so propagation stops there.
        if(hasParent) {
            NodeFunctions.sendAddChildNodesToParent(msgId, level, parent, childList);
        }
        this.setChanged();
    }

    public void addExtendedChildren(long id, List<BlockPos> childList) {
        // A node that only relays a message never changes its own msgId. Only the node that
        // started the change stops it, for example the one whose msgId is the same 42 it sent.
        // setChanged still runs when the message is skipped.
        if(msgId != id) {
            for(BlockPos pos : childList) {
                children.add(pos);
            }
            if (hasParent) {
                // The received id is forwarded unchanged rather than replaced, so the originating
                // node can still recognise the message.
                NodeFunctions.sendAddChildNodesToParent(id, level, parent, childList);
            }
        }
        this.setChanged();
    }

    public void removeExtendedChildrenWithSender(List<BlockPos> childList) {
        // Same scheme as adding: a new id, a local removal, then the list is forwarded upward.
        msgId = ThreadLocalRandom.current().nextLong();
        for(BlockPos pos : childList) {
            children.remove(pos);
        }

        if(hasParent) {
            NodeFunctions.sendRemoveChildNodesToParent(msgId, level, parent, childList);
        }
        this.setChanged();
    }

    public void removeExtendedChildren(long id, List<BlockPos> childList) {
        if(msgId != id) {
            for (BlockPos pos : childList) {
                children.remove(pos);
            }
            if (hasParent) {
                // Forwards the incoming id, not this node's msgId.
                NodeFunctions.sendRemoveChildNodesToParent(id, level, parent, childList);
            }
        }
        this.setChanged();
    }

    public void setDirectChild(BlockPos pos, int nodeID) {
        // A nodeID of 0 selects child a, and any other value, such as 1 or -1, selects child b.
        if(nodeID == 0) {
            hasChild_a = true;
            child_a = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        } else {
            hasChild_b = true;
            child_b = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        }
        this.setChanged();
    }

    public void clearDirectChild(int nodeID) {
        // Uses the same choice of slot as setDirectChild: 0 clears a, and anything else clears b.
        if(nodeID == 0) {
            hasChild_a = false;
            child_a = null;
        } else {
            hasChild_b = false;
            child_b = null;
        }
        this.setChanged();
    }

    public void setDirectParent(BlockPos pos) {
        hasParent = true;
        // Copied into a new BlockPos, so a mutable position passed in cannot alter the stored
        // parent.
        parent = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        this.setChanged();
    }

    public void clearDirectParent() {
        hasParent = false;
        parent = null;
        this.setChanged();
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider provider) {
        // The descendant set goes into a single string. Each direct link writes its three
        // coordinates only when its flag is true, and always writes the flag.
        compound.putString("children", children.toSaveString());
        int x,y,z;
        if(hasChild_a) {
            x = child_a.getX();
            y = child_a.getY();
            z = child_a.getZ();
            compound.putInt("child_a_x", x);
            compound.putInt("child_a_y", y);
            compound.putInt("child_a_z", z);
            compound.putBoolean("has_child_a", true);
        } else {
            compound.putBoolean("has_child_a", false);
        }
        if(hasChild_b) {
            x = child_b.getX();
            y = child_b.getY();
            z = child_b.getZ();
            compound.putInt("child_b_x", x);
            compound.putInt("child_b_y", y);
            compound.putInt("child_b_z", z);
            compound.putBoolean("has_child_b", true);
        } else {
            compound.putBoolean("has_child_b", false);
        }
        if(hasParent) {
            x = parent.getX();
            y = parent.getY();
            z = parent.getZ();
            compound.putBoolean("has_parent", true);
            compound.putInt("parent_x", x);
            compound.putInt("parent_y", y);
            compound.putInt("parent_z", z);
        } else {
            compound.putBoolean("has_parent", false);
        }

        // The base class data is written after this node's own keys.
        super.saveAdditional(compound, provider);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        String data = nbt.getString("children");
        // The descendant set is rebuilt from the string produced by toSaveString.
        children.fromSaveString(data);
        int x,y,z;
        if(nbt.getBoolean("has_child_a")) {
            hasChild_a = true;
            x = nbt.getInt("child_a_x");
            y = nbt.getInt("child_a_y");
            z = nbt.getInt("child_a_z");
            child_a = new BlockPos(x, y, z);
        } else {
            hasChild_a = false;
        }
        if(nbt.getBoolean("has_child_b")) {
            hasChild_b = true;
            x = nbt.getInt("child_b_x");
            y = nbt.getInt("child_b_y");
            z = nbt.getInt("child_b_z");
            child_b = new BlockPos(x, y, z);
        } else {
            hasChild_b = false;
        }
        // When the flag is false, only hasParent is reset. The parent field keeps whatever value
        // it had before loading.
        if(nbt.getBoolean("has_parent")) {
            hasParent = true;
            x = nbt.getInt("parent_x");
            y = nbt.getInt("parent_y");
            z = nbt.getInt("parent_z");
            parent = new BlockPos(x, y, z);
        } else {
            hasParent = false;
        }
        super.loadAdditional(nbt, provider);
    }
}
