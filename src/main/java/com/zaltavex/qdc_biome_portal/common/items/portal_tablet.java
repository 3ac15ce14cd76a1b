/*
 * Item that always renders with the enchantment glint. When used on the server while the player's
 * portal flag is active, it clears that flag and then teleports the player to the position held in
 * Qdc_Biome_Portal.portalPos.
 */
package com.zaltavex.qdc_biome_portal.common.items;

import com.zaltavex.qdc_biome_portal.Qdc_Biome_Portal;
import com.zaltavex.qdc_biome_portal.capabilities.box.CapabilityFunctions;
import com.zaltavex.qdc_biome_portal.common.functions.DImensionFunctions;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class portal_tablet extends Item{
    public portal_tablet(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level worldIn, Player player, InteractionHand hand) {
        // Only the server side changes the capability state and teleports; on the client the call
        // falls straight through to the default result.
        if( !worldIn.isClientSide()) {
            if( CapabilityFunctions.isPortalActive(player)) {
                // The flag is cleared before teleporting, so further uses do nothing while it
                // stays inactive.
                CapabilityFunctions.setPortalInactive(player);
                DImensionFunctions.teleportPlayerToDImension(worldIn, player, Qdc_Biome_Portal.portalPos);
            }
        }
        // The result comes from the base Item whether or not a teleport happened.
        return super.use(worldIn, player, hand);
    }
}
