/*
 * A pickaxe that always shows the enchantment glint and, on right-click, runs the shared
 * tool-switch routine before the ordinary pickaxe use.
 */
package com.zaltavex.qdc_quantum_tool.common.items;

import com.zaltavex.qdc_quantum_tool.common.items.classes.itemSwitchFunctions;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class item_tool_quantum_pickaxe extends PickaxeItem {

    public item_tool_quantum_pickaxe( Tier tier, Properties p_i48460_2_ ) {
        super(tier, p_i48460_2_);
    }

    @Override
    public boolean isFoil(ItemStack itemStack) {

        // True for every stack, so the glint shows even when the pickaxe carries no enchantments.
        return true;
    }

    /**
     * Right-click switches the tool to the same-tier tool that fits the block looked at.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        itemSwitchFunctions.use(level, player, hand);
        // Whatever the switch did, the result handed back is the plain pickaxe's use result.
        return super.use(level, player, hand);
    }

}
