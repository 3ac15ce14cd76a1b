/*
 * Starts a biome portal. The trigger is a use on the server by a player who holds the portal
 * tablet in the main hand and has no active portal. The block then scans biomes around itself,
 * records where the player stands as the return point and makes that player Qdc.curPlayer. It then
 * opens the "Biome Portal" item-placer menu tied to this block's position.
 */
package com.zaltavex.qdc_biome_portal.common.blocks;

import com.zaltavex.qdc_biome_portal.Qdc_Biome_Portal;
import com.zaltavex.qdc_biome_portal.capabilities.box.CapabilityFunctions;
import com.zaltavex.qdc_biome_portal.common.containers.container_item_placer;
import com.zaltavex.qdc_biome_portal.common.functions.BiomeLocatorFunctions;
import com.zaltavex.qdc_biome_portal.core.init.ItemInit;
import com.zaltavex.qdc_core.Qdc;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class portal_core extends Block {
    public portal_core() {
        super(Qdc_Biome_Portal.coreBlockProperties);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The client-side test comes first, so the client never reads the capability or opens a
        // menu; a player whose store already holds a position is turned away until the tick
        // handler ends the portal.
        if (!level.isClientSide && !CapabilityFunctions.isPortalActive(player) && player.getItemInHand(InteractionHand.MAIN_HAND).getItem()== ItemInit.PORTAL_TABLET.get()) {
            BiomeLocatorFunctions.getBiomes(level, pos);
            // The block position is floored, so x = -3.7 becomes -4. This is the position
            // the player returns to when the portal ends.
            Qdc_Biome_Portal.portalPos=player.blockPosition();
            // Later capability calls and the tick handler in Qdc_Biome_Portal act on this player.
            Qdc.curPlayer=player;
            MenuProvider containerProvider = new MenuProvider() {
                @Override
                public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                    // pos is the clicked core's position, handed to the container.
                    return new container_item_placer(windowID, pos, inv, player);
                }

                @Override
                public Component getDisplayName() {
                    return Component.literal("Biome Portal");
                }
            };
            // Forge's openMenu overload also writes pos into the opening data sent to the client.
            player.openMenu(containerProvider, pos);
        }
        // The parent result is returned whether or not the menu opened.
        return super.useWithoutItem(state, level, pos, player, hitResult);
    }
}
