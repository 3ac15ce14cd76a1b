/*
 * Registers this mod's content and event handlers, and keeps player particle data in the shared
 * MSBox store. init registers the deferred registries on the mod bus. setup then binds a screen
 * and a renderer to entries those registries created, so it needs init to have run first. The
 * login, logout, clone and world-save handlers load, save or clear MSBox. onTick is called
 * repeatedly. It counts calls, and once enough time has passed it sends a collection built from
 * MSBox's current particle amounts to Qdc_Api.addParticles.
 */
package com.zaltavex.qdc_merger;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_merger.common._3_containers.container_block_dispenser;
import com.zaltavex.qdc_merger.common._4_tile_entity_renderers.BlockDIspenserTileEntityRenderer;
import com.zaltavex.qdc_merger.common.boxes.MainStuffBox;
import com.zaltavex.qdc_merger.common.gui.Gui_block_dispenser;
import com.zaltavex.qdc_merger.core.capabilitiesObjects.FoodParticleStore;
import com.zaltavex.qdc_merger.core.capabilitiesObjects.GemParticleStore;
import com.zaltavex.qdc_merger.core.capabilitiesObjects.ManaParticleStore;
import com.zaltavex.qdc_merger.core.capabilitiesObjects.MetalParticleStore;
import com.zaltavex.qdc_merger.core.capabilitiesObjects.NatureParticleStore;
import com.zaltavex.qdc_merger.core.init.BlockInit;
import com.zaltavex.qdc_merger.core.init.ContainerTypesInit;
import com.zaltavex.qdc_merger.core.init.ItemInit;
import com.zaltavex.qdc_merger.core.init.TileEntityInit;
import com.zaltavex.qdc_merger.core.providers.FoodParticleStoreProvider;
import com.zaltavex.qdc_merger.core.providers.GemParticleStoreProvider;
import com.zaltavex.qdc_merger.core.providers.ManaParticleStoreProvider;
import com.zaltavex.qdc_merger.core.providers.MetalParticleStoreProvider;
import com.zaltavex.qdc_merger.core.providers.NatureParticleStoreProvider;
import com.zaltavex.qdc_merger.main_functions.TimeFunctions;
import com.zaltavex.qdc_merger.main_functions.manaParticlesFunctions;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class Qdc_Merger {
    public static final String MOD_ID = "qdc_merger";

    /**
     * Shared by every handler here and by mergerFunctions. It is filled on login, saved on logout,
     * clone and world save, read by onTick and changed when blocks merge.
     */
    public static MainStuffBox MSBox = new MainStuffBox();

    /**
     * One shared Properties instance with hardness and resistance set to 2.0.
     */
    public static BlockBehaviour.Properties machineProperties = BlockBehaviour.Properties.of().strength(2.0F);

    public static RandomSource randomSource;

    /**
     * Hooks each deferred register onto the bus, so its entries are created when the bus fires the
     * registry events.
     */
    public static void init (IEventBus eventBus){
        BlockInit.BLOCKS.register(eventBus);
        ItemInit.ITEMS.register(eventBus);
        TileEntityInit.TILE_ENTITY_TYPE.register(eventBus);
        ContainerTypesInit.CONTAINER_TYPE.register(eventBus);
    }

    /**
     * Each .get() resolves a registered entry, so this only works after the registries from init
     * are populated. The menu factory casts the generic menu to container_block_dispenser before
     * building the screen.
     */
    public static void setup (){
        MenuScreens.register(ContainerTypesInit.BLOCK_DISPENSER_CONTAINER_TYPE.get(),
                (menu,inventory,title) -> new Gui_block_dispenser((container_block_dispenser) menu, inventory, title));
        BlockEntityRenderers.register(TileEntityInit.TILE_ENTITY_BLOCK_DISPENSER.get(), BlockDIspenserTileEntityRenderer::new);
    }


    /**
     * Registers the five store types that the providers in onAttachCapabilitiesEvent expose.
     */
    public static void onRegisterCapabilities (final RegisterCapabilitiesEvent event) {
        event.register(NatureParticleStore.class);
        event.register(FoodParticleStore.class);
        event.register(MetalParticleStore.class);
        event.register(GemParticleStore.class);
        event.register(ManaParticleStore.class);
    }

    /**
     * Runs once per entity. New providers are built on each call, so no two entities share a
     * store. Each key needs its own path under MOD_ID, because the five are attached in the same
     * event.
     */
    public static void onAttachCapabilitiesEvent (final AttachCapabilitiesEvent<Entity> event) {
        NatureParticleStoreProvider merger_natureProvider = new NatureParticleStoreProvider();
        FoodParticleStoreProvider merger_foodProvider = new FoodParticleStoreProvider();
        MetalParticleStoreProvider merger_metalProvider = new MetalParticleStoreProvider();
        GemParticleStoreProvider merger_gemProvider = new GemParticleStoreProvider();
        ManaParticleStoreProvider merger_manaProvider = new ManaParticleStoreProvider();

        event.addCapability(ResourceLocation.fromNamespaceAndPath(MOD_ID, "merger_nature_particles"), merger_natureProvider);
        event.addCapability(ResourceLocation.fromNamespaceAndPath(MOD_ID, "merger_food_particles"), merger_foodProvider);
        event.addCapability(ResourceLocation.fromNamespaceAndPath(MOD_ID, "merger_metal_particles"), merger_metalProvider);
        event.addCapability(ResourceLocation.fromNamespaceAndPath(MOD_ID, "merger_gem_particles"), merger_gemProvider);
        event.addCapability(ResourceLocation.fromNamespaceAndPath(MOD_ID, "merger_mana_particles"), merger_manaProvider);
    }

    /**
     * Fills MSBox from the player who just joined.
     */
    public static void onPlayerLoaded(final PlayerEvent.PlayerLoggedInEvent event) {
        MSBox.loadData(event.getEntity());
    }

    /**
     * Saving must come before clear. In the other order, empty data would be written.
     */
    public static void onPlayerClosed(final PlayerEvent.PlayerLoggedOutEvent event) {
        MSBox.saveData(event.getEntity());
        MSBox.clear();
    }

    /**
     * Saves for Qdc.curPlayer, not for the player carried by the event.
     */
    public static void onPlayerClone(final PlayerEvent.Clone event) {
        MSBox.saveData(Qdc.curPlayer);
    }

    public static void onWorldSave(final LevelEvent.Save event){
        MSBox.saveData(Qdc.curPlayer);
    }

    public static void onMobKill(final LivingDeathEvent e){

    }

    public static void onBlockBreak(final BlockEvent.BreakEvent e){

    }

    public static void onPlayerTick(final TickEvent.PlayerTickEvent event) {

    }

    public static void onLivingUpdateEvent (final LivingEvent updateEvent) {

    }

    /**
     * Call counter for onTick. The regen check runs only when it reaches maxTick.
     */
    private static int tickCount = 0;
    private static int maxTick = 10;
    /**
     * Scratch values that are overwritten on each regen pass. They are never carried between
     * passes.
     */
    private static double natureToAdd = 0;
    private static double foodToAdd = 0;
    private static double metalToAdd = 0;
    private static double gemToAdd = 0;
    private static double manaToAdd = 0;
    /**
     * A System.currentTimeMillis timestamp, or -1 when no timing window is open. It is public, so
     * other code can read it.
     */
    public static long regenTimeStart = -1;
    public static long regenTimeGap = 30000;


    /**
     * With tickCount starting at 0, calls one to ten raise it to 10, and the eleventh call runs
     * the check and resets it to 0. So the time check runs once every eleven calls.
     */
    public static void onTick (){
        // Opens a new timing window on the first call and again after each regen pass clears the
        // timestamp.
        if (regenTimeStart == -1){
            regenTimeStart = System.currentTimeMillis();
        }
        if (tickCount >= maxTick){
            if (TimeFunctions.enoughTimePassed()){
                // Clearing the timestamp makes the next call start a fresh window, so a regen pass
                // needs a full new wait after each one.
                regenTimeStart = -1;
                // Each type's amount to add is its current amount in MSBox. Mana alone goes
                // through getManaParticlesToAdd before it is used.
                natureToAdd = MSBox.particleBox.getParticleAmount(ENUMS.ParticleType.NATURE).doubleValue();
                foodToAdd = MSBox.particleBox.getParticleAmount(ENUMS.ParticleType.FOOD).doubleValue();
                metalToAdd = MSBox.particleBox.getParticleAmount(ENUMS.ParticleType.METAL).doubleValue();
                gemToAdd = MSBox.particleBox.getParticleAmount(ENUMS.ParticleType.GEM).doubleValue();
                manaToAdd = MSBox.particleBox.getParticleAmount(ENUMS.ParticleType.MANA).doubleValue();

                ParticleCollection coll = new ParticleCollection();
                coll.add(new ParticleItem(ENUMS.ParticleType.NATURE, natureToAdd));
                coll.add(new ParticleItem(ENUMS.ParticleType.FOOD, foodToAdd));
                coll.add(new ParticleItem(ENUMS.ParticleType.METAL, metalToAdd));
                coll.add(new ParticleItem(ENUMS.ParticleType.GEM, gemToAdd));
                coll.add(new ParticleItem(ENUMS.ParticleType.MANA, manaParticlesFunctions.getManaParticlesToAdd(manaToAdd)));
                Qdc_Api.addParticles(coll);
            }
            // Resets whether or not the time check passed, so the time check runs only once per
            // eleven calls.
            tickCount = 0;
        } else {
            tickCount ++;
        }

    }



}
