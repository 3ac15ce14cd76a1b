/*
 * Defines the player transport platform block. It creates its block entity from the registered
 * platform type. When it is removed on the server, it drops one platform item and removes its
 * position from the shared player network box.
 */
package com.zaltavex.qdc_transport.common.player_transport_blocks;

import com.zaltavex.qdc_transport.Qdc_Transport;
import com.zaltavex.qdc_transport.core.init.ItemInit;
import com.zaltavex.qdc_transport.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class block_player_transport_platform extends Block implements EntityBlock {
    public block_player_transport_platform() {
        super(Qdc_Transport.nodeBlockProperties);

    }


    @Override
    public void onRemove(BlockState state, Level worldIn, BlockPos pos, BlockState p_60519_, boolean p_60520_) {
        if (!worldIn.isClientSide) {
            // The drop is built by hand as a one-item list, so removal yields exactly one platform
            // item whatever the block's state.
            NonNullList<ItemStack> list = NonNullList.create();
            list.add(new ItemStack(ItemInit.BLOCK_PLAYER_TRANSPORT_PLATFORM.get()));
            Containers.dropContents(worldIn, pos, list);
            // Deleting the layer at pos keeps the network box from holding a position where no
            // platform remains.
            Qdc_Transport.playerNetworkBox.deleteLayer(pos);


        }

        // The base call runs on both sides and after the drop, so the game's own block entity
        // cleanup still takes place.
        super.onRemove(state, worldIn, pos, p_60519_, p_60520_);
    }


    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return TileEntityInit.TILE_ENTITY_PLAYER_PLATFORM.get().create(pos, state);
    }
}
