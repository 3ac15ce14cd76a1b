/*
 * Stores the distinct y layers of one x,z column as block positions built from the node's own x
 * and z. addLayer skips a y that is already present, and removeLayer ignores a y that is absent.
 */
package com.zaltavex.qdc_transport.common.blocks.classes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class PlayerTransportNode {

    public int x;
    public int z  = -1;
    public List<BlockPos> layers = new ArrayList<>();

    public PlayerTransportNode(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public void addLayer(int y) {
        if (getIndex(y) == -1) layers.add(new BlockPos(x, y, z));
    }

    public boolean hasLayers() {
        if (layers.size() > 0) return true;
        return false;
    }

    public void removeLayer(int y) {
        int index = getIndex(y);
        if (index > -1) layers.remove(index);
    }

    /**
     * Linear scan returning the first position with this y, or -1 when none matches.
     */
    private int getIndex(int y) {
        for(int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getY() == y) return i;
        }
        return -1;
    }

}
