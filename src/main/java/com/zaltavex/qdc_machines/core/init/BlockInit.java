/*
 * Declares the module's blocks as entries of a Forge DeferredRegister, which keeps each name with
 * its supplier and calls the supplier only when the game's block registry is filled, not when this
 * class loads. Machine, generator and core blocks come from their own classes through no-argument
 * constructor references, while QUANTUM_SAND, QUANTUM_GLASS and QDC_LIGHT_BLOCK are built inline
 * from Block with explicit properties. Each field is a RegistryObject handle whose get() yields
 * the block only after that registration has run, which is why ItemInit and TileEntityInit call
 * get() inside their own suppliers.
 */
package com.zaltavex.qdc_machines.core.init;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.machines.block_breaker;
import com.zaltavex.qdc_machines.common._0_machines.machines.block_placer;
import com.zaltavex.qdc_machines.common._0_machines.machines.crop_harvester;
import com.zaltavex.qdc_machines.common._0_machines.machines.crop_planter;
import com.zaltavex.qdc_machines.common._0_machines.machines.disassembler;
import com.zaltavex.qdc_machines.common._0_machines.machines.egg_machine;
import com.zaltavex.qdc_machines.common._0_machines.machines.enchanter;
import com.zaltavex.qdc_machines.common._0_machines.machines.fisher;
import com.zaltavex.qdc_machines.common._0_machines.machines.item_merger;
import com.zaltavex.qdc_machines.common._0_machines.machines.mob_trap;
import com.zaltavex.qdc_machines.common._0_machines.machines.potion_machine;
import com.zaltavex.qdc_machines.common._0_machines.machines.qdc_diggy;
import com.zaltavex.qdc_machines.common._0_machines.machines.qdc_lights;
import com.zaltavex.qdc_machines.common._0_machines.machines.quantum_library;
import com.zaltavex.qdc_machines.common._0_machines.machines.repairer;
import com.zaltavex.qdc_machines.common._0_machines.machines.tree_harvester;
import com.zaltavex.qdc_machines.common._0_machines.machines.tree_planter;
import com.zaltavex.qdc_machines.common._0_machines.machines.cores.active_quantum_sponge;
import com.zaltavex.qdc_machines.common._0_machines.machines.cores.quantum_particle;
import com.zaltavex.qdc_machines.common._0_machines.machines.cores.quantum_sponge;
import com.zaltavex.qdc_machines.common._0_machines.machines.generators.gen_item_energizer;
import com.zaltavex.qdc_machines.common._0_machines.machines.generators.gen_particle_accellerator;
import com.zaltavex.qdc_machines.common._0_machines.machines.generators.gen_particle_accellerator_controller;
import com.zaltavex.qdc_machines.common._0_machines.machines.generators.gen_particle_accellerator_corner;
import com.zaltavex.qdc_machines.common._0_machines.machines.generators.gen_redstone_energizer;
import com.zaltavex.qdc_machines.common._0_machines.machines.generators.gen_sponge_absorber;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block registrations of the machines module. ItemInit and TileEntityInit refer to these fields,
 * and each name string becomes the block's registry path.
 */
public class BlockInit
{
    /**
     * Static fields initialise in source order, so BLOCKS must stay above every field that calls
     * BLOCKS.register; declared below them it would still be null while they run and class loading
     * would fail. The mod id passed here becomes the namespace of every name below, so
     * "block_breaker" is registered as the mod id followed by ":block_breaker".
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, Qdc_Machines.MOD_ID);

    // MACHINES
    public static final RegistryObject<block_breaker> BLOCK_BREAKER = BLOCKS.register("block_breaker", block_breaker::new);
    /**
     * A reference such as block_placer::new fits the Supplier only through a no-argument
     * constructor; Forge calls it once during registration, creating the block instance there, and
     * the RegistryObject then points to it.
     */
    public static final RegistryObject<block_placer> BLOCK_PLACER = BLOCKS.register("block_placer", block_placer::new);
    public static final RegistryObject<crop_planter> CROP_PLANTER = BLOCKS.register("crop_planter", crop_planter::new);
    public static final RegistryObject<crop_harvester> CROP_HARVESTER = BLOCKS.register("crop_harvester", crop_harvester::new);
    public static final RegistryObject<tree_planter> TREE_PLANTER = BLOCKS.register("tree_planter", tree_planter::new);
    public static final RegistryObject<tree_harvester> TREE_HARVESTER = BLOCKS.register("tree_harvester", tree_harvester::new);
    /**
     * fisher here is the block class from the machines package, not the MachineAreaBox.fisher
     * constant of the same name.
     */
    public static final RegistryObject<fisher> FISHER = BLOCKS.register("fisher", fisher::new);
    public static final RegistryObject<disassembler> DISASSEMBLER = BLOCKS.register("disassembler", disassembler::new);
    public static final RegistryObject<item_merger> ITEM_MERGER = BLOCKS.register("item_merger", item_merger::new);
    public static final RegistryObject<quantum_library> QUANTUM_LIBRARY = BLOCKS.register("quantum_library", quantum_library::new);
    public static final RegistryObject<enchanter> ENCHANTER = BLOCKS.register("enchanter", enchanter::new);
    /**
     * TileEntityInit binds TILE_ENTITY_POTION_MACHINE to this block, and Gui_potion_machine reads
     * that block entity's machineData to draw its status line.
     */
    public static final RegistryObject<potion_machine> POTION_MACHINE = BLOCKS.register("potion_machine", potion_machine::new);
    public static final RegistryObject<repairer> REPAIRER = BLOCKS.register("repairer", repairer::new);
    public static final RegistryObject<mob_trap> MOB_TRAP = BLOCKS.register("mob_trap", mob_trap::new);
    public static final RegistryObject<egg_machine> EGG_MACHINE = BLOCKS.register("egg_machine", egg_machine::new);
    public static final RegistryObject<qdc_diggy> QDC_DIGGY = BLOCKS.register("qdc_diggy", qdc_diggy::new);
    public static final RegistryObject<qdc_lights> QDC_LIGHTS = BLOCKS.register("qdc_lights", qdc_lights::new);

    // GENERATORS
    public static final RegistryObject<gen_redstone_energizer> GEN_REDSTONE_ENERGIZER = BLOCKS.register("gen_redstone_energizer", gen_redstone_energizer::new);
    public static final RegistryObject<gen_item_energizer> GEN_ITEM_ENERGIZER = BLOCKS.register("gen_item_energizer", gen_item_energizer::new);
    public static final RegistryObject<gen_sponge_absorber> GEN_SPONGE_ABSORBER = BLOCKS.register("gen_sponge_absorber", gen_sponge_absorber::new);
    /**
     * The spelling in these registry paths stays as it is: registry names are saved with worlds
     * and select the block's model and blockstate files, so after a rename placed blocks of the
     * old name would no longer load and the resources would no longer be found.
     */
    public static final RegistryObject<gen_particle_accellerator> GEN_PARTICLE_ACCELLERATOR = BLOCKS.register("gen_particle_accellerator", gen_particle_accellerator::new);
    public static final RegistryObject<gen_particle_accellerator_controller> GEN_PARTICLE_ACCELLERATOR_CONTROLLER = BLOCKS.register("gen_particle_accellerator_controller", gen_particle_accellerator_controller::new);
    public static final RegistryObject<gen_particle_accellerator_corner> GEN_PARTICLE_ACCELLERATOR_CORNER = BLOCKS.register("gen_particle_accellerator_corner", gen_particle_accellerator_corner::new);

    // CORES
    public static final RegistryObject<active_quantum_sponge> ACTIVE_QUANTUM_SPONGE = BLOCKS.register("active_quantum_sponge", active_quantum_sponge::new);
    /**
     * ItemInit registers no BlockItem for ACTIVE_QUANTUM_SPONGE, QUANTUM_PARTICLE or
     * QDC_LIGHT_BLOCK, so these blocks have no item form among this module's registrations.
     */
    public static final RegistryObject<quantum_particle> QUANTUM_PARTICLE = BLOCKS.register("quantum_particle", quantum_particle::new);

    // PLAIN BLOCKS
    /**
     * The sponge the item merger makes and the redstone energizer turns into an active sponge.
     */
    public static final RegistryObject<Block> QUANTUM_SPONGE = BLOCKS.register("quantum_sponge", quantum_sponge::new);
    /**
     * QUANTUM_SAND has no class or block entity of its own; it takes the shared
     * Qdc_Machines.machineProperties object, so any change to that object also changes this
     * block's behaviour.
     */
    public static final RegistryObject<Block> QUANTUM_SAND = BLOCKS.register("quantum_sand", () -> new Block(Qdc_Machines.machineProperties));
    /**
     * Frame block of the item energizer and the particle accelerator. Drawn in the translucent
     * layer (Qdc_Machines.setup), so it hides no neighbouring faces.
     */
    public static final RegistryObject<Block> QUANTUM_GLASS = BLOCKS.register("quantum_glass", () -> new Block(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(2.0F).noOcclusion()));
    /**
     * The light the QDC Lights place in lines. Full light level, translucent like the glass.
     */
    public static final RegistryObject<Block> QDC_LIGHT_BLOCK = BLOCKS.register("qdc_light_block", () -> new Block(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(2.0F).lightLevel(value -> 15).noOcclusion()));
}
