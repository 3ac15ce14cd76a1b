/*
 * Entry class of the Forge mod. The constructor registers the creative tabs, the network handler
 * and this object's event methods, then lets each sub-module hook into the mod bus. Its event
 * methods mostly pass Forge events on to the sub-modules' static handlers, with a few filters. It
 * also holds static state shared across the mod: the current player, the MainStuffBox particle
 * store and the revelation countdown. That state is advanced from onGameTick, which runs the
 * revelation countdown, gives timed mana and applies a once-a-minute box update.
 */
package com.zaltavex.qdc_core;

import com.zaltavex.qdc_biome_portal.Qdc_Biome_Portal;
import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.MainStuffBox;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_core.boxes.researchMissionsBox.functions.ResearchMissionFunctions;
import com.zaltavex.qdc_core.common.gui.classes.Gui_Overlay_Render_Funcs;
import com.zaltavex.qdc_core.core.init.ItemInit;
import com.zaltavex.qdc_core.network.NetworkHandler;
import com.zaltavex.qdc_core.time_functions.TimeFunctions;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_merger.Qdc_Merger;
import com.zaltavex.qdc_merger.common.boxes.classes.blockParticleFunctions;
import com.zaltavex.qdc_quantum_farming.Qdc_Quantum_Farming;
import com.zaltavex.qdc_quantum_farming.functions.CropFunctions;
import com.zaltavex.qdc_quantum_farming.functions.CropHarvestFunctions;
import com.zaltavex.qdc_quantum_tool.Qdc_Quantum_Tool;
import com.zaltavex.qdc_quantum_tool.common.items.classes.itemSwitchFunctions;
import com.zaltavex.qdc_transport.Qdc_Transport;
import com.zaltavex.qdc_transport.common.player_transport_blocks.functions.FlyFunctions;
import com.zaltavex.qdc_transport.common.player_transport_blocks.functions.KeyPressHandler;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod("zaltavex")
public class Qdc {

    public static ServerPlayer serverPlayer = null;

    public static boolean indicator = false;

    public static boolean isItemDataGenerated = false;

    public static boolean isDataLoaded = false;

    public static final int tabSize = 50;

    /**
     * Start of the current one-minute window checked in onGameTick. It is first set when the class
     * loads, so the first window counts from then, not from login.
     */
    public static Instant start = Instant.now();

    /**
     * Time of the latest minute check; it is overwritten on every check and only used there to
     * work out elapsed time.
     */
    public static Instant finish;

    public static double START_MAX_MANA = 100;

    // Directly reference a log4j logger
    public static final Logger LOGGER = LogManager.getLogger();
    
    // Constants
    public static final String MOD_ID = "zaltavex";

    
    /**
     * Shared particle store, read and changed by block breaks, tooltips and the mana and minute
     * logic in onGameTick.
     */
    public static MainStuffBox MSBox = new MainStuffBox();
    /**
     * Holds one player: the one from the latest login or clone event. Any logout sets it to null,
     * and world saves, damage handling and onGameTick do nothing for it while it is null.
     */
    public static Player curPlayer = null;

    public static boolean isPremium = false;

    /**
     * Set in the constructor, so it is null until Forge builds the mod instance.
     */
    public static BlockBehaviour.Properties machineProperties;

    /**
     * While false, onGameTick runs the revelation countdown. Once true, onGameTick fetches rewards
     * instead of counting.
     */
    public static Boolean isRevelationReady = false;

    /**
     * Null until the countdown ends. It is filled once per ready period and cleared again whenever
     * a new countdown snapshot is taken.
     */
    public static List<Item> revelationRewards = null;

    /**
     * Deferred register for creative tabs under MOD_ID. The tabs declared below only come into
     * being after the constructor attaches this register to the mod bus.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRAR = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB, 
            MOD_ID
    );

    /**
     * Both the icon supplier and displayItems call .get() inside lambdas. Registry objects are
     * therefore only read when the tab is built or shown, after item registration has finished;
     * calling .get() at field init would fail.
     */
    public static final RegistryObject<CreativeModeTab> qdc_tab = REGISTRAR.register("qdc_tab", () ->
    CreativeModeTab.builder().title(
        Component.translatable("item_group.zaltavex.qdc_tab")
    )
    .icon(() -> new ItemStack((ItemLike) ItemInit.QUANTUM_KNOWLEDGE.get()))
    .displayItems((params, populator) -> {
        // Tab contents appear in the order of these accept calls, so reorder the lines to reorder
        // the tab.
        populator.accept((ItemLike) ItemInit.QUANTUM_CORE.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_TRANSMITTER.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_RECIEVER.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_KNOWLEDGE.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_COMPACT_CORE.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_COMPACT_TRANSMITTER.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_COMPACT_RECIEVER.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_CORE_WOOD.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_CORE_STONE.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_CORE_IRON.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_CORE_GOLD.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_CORE_DIAMOND.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_CORE_EMERALD.get());
        populator.accept((ItemLike) ItemInit.QUANTUM_CORE_NETHERITE.get());
        populator.accept((ItemLike) ItemInit.GUI_SETTINGS.get());
    })
    .build());

    /**
     * Mixes block items from the transport module's BlockInit with plain items from its ItemInit.
     * Both are cast to ItemLike for the populator.
     */
    public static final RegistryObject<CreativeModeTab> qdc_transport_tab = REGISTRAR.register("qdc_transport_tab", () ->
    CreativeModeTab.builder().title(
        Component.translatable("item_group.zaltavex.qdc_transport_tab")
    )
    .icon(() -> new ItemStack((ItemLike) com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_EXTENDER_SPLIT.get()))
    .displayItems((params, populator) -> {
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_CONTROLLER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_EXTRACTOR.get());
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_PLACER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_CORNER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_CORNER_SPLIT.get());
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_DIRECT_EXTENDER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_EXTENDER_SPLIT.get());
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_SIDE_SPLIT.get());
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_PLAYER_TRANSPORTER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_PLAYER_TRANSPORT_PLATFORM.get());
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.ItemInit.ITEM_ANTIGRAVITY_WAND_BOTTOM.get());
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.ItemInit.ITEM_ANTIGRAVITY_WAND_TOP.get());
        populator.accept((ItemLike) com.zaltavex.qdc_transport.core.init.ItemInit.ITEM_ANTIGRAVITY_WAND.get());
    })
    .build());

    /**
     * Lists the machines module's block items. The icon is the crop planter, which also appears in
     * the list.
     */
    public static final RegistryObject<CreativeModeTab> qdc_machines_tab = REGISTRAR.register("qdc_machines_tab", () ->
    CreativeModeTab.builder().title(
        Component.translatable("item_group.zaltavex.qdc_machines_tab")
    )
    .icon(() -> new ItemStack((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.CROP_PLANTER.get()))
    .displayItems((params, populator) -> {
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.BLOCK_BREAKER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.BLOCK_PLACER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.CROP_PLANTER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.CROP_HARVESTER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.TREE_PLANTER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.TREE_HARVESTER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.FISHER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.DISASSEMBLER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.ITEM_MERGER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.QUANTUM_LIBRARY.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.ENCHANTER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.POTION_MACHINE.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.REPAIRER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.MOB_TRAP.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.EGG_MACHINE.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.QUANTUM_SPONGE.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.GEN_REDSTONE_ENERGIZER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.GEN_ITEM_ENERGIZER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.GEN_SPONGE_ABSORBER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.GEN_PARTICLE_ACCELLERATOR.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.GEN_PARTICLE_ACCELLERATOR_CORNER.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.QUANTUM_SAND.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.QUANTUM_GLASS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.QDC_DIGGY.get());
        populator.accept((ItemLike) com.zaltavex.qdc_machines.core.init.BlockInit.QDC_LIGHTS.get());
    }
    )
    .build());

    /**
     * Holds a single entry, which is also its icon.
     */
    public static final RegistryObject<CreativeModeTab> qdc_merger_tab = REGISTRAR.register("qdc_merger_tab", () ->
    CreativeModeTab.builder().title(
        Component.translatable("item_group.zaltavex.qdc_merger_tab")
    )
    .icon(() -> new ItemStack((ItemLike) com.zaltavex.qdc_merger.core.init.ItemInit.BLOCK_DISPENSER.get()))
    .displayItems((params, populator) -> {
        populator.accept((ItemLike) com.zaltavex.qdc_merger.core.init.ItemInit.BLOCK_DISPENSER.get());
    }
    )
    .build());

    /**
     * Takes the portal core from the biome portal module's BlockInit and the tablet from its
     * ItemInit.
     */
    public static final RegistryObject<CreativeModeTab> qdc_biome_portal_tab = REGISTRAR.register("qdc_biome_portal_tab", () ->
    CreativeModeTab.builder().title(
        Component.translatable("item_group.zaltavex.qdc_biome_portal_tab")
    )
    .icon(() -> new ItemStack((ItemLike) com.zaltavex.qdc_biome_portal.core.init.ItemInit.PORTAL_TABLET.get()))
    .displayItems((params, populator) -> {
        populator.accept((ItemLike) com.zaltavex.qdc_biome_portal.core.init.BlockInit.PORTAL_CORE.get());
        populator.accept((ItemLike) com.zaltavex.qdc_biome_portal.core.init.ItemInit.PORTAL_TABLET.get());
    }
    )
    .build());

    /**
     * Lists the apple core, then the shovel tiers from wood to netherite.
     */
    public static final RegistryObject<CreativeModeTab> qdc_quantum_tool_tab = REGISTRAR.register("qdc_quantum_tool_tab", () ->
    CreativeModeTab.builder().title(
        Component.translatable("item_group.zaltavex.qdc_quantum_tool_tab")
    )
    .icon(() -> new ItemStack((ItemLike) com.zaltavex.qdc_quantum_tool.core.init.ItemInit.QUANTUM_DIAMOND_SHOVEL.get()))
    .displayItems((params, populator) -> {
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_tool.core.init.ItemInit.QUANTUM_APPLE_CORE.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_tool.core.init.ItemInit.QUANTUM_WOODEN_SHOVEL.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_tool.core.init.ItemInit.QUANTUM_STONE_SHOVEL.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_tool.core.init.ItemInit.QUANTUM_IRON_SHOVEL.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_tool.core.init.ItemInit.QUANTUM_GOLD_SHOVEL.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_tool.core.init.ItemInit.QUANTUM_DIAMOND_SHOVEL.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_tool.core.init.ItemInit.QUANTUM_NETHERITE_SHOVEL.get());
    }
    )
    .build());

    /**
     * The registry path is "quantum_farming_tab" while the translation key is
     * "qdc_quantum_farming_tab". The registry ID is zaltavex:quantum_farming_tab, and changing
     * either string changes a different thing.
     */
    public static final RegistryObject<CreativeModeTab> qdc_quantum_farming_tab = REGISTRAR.register("quantum_farming_tab", () ->
    CreativeModeTab.builder().title(
        Component.translatable("item_group.zaltavex.qdc_quantum_farming_tab")
    )
    .icon(() -> new ItemStack((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_FARMING_BOOK.get()))
    .displayItems((params, populator) -> {
        // The book and base seeds come first, then tool seeds grouped by material (wood to
        // netherite), each group in shovel, hoe, sword, pickaxe, axe order.
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_FARMING_BOOK.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_WOODDEN_SHOVEL_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_WOODDEN_HOE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_WOODDEN_SWORD_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_WOODDEN_PICKAXE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_WOODDEN_AXE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_STONE_SHOVEL_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_STONE_HOE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_STONE_SWORD_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_STONE_PICKAXE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_STONE_AXE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_IRON_SHOVEL_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_IRON_HOE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_IRON_SWORD_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_IRON_PICKAXE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_IRON_AXE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_GOLD_SHOVEL_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_GOLD_HOE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_GOLD_SWORD_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_GOLD_PICKAXE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_GOLD_AXE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_DIAMOND_SHOVEL_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_DIAMOND_HOE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_DIAMOND_SWORD_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_DIAMOND_PICKAXE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_DIAMOND_AXE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_NETHERITE_SHOVEL_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_NETHERITE_HOE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_NETHERITE_SWORD_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_NETHERITE_PICKAXE_SEEDS.get());
        populator.accept((ItemLike) com.zaltavex.qdc_quantum_farming.core.init.ItemInit.QUANTUM_NETHERITE_AXE_SEEDS.get());
    }
    )
    .build());

    public Qdc() {
        // strength(2.0f) gives both break time and explosion resistance the value 2.0.
        machineProperties = BlockBehaviour.Properties.of().strength(2.0f);

        // The mod event bus carries lifecycle, registry and capability registration events. Game
        // events go through MinecraftForge.EVENT_BUS below.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // Register the setup method for modloading
        bus.addListener(this::setup);

        // RegisterCapabilitiesEvent is fired on the mod bus, so the capability handler listens there
        bus.addListener(this::onRegisterCapabilities);

        //Register the deffered register to create tabs
        REGISTRAR.register(bus);

        // Set up during construction, before any of the game-bus handlers below can run.
        NetworkHandler.register();

        //Registers event functions to the custom game bus
        MinecraftForge.EVENT_BUS.register(this);

        // Each sub-module gets the mod bus so it can attach its own listeners and registers during
        // construction.
        Qdc_Core.init(bus);
        Qdc_Transport.init(bus);
        Qdc_Machines.init(bus);
        Qdc_Merger.init(bus);
        Qdc_Biome_Portal.init(bus);
        Qdc_Quantum_Tool.init(bus);
        Qdc_Quantum_Farming.init(bus);
        
    }

    /**
     * Listens for FMLClientSetupEvent, so it only runs on the physical client. Six modules get a
     * setup call; Qdc_Quantum_Tool does not.
     */
    private void setup(final FMLClientSetupEvent event) {
        Qdc_Core.setup();
        Qdc_Transport.setup();
        Qdc_Machines.setup();
        Qdc_Merger.setup();
        Qdc_Biome_Portal.setup();
        Qdc_Quantum_Farming.setup();
    }

    /**
     * Passes capability registration to the four modules that take part in it; Transport, Machines
     * and Quantum_Tool are not called.
     */
    @SubscribeEvent
    public void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        Qdc_Core.onRegisterCapabilities(event);
        Qdc_Merger.onRegisterCapabilities(event);
        Qdc_Biome_Portal.onRegisterCapabilities(event);
        Qdc_Quantum_Farming.onRegisterCapabilities(event);
    }

    @SubscribeEvent
    public void onAttachCapabilitiesEvent(AttachCapabilitiesEvent<Entity> event) {
        // Only players get capabilities from these modules; attach events for any other entity are
        // ignored.
        if (event.getObject() instanceof Player) {
            Qdc_Core.onAttachCapabilitiesEvent(event);
            Qdc_Merger.onAttachCapabilitiesEvent(event);
            Qdc_Biome_Portal.onAttachCapabilitiesEvent(event);
            Qdc_Quantum_Farming.onAttachCapabilitiesEvent(event);

            
        }
    }

    /**
     * curPlayer is set before the modules are called, so it is already set when they run.
     * Qdc_Quantum_Farming's handler takes no argument.
     */
    @SubscribeEvent
    public void onPlayerLoaded(PlayerEvent.PlayerLoggedInEvent event) {
        //When player logs on set the current player to player
        curPlayer = event.getEntity();
        Qdc_Core.onPlayerLoaded(event);
        Qdc_Transport.onPlayerLoaded(event);
        Qdc_Merger.onPlayerLoaded(event);
        Qdc_Biome_Portal.onPlayerLoaded(event);
        Qdc_Quantum_Farming.onPlayerLoaded();
        
    }

    /**
     * Clears curPlayer first, which stops the per-player work in onGameTick and onWorldSave. Only
     * three modules are told about the logout.
     */
    @SubscribeEvent
    public void onPlayerClosed(PlayerEvent.PlayerLoggedOutEvent event) {
        //When the player logs off set the curPlayer to null;
        curPlayer = null;
        Qdc_Core.onPlayerClosed(event);
        Qdc_Merger.onPlayerClosed(event);
        Qdc_Quantum_Farming.onPlayerClosed(event);
    }

    /**
     * The clone event's entity is the new player object built on respawn or dimension return.
     * Pointing curPlayer at it keeps the shared reference from staying on the discarded entity.
     */
    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        curPlayer = event.getEntity();
        Qdc_Core.onPlayerClone(event);
        Qdc_Merger.onPlayerClone(event);
        Qdc_Biome_Portal.onPlayerClone(event);
        Qdc_Quantum_Farming.onPlayerClone(event);
    }

    //Create event functionality for when the world saves
    @SubscribeEvent
    public void onWorldSave(LevelEvent.Save event) {
        // Saves are skipped while no player is tracked. LevelEvent.Save fires for each level being
        // saved, so the modules can be called several times per world save.
        if (curPlayer != null) {
            Qdc_Core.onWorldSave(event);
            Qdc_Merger.onWorldSave(event);
            Qdc_Quantum_Farming.onWorldSave(event);
        }
    }

    /**
     * Only the core module handles deaths.
     */
    @SubscribeEvent
    public void onMobKill(LivingDeathEvent e) {
        Qdc_Core.onMobKill(e);
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent e) {
        // The two ray blocks are always kept from being broken, and for them no particle drop
        // logic runs.
        if (e.getState().getBlock() == com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_RAY.get() 
                || e.getState().getBlock() == com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get()) 
        {
            e.setCanceled(true);
        } else {
            // A block that blockParticleFunctions maps to a particle item cannot be broken. Any
            // other block goes to MSBox for its break drop.
            if (blockParticleFunctions.getBlockParticleItem(e.getState().getBlock()) != null) {
                e.setCanceled(true);
            } else {
                MSBox.handleBlockBreakDrop(e.getPlayer(), e.getPos());
            }

            
        }
        // Both crop handlers run on every break event, including events cancelled just above.
        CropFunctions.handleCropHarvest(e);
        CropHarvestFunctions.handleCropHarvest(e.getPlayer(), e.getPos(), e.getState().getBlock(), e.getState());
    }

    /**
     * PlayerTickEvent fires in both START and END phases and on both logical sides. No filter is
     * applied, so both modules get every one of those calls.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Qdc_Biome_Portal.onPlayerTick();
        Qdc_Machines.onPlayerTick(event);
    }

    @SubscribeEvent
    public void onLivingUpdateEvent(LivingEvent updateEvent) {
        // LivingEvent is the base type, so this fires for every living-entity event subclass. Only
        // living tick events for players reach the fly logic.
        if (updateEvent instanceof LivingEvent.LivingTickEvent && updateEvent.getEntity() instanceof Player) {
            // The cast cannot fail, because the instanceof check above has already confirmed a
            // Player.
            FlyFunctions.playerTick((Player) updateEvent.getEntity());
        }
    }

    /**
     * InputEvent.Key is a client event; every key event is passed on unfiltered.
     */
    @SubscribeEvent
    public void onKeyPress(InputEvent.Key keyEvent) {
        KeyPressHandler.handleKeyPress(keyEvent);
    }

    @SubscribeEvent
    public void onEntityInteract(LivingDamageEvent e) {
        // Mob-hit handling runs only when the damage comes from the tracked player, compared by
        // reference. Damage dealt while no player is tracked is ignored.
        if (curPlayer != null) {
            if (e.getSource().getEntity() == curPlayer) {
                itemSwitchFunctions.handleMobHit();
            }
            
        }
    }

    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent e) {
        // Every entity place event goes to the crop placement handler, with no filtering here.
        CropFunctions.handleCropPlace(e);
    }

    @SubscribeEvent
    public void onOverlayDraw(CustomizeGuiOverlayEvent e) {
        // CustomizeGuiOverlayEvent has several subtypes; only the Chat subtype passes. Without
        // this check the HUD would be drawn once for every subtype fired in the same frame.
        if (!(e instanceof CustomizeGuiOverlayEvent.Chat)) {
            return;
        }
        GuiGraphics gg = e.getGuiGraphics();

        // The event's GuiGraphics is passed on so the HUD is drawn in that render pass.
        Gui_Overlay_Render_Funcs.drawHUD(gg);
    }

    @SubscribeEvent
    public void onToolTipShow(ItemTooltipEvent e) {
        Item item = e.getItemStack().getItem();
        // Items with no particle collection get no extra tooltip lines at all, and their discovery
        // state is never looked up.
        ParticleCollection collection = MSBox.getItemParticles(item);
        boolean isDiscovered = false;
        if (collection != null) {
            isDiscovered = MSBox.isItemDiscovered(item);

            String discoveryString = "NO";
            if (isDiscovered) {
                discoveryString = "YES";
            }

            // For an item with one MANA entry of 2.5 that is discovered, the tooltip gains a
            // divider, "MANA : 2.50" and "Discovered: YES".
            e.getToolTip().add(Component.literal("____________"));

            e.getToolTip().addAll(getParticleString(collection));

            e.getToolTip().add(Component.literal("Discovered: "+discoveryString));
        }
    }

    /**
     * Builds one tooltip line per ParticleItem, in list order, as the type's toString, " : " and
     * the formatted amount. An empty list adds no lines.
     */
    private List<Component> getParticleString(ParticleCollection pc) {
        List<Component> res = new ArrayList<Component>();
        for (ParticleItem pi : pc.particleList) {
            
            res.add(Component.literal(pi.type.toString()+" : "+formatParticles(pi.amount)));
        }

        return res;
    }

    /**
     * Whole numbers print with no decimals; all other values get two. For example, 3.0 casts to 3,
     * is not greater than 3, and gives "3"; 2.5 is greater than 2 and gives "2.50". String.format
     * uses the default locale, so the decimal separator can be a comma.
     */
    private String formatParticles(double d) {
        int whole = (int) d;
        if (d > whole) {
            return String.format("%.2f", d);
        } else {
            return ""+whole;
        }
    }

    /**
     * counter counts onGameTick calls toward the 5000-call minute check. counter2 counts calls
     * toward the 60-call revelation recompute.
     */
    int counter = 0;
    int counter2 = 0;

    /**
     * Wall-clock milliseconds of the last mana interval boundary.
     */
    long timeSnapshot = 0;

    long target = 0;

    /**
     * Mana interval in milliseconds. At 0.1 mana per grant that is 12 grants, or 1.2 mana, per
     * minute.
     */
    public static long mana_interval = 5000;

    /**
     * Built lazily on the first tracked tick and then reused for every grant.
     */
    ParticleCollection manaToAdd = null;

    //For time
    public static long revelationTimeSnapshot = -1;

    long revelationTimePassed = -1;

    long revelationTimeLeft = -1;

    /**
     * Countdown length in milliseconds, so 600000 is ten minutes.
     */
    long revelationTimeTarget = 600000;

    /**
     * Holds TimeFunctions.translateTime's breakdown of the time left. It is refreshed every 60
     * calls while the countdown runs.
     */
    public static int[] timeSegs = null;

    /**
     * Subscribing to the base TickEvent means this runs for every tick subtype and both phases.
     * The counters therefore advance several times per game tick, and the 60 and 5000 limits count
     * events, not ticks. The mana and minute timing use wall-clock time instead.
     */
    @SubscribeEvent
    public void onGameTick(TickEvent e) {
        if (curPlayer != null) {
            if (!isRevelationReady) {
                // The countdown is recomputed every 60 calls, not on every call, so the time shown
                // and the ready moment lag by up to 60 events.
                if (counter2 >= 60) {
                    counter2 = 0;

                    // Starts a new countdown. It clears the old timing values and rewards so
                    // nothing from a previous ready period carries over.
                    if (revelationTimeSnapshot == -1) {
                        revelationTimeSnapshot = System.currentTimeMillis();
                        revelationTimePassed = -1;
                        revelationTimeLeft = -1;
                        revelationRewards = null;
                    }

                    revelationTimePassed = TimeFunctions.getTimePassed(revelationTimeSnapshot);

                    // For example, with 450000 ms passed the time left is 600000 - 450000 = 150000
                    // ms. Once it drops to zero or below, the countdown is finished.
                    revelationTimeLeft = revelationTimeTarget - revelationTimePassed;

                    

                    timeSegs = TimeFunctions.translateTime(revelationTimeLeft);

                    if (revelationTimeLeft <= 0) {
                        // After the flag is set this branch is no longer entered, so the message
                        // is shown once per countdown.
                        isRevelationReady = true;

                        GlobalFuncs.showInGameMessage("A new Quantum Revelation Reward is ready!");
                    }
                }

                
            
            } else {
                if (revelationRewards == null) {
                    // Rewards are fetched on the first call after readiness and then kept, because
                    // the null check stops repeated fetches.
                    revelationRewards = ResearchMissionFunctions.getRewards();
                }
            }

            counter2++;

            if (manaToAdd == null) {
                // The snapshot is taken together with the lazy setup, so the first grant waits a
                // full interval instead of firing at once.
                timeSnapshot = System.currentTimeMillis();
                manaToAdd = new ParticleCollection();
                manaToAdd.add(new ParticleItem(ENUMS.ParticleType.MANA, 0.1));
            } 

    
            // Elapsed time is measured on the wall clock, so the mana rate does not depend on how
            // often this method is called.
            if (System.currentTimeMillis() - timeSnapshot >= mana_interval) {
    
                //Add the mana to the particle box
                if (MSBox.particleBox.MANA.amount.doubleValue() < MSBox.particleBox.MANA_MAX.amount.doubleValue()) {
                    MSBox.particleBox.addParticles(manaToAdd);
                }
                
                // The snapshot is reset even when nothing was added at the cap, so time spent at
                // the cap is not saved up for later grants.
                timeSnapshot = System.currentTimeMillis();    
            }


            
    

            // Wall-clock time is checked every 5000 calls. The box update therefore fires at the
            // first 5000-call check after 60 seconds have passed, not at exactly 60 seconds.
            if (counter >= 5000) {
                finish = Instant.now();
                long timeElapsed = finish.toEpochMilli() - start.toEpochMilli();
    
                if (timeElapsed >= 60000) {
                    // Moves the window start to now, so each update needs another full minute.
                    start = Instant.now();

                    MSBox.particleBox.unpdateBoxIncrement();
                    
                }

                // The call counter resets after every check, whether or not the minute had passed.
                counter = 0;
                
            }

            counter++;
        }
        
        // Runs on every tick event, even when no player is tracked.
        Qdc_Merger.onTick();
        
    }

    

    
}
