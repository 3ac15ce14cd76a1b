/*
 * Declares the farming mod's items: the farming book, quantum_seeds, and thirty tool seeds, one
 * for each crop declared in BlockInit. Every entry is queued on the deferred register ITEMS with a
 * supplier. fromCrop keeps the crop lookup inside that supplier, so the block is only read after
 * blocks have registered. Each seed field reads a BlockInit field while this class loads, which
 * loads BlockInit and queues its crops as well; at that moment only the RegistryObject reference
 * is taken, not the block itself.
 */
package com.zaltavex.qdc_quantum_farming.core.init;

import com.zaltavex.qdc_quantum_farming.common.blocks.quantum_crop;
import com.zaltavex.qdc_quantum_farming.common.items.quantum_farming_book;
import com.zaltavex.qdc_quantum_farming.common.items.quantum_seeds;
import com.zaltavex.qdc_quantum_farming.common.items.quantum_tool_seeds;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entries are queued on ITEMS in the order the fields below are declared.
 */
public class ItemInit {

    /**
     * Shares its namespace with BlockInit.BLOCKS, so a seed id and its crop id differ only in the
     * path, for example quantum_iron_axe_seeds and quantum_iron_axe_crop.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "qdc_quantum_farming");

    /**
     * Each tool seed plants the given crop. crop.get() stays inside the supplier, so it only
     * resolves when items register, after blocks.
     */
    private static RegistryObject<quantum_tool_seeds> fromCrop(String name, RegistryObject<quantum_crop> crop)
    {
        // Each seed gets a new Item.Properties, so changing one seed's properties never reaches
        // the others; BlockInit's crops, by contrast, share one Properties object. If crop.get()
        // ran outside the lambda, it would run while the class loads, before the block exists, and
        // fail.
        return ITEMS.register(name, () -> new quantum_tool_seeds(crop.get(), new Item.Properties()));
    }

    // ITEMS
    public static final RegistryObject<quantum_farming_book> QUANTUM_FARMING_BOOK = ITEMS.register("quantum_farming_book",
            () -> new quantum_farming_book(new Item.Properties()));

    /**
     * The book and quantum_seeds take their own classes and only a Properties object, so no crop
     * is tied to either of them here.
     */
    public static final RegistryObject<quantum_seeds> QUANTUM_SEEDS = ITEMS.register("quantum_seeds",
            () -> new quantum_seeds(new Item.Properties()));

    // SEEDS - wood
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_WOODDEN_SHOVEL_SEEDS = fromCrop("quantum_woodden_shovel_seeds", BlockInit.QUANTUM_WOODDEN_SHOVEL_CROP);
    /**
     * The pairing comes from the second argument, not from the name. If the wrong crop were
     * passed, the seed would plant that crop without any error. For example,
     * QUANTUM_WOODDEN_HOE_SEEDS used on a block places QUANTUM_WOODDEN_HOE_CROP at age 0.
     */
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_WOODDEN_HOE_SEEDS = fromCrop("quantum_woodden_hoe_seeds", BlockInit.QUANTUM_WOODDEN_HOE_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_WOODDEN_SWORD_SEEDS = fromCrop("quantum_woodden_sword_seeds", BlockInit.QUANTUM_WOODDEN_SWORD_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_WOODDEN_PICKAXE_SEEDS = fromCrop("quantum_woodden_pickaxe_seeds", BlockInit.QUANTUM_WOODDEN_PICKAXE_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_WOODDEN_AXE_SEEDS = fromCrop("quantum_woodden_axe_seeds", BlockInit.QUANTUM_WOODDEN_AXE_CROP);

    // SEEDS - stone
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_STONE_SHOVEL_SEEDS = fromCrop("quantum_stone_shovel_seeds", BlockInit.QUANTUM_STONE_SHOVEL_CROP);
    /**
     * Stone seeds, each tied to the stone crop of the same tool type.
     */
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_STONE_HOE_SEEDS = fromCrop("quantum_stone_hoe_seeds", BlockInit.QUANTUM_STONE_HOE_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_STONE_SWORD_SEEDS = fromCrop("quantum_stone_sword_seeds", BlockInit.QUANTUM_STONE_SWORD_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_STONE_PICKAXE_SEEDS = fromCrop("quantum_stone_pickaxe_seeds", BlockInit.QUANTUM_STONE_PICKAXE_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_STONE_AXE_SEEDS = fromCrop("quantum_stone_axe_seeds", BlockInit.QUANTUM_STONE_AXE_CROP);

    // SEEDS - iron
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_IRON_SHOVEL_SEEDS = fromCrop("quantum_iron_shovel_seeds", BlockInit.QUANTUM_IRON_SHOVEL_CROP);
    /**
     * Iron seeds follow the same one-to-one pairing with the iron crops.
     */
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_IRON_HOE_SEEDS = fromCrop("quantum_iron_hoe_seeds", BlockInit.QUANTUM_IRON_HOE_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_IRON_SWORD_SEEDS = fromCrop("quantum_iron_sword_seeds", BlockInit.QUANTUM_IRON_SWORD_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_IRON_PICKAXE_SEEDS = fromCrop("quantum_iron_pickaxe_seeds", BlockInit.QUANTUM_IRON_PICKAXE_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_IRON_AXE_SEEDS = fromCrop("quantum_iron_axe_seeds", BlockInit.QUANTUM_IRON_AXE_CROP);

    // SEEDS - gold
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_GOLD_SHOVEL_SEEDS = fromCrop("quantum_gold_shovel_seeds", BlockInit.QUANTUM_GOLD_SHOVEL_CROP);
    /**
     * Gold seeds, five entries, one per gold crop.
     */
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_GOLD_HOE_SEEDS = fromCrop("quantum_gold_hoe_seeds", BlockInit.QUANTUM_GOLD_HOE_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_GOLD_SWORD_SEEDS = fromCrop("quantum_gold_sword_seeds", BlockInit.QUANTUM_GOLD_SWORD_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_GOLD_PICKAXE_SEEDS = fromCrop("quantum_gold_pickaxe_seeds", BlockInit.QUANTUM_GOLD_PICKAXE_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_GOLD_AXE_SEEDS = fromCrop("quantum_gold_axe_seeds", BlockInit.QUANTUM_GOLD_AXE_CROP);

    // SEEDS - diamond
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_DIAMOND_SHOVEL_SEEDS = fromCrop("quantum_diamond_shovel_seeds", BlockInit.QUANTUM_DIAMOND_SHOVEL_CROP);
    /**
     * Diamond seeds, each planting the diamond crop of the same tool type.
     */
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_DIAMOND_HOE_SEEDS = fromCrop("quantum_diamond_hoe_seeds", BlockInit.QUANTUM_DIAMOND_HOE_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_DIAMOND_SWORD_SEEDS = fromCrop("quantum_diamond_sword_seeds", BlockInit.QUANTUM_DIAMOND_SWORD_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_DIAMOND_PICKAXE_SEEDS = fromCrop("quantum_diamond_pickaxe_seeds", BlockInit.QUANTUM_DIAMOND_PICKAXE_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_DIAMOND_AXE_SEEDS = fromCrop("quantum_diamond_axe_seeds", BlockInit.QUANTUM_DIAMOND_AXE_CROP);

    // SEEDS - netherite
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_NETHERITE_SHOVEL_SEEDS = fromCrop("quantum_netherite_shovel_seeds", BlockInit.QUANTUM_NETHERITE_SHOVEL_CROP);
    /**
     * Netherite seeds complete the set: six materials times five tools gives thirty tool seeds.
     */
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_NETHERITE_HOE_SEEDS = fromCrop("quantum_netherite_hoe_seeds", BlockInit.QUANTUM_NETHERITE_HOE_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_NETHERITE_SWORD_SEEDS = fromCrop("quantum_netherite_sword_seeds", BlockInit.QUANTUM_NETHERITE_SWORD_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_NETHERITE_PICKAXE_SEEDS = fromCrop("quantum_netherite_pickaxe_seeds", BlockInit.QUANTUM_NETHERITE_PICKAXE_CROP);
    public static final RegistryObject<quantum_tool_seeds> QUANTUM_NETHERITE_AXE_SEEDS = fromCrop("quantum_netherite_axe_seeds", BlockInit.QUANTUM_NETHERITE_AXE_CROP);

}
