/*
 * Registers the block entity types that give machine, generator and core blocks their per-position
 * state and logic, through a Forge DeferredRegister under the mod id. Each entry pairs a tile
 * entity constructor reference with the single block it belongs to; the type's factory builds a
 * tile entity from a position and a block state, which is also how the game recreates saved ones
 * when a chunk loads. QUANTUM_LIBRARY and the plain blocks such as QUANTUM_SAND and QUANTUM_GLASS
 * have no type here.
 */
package com.zaltavex.qdc_machines.core.init;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_active_quantum_sponge;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_block_breaker;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_block_placer;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_crop_harvester;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_crop_planter;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_disassembler;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_egg_machine;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_enchanter;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_fisher;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_item_energizer;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_particle_accellerator;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_particle_accellerator_controller;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_particle_accellerator_corner;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_redstone_energizer;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_sponge_absorber;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_item_merger;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_mob_trap;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_potion_machine;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_qdc_diggy;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_qdc_lights;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_quantum_particle;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_repairer;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_tree_harvester;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_tree_planter;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registry handles; the fields are read elsewhere through get(), which returns a
 * type only after registration has run.
 */
public class TileEntityInit {

    /**
     * Each type belongs to the block of the same name. BlockInit lookups sit inside the supplier
     * because Forge registers block entity types after blocks. build(null) passes no data fixer type.
     */
    public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITY_TYPE = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, Qdc_Machines.MOD_ID);

    // MACHINES
    public static final RegistryObject<BlockEntityType<tile_entity_block_breaker>> TILE_ENTITY_BLOCK_BREAKER = TILE_ENTITY_TYPE.register("tile_entity_block_breaker", () -> BlockEntityType.Builder.of(tile_entity_block_breaker::new, BlockInit.BLOCK_BREAKER.get()).build(null));
    /**
     * tile_entity_block_placer::new matches BlockEntitySupplier, so the class needs a constructor
     * taking a BlockPos and a BlockState; the field's generic type follows from that constructor's
     * class.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_block_placer>> TILE_ENTITY_BLOCK_PLACER = TILE_ENTITY_TYPE.register("tile_entity_block_placer", () -> BlockEntityType.Builder.of(tile_entity_block_placer::new, BlockInit.BLOCK_PLACER.get()).build(null));
    /**
     * Builder.of takes a list of valid blocks, and here each type lists exactly one; the type's
     * isValid check accepts only block states of the blocks listed.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_crop_planter>> TILE_ENTITY_CROP_PLANTER = TILE_ENTITY_TYPE.register("tile_entity_crop_planter", () -> BlockEntityType.Builder.of(tile_entity_crop_planter::new, BlockInit.CROP_PLANTER.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_crop_harvester>> TILE_ENTITY_CROP_HARVESTER = TILE_ENTITY_TYPE.register("tile_entity_crop_harvester", () -> BlockEntityType.Builder.of(tile_entity_crop_harvester::new, BlockInit.CROP_HARVESTER.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_tree_planter>> TILE_ENTITY_TREE_PLANTER = TILE_ENTITY_TYPE.register("tile_entity_tree_planter", () -> BlockEntityType.Builder.of(tile_entity_tree_planter::new, BlockInit.TREE_PLANTER.get()).build(null));
    /**
     * With no data fixer type, saved data of these tile entities is read as written, without the
     * game's version upgrades applied to it.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_tree_harvester>> TILE_ENTITY_TREE_HARVESTER = TILE_ENTITY_TYPE.register("tile_entity_tree_harvester", () -> BlockEntityType.Builder.of(tile_entity_tree_harvester::new, BlockInit.TREE_HARVESTER.get()).build(null));
    /**
     * The registry path, here tile_entity_fisher, is written as the id of each saved tile entity,
     * and loading uses it to find this type again; after a rename, saved fishers would lose their
     * tile entity data.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_fisher>> TILE_ENTITY_FISHER = TILE_ENTITY_TYPE.register("tile_entity_fisher", () -> BlockEntityType.Builder.of(tile_entity_fisher::new, BlockInit.FISHER.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_disassembler>> TILE_ENTITY_DISASSEMBLER = TILE_ENTITY_TYPE.register("tile_entity_disassembler", () -> BlockEntityType.Builder.of(tile_entity_disassembler::new, BlockInit.DISASSEMBLER.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_item_merger>> TILE_ENTITY_ITEM_MERGER = TILE_ENTITY_TYPE.register("tile_entity_item_merger", () -> BlockEntityType.Builder.of(tile_entity_item_merger::new, BlockInit.ITEM_MERGER.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_enchanter>> TILE_ENTITY_ENCHANTER = TILE_ENTITY_TYPE.register("tile_entity_enchanter", () -> BlockEntityType.Builder.of(tile_entity_enchanter::new, BlockInit.ENCHANTER.get()).build(null));
    /**
     * Gui_potion_machine uses Qdc_Machines.lastMachineOpened only when it is an instance of
     * tile_entity_potion_machine, the class this type builds.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_potion_machine>> TILE_ENTITY_POTION_MACHINE = TILE_ENTITY_TYPE.register("tile_entity_potion_machine", () -> BlockEntityType.Builder.of(tile_entity_potion_machine::new, BlockInit.POTION_MACHINE.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_repairer>> TILE_ENTITY_REPAIRER = TILE_ENTITY_TYPE.register("tile_entity_repairer", () -> BlockEntityType.Builder.of(tile_entity_repairer::new, BlockInit.REPAIRER.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_mob_trap>> TILE_ENTITY_MOB_TRAP = TILE_ENTITY_TYPE.register("tile_entity_mob_trap", () -> BlockEntityType.Builder.of(tile_entity_mob_trap::new, BlockInit.MOB_TRAP.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_egg_machine>> TILE_ENTITY_EGG_MACHINE = TILE_ENTITY_TYPE.register("tile_entity_egg_machine", () -> BlockEntityType.Builder.of(tile_entity_egg_machine::new, BlockInit.EGG_MACHINE.get()).build(null));
    /**
     * BlockInit is touched only when a supplier runs, so loading this class does not initialise
     * BlockInit by itself.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_qdc_diggy>> TILE_ENTITY_QDC_DIGGY = TILE_ENTITY_TYPE.register("tile_entity_qdc_diggy", () -> BlockEntityType.Builder.of(tile_entity_qdc_diggy::new, BlockInit.QDC_DIGGY.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_qdc_lights>> TILE_ENTITY_QDC_LIGHTS = TILE_ENTITY_TYPE.register("tile_entity_qdc_lights", () -> BlockEntityType.Builder.of(tile_entity_qdc_lights::new, BlockInit.QDC_LIGHTS.get()).build(null));

    // GENERATORS
    public static final RegistryObject<BlockEntityType<tile_entity_gen_redstone_energizer>> TILE_ENTITY_GEN_REDSTONE_ENERGIZER = TILE_ENTITY_TYPE.register("tile_entity_gen_redstone_energizer", () -> BlockEntityType.Builder.of(tile_entity_gen_redstone_energizer::new, BlockInit.GEN_REDSTONE_ENERGIZER.get()).build(null));
    /**
     * Among the generators, only this item energizer and the particle accelerator controller also
     * have a menu type in ContainerTypesInit; the other four have a block entity type but no menu.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_gen_item_energizer>> TILE_ENTITY_GEN_ITEM_ENERGIZER = TILE_ENTITY_TYPE.register("tile_entity_gen_item_energizer", () -> BlockEntityType.Builder.of(tile_entity_gen_item_energizer::new, BlockInit.GEN_ITEM_ENERGIZER.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_gen_sponge_absorber>> TILE_ENTITY_GEN_SPONGE_ABSORBER = TILE_ENTITY_TYPE.register("tile_entity_gen_sponge_absorber", () -> BlockEntityType.Builder.of(tile_entity_gen_sponge_absorber::new, BlockInit.GEN_SPONGE_ABSORBER.get()).build(null));
    /**
     * The accelerator's body, controller and corner each have a separate type, so each placed
     * block of the structure holds its own tile entity.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_gen_particle_accellerator>> TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR = TILE_ENTITY_TYPE.register("tile_entity_gen_particle_accellerator", () -> BlockEntityType.Builder.of(tile_entity_gen_particle_accellerator::new, BlockInit.GEN_PARTICLE_ACCELLERATOR.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_gen_particle_accellerator_controller>> TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CONTROLLER = TILE_ENTITY_TYPE.register("tile_entity_gen_particle_accellerator_controller", () -> BlockEntityType.Builder.of(tile_entity_gen_particle_accellerator_controller::new, BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get()).build(null));
    public static final RegistryObject<BlockEntityType<tile_entity_gen_particle_accellerator_corner>> TILE_ENTITY_GEN_PARTICLE_ACCELLERATOR_CORNER = TILE_ENTITY_TYPE.register("tile_entity_gen_particle_accellerator_corner", () -> BlockEntityType.Builder.of(tile_entity_gen_particle_accellerator_corner::new, BlockInit.GEN_PARTICLE_ACCELLERATOR_CORNER.get()).build(null));

    // CORES
    public static final RegistryObject<BlockEntityType<tile_entity_active_quantum_sponge>> TILE_ENTITY_ACTIVE_QUANTUM_SPONGE = TILE_ENTITY_TYPE.register("tile_entity_active_quantum_sponge", () -> BlockEntityType.Builder.of(tile_entity_active_quantum_sponge::new, BlockInit.ACTIVE_QUANTUM_SPONGE.get()).build(null));
    /**
     * QUANTUM_SPONGE has no type here; of the sponge blocks only ACTIVE_QUANTUM_SPONGE, registered
     * above, carries a tile entity.
     */
    public static final RegistryObject<BlockEntityType<tile_entity_quantum_particle>> TILE_ENTITY_QUANTUM_PARTICLE = TILE_ENTITY_TYPE.register("tile_entity_quantum_particle", () -> BlockEntityType.Builder.of(tile_entity_quantum_particle::new, BlockInit.QUANTUM_PARTICLE.get()).build(null));
}
