/*
 * Defines the player transporter block. A server-side click with an empty hand searches along the
 * block's FACING direction for the next transport platform. When one is found and the energy
 * charge can be drawn, the player is teleported onto it and the charge is taken. The charge is one
 * particle collection, built in the constructor and reused on every click. The outline is one
 * fixed shape for every state.
 */
package com.zaltavex.qdc_transport.common.player_transport_blocks;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_transport.Qdc_Transport;
import com.zaltavex.qdc_transport.common.item_transport_blocks.BaseTransportBlock;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.BlockProperties;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.NextFrontBlockFinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class block_player_transporter extends BaseTransportBlock {
    /**
     * Holds a single NATURE particle entry sized by Qdc_Transport.player_transportEnergyCharge,
     * which is the cost of each teleport.
     */
    private ParticleCollection particleCollection;

    public block_player_transporter() {
        super(Qdc_Transport.nodeBlockProperties);
        this.particleCollection = new ParticleCollection();
        this.particleCollection.add(new ParticleItem(ENUMS.ParticleType.NATURE, Qdc_Transport.player_transportEnergyCharge));
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult ray) {
        if (!worldIn.isClientSide()) {

            BlockPos nextPlatform = NextFrontBlockFinder.findNextTransportPlatformInFront(worldIn, state.getValue(BlockProperties.FACING), pos);

            if (nextPlatform != null) {
                GlobalFuncs.msg("next platform not null");
                // removeParticles runs only after requestParticleRemove returned true, so without
                // enough particles the player stays put and nothing is taken.
                if (Qdc_Api.requestParticleRemove(particleCollection)) {
                    // Aims at the centre of the platform's top face: a platform at (10, 64, -3)
                    // sends the player to (10.5, 65, -2.5).
                    player.teleportTo(nextPlatform.getX() + 0.5, nextPlatform.getY() + 1, nextPlatform.getZ() + 0.5);
                    Qdc_Api.removeParticles(particleCollection);
                }
            } else {
                GlobalFuncs.msg("Next Platform Null");
            }

        }
        // CONSUME is returned on both sides, whether or not a teleport happened.
        return InteractionResult.CONSUME;
    }

    @Override
    public VoxelShape getShape(BlockState p_60555_, BlockGetter p_60556_, BlockPos p_60557_, CollisionContext p_60558_) {
        return BlockProperties.VOXEL_SHAPE;
    }


}
