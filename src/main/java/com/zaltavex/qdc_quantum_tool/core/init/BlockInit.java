/*
 * Declares the block deferred register for the qdc_quantum_tool namespace and one shared
 * block-properties value.
 */
package com.zaltavex.qdc_quantum_tool.core.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockInit {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "qdc_quantum_tool");
    /**
     * strength(2.0f) sets both hardness and blast resistance to 2.0.
     */
    public static final BlockBehaviour.Properties block_properties = BlockBehaviour.Properties.of().strength(2.0f);
}
