/*
 * Registers the item form of most BlockInit blocks and one standalone item through a Forge
 * DeferredRegister for items under the mod id. Every block item goes through fromBlock, which
 * names the item after its block and wraps that block in a BlockItem with default properties, so
 * placing the item places that block.
 */
package com.zaltavex.qdc_machines.core.init;

import com.zaltavex.qdc_machines.Qdc_Machines;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {


    /**
     * Must stay above the fields that call fromBlock: those initialisers run in source order and
     * register into ITEMS, which would still be null if it were declared later.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Qdc_Machines.MOD_ID);

    /**
     * The item takes the block's registry path, so block and item share a name. block.get() stays
     * inside the supplier, so it only resolves when items register, which Forge does after blocks.
     */
    private static <B extends Block> RegistryObject<Item> fromBlock(RegistryObject<B> block)
    {
        // getId() is fixed when BLOCKS.register creates the handle, so it can be read while this
        // class loads, before any block exists; for BlockInit.QUANTUM_GLASS it gives
        // "quantum_glass", which becomes the item's path too.
        return ITEMS.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
    }

    // ITEM BLOCKS BELOW
    public static final RegistryObject<Item> BLOCK_BREAKER = fromBlock(BlockInit.BLOCK_BREAKER);
    /**
     * The first BlockInit field read in this list initialises BlockInit, which queues all its
     * block entries before any of these items are registered.
     */
    public static final RegistryObject<Item> BLOCK_PLACER = fromBlock(BlockInit.BLOCK_PLACER);
    public static final RegistryObject<Item> CROP_PLANTER = fromBlock(BlockInit.CROP_PLANTER);
    public static final RegistryObject<Item> CROP_HARVESTER = fromBlock(BlockInit.CROP_HARVESTER);
    public static final RegistryObject<Item> TREE_PLANTER = fromBlock(BlockInit.TREE_PLANTER);
    public static final RegistryObject<Item> TREE_HARVESTER = fromBlock(BlockInit.TREE_HARVESTER);
    public static final RegistryObject<Item> FISHER = fromBlock(BlockInit.FISHER);
    public static final RegistryObject<Item> DISASSEMBLER = fromBlock(BlockInit.DISASSEMBLER);
    public static final RegistryObject<Item> ITEM_MERGER = fromBlock(BlockInit.ITEM_MERGER);
    public static final RegistryObject<Item> QUANTUM_LIBRARY = fromBlock(BlockInit.QUANTUM_LIBRARY);
    public static final RegistryObject<Item> ENCHANTER = fromBlock(BlockInit.ENCHANTER);
    public static final RegistryObject<Item> POTION_MACHINE = fromBlock(BlockInit.POTION_MACHINE);
    public static final RegistryObject<Item> REPAIRER = fromBlock(BlockInit.REPAIRER);
    public static final RegistryObject<Item> MOB_TRAP = fromBlock(BlockInit.MOB_TRAP);
    public static final RegistryObject<Item> EGG_MACHINE = fromBlock(BlockInit.EGG_MACHINE);
    public static final RegistryObject<Item> QDC_DIGGY = fromBlock(BlockInit.QDC_DIGGY);
    public static final RegistryObject<Item> QDC_LIGHTS = fromBlock(BlockInit.QDC_LIGHTS);

    public static final RegistryObject<Item> GEN_REDSTONE_ENERGIZER = fromBlock(BlockInit.GEN_REDSTONE_ENERGIZER);
    public static final RegistryObject<Item> GEN_ITEM_ENERGIZER = fromBlock(BlockInit.GEN_ITEM_ENERGIZER);
    public static final RegistryObject<Item> GEN_SPONGE_ABSORBER = fromBlock(BlockInit.GEN_SPONGE_ABSORBER);
    public static final RegistryObject<Item> GEN_PARTICLE_ACCELLERATOR = fromBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR);
    public static final RegistryObject<Item> GEN_PARTICLE_ACCELLERATOR_CONTROLLER = fromBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER);
    public static final RegistryObject<Item> GEN_PARTICLE_ACCELLERATOR_CORNER = fromBlock(BlockInit.GEN_PARTICLE_ACCELLERATOR_CORNER);

    /**
     * Default Item.Properties give these block items, like the others, a stack size of 64.
     */
    public static final RegistryObject<Item> QUANTUM_SPONGE = fromBlock(BlockInit.QUANTUM_SPONGE);
    public static final RegistryObject<Item> QUANTUM_SAND = fromBlock(BlockInit.QUANTUM_SAND);
    public static final RegistryObject<Item> QUANTUM_GLASS = fromBlock(BlockInit.QUANTUM_GLASS);

    // ITEMS
    /**
     * Only a model: the floating machine screens render it as their backdrop.
     */
    public static final RegistryObject<Item> QDC_MACHINE_SCREEN = ITEMS.register("qdc_machine_screen",
            () -> new Item(new Item.Properties()));
}
