package com.zaltavex.qdc_merger.core.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "qdc_merger");

    /**
     * The item takes the block's registry path, so block and item share a name. block.get() stays
     * inside the supplier, so it only resolves when items register, after blocks.
     */
    private static <B extends Block> RegistryObject<Item> fromBlock(RegistryObject<B> block)
    {
        return ITEMS.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
    }

    // ITEM BLOCKS BELOW
    public static final RegistryObject<Item> BLOCK_DISPENSER = fromBlock(BlockInit.BLOCK_DISPENSER);

}
