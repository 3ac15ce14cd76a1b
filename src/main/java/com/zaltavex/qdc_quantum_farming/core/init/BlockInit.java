/*
 * Declares thirty quantum crop blocks, five per material across six materials, under the
 * qdc_quantum_farming namespace. Each constant hands a name and a supplier to the deferred
 * register BLOCKS, and the supplier builds a quantum_crop with the shared crop_properties only
 * when the block registry event fires. ItemInit passes these RegistryObject constants to its seed
 * items, so a crop must be registered before its seed resolves it with get().
 */
package com.zaltavex.qdc_quantum_farming.core.init;

import com.zaltavex.qdc_quantum_farming.common.blocks.quantum_crop;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Loading this class runs every registerCrop call below in declaration order, queuing each entry
 * on BLOCKS before BLOCKS itself is registered on the event bus.
 */
public class BlockInit {

    /**
     * The string is the namespace of every block id here, so a crop's full id reads
     * qdc_quantum_farming:quantum_stone_hoe_crop. ItemInit.ITEMS uses the same namespace.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "qdc_quantum_farming");

    /**
     * Crops break at once and don't hide the faces of neighbouring blocks.
     */
    public static final BlockBehaviour.Properties crop_properties = BlockBehaviour.Properties.of().strength(0f).noOcclusion();

    /**
     * The block is created inside the supplier, so it only exists once the registry fires.
     */
    private static RegistryObject<quantum_crop> registerCrop(String name)
    {
        // Every crop is built with the same Properties instance, so a change to crop_properties
        // reaches all thirty crops at once. Names must be unique within BLOCKS, because Forge
        // rejects a second entry with the same name.
        return BLOCKS.register(name, () -> new quantum_crop(crop_properties));
    }

    // CROPS - wood
    public static final RegistryObject<quantum_crop> QUANTUM_WOODDEN_SHOVEL_CROP = registerCrop("quantum_woodden_shovel_crop");
    /**
     * The id comes from the string, not from the field name. Changing the string changes the id
     * that saved worlds and the block's resource files are keyed on, while the field can be
     * renamed freely.
     */
    public static final RegistryObject<quantum_crop> QUANTUM_WOODDEN_HOE_CROP = registerCrop("quantum_woodden_hoe_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_WOODDEN_SWORD_CROP = registerCrop("quantum_woodden_sword_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_WOODDEN_PICKAXE_CROP = registerCrop("quantum_woodden_pickaxe_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_WOODDEN_AXE_CROP = registerCrop("quantum_woodden_axe_crop");

    // CROPS - stone
    public static final RegistryObject<quantum_crop> QUANTUM_STONE_SHOVEL_CROP = registerCrop("quantum_stone_shovel_crop");
    /**
     * ItemInit.fromCrop pairs each stone crop with the seed item of the matching name.
     */
    public static final RegistryObject<quantum_crop> QUANTUM_STONE_HOE_CROP = registerCrop("quantum_stone_hoe_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_STONE_SWORD_CROP = registerCrop("quantum_stone_sword_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_STONE_PICKAXE_CROP = registerCrop("quantum_stone_pickaxe_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_STONE_AXE_CROP = registerCrop("quantum_stone_axe_crop");

    // CROPS - iron
    public static final RegistryObject<quantum_crop> QUANTUM_IRON_SHOVEL_CROP = registerCrop("quantum_iron_shovel_crop");
    /**
     * Iron crops follow the same pattern: one quantum_crop instance per tool type, all starting at
     * age 0.
     */
    public static final RegistryObject<quantum_crop> QUANTUM_IRON_HOE_CROP = registerCrop("quantum_iron_hoe_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_IRON_SWORD_CROP = registerCrop("quantum_iron_sword_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_IRON_PICKAXE_CROP = registerCrop("quantum_iron_pickaxe_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_IRON_AXE_CROP = registerCrop("quantum_iron_axe_crop");

    // CROPS - gold
    public static final RegistryObject<quantum_crop> QUANTUM_GOLD_SHOVEL_CROP = registerCrop("quantum_gold_shovel_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_GOLD_HOE_CROP = registerCrop("quantum_gold_hoe_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_GOLD_SWORD_CROP = registerCrop("quantum_gold_sword_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_GOLD_PICKAXE_CROP = registerCrop("quantum_gold_pickaxe_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_GOLD_AXE_CROP = registerCrop("quantum_gold_axe_crop");

    // CROPS - diamond
    public static final RegistryObject<quantum_crop> QUANTUM_DIAMOND_SHOVEL_CROP = registerCrop("quantum_diamond_shovel_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_DIAMOND_HOE_CROP = registerCrop("quantum_diamond_hoe_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_DIAMOND_SWORD_CROP = registerCrop("quantum_diamond_sword_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_DIAMOND_PICKAXE_CROP = registerCrop("quantum_diamond_pickaxe_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_DIAMOND_AXE_CROP = registerCrop("quantum_diamond_axe_crop");

    // CROPS - netherite
    public static final RegistryObject<quantum_crop> QUANTUM_NETHERITE_SHOVEL_CROP = registerCrop("quantum_netherite_shovel_crop");
    /**
     * Netherite is the last group, so these are the last crops queued on BLOCKS.
     */
    public static final RegistryObject<quantum_crop> QUANTUM_NETHERITE_HOE_CROP = registerCrop("quantum_netherite_hoe_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_NETHERITE_SWORD_CROP = registerCrop("quantum_netherite_sword_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_NETHERITE_PICKAXE_CROP = registerCrop("quantum_netherite_pickaxe_crop");
    public static final RegistryObject<quantum_crop> QUANTUM_NETHERITE_AXE_CROP = registerCrop("quantum_netherite_axe_crop");

}
