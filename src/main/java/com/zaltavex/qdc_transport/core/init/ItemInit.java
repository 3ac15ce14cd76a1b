/*
 * Collects the mod's items in one deferred register under qdc_transport. fromBlock gives each
 * transport block a plain block item whose registry name is the block's own path. Three wand items
 * are registered directly, each limited to a stack of one. Nothing is created until the register
 * fires; the fields only hold handles.
 */
package com.zaltavex.qdc_transport.core.init;

import com.zaltavex.qdc_transport.common.items.item_anti_gravity_wand;
import com.zaltavex.qdc_transport.common.items.item_anti_gravity_wand_bottom;
import com.zaltavex.qdc_transport.common.items.item_anti_gravity_wand_top;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {


    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "qdc_transport");

    /**
     * getId is known as soon as the block is queued, so the item name is fixed at class load.
     * block.get() waits inside the supplier until the block itself exists. A block with path
     * foo_block yields the item foo_block.
     */
    private static <B extends Block> RegistryObject<Item> fromBlock(RegistryObject<B> block)
    {
        return ITEMS.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
    }

    // ITEM BLOCKS BELOW
    public static final RegistryObject<Item> BLOCK_ITEM_CONTROLLER = fromBlock(BlockInit.BLOCK_ITEM_CONTROLLER);
    public static final RegistryObject<Item> BLOCK_ITEM_EXTRACTOR = fromBlock(BlockInit.BLOCK_ITEM_EXTRACTOR);
    public static final RegistryObject<Item> BLOCK_ITEM_PLACER = fromBlock(BlockInit.BLOCK_ITEM_PLACER);
    public static final RegistryObject<Item> BLOCK_ITEM_CORNER_SPLIT = fromBlock(BlockInit.BLOCK_ITEM_CORNER_SPLIT);
    public static final RegistryObject<Item> BLOCK_ITEM_CORNER = fromBlock(BlockInit.BLOCK_ITEM_CORNER);
    public static final RegistryObject<Item> BLOCK_ITEM_DIRECT_EXTENDER = fromBlock(BlockInit.BLOCK_ITEM_DIRECT_EXTENDER);
    public static final RegistryObject<Item> BLOCK_ITEM_EXTENDER_SPLIT = fromBlock(BlockInit.BLOCK_ITEM_EXTENDER_SPLIT);
    public static final RegistryObject<Item> BLOCK_ITEM_SIDE_SPLIT = fromBlock(BlockInit.BLOCK_ITEM_SIDE_SPLIT);
    public static final RegistryObject<Item> BLOCK_PLAYER_TRANSPORTER = fromBlock(BlockInit.BLOCK_PLAYER_TRANSPORTER);
    /**
     * This is the item that block_player_transport_platform drops when it is removed.
     */
    public static final RegistryObject<Item> BLOCK_PLAYER_TRANSPORT_PLATFORM = fromBlock(BlockInit.BLOCK_PLAYER_TRANSPORT_PLATFORM);

    // ITEMS
    public static final RegistryObject<item_anti_gravity_wand> ITEM_ANTIGRAVITY_WAND = ITEMS.register("item_antigravity_wand",
            () -> new item_anti_gravity_wand(new Item.Properties().stacksTo(1)));

    /**
     * The top and bottom wand variants use the same unstackable properties as the plain wand.
     */
    public static final RegistryObject<item_anti_gravity_wand_top> ITEM_ANTIGRAVITY_WAND_TOP = ITEMS.register("item_antigravity_wand_top",
            () -> new item_anti_gravity_wand_top(new Item.Properties().stacksTo(1)));

    public static final RegistryObject<item_anti_gravity_wand_bottom> ITEM_ANTIGRAVITY_WAND_BOTTOM = ITEMS.register("item_antigravity_wand_bottom",
            () -> new item_anti_gravity_wand_bottom(new Item.Properties().stacksTo(1)));





}
