package com.zaltavex.qdc_quantum_tool.common.items;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

public class item_tool_quantum_hatchet extends AxeItem {

    public item_tool_quantum_hatchet( Tier tier, Properties p_i48460_2_ ) {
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
