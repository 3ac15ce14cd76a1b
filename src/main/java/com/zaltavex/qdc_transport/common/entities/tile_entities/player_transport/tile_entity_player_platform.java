/*
 * Constructs the block entity for a player transport platform and reports its position to the
 * player transport network each time one is built.
 */
package com.zaltavex.qdc_transport.common.entities.tile_entities.player_transport;

import com.zaltavex.qdc_transport.common.player_transport_blocks.functions.PlayerTransportNetworkFunctions;
import com.zaltavex.qdc_transport.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_player_platform extends BlockEntity {

    private boolean hasBroadcast = false;

    public tile_entity_player_platform(BlockPos pos, BlockState state) {
        super(TileEntityInit.TILE_ENTITY_PLAYER_PLATFORM.get(), pos, state);
        // Only the position is passed, because a block entity has no level assigned while its
        // constructor runs.
        PlayerTransportNetworkFunctions.notifyTeleportNetwork(pos);
    }
}
