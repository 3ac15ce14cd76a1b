/*
 * Declares the mod's items and queues each one with a single deferred item register, so the game
 * builds the instances only when the item registry event fires. Each public static field is a
 * handle whose get() yields the built item after that point. The private helper can also derive a
 * block item from a block handle. Static fields initialize top to bottom, so the register is
 * created before any entry is added to it.
 */
package com.zaltavex.qdc_core.core.init;

import com.zaltavex.qdc_core.common.items.item_GUI_settings;
import com.zaltavex.qdc_core.common.items.item_Knowledge;
import com.zaltavex.qdc_core.common.items.item_compact_core;
import com.zaltavex.qdc_core.common.items.item_compact_reciever;
import com.zaltavex.qdc_core.common.items.item_compact_transmitter;
import com.zaltavex.qdc_core.common.items.machine_cores.quantum_core_diamond;
import com.zaltavex.qdc_core.common.items.machine_cores.quantum_core_emerald;
import com.zaltavex.qdc_core.common.items.machine_cores.quantum_core_gold;
import com.zaltavex.qdc_core.common.items.machine_cores.quantum_core_iron;
import com.zaltavex.qdc_core.common.items.machine_cores.quantum_core_netherite;
import com.zaltavex.qdc_core.common.items.machine_cores.quantum_core_stone;
import com.zaltavex.qdc_core.common.items.machine_cores.quantum_core_wood;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {

    /**
     * All items register under the "zaltavex" namespace, so each name below becomes the id
     * zaltavex:<name>. The suppliers run only when the registry fires, so get() on any entry is
     * not usable before then.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "zaltavex");
    //items start
    private static <B extends Block> RegistryObject<Item> fromBlock(final RegistryObject<B> block) {
        // The block's registry path becomes the item name, so a block with path foo yields item
        // zaltavex:foo. block.get() is called inside the supplier rather than here because the
        // block exists only after block registration has run, and calling get() on an unfilled
        // handle throws.
        return ITEMS.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * The names given here are the saved ids of these items, so changing one leaves stacks already
     * saved under the old id without an item. Each name must be unique within ITEMS, because
     * DeferredRegister rejects a repeated name. These three entries are plain items with default
     * properties. ITEMS has to stay declared above these fields: it would otherwise still be null
     * when they initialize.
     */
    public static final RegistryObject<Item> QUANTUM_CORE = ITEMS.register("qdc_core_quantum_core", () -> new Item(new Item.Properties())); //QUANTUM_CORE
    public static final RegistryObject<Item> QUANTUM_TRANSMITTER = ITEMS.register("qdc_core_quantum_transmitter", () -> new Item(new Item.Properties())); //QUANTUM_TRANSMITTER
    public static final RegistryObject<Item> QUANTUM_RECIEVER = ITEMS.register("qdc_core_quantum_reciever", () -> new Item(new Item.Properties())); //QUANTUM_RECIEVER
    /**
     * From here on each handle is typed with its own item class, so get() returns that subclass
     * directly without a cast. Each of these entries is still built with default properties.
     */
    public static final RegistryObject<item_compact_core> QUANTUM_COMPACT_CORE = ITEMS.register("qdc_core_quantum_compact_core", () -> new item_compact_core(new Item.Properties())); //QUANTUM_COMPACT_CORE
    public static final RegistryObject<item_compact_transmitter> QUANTUM_COMPACT_TRANSMITTER = ITEMS.register("qdc_core_quantum_compact_transmitter", () -> new item_compact_transmitter(new Item.Properties())); //QUANTUM_COMPACT_TRANSMITTER
    public static final RegistryObject<item_compact_reciever> QUANTUM_COMPACT_RECIEVER = ITEMS.register("qdc_core_quantum_compact_reciever", () -> new item_compact_reciever(new Item.Properties())); //QUANTUM_COMPACT_RECIEVER
    public static final RegistryObject<item_Knowledge> QUANTUM_KNOWLEDGE = ITEMS.register("qdc_core_quantum_knowledge", () -> new item_Knowledge(new Item.Properties())); //QUANTUM_KNOWLEDGE
    public static final RegistryObject<quantum_core_wood> QUANTUM_CORE_WOOD = ITEMS.register("qdc_core_quantum_core_wood", () -> new quantum_core_wood(new Item.Properties())); //QC_WOOD
    public static final RegistryObject<quantum_core_stone> QUANTUM_CORE_STONE = ITEMS.register("qdc_core_quantum_core_stone", () -> new quantum_core_stone(new Item.Properties())); //QC_STONE
    public static final RegistryObject<quantum_core_iron> QUANTUM_CORE_IRON = ITEMS.register("qdc_core_quantum_core_iron", () -> new quantum_core_iron(new Item.Properties())); //QC_IRON
    public static final RegistryObject<quantum_core_gold> QUANTUM_CORE_GOLD = ITEMS.register("qdc_core_quantum_core_gold", () -> new quantum_core_gold(new Item.Properties())); //QC_GOLD
    public static final RegistryObject<quantum_core_diamond> QUANTUM_CORE_DIAMOND = ITEMS.register("qdc_core_quantum_core_diamond", () -> new quantum_core_diamond(new Item.Properties())); //QC_DIAMOND
    public static final RegistryObject<quantum_core_emerald> QUANTUM_CORE_EMERALD = ITEMS.register("qdc_core_quantum_core_emerald", () -> new quantum_core_emerald(new Item.Properties())); //QC_EMERALD
    public static final RegistryObject<quantum_core_netherite> QUANTUM_CORE_NETHERITE = ITEMS.register("qdc_core_quantum_core_netherite", () -> new quantum_core_netherite(new Item.Properties())); //QC_NETHERITE
    /**
     * stacksTo(1) caps this item at one per slot. It is the only entry in this class whose
     * properties differ from the defaults.
     */
    public static final RegistryObject<item_GUI_settings> GUI_SETTINGS = ITEMS.register("qdc_core_gui_settings", () -> new item_GUI_settings(new Item.Properties().stacksTo(1)));






}
