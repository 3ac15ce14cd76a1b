/*
 * Declares the mod's block entity types in one deferred register under qdc_transport. Each type
 * pairs a constructor with the blocks it may be attached to. Those blocks are looked up with get()
 * inside the supplier, so they must already be registered when the types are built. build(null)
 * supplies no data fixer type. The player platform type is the one block_player_transport_platform
 * creates in newBlockEntity.
 */
package com.zaltavex.qdc_transport.core.init;

import com.zaltavex.qdc_transport.common.entities.tile_entities.player_transport.tile_entity_player_platform;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_controller;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_corner;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_extender_node;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_extractor;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_placer;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_split;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TileEntityInit {

    public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITY_TYPE = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "qdc_transport");

    // ITEM NETWORK STUFF
    public static final RegistryObject<BlockEntityType<tile_entity_controller>> TILE_ENTITY_CONTROLLER = TILE_ENTITY_TYPE.register("tile_entity_controller", () -> BlockEntityType.Builder.of(tile_entity_controller::new, BlockInit.BLOCK_ITEM_CONTROLLER.get()).build(null));
    /**
     * The corner type attaches only to the corner block. The corner split block uses the split
     * type instead.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_corner>> TILE_ENTITY_CORNER = TILE_ENTITY_TYPE.register("tile_entity_corner", () -> BlockEntityType.Builder.of(tile_entity_corner::new, BlockInit.BLOCK_ITEM_CORNER.get()).build(null));
    /**
     * The extender node type is bound to the direct extender block only. The extender split block
     * falls under the split type.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_extender_node>> TILE_ENTITY_EXTENDER_NODE = TILE_ENTITY_TYPE.register("tile_entity_extender_node", () -> BlockEntityType.Builder.of(tile_entity_extender_node::new, BlockInit.BLOCK_ITEM_DIRECT_EXTENDER.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_extractor>> TILE_ENTITY_EXTRACTOR = TILE_ENTITY_TYPE.register("tile_entity_extractor", () -> BlockEntityType.Builder.of(tile_entity_extractor::new, BlockInit.BLOCK_ITEM_EXTRACTOR.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_placer>> TILE_ENTITY_PLACER = TILE_ENTITY_TYPE.register("tile_entity_placer", () -> BlockEntityType.Builder.of(tile_entity_placer::new, BlockInit.BLOCK_ITEM_PLACER.get()).build(null));
    /**
     * One split type serves the corner split, extender split and side split blocks. All three
     * share tile_entity_split and its registry name tile_entity_corner_split.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_split>> TILE_ENTITY_SPLIT = TILE_ENTITY_TYPE.register("tile_entity_corner_split", () -> BlockEntityType.Builder.of(tile_entity_split::new, BlockInit.BLOCK_ITEM_CORNER_SPLIT.get(), BlockInit.BLOCK_ITEM_EXTENDER_SPLIT.get(), BlockInit.BLOCK_ITEM_SIDE_SPLIT.get()).build(null));

    // PLAYER NETWORK STUFF
    public static final RegistryObject<BlockEntityType<tile_entity_player_platform>> TILE_ENTITY_PLAYER_PLATFORM = TILE_ENTITY_TYPE.register("tile_entity_player_platform", () -> BlockEntityType.Builder.of(tile_entity_player_platform::new, BlockInit.BLOCK_PLAYER_TRANSPORT_PLATFORM.get()).build(null));


}
