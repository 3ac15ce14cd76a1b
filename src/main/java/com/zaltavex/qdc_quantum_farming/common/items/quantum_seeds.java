/*
 * Plain item whose isFoil always returns true, so it always renders with the enchantment glint.
 */
package com.zaltavex.qdc_quantum_farming.common.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class quantum_seeds extends Item {

    public quantum_seeds(Properties properties) {
        super(properties);

    }



    //makes the item glow
    public boolean isFoil(ItemStack stack) {
        return true;
    }

}
