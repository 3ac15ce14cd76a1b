/*
 * Holds a mutable block coordinate that moves one block per call along a world axis, rebuilding
 * curPos from x, y and z after each step.
 */
package com.zaltavex.qdc_transport.common.item_transport_blocks.classes;

import net.minecraft.core.BlockPos;

public class BlockLocationObject {
    public int x;
    public int y;
    public int z;
    /**
     * Null until the first move call, since the constructor copies only the coordinates.
     */
    public BlockPos curPos;

    public BlockLocationObject(BlockPos startPos) {
        this.x = startPos.getX();
        this.y = startPos.getY();
        this.z = startPos.getZ();
    }

    public void moveNorth() {
        // North lowers z, so z=10 puts curPos at z=9.
        z -= 1;
        curPos = new BlockPos(x, y, z);
    }

    public void moveSouth() {
        z += 1;
        curPos = new BlockPos(x, y, z);
    }

    public void moveWest() {
        x -= 1;
        curPos = new BlockPos(x, y, z);
    }

    public void moveEast() {
        x += 1;
        curPos = new BlockPos(x, y, z);
    }

    public void moveDown() {
        y -= 1;
        curPos = new BlockPos(x, y, z);
    }

    public void moveUp() {
        y += 1;
        curPos = new BlockPos(x, y, z);
    }
}
