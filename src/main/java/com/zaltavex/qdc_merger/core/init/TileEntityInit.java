/*
 * Registers the block entity type for tile_entity_block_dispenser, valid only on
 * BlockInit.BLOCK_DISPENSER, in a deferred register for qdc_merger.
 */
package com.zaltavex.qdc_merger.core.init;

import com.zaltavex.qdc_merger.common._1_tile_entities.tile_entity_block_dispenser;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TileEntityInit
{
    public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITY_TYPE = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "qdc_merger");

    /**
     * The block is fetched inside the supplier, so it is read only when registration runs;
     * build(null) passes no data-fixer type.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_block_dispenser>> TILE_ENTITY_BLOCK_DISPENSER = TILE_ENTITY_TYPE.register
            ("tile_entity_block_breaker", () -> BlockEntityType.Builder.of(tile_entity_block_dispenser::new, BlockInit.BLOCK_DISPENSER.get()).build(null));
}
