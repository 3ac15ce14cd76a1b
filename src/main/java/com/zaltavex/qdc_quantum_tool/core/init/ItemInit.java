/*
 * Registers one quantum_core_stone item and a grid of 24 tools in the item registry under the
 * qdc_quantum_tool namespace: a hatchet, pickaxe, shovel and sword for each of six vanilla tiers.
 * Each static field is set when the class loads and holds a RegistryObject handle. The item itself
 * is built later, when ITEMS has been attached to a mod event bus and the item registry event runs
 * its supplier. Other code reads the items through these handles only after that point.
 */
package com.zaltavex.qdc_quantum_tool.core.init;

import com.zaltavex.qdc_quantum_tool.common.items.item_tool_quantum_hatchet;
import com.zaltavex.qdc_quantum_tool.common.items.item_tool_quantum_pickaxe;
import com.zaltavex.qdc_quantum_tool.common.items.item_tool_quantum_shovel;
import com.zaltavex.qdc_quantum_tool.common.items.item_tool_quantum_sword;
import com.zaltavex.qdc_quantum_tool.common.items.quantum_core_stone;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    /**
     * Each register call queues a name and a supplier. A name used twice throws at the call, so
     * every registry name below must be distinct. Adding entries after the registry event has
     * fired also throws. Each entry's full id becomes qdc_quantum_tool:<name>.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "qdc_quantum_tool");

    /**
     * The supplier runs once during registration and passes default Item.Properties. Calling
     * QUANTUM_APPLE_CORE.get() before registration fails because the handle is still empty.
     */
    public static final RegistryObject<quantum_core_stone> QUANTUM_APPLE_CORE = ITEMS.register("quantum_apple_core", () -> new quantum_core_stone(new Item.Properties()));

    // TOOLS
    public static final RegistryObject<item_tool_quantum_hatchet> QUANTUM_WOODEN_AXE = ITEMS.register("tool_quantum_wooden_axe", () -> new item_tool_quantum_hatchet(Tiers.WOOD, new Item.Properties()));
    /**
     * Tools are laid out in rows of four per tier. Each supplier creates its own Item.Properties,
     * so a change one tool's constructor makes to its builder cannot reach another tool. The
     * registry name spells the tier word, so Tiers.WOOD pairs with tool_quantum_wooden_*.
     */
    public static final RegistryObject<item_tool_quantum_pickaxe> QUANTUM_WOODEN_PICKAXE = ITEMS.register("tool_quantum_wooden_pickaxe", () -> new item_tool_quantum_pickaxe(Tiers.WOOD, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_shovel> QUANTUM_WOODEN_SHOVEL = ITEMS.register("tool_quantum_wooden_shovel", () -> new item_tool_quantum_shovel(Tiers.WOOD, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_sword> QUANTUM_WOODEN_SWORD = ITEMS.register("tool_quantum_wooden_sword", () -> new item_tool_quantum_sword(Tiers.WOOD, new Item.Properties()));

    public static final RegistryObject<item_tool_quantum_hatchet> QUANTUM_STONE_AXE = ITEMS.register("tool_quantum_stone_axe", () -> new item_tool_quantum_hatchet(Tiers.STONE, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_pickaxe> QUANTUM_STONE_PICKAXE = ITEMS.register("tool_quantum_stone_pickaxe", () -> new item_tool_quantum_pickaxe(Tiers.STONE, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_shovel> QUANTUM_STONE_SHOVEL = ITEMS.register("tool_quantum_stone_shovel", () -> new item_tool_quantum_shovel(Tiers.STONE, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_sword> QUANTUM_STONE_SWORD = ITEMS.register("tool_quantum_stone_sword", () -> new item_tool_quantum_sword(Tiers.STONE, new Item.Properties()));

    public static final RegistryObject<item_tool_quantum_hatchet> QUANTUM_IRON_AXE = ITEMS.register("tool_quantum_iron_axe", () -> new item_tool_quantum_hatchet(Tiers.IRON, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_pickaxe> QUANTUM_IRON_PICKAXE = ITEMS.register("tool_quantum_iron_pickaxe", () -> new item_tool_quantum_pickaxe(Tiers.IRON, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_shovel> QUANTUM_IRON_SHOVEL = ITEMS.register("tool_quantum_iron_shovel", () -> new item_tool_quantum_shovel(Tiers.IRON, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_sword> QUANTUM_IRON_SWORD = ITEMS.register("tool_quantum_iron_sword", () -> new item_tool_quantum_sword(Tiers.IRON, new Item.Properties()));

    public static final RegistryObject<item_tool_quantum_hatchet> QUANTUM_GOLD_AXE = ITEMS.register("tool_quantum_gold_axe", () -> new item_tool_quantum_hatchet(Tiers.GOLD, new Item.Properties()));
    /**
     * Tiers.GOLD has mining level 0 and durability 32, lower than the WOOD tier's 59, even though
     * this row follows IRON.
     */
    public static final RegistryObject<item_tool_quantum_pickaxe> QUANTUM_GOLD_PICKAXE = ITEMS.register("tool_quantum_gold_pickaxe", () -> new item_tool_quantum_pickaxe(Tiers.GOLD, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_shovel> QUANTUM_GOLD_SHOVEL = ITEMS.register("tool_quantum_gold_shovel", () -> new item_tool_quantum_shovel(Tiers.GOLD, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_sword> QUANTUM_GOLD_SWORD = ITEMS.register("tool_quantum_gold_sword", () -> new item_tool_quantum_sword(Tiers.GOLD, new Item.Properties()));

    public static final RegistryObject<item_tool_quantum_hatchet> QUANTUM_DIAMOND_AXE = ITEMS.register("tool_quantum_diamond_axe", () -> new item_tool_quantum_hatchet(Tiers.DIAMOND, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_pickaxe> QUANTUM_DIAMOND_PICKAXE = ITEMS.register("tool_quantum_diamond_pickaxe", () -> new item_tool_quantum_pickaxe(Tiers.DIAMOND, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_shovel> QUANTUM_DIAMOND_SHOVEL = ITEMS.register("tool_quantum_diamond_shovel", () -> new item_tool_quantum_shovel(Tiers.DIAMOND, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_sword> QUANTUM_DIAMOND_SWORD = ITEMS.register("tool_quantum_diamond_sword", () -> new item_tool_quantum_sword(Tiers.DIAMOND, new Item.Properties()));

    public static final RegistryObject<item_tool_quantum_hatchet> QUANTUM_NETHERITE_AXE = ITEMS.register("tool_quantum_netherite_axe", () -> new item_tool_quantum_hatchet(Tiers.NETHERITE, new Item.Properties()));
    /**
     * Tiers.NETHERITE carries level 4 and durability 2031, the highest values of the six tiers
     * used here.
     */
    public static final RegistryObject<item_tool_quantum_pickaxe> QUANTUM_NETHERITE_PICKAXE = ITEMS.register("tool_quantum_netherite_pickaxe", () -> new item_tool_quantum_pickaxe(Tiers.NETHERITE, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_shovel> QUANTUM_NETHERITE_SHOVEL = ITEMS.register("tool_quantum_netherite_shovel", () -> new item_tool_quantum_shovel(Tiers.NETHERITE, new Item.Properties()));
    public static final RegistryObject<item_tool_quantum_sword> QUANTUM_NETHERITE_SWORD = ITEMS.register("tool_quantum_netherite_sword", () -> new item_tool_quantum_sword(Tiers.NETHERITE, new Item.Properties()));


}
