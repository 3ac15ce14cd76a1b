/*
 * Holds the machines mod's shared static settings and state, plus two entry points that must run
 * in order. init hands the deferred registers for blocks, items, block-entity types and menu types
 * to the mod event bus. setup then reads the registered objects through get() to bind each menu
 * type to its screen, attach two block-entity renderers and set translucent render layers, so it
 * needs the entries that init's registers created. setup ends by filling the recipe box that the
 * whole mod shares. The event-handler methods take Forge event types and are static, so whatever
 * subscribes them calls them without an instance.
 */
package com.zaltavex.qdc_machines;

import com.zaltavex.qdc_machines.common._3_containers.container_block_breaker;
import com.zaltavex.qdc_machines.common._3_containers.container_block_placer;
import com.zaltavex.qdc_machines.common._3_containers.container_crop_harvester;
import com.zaltavex.qdc_machines.common._3_containers.container_crop_planter;
import com.zaltavex.qdc_machines.common._3_containers.container_disassembler;
import com.zaltavex.qdc_machines.common._3_containers.container_egg_machine;
import com.zaltavex.qdc_machines.common._3_containers.container_enchanter;
import com.zaltavex.qdc_machines.common._3_containers.container_fisher;
import com.zaltavex.qdc_machines.common._3_containers.container_gen_item_energizer;
import com.zaltavex.qdc_machines.common._3_containers.container_gen_particle_accellerator_controller;
import com.zaltavex.qdc_machines.common._3_containers.container_item_merger;
import com.zaltavex.qdc_machines.common._3_containers.container_mob_trap;
import com.zaltavex.qdc_machines.common._3_containers.container_potion_machine;
import com.zaltavex.qdc_machines.common._3_containers.container_repairer;
import com.zaltavex.qdc_machines.common._3_containers.container_tree_harvester;
import com.zaltavex.qdc_machines.common._3_containers.container_tree_planter;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.MobTrapTileEntityRenderer;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.QdcDIggyTileEntityRenderer;
import com.zaltavex.qdc_machines.common.boxes.Item_Merger_Recipe_box;
import com.zaltavex.qdc_machines.common.gui.Gui_block_breaker;
import com.zaltavex.qdc_machines.common.gui.Gui_block_placer;
import com.zaltavex.qdc_machines.common.gui.Gui_crop_harvester;
import com.zaltavex.qdc_machines.common.gui.Gui_crop_planter;
import com.zaltavex.qdc_machines.common.gui.Gui_disassembler;
import com.zaltavex.qdc_machines.common.gui.Gui_egg_machine;
import com.zaltavex.qdc_machines.common.gui.Gui_enchanter;
import com.zaltavex.qdc_machines.common.gui.Gui_fisher;
import com.zaltavex.qdc_machines.common.gui.Gui_gen_item_energizer;
import com.zaltavex.qdc_machines.common.gui.Gui_gen_particle_accellerator_controller;
import com.zaltavex.qdc_machines.common.gui.Gui_item_merger;
import com.zaltavex.qdc_machines.common.gui.Gui_mob_trap;
import com.zaltavex.qdc_machines.common.gui.Gui_potion_machine;
import com.zaltavex.qdc_machines.common.gui.Gui_repairer;
import com.zaltavex.qdc_machines.common.gui.Gui_tree_harvester;
import com.zaltavex.qdc_machines.common.gui.Gui_tree_planter;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.ContainerTypesInit;
import com.zaltavex.qdc_machines.core.init.ItemInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;

// ---------------------------------------------------------
// Data and functions of the Mod
// ---------------------------------------------------------
public class Qdc_Machines {


    public static final String MOD_ID = "qdc_machines";

    /**
     * One slot for the whole game instance, not one per player; it starts as null and keeps
     * whatever machine was stored last.
     */
    public static BlockEntity lastMachineOpened = null;


    /**
     * Machine cost settings are public and non-final, so any code can change them at runtime, and
     * every later read sees the new value.
     */
    public static float seed_planter_machineCharge = 0.5F;
    public static float crop_harvester_machineCharge = 0.5F;
    public static float tree_planter_machineCharge = 0.5F;
    public static float tree_harvester_machineCharge = 0.2F;
    public static float fisher_machineCharge = 1F;
    public static float disassembler_machineCharge = 0.5F;
    public static float repairer_charge = 10F;
    /**
     * The accelerator settings are ints, unlike the float charges around them, so math done with
     * them elsewhere is integer math unless it is cast.
     */
    public static int particle_accellerator_max_energy = 250;
    public static int particle_accellerator_min = 3000;



    /**
     * Written as an int literal but stored as a float; float holds this value exactly.
     */
    public static float potion_machine_charge = 25000;
    public static float quantum_sponge_nature_value = 200;
    public static float generator_multiplier = 1F;
    public static float quantum_enchanter_multiplier = 2500F;
    public static float egg_heart_multiplier = 10F;

    // Entire Mod
    public static Item_Merger_Recipe_box recipeBox = new Item_Merger_Recipe_box();

    /**
     * One Properties instance shared by every user of this field; strength(2.0f) sets hardness and
     * explosion resistance both to 2.0. Its builder methods change this object and return it, so a
     * further builder call on it also changes every block built from it afterwards.
     */
    public static BlockBehaviour.Properties machineProperties= BlockBehaviour.Properties.of().strength(2.0f);

    /**
     * Each DeferredRegister subscribes to the bus here, and its entries are created when the
     * registry events fire. That is why this must run while the mod is being constructed, before
     * those events.
     */
    public static void init(IEventBus bus){
        BlockInit.BLOCKS.register(bus);
        ItemInit.ITEMS.register(bus);
        TileEntityInit.TILE_ENTITY_TYPE.register(bus);
        ContainerTypesInit.CONTAINER_TYPE.register(bus);
    }


    /**
     * Uses client-only classes (MenuScreens, BlockEntityRenderers, ItemBlockRenderTypes), so it
     * belongs on the client setup path. Every get() call expects the registry entry to exist
     * already, which holds only after the registers from init have been processed.
     */
    public static void setup(){
        // Each factory casts the generic menu to its container class. The cast only holds if the
        // menu type creates that class, and a mismatch throws ClassCastException when the screen
        // opens.
        MenuScreens.register(ContainerTypesInit.BLOCK_BREAKER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_block_breaker((container_block_breaker)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.BLOCK_PLACER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_block_placer((container_block_placer)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.ITEM_MERGER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_item_merger((container_item_merger)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.GEN_ITEM_ENERGIZER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_gen_item_energizer((container_gen_item_energizer)menu, inventory, title);
        });

        // The factory pattern is the same for every machine: the menu type is resolved, then a
        // lambda builds the matching Gui_ class from the menu, the player inventory and the title.
        MenuScreens.register(ContainerTypesInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_gen_particle_accellerator_controller((container_gen_particle_accellerator_controller)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.ENCHANTER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_enchanter((container_enchanter)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.MOB_TRAP_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_mob_trap((container_mob_trap)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.EGG_MACHINE_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_egg_machine((container_egg_machine)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.REPAIRER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_repairer((container_repairer)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.POTION_MACHINE_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_potion_machine((container_potion_machine)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.TREE_HARVESTER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_tree_harvester((container_tree_harvester)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.TREE_PLANTER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_tree_planter((container_tree_planter)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.CROP_HARVESTER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_crop_harvester((container_crop_harvester)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.CROP_PLANTER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_crop_planter((container_crop_planter)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.DISASSEMBLER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_disassembler((container_disassembler)menu, inventory, title);
        });

        MenuScreens.register(ContainerTypesInit.FISHER_CONTAINER_TYPE.get(), (menu, inventory, title) -> {
            return new Gui_fisher((container_fisher)menu, inventory, title);
        });

        // Floating screens drawn above the block entities
        BlockEntityRenderers.register(TileEntityInit.TILE_ENTITY_MOB_TRAP.get(), MobTrapTileEntityRenderer::new);
        // The constructor reference acts as the renderer provider; the game calls it with a
        // renderer context when it needs the renderer.
        BlockEntityRenderers.register(TileEntityInit.TILE_ENTITY_QDC_DIGGY.get(), QdcDIggyTileEntityRenderer::new);

        // Translucent layers make the game blend the partly transparent pixels of these four
        // blocks' textures instead of drawing them as solid.
        ItemBlockRenderTypes.setRenderLayer(BlockInit.QUANTUM_GLASS.get(), RenderType.translucent());
        ItemBlockRenderTypes.setRenderLayer(BlockInit.QUANTUM_PARTICLE.get(), RenderType.translucent());
        ItemBlockRenderTypes.setRenderLayer(BlockInit.QDC_DIGGY.get(), RenderType.translucent());
        ItemBlockRenderTypes.setRenderLayer(BlockInit.QDC_LIGHT_BLOCK.get(), RenderType.translucent());



        // The shared recipe box gets its recipes here, at the end of setup, not when the class
        // loads. Code that reads recipeBox before setup runs sees it without these recipes.
        recipeBox.addAllRecipes();
    }


    /**
     * Shared static with no initializer, so it reads null until something assigns it.
     */
    public static RandomSource randomSource;

    /**
     * Static and shared like lastMachineOpened; it holds only the single position stored last, and
     * null before any assignment.
     */
    public static BlockPos lastMachinePos;



    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event){

    }

    public static void onAttachCapabilitiesEvent(AttachCapabilitiesEvent<Entity> event){
    }

    public static void onPlayerLoaded(PlayerEvent.PlayerLoggedInEvent event){

    }

    public static void onPlayerClosed(PlayerEvent.PlayerLoggedOutEvent event){

    }

    public static void onPlayerClone(PlayerEvent.Clone event){

    }

    public static void onWorldSave(LevelEvent.Save event){

    }

    public static void onMobKill(LivingDeathEvent e){



    }


    public static void onBlockBreak(BlockEvent.BreakEvent e){

    }


    public static void onPlayerTick(TickEvent.PlayerTickEvent event){

    }
}
