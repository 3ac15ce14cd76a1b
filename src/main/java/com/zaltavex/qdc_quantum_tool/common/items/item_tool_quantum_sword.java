package com.zaltavex.qdc_quantum_tool.common.items;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class item_tool_quantum_sword extends SwordItem {

    public item_tool_quantum_sword(Tier tier, Properties p_i48460_2_ ) {
        super(tier, p_i48460_2_);
    }

    /**
     * Stats come from the given tier, and every stack always shows the glint.
     */
    @Override
    public boolean isFoil(ItemStack itemStack) {

        return true;
    }

}
