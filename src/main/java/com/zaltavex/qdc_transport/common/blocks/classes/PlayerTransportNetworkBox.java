/*
 * Groups block positions into columns keyed by x and z, each column a PlayerTransportNode holding
 * the y layers recorded there. addNode creates a column on first use and then adds the layer.
 * deleteLayer removes the layer and drops the column once it has none, so no empty column is kept
 * after these calls.
 */
package com.zaltavex.qdc_transport.common.blocks.classes;

import java.util.HashMap;

import net.minecraft.core.BlockPos;

public class PlayerTransportNetworkBox {

    public HashMap<String, PlayerTransportNode> networkNodes = new HashMap<>();

    public void addNode(BlockPos pos) {
        if (!existsInNetworkNodes(pos)) addNewNode(pos);
        appendToNode(pos);
    }

    /**
     * Expects a node at pos; if there is none, get returns null and hasLayers throws.
     */
    public boolean nodeHasLayers(BlockPos pos) {
        return networkNodes.get(stringify(pos)).hasLayers();
    }
    public void deleteLayer(BlockPos pos) {
        networkNodes.get(stringify(pos)).removeLayer(pos.getY());
        if (!networkNodes.get(stringify(pos)).hasLayers()) {
            networkNodes.remove(stringify(pos));
        }
    }

    private void addNewNode(BlockPos pos) {
        networkNodes.put(stringify(pos), new PlayerTransportNode(pos.getX(), pos.getZ()));
    }

    private void appendToNode(BlockPos pos) {
        networkNodes.get(stringify(pos)).addLayer(pos.getY());
    }

    public boolean existsInNetworkNodes(BlockPos pos) {
        if(networkNodes.containsKey(stringify(pos))) return true;
        return false;
    }

    public String stringify(BlockPos pos) {
        // The key ignores y, so (1,5,2) and (1,9,2) both map to "1,2" and share one node.
        return pos.getX()+","+pos.getZ();
    }

}
