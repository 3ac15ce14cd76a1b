/*
 * A block that the player moves or upgrades by clicking it with an empty main hand. Clicks are
 * handled only on the server and go to mergerFunctions. Crouching pulls the block one step toward
 * the clicked side. Otherwise it is pushed away if the next spot holds air, or merged with the two
 * blocks behind it if all three match.
 */
package com.zaltavex.qdc_merger.common._0_machines;

import com.zaltavex.qdc_merger.common._0_machines.classes.mergerFunctions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BaseMergeBlock extends Block {
    /**
     * A strength of -1 makes the block unbreakable by mining.
     */
    public BaseMergeBlock() {
        super(BlockBehaviour.Properties.of().strength(-1));
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult hit) {
        // World changes happen only on the server. The client still gets SUCCESS below, so the
        // hand swing plays.
        if (!worldIn.isClientSide()){
            if (mergerFunctions.isHandEmpty(player)){
                if (player.isCrouching()){
                    mergerFunctions.pullBlock(pos, worldIn, hit.getDirection());
                } else {
                    // A push is tried first. Merging is considered only when the spot one step
                    // away is occupied.
                    if (mergerFunctions.isNextBlockEmpty(pos, worldIn, hit.getDirection())){
                        mergerFunctions.pushBlock(pos, worldIn, hit.getDirection());
                    } else {
                        // canMergeBlocks only checks that the three blocks match. For a top-tier
                        // block, mergeBlocks finds no upgrade and changes nothing.
                        if (mergerFunctions.canMergeBlocks(pos, worldIn, hit.getDirection())){
                            mergerFunctions.mergeBlocks(pos, worldIn, hit.getDirection());
                        }
                    }
                }
            }
        }
        return InteractionResult.SUCCESS;
    }
}
