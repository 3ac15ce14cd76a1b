/*
 * Wires the core mod into Forge. init hooks the item, block-entity and container registers onto a
 * bus, and setup binds seven container types to their screens. The other static handlers react to
 * capability, player, world-save and kill events. Player state lives in static fields of Qdc
 * (curPlayer, MSBox, isPremium, mana_interval, isItemDataGenerated) that these handlers read and
 * write, while qdc_Recipe_Box is held here. On login the box is cleared and filled from the player
 * entity, and on logout, clone and world save it is written back.
 */
package com.zaltavex.qdc_core;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.itemBox.modItemsInit;
import com.zaltavex.qdc_core.boxes.premiumBox.functions.PremiumFunctions;
import com.zaltavex.qdc_core.boxes.windowBox.windowsInit;
import com.zaltavex.qdc_core.common.containers.container_Assembler;
import com.zaltavex.qdc_core.common.containers.container_Converter;
import com.zaltavex.qdc_core.common.containers.container_Disassembler;
import com.zaltavex.qdc_core.common.containers.container_MainMenu;
import com.zaltavex.qdc_core.common.containers.container_QdcAssembler;
import com.zaltavex.qdc_core.common.containers.container_ResearchMissionBase;
import com.zaltavex.qdc_core.common.containers.container_Revelation;
import com.zaltavex.qdc_core.common.gui.gui_Assembler;
import com.zaltavex.qdc_core.common.gui.gui_Converter;
import com.zaltavex.qdc_core.common.gui.gui_Disassembler;
import com.zaltavex.qdc_core.common.gui.gui_MainMenu;
import com.zaltavex.qdc_core.common.gui.gui_QdcAssembler;
import com.zaltavex.qdc_core.common.gui.gui_ReseachMissionBase;
import com.zaltavex.qdc_core.common.gui.gui_Revelation;
import com.zaltavex.qdc_core.core.capabilitiesObjects.DiscoveryListStore;
import com.zaltavex.qdc_core.core.capabilitiesObjects.FoodParticleStore;
import com.zaltavex.qdc_core.core.capabilitiesObjects.GemParticleStore;
import com.zaltavex.qdc_core.core.capabilitiesObjects.GuiLocationStore;
import com.zaltavex.qdc_core.core.capabilitiesObjects.ManaStore;
import com.zaltavex.qdc_core.core.capabilitiesObjects.MetalParticleStore;
import com.zaltavex.qdc_core.core.capabilitiesObjects.NatureParticleStore;
import com.zaltavex.qdc_core.core.capabilitiesObjects.ResearchMissionsStore;
import com.zaltavex.qdc_core.core.init.ContainerTypesInit;
import com.zaltavex.qdc_core.core.init.ItemInit;
import com.zaltavex.qdc_core.core.init.TileEntityInit;
import com.zaltavex.qdc_core.core.providers.DiscoveryStoreProvider;
import com.zaltavex.qdc_core.core.providers.FoodParticleStoreProvider;
import com.zaltavex.qdc_core.core.providers.GemParticleStoreProvider;
import com.zaltavex.qdc_core.core.providers.GuiLocationProvider;
import com.zaltavex.qdc_core.core.providers.ManaStoreProvider;
import com.zaltavex.qdc_core.core.providers.MetalParticleStoreProvider;
import com.zaltavex.qdc_core.core.providers.NatureParticleStoreProvider;
import com.zaltavex.qdc_core.core.providers.ResearchMIssionsStoreProvider;
import com.zaltavex.qdc_core.main_functions.PlayerLoadingFunctions;
import com.zaltavex.qdc_global.qdc_assembler.Qdc_Recipe_Box;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class Qdc_Core {

    /**
     * Static recipe box that every login replaces with a new instance; it is not loaded from the
     * player.
     */
    public static Qdc_Recipe_Box qdc_Recipe_Box;

    /**
     * Hooks the three deferred registers onto the given bus; this must run before that bus fires
     * registry events, or their entries are never registered.
     */
    public static void init(IEventBus bus) {
        ItemInit.ITEMS.register(bus);
        TileEntityInit.TILE_ENTITY_TYPE.register(bus);
        ContainerTypesInit.CONTAINER_TYPE.register(bus);
    }


    /**
     * Pairs each of seven container types with a ScreenConstructor lambda that builds the matching
     * gui from menu, inventory and title; the get() calls need the container types already
     * registered, so this must run after init's registers have fired.
     */
    public static void setup() {
        MenuScreens.m_96206_(ContainerTypesInit.CONVERTER_CONTAINER_TYPE.get(),
                (MenuScreens.ScreenConstructor<container_Converter, gui_Converter>)
                        (pMenu, pPlayerInventory, pTitle)
                                -> new gui_Converter(pMenu, pPlayerInventory, pTitle));

        MenuScreens.m_96206_(ContainerTypesInit.DISASSEMBLER_CONTAINER_TYPE.get(),
                (MenuScreens.ScreenConstructor<container_Disassembler, gui_Disassembler>)
                        (pMenu, pPlayerInventory, pTitle)
                                -> new gui_Disassembler(pMenu, pPlayerInventory, pTitle));

        MenuScreens.m_96206_(ContainerTypesInit.ASSEMBLER_CONTAINER_TYPE.get(),
                (MenuScreens.ScreenConstructor<container_Assembler, gui_Assembler>)
                        (pMenu, pPlayerInventory, pTitle)
                                -> new gui_Assembler(pMenu, pPlayerInventory, pTitle));

        MenuScreens.m_96206_(ContainerTypesInit.RESEARCH_MISSION_BASE_CONTAINER_TYPE.get(),
                (MenuScreens.ScreenConstructor<container_ResearchMissionBase, gui_ReseachMissionBase>)
                        (pMenu, pPlayerInventory, pTitle)
                                -> new gui_ReseachMissionBase(pMenu, pPlayerInventory, pTitle));


        MenuScreens.m_96206_(ContainerTypesInit.MAIN_MENU_CONTAINER_TYPE.get(),
                (MenuScreens.ScreenConstructor<container_MainMenu, gui_MainMenu>)
                        (pMenu, pPlayerInventory, pTitle)
                                -> new gui_MainMenu(pMenu, pPlayerInventory, pTitle));


        MenuScreens.m_96206_(ContainerTypesInit.REVELATION_CONTAINER_TYPE.get(),
                (MenuScreens.ScreenConstructor<container_Revelation, gui_Revelation>)
                        (pMenu, pPlayerInventory, pTitle)
                                -> new gui_Revelation(pMenu, pPlayerInventory, pTitle));


        MenuScreens.m_96206_(ContainerTypesInit.QDC_ASSEMBLER_CONTAINER_TYPE.get(),
                (MenuScreens.ScreenConstructor<container_QdcAssembler, gui_QdcAssembler>)
                        (pMenu, pPlayerInventory, pTitle)
                                -> new gui_QdcAssembler(pMenu, pPlayerInventory, pTitle));

    }

    /**
     * Registers eight store classes as capability types, one call per class; a new store needs a
     * register call here as well as a provider below.
     */
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(NatureParticleStore.class);
        event.register(FoodParticleStore.class);
        event.register(MetalParticleStore.class);
        event.register(GemParticleStore.class);
        event.register(DiscoveryListStore.class);
        event.register(GuiLocationStore.class);
        event.register(ManaStore.class);
        event.register(ResearchMissionsStore.class);
    }

    //attach the mod's capability providers to the entity
    public static void onAttachCapabilitiesEvent(AttachCapabilitiesEvent<Entity> event) {

        // New providers are made on every call, so no two entities share a store instance; the
        // event is not filtered by entity type, so every entity, not just players, gets all eight.
        NatureParticleStoreProvider natureProvider = new NatureParticleStoreProvider();
        FoodParticleStoreProvider foodProvider = new FoodParticleStoreProvider();
        MetalParticleStoreProvider metalProvider = new MetalParticleStoreProvider();
        GemParticleStoreProvider gemProvider = new GemParticleStoreProvider();
        DiscoveryStoreProvider discoveryProvider = new DiscoveryStoreProvider();
        GuiLocationProvider guiLocationProvider = new GuiLocationProvider();
        ManaStoreProvider manaProvider = new ManaStoreProvider();
        ResearchMIssionsStoreProvider researchMissionsProvider = new ResearchMIssionsStoreProvider();

        // All keys share the zaltavex namespace and differ only by path, so each path must stay
        // unique within this event.
        event.addCapability(new ResourceLocation("zaltavex", "_nature_particles"), natureProvider);
        event.addCapability(new ResourceLocation("zaltavex", "_food_particles"), foodProvider);
        event.addCapability(new ResourceLocation("zaltavex", "_metal_particles"), metalProvider);
        event.addCapability(new ResourceLocation("zaltavex", "_gem_particles"), gemProvider);
        event.addCapability(new ResourceLocation("zaltavex", "_discovery_list"), discoveryProvider);
        event.addCapability(new ResourceLocation("zaltavex", "_gui_location"), guiLocationProvider);
        event.addCapability(new ResourceLocation("zaltavex", "_mana"), manaProvider);
        event.addCapability(new ResourceLocation("zaltavex", "_research_missions"), researchMissionsProvider);
    }

    /**
     * Reads and writes the shared Qdc state through Qdc.curPlayer, and only loadData uses the
     * event's entity; the steps run as menu item check, premium lookup, messages, one-time data
     * build, box reload, then a new recipe box.
     */
    public static void onPlayerLoaded(PlayerEvent.PlayerLoggedInEvent event) {

        // Gives the main-menu item only when the player lacks it, so repeated logins do not stack
        // copies.
        if (!PlayerLoadingFunctions.playerHasMainMenuItem(Qdc.curPlayer)) {

            PlayerLoadingFunctions.placeMainMenuItemInPlayerInventory(Qdc.curPlayer);

        }

        // A failing premium check is printed and swallowed, leaving Qdc.isPremium at its previous
        // value so the login continues.
        try {

            Qdc.isPremium = PremiumFunctions.isPlayerPremium(Qdc.curPlayer);

        } catch (Exception e) {

            e.printStackTrace();

        }


        if (Qdc.isPremium) {

            // Logs the string from the player's m_5446_ with a premium or not_Premium tag.
            GlobalFuncs.msg(Qdc.curPlayer.m_5446_().getString() + " ___________premium___________<<<<<<<<<<<<<<<<<<<<");


        } else {

            GlobalFuncs.msg(Qdc.curPlayer.m_5446_().getString() + " ___________not_Premium___________<<<<<<<<<<<<<<<<<<<<");

        }

        // Only the premium branch writes Qdc.mana_interval (4000L, which the message calls 4
        // seconds); the other branch just sends its messages and leaves the interval unchanged.
        if (Qdc.isPremium) {

            Qdc.mana_interval = 4000L;


            GlobalFuncs.msg("User is a patreon, interval set to 4 seconds.");
            Qdc.curPlayer.m_213846_(Component.m_237113_("User is a patreon, interval set to 4 seconds."));


        } else {


            GlobalFuncs.msg("User is NOT a patreon, time set to 5 seconds.");
            Qdc.curPlayer.m_213846_(Component.m_237113_("User is NOT a patreon, interval set to 5 seconds."));


        }


        // Builds the loot box, window list, mod item list and research missions once per run; the
        // flag is set only after all four calls return, so an exception in any of them leaves it
        // false and the next login tries again.
        if (!Qdc.isItemDataGenerated) {

            Qdc.MSBox.initLootBox();
            windowsInit.initWindowList();
            // The mod item list is built from the level of whichever player logs in while the flag
            // is still false.
            modItemsInit.initModItemList(Qdc.curPlayer.m_9236_());
            Qdc.MSBox.registerResearchMissions();

            Qdc.isItemDataGenerated = true;

        }

        //when the player logs in clear and load the MSBox from the player
        Qdc.MSBox.clear();
        // Runs after clear, so nothing from a previous player survives into the data loaded from
        // this entity.
        Qdc.MSBox.loadData(event.getEntity());

        // Called after loadData so it works on the particle amounts just read.
        Qdc.MSBox.particleBox.updateBoxOldAmount();

        // A fresh recipe box on each login replaces the previous one held in the static field.
        qdc_Recipe_Box = new Qdc_Recipe_Box();

    }

    /**
     * In-memory data is saved into the leaving player and then dropped here. Saving also happens on
     * clone and world save.
     */
    public static void onPlayerClosed(PlayerEvent.PlayerLoggedOutEvent event) {

        // Saving must come before clear; swapping them would write an emptied box into the player.
        Qdc.MSBox.saveData(event.getEntity());
        Qdc.MSBox.clear();

    }

    public static void onPlayerClone(PlayerEvent.Clone event) {

        // Writes to Qdc.curPlayer rather than to either player carried by the event.
        Qdc.MSBox.saveData(Qdc.curPlayer);

    }

    public static void onWorldSave(LevelEvent.Save event) {

        // Saves only the box of Qdc.curPlayer, whichever level is being saved.
        Qdc.MSBox.saveData(Qdc.curPlayer);

    }

    public static void onMobKill(LivingDeathEvent e) {

        // The instanceof test guards the cast and skips kills whose m_7639_ result is not a
        // Player, including null.
        if (e.getSource().m_7639_() instanceof Player)
            Qdc.MSBox.handleModItemMobDrop(e.getEntity(), (Player) e.getSource().m_7639_());

    }

    /**
     * Empty handler; breaking a block has no effect here.
     */
    public static void onBlockBreak(BlockEvent.BreakEvent e) {

    }

    /**
     * Empty handler; player ticks do nothing here.
     */
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

    }

    /**
     * Empty handler; living updates do nothing here.
     */
    public static void onLivingUpdateEvent(LivingEvent updateEvent) {

    }


}
