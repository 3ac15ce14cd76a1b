/*
 * Connects the mod to Forge. init attaches the block, item, tile entity and container deferred
 * registers to the mod event bus. setup calls get() on those entries, so it needs them already
 * registered; it binds the farming book screen and gives all thirty crop blocks a cutout render
 * layer. The static handlers run the shared MSBox through a player's session: a player load
 * rebuilds the seed table, then clears the box and loads data for Qdc.curPlayer; logout saves,
 * then clears; clone and level save write the current data. The capability handlers register
 * XpStore and attach an XpStore provider to every entity.
 */
package com.zaltavex.qdc_quantum_farming;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_quantum_farming.boxes.MainStuffBox;
import com.zaltavex.qdc_quantum_farming.common.containers.Container_Farming_Book;
import com.zaltavex.qdc_quantum_farming.common.gui.gui_FarmingBook;
import com.zaltavex.qdc_quantum_farming.core.capabilitiesObjects.XpStore;
import com.zaltavex.qdc_quantum_farming.core.init.BlockInit;
import com.zaltavex.qdc_quantum_farming.core.init.ContainerTypesInit;
import com.zaltavex.qdc_quantum_farming.core.init.ItemInit;
import com.zaltavex.qdc_quantum_farming.core.init.TileEntityInit;
import com.zaltavex.qdc_quantum_farming.core.providers.XpStoreProvider;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class Qdc_Quantum_Farming {

    public static boolean indicator = false;
    /**
     * Set to true on the first onPlayerLoaded call; nothing here resets it.
     */
    public static boolean isItemDataGenerated = false;
    public static boolean isDataLoaded = false;

    /**
     * Evaluates to 50.
     */
    public static final int tabSize = 16 + 16 + 18;

    public static final String MOD_ID = "qdc_quantum_farming";

    /**
     * One instance shared by every handler; it is cleared before each load and after each logout
     * save, so data from one session does not carry into the next.
     */
    public static MainStuffBox MSBox = new MainStuffBox();

    /**
     * Must run during mod construction, before the registry events fire, or the entries these
     * deferred registers hold are never registered.
     */
    public static void init(IEventBus bus) {
        // Register the deferred registers
        BlockInit.BLOCKS.register(bus);

        ItemInit.ITEMS.register(bus);

        TileEntityInit.TILE_ENTITY_TYPE.register(bus);
        ContainerTypesInit.CONTAINER_TYPE.register(bus);
    }

    public static void setup() {
        // The cast fixes the generic types so the lambda matches MenuScreens.register; the factory
        // builds a gui_FarmingBook whenever a menu of this container type opens on the client.
        MenuScreens.register(ContainerTypesInit.FARMING_BOOK_CONTAINER_TYPE.get(),
                (MenuScreens.ScreenConstructor<Container_Farming_Book, gui_FarmingBook>) (container, inventory, title) -> new gui_FarmingBook(container, inventory, title));

        // crops need a see-through render layer

        // tier 1, level 1-9
        registerCropTransparent(BlockInit.QUANTUM_WOODDEN_SHOVEL_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_WOODDEN_HOE_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_WOODDEN_SWORD_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_WOODDEN_PICKAXE_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_WOODDEN_AXE_CROP.get());

        // tier 2, level 10-20
        registerCropTransparent(BlockInit.QUANTUM_STONE_SHOVEL_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_STONE_HOE_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_STONE_SWORD_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_STONE_PICKAXE_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_STONE_AXE_CROP.get());

        // tier 3, level 25-45
        registerCropTransparent(BlockInit.QUANTUM_IRON_SHOVEL_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_IRON_HOE_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_IRON_SWORD_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_IRON_PICKAXE_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_IRON_AXE_CROP.get());

        // tier 4, level 50-70
        registerCropTransparent(BlockInit.QUANTUM_GOLD_SHOVEL_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_GOLD_HOE_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_GOLD_SWORD_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_GOLD_PICKAXE_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_GOLD_AXE_CROP.get());

        // tier 5, level 80-88
        registerCropTransparent(BlockInit.QUANTUM_DIAMOND_SHOVEL_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_DIAMOND_HOE_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_DIAMOND_SWORD_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_DIAMOND_PICKAXE_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_DIAMOND_AXE_CROP.get());

        // tier 6, level 90-98
        registerCropTransparent(BlockInit.QUANTUM_NETHERITE_SHOVEL_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_NETHERITE_HOE_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_NETHERITE_SWORD_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_NETHERITE_PICKAXE_CROP.get());
        registerCropTransparent(BlockInit.QUANTUM_NETHERITE_AXE_CROP.get());
    }

    private static void registerCropTransparent(Block crop) {
        // Cutout draws each texture pixel either fully or not at all, so the transparent gaps in
        // crop textures show the blocks behind them instead of rendering solid.
        ItemBlockRenderTypes.setRenderLayer(crop, RenderType.cutout());
    }

    // rebuilds the seed table and reloads the current player's data
    public static void onPlayerLoaded() {
        // Rebuilt on every call, not only the first; the flag below is set once and does not gate
        // this rebuild.
        MSBox.seedBox.initItemLevelItems();
        if (!isItemDataGenerated) {
            isItemDataGenerated = true;
        }
        MSBox.clear();
        // Loads for Qdc.curPlayer, so that field must already point at the joining player when
        // this runs.
        MSBox.loadData(Qdc.curPlayer);
    }

    /**
     * Saves the leaving player's data, then clears the box.
     */
    public static void onPlayerClosed(PlayerEvent.PlayerLoggedOutEvent event) {
        // Saves for the entity carried by the event, not for Qdc.curPlayer, then clears so the
        // next login starts from an empty box.
        MSBox.saveData(event.getEntity());
        MSBox.clear();
    }

    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Writes the data held for Qdc.curPlayer; neither player object carried by the event is
        // used.
        MSBox.saveData(Qdc.curPlayer);
    }

    public static void onWorldSave(LevelEvent.Save event) {
        // Without a current player, a level save writes nothing.
        if (Qdc.curPlayer != null) {
            MSBox.saveData(Qdc.curPlayer);
        }
    }

    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(XpStore.class);
    }

    public static void onAttachCapabilitiesEvent(AttachCapabilitiesEvent<Entity> event) {
        // A new provider is made for each entity, and the event is not filtered by entity type, so
        // every entity gets its own provider under the key qdc_quantum_farming:_xp.
        XpStoreProvider xpProvider = new XpStoreProvider();
        event.addCapability(ResourceLocation.fromNamespaceAndPath("qdc_quantum_farming", "_xp"), xpProvider);
    }

    /**
     * Empty; the loading steps are in the no-argument onPlayerLoaded.
     */
    public static void onPlayerLoaded(PlayerEvent.PlayerLoggedInEvent event) {}

    /**
     * Empty, like the handlers below it; calling them has no effect.
     */
    public static void onWorldSave() {}

    public static void onMobKill(LivingDeathEvent e) {}

    public static void onBlockBreak(BlockEvent.BreakEvent e) {}

    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {}

    public static void onLivingUpdateEvent(LivingEvent updateEvent) {}

}
