/*
 * Plain item whose only change is that it always renders with the enchantment glint effect.
 */
package com.zaltavex.qdc_core.common.items.machine_cores;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class quantum_core_stone extends Item {

    public quantum_core_stone(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFoil(ItemStack itemStack) {

        return true;
    }

}
