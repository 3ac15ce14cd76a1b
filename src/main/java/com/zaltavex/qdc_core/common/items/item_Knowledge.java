/*
 * Plain item whose only change is that it always renders with the enchantment glint.
 */
package com.zaltavex.qdc_core.common.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class item_Knowledge extends Item {

    public item_Knowledge(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFoil(ItemStack itemStack) {

        return true;
    }

}
