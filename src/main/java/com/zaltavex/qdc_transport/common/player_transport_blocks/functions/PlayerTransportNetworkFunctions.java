/*
 * Adds a block position as a node to the shared player transport network box.
 */
package com.zaltavex.qdc_transport.common.player_transport_blocks.functions;

import com.zaltavex.qdc_transport.Qdc_Transport;

import net.minecraft.core.BlockPos;

public class PlayerTransportNetworkFunctions
{
    public static void notifyTeleportNetwork(BlockPos pos)
    {
        Qdc_Transport.playerNetworkBox.addNode(pos);
    }
}
