/*
 * Declares the block registry for the "qdc_merger" namespace and queues its entries when the class
 * initialises. There is one dispenser block, plus five tiers each of nature, food, metal, gem and
 * mana blocks. Every tiered block is built by BaseMergeBlock's no-argument constructor. Forge
 * creates the blocks only once BLOCKS is registered on a mod event bus, so calling get() on these
 * fields before registration has run fails.
 */
package com.zaltavex.qdc_merger.core.init;

import com.zaltavex.qdc_merger.common._0_machines.BaseMergeBlock;
import com.zaltavex.qdc_merger.common._0_machines.machines.block_dispenser;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {

    /**
     * The namespace string becomes the prefix of each registry name, for example
     * qdc_merger:nature_tier_1.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "qdc_merger");

    /**
     * The supplier is called at registration time, not here. The narrower generic type lets
     * callers get a block_dispenser without casting.
     */
    public static final RegistryObject<block_dispenser> BLOCK_DISPENSER = BLOCKS.register("block_dispenser", block_dispenser::new);


    // NATURE
    // ======
    public static final RegistryObject<Block> NATURE_TIER_1 = BLOCKS.register("nature_tier_1", BaseMergeBlock::new);
    /**
     * Tiered entries are typed as plain Block, so callers needing BaseMergeBlock behaviour must
     * cast.
     */
    public static final RegistryObject<Block> NATURE_TIER_2 = BLOCKS.register("nature_tier_2", BaseMergeBlock::new);
    public static final RegistryObject<Block> NATURE_TIER_3 = BLOCKS.register("nature_tier_3", BaseMergeBlock::new);
    public static final RegistryObject<Block> NATURE_TIER_4 = BLOCKS.register("nature_tier_4", BaseMergeBlock::new);
    public static final RegistryObject<Block> NATURE_TIER_5 = BLOCKS.register("nature_tier_5", BaseMergeBlock::new);

    // FOOD
    public static final RegistryObject<Block> FOOD_TIER_1 = BLOCKS.register("food_tier_1", BaseMergeBlock::new);
    /**
     * Each name must be unique within this register, because a repeated name is rejected when it
     * is registered.
     */
    public static final RegistryObject<Block> FOOD_TIER_2 = BLOCKS.register("food_tier_2", BaseMergeBlock::new);
    public static final RegistryObject<Block> FOOD_TIER_3 = BLOCKS.register("food_tier_3", BaseMergeBlock::new);
    public static final RegistryObject<Block> FOOD_TIER_4 = BLOCKS.register("food_tier_4", BaseMergeBlock::new);
    public static final RegistryObject<Block> FOOD_TIER_5 = BLOCKS.register("food_tier_5", BaseMergeBlock::new);

    // METAL
    public static final RegistryObject<Block> METAL_TIER_1 = BLOCKS.register("metal_tier_1", BaseMergeBlock::new);
    /**
     * The names follow the pattern group_tier_n, so adding a tier means adding another line with
     * the next number.
     */
    public static final RegistryObject<Block> METAL_TIER_2 = BLOCKS.register("metal_tier_2", BaseMergeBlock::new);
    public static final RegistryObject<Block> METAL_TIER_3 = BLOCKS.register("metal_tier_3", BaseMergeBlock::new);
    public static final RegistryObject<Block> METAL_TIER_4 = BLOCKS.register("metal_tier_4", BaseMergeBlock::new);
    public static final RegistryObject<Block> METAL_TIER_5 = BLOCKS.register("metal_tier_5", BaseMergeBlock::new);

    // GEM
    public static final RegistryObject<Block> GEM_TIER_1 = BLOCKS.register("gem_tier_1", BaseMergeBlock::new);
    /**
     * The group comments only organise the source; the registry keeps no grouping, and group and
     * tier exist only in the name string.
     */
    public static final RegistryObject<Block> GEM_TIER_2 = BLOCKS.register("gem_tier_2", BaseMergeBlock::new);
    public static final RegistryObject<Block> GEM_TIER_3 = BLOCKS.register("gem_tier_3", BaseMergeBlock::new);
    public static final RegistryObject<Block> GEM_TIER_4 = BLOCKS.register("gem_tier_4", BaseMergeBlock::new);
    public static final RegistryObject<Block> GEM_TIER_5 = BLOCKS.register("gem_tier_5", BaseMergeBlock::new);

    // MANA
    public static final RegistryObject<Block> MANA_TIER_1 = BLOCKS.register("mana_tier_1", BaseMergeBlock::new);
    /**
     * Each RegistryObject is a lazy handle, so several classes can hold these fields before the
     * blocks exist.
     */
    public static final RegistryObject<Block> MANA_TIER_2 = BLOCKS.register("mana_tier_2", BaseMergeBlock::new);
    public static final RegistryObject<Block> MANA_TIER_3 = BLOCKS.register("mana_tier_3", BaseMergeBlock::new);
    public static final RegistryObject<Block> MANA_TIER_4 = BLOCKS.register("mana_tier_4", BaseMergeBlock::new);
    /**
     * This is the last of the five mana tiers.
     */
    public static final RegistryObject<Block> MANA_TIER_5 = BLOCKS.register("mana_tier_5", BaseMergeBlock::new);
}
