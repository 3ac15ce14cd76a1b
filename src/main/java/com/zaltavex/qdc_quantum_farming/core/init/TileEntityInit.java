/*
 * Deferred register for block entity types under the qdc_quantum_farming namespace.
 */
package com.zaltavex.qdc_quantum_farming.core.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class TileEntityInit {
    /**
     * Entries only register once this register is attached to the mod event bus.
     */
    public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITY_TYPE =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "qdc_quantum_farming");


}
