/*
 * Registers the mod's item-transport and player-transport blocks through one deferred register.
 * Each field pairs a registry name with a constructor reference, and the register only calls that
 * constructor when Forge fires the block registry event. BLOCKS has no effect until it is
 * registered on the mod event bus, and calling get on any field before block registration has run
 * throws.
 */
package com.zaltavex.qdc_transport.core.init;

import com.zaltavex.qdc_transport.common.item_transport_blocks.block_item_controller;
import com.zaltavex.qdc_transport.common.item_transport_blocks.block_item_corner;
import com.zaltavex.qdc_transport.common.item_transport_blocks.block_item_corner_split;
import com.zaltavex.qdc_transport.common.item_transport_blocks.block_item_direct_extender;
import com.zaltavex.qdc_transport.common.item_transport_blocks.block_item_extender_split;
import com.zaltavex.qdc_transport.common.item_transport_blocks.block_item_extractor;
import com.zaltavex.qdc_transport.common.item_transport_blocks.block_item_extractor_placer_ray;
import com.zaltavex.qdc_transport.common.item_transport_blocks.block_item_placer;
import com.zaltavex.qdc_transport.common.item_transport_blocks.block_item_ray;
import com.zaltavex.qdc_transport.common.item_transport_blocks.block_item_side_split;
import com.zaltavex.qdc_transport.common.player_transport_blocks.block_player_transport_platform;
import com.zaltavex.qdc_transport.common.player_transport_blocks.block_player_transporter;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit
{
    /**
     * The second argument is the namespace of every name below, so block_item_ray becomes
     * qdc_transport:block_item_ray.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "qdc_transport");
    //node blocks
    public static final RegistryObject<block_item_controller> BLOCK_ITEM_CONTROLLER = BLOCKS.register("block_item_controller", block_item_controller::new);
    /**
     * Each name must be unique within this register; repeating one throws as soon as the field is
     * initialized.
     */
    public static final RegistryObject<block_item_corner_split> BLOCK_ITEM_CORNER_SPLIT = BLOCKS.register("block_item_corner_split", block_item_corner_split::new);
    public static final RegistryObject<block_item_corner> BLOCK_ITEM_CORNER = BLOCKS.register("block_item_corner", block_item_corner::new);
    /**
     * These fields are static, so each is created once, when BlockInit is first loaded.
     */
    public static final RegistryObject<block_item_direct_extender> BLOCK_ITEM_DIRECT_EXTENDER = BLOCKS.register("block_item_direct_extender", block_item_direct_extender::new);
    public static final RegistryObject<block_item_extender_split> BLOCK_ITEM_EXTENDER_SPLIT = BLOCKS.register("block_item_extender_split", block_item_extender_split::new);
    public static final RegistryObject<block_item_extractor_placer_ray> BLOCK_ITEM_EXTRACTOR_PLACER_RAY = BLOCKS.register("block_item_extractor_placer_ray", block_item_extractor_placer_ray::new);
    public static final RegistryObject<block_item_extractor> BLOCK_ITEM_EXTRACTOR = BLOCKS.register("block_item_extractor", block_item_extractor::new);
    public static final RegistryObject<block_item_placer> BLOCK_ITEM_PLACER = BLOCKS.register("block_item_placer", block_item_placer::new);
    /**
     * Each field is typed with its concrete block class, so get returns that class without a cast.
     */
    public static final RegistryObject<block_item_ray> BLOCK_ITEM_RAY = BLOCKS.register("block_item_ray", block_item_ray::new);
    public static final RegistryObject<block_item_side_split> BLOCK_ITEM_SIDE_SPLIT = BLOCKS.register("block_item_side_split", block_item_side_split::new);

    //player transport blocks
    public static final RegistryObject<block_player_transporter> BLOCK_PLAYER_TRANSPORTER = BLOCKS.register("block_player_transporter", block_player_transporter::new);
    /**
     * Registry paths reject uppercase letters, hence the lowercase underscore names; each
     * constructor is called with no arguments, so every block class supplies its own properties.
     */
    public static final RegistryObject<block_player_transport_platform> BLOCK_PLAYER_TRANSPORT_PLATFORM = BLOCKS.register("block_player_transport_platform", block_player_transport_platform::new);
}
