package com.zaltavex.qdc_quantum_farming.common.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * One class serves every tool seed. Using it on a block plants its quantum crop, which fires the
 * place event that checks the farming level.
 */
public class quantum_tool_seeds extends BlockItem {

    public quantum_tool_seeds(Block crop, Properties properties) {
        super(crop, properties);

    }

}
