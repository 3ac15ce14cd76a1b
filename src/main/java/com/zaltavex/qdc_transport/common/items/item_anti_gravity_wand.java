/*
 * Defines a wand item that always shows the enchantment glint. On each server-side use it flips
 * the player's no-gravity flag and reports the new value through GlobalFuncs.msg.
 */
package com.zaltavex.qdc_transport.common.items;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class item_anti_gravity_wand extends Item {

    public item_anti_gravity_wand(Properties p_41383_) {
        super(p_41383_);
    }

    @Override
    public boolean isFoil(ItemStack p_41453_)
    {
        return true;
    }


    @Override
    public InteractionResultHolder<ItemStack> use(Level worldIn, Player player, InteractionHand handIn) {
        // The flip happens only on the logical server, so one click toggles the flag once.
        if (!worldIn.isClientSide()) {
            if (player.isNoGravity()) {
                player.setNoGravity(false);
            } else {
                player.setNoGravity(true);
            }
            GlobalFuncs.msg("No gravity " + player.isNoGravity());
        }

        // The result comes from the base Item.use, so the wand adds no result of its own.
        return super.use(worldIn, player, handIn);
    }



}
