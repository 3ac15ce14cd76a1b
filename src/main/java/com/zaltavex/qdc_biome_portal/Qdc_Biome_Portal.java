/*
 * Wires the biome portal into Forge. init registers the block, item, tile-entity and container
 * registries on the mod bus and builds the particle cost. setup binds the placer menu to its
 * screen on the client, and the capability hooks give entities a stored portal position. Mutable
 * state lives in public static fields that portal_core and CapabilityFunctions read and write,
 * chiefly portalPos, the spot the player is sent back to. While the portal is active, the
 * no-argument onPlayerTick asks for particles every tenth call and returns the player when a
 * request is refused.
 */
package com.zaltavex.qdc_biome_portal;

import com.zaltavex.qdc_biome_portal.capabilities.box.CapabilityFunctions;
import com.zaltavex.qdc_biome_portal.capabilities.providers.PortalPosStoreProvider;
import com.zaltavex.qdc_biome_portal.capabilities.store.PortalPosStore;
import com.zaltavex.qdc_biome_portal.common.functions.DImensionFunctions;
import com.zaltavex.qdc_biome_portal.common.functions.classes.BiomeSeg;
import com.zaltavex.qdc_biome_portal.common.gui.gui_biome_portal;
import com.zaltavex.qdc_biome_portal.core.init.BlockInit;
import com.zaltavex.qdc_biome_portal.core.init.ContainerTypesInit;
import com.zaltavex.qdc_biome_portal.core.init.TileEntityInit;
import com.zaltavex.qdc_biome_portal.core.init.ItemInit;
import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;

import java.util.ArrayList;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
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

public class Qdc_Biome_Portal {
    public static final String MOD_ID="qdc_biome_portal";
    /**
     * Return point: portal_core sets it from the player's block position, saveData writes it to
     * the capability as "x,y,z", and loadData reads it back.
     */
    public static BlockPos portalPos= new BlockPos(0,0,0);
    public static ArrayList<BiomeSeg> biomesList=null;
    public static int segSize=250;
    public static int searchDistance=100;
    public static int biomeIndex=-1;
    /**
     * Counts calls to the no-argument onPlayerTick; only its remainder mod 10 is used.
     */
    private static int tickCount=0;
    /**
     * Strength given to the single NATURE particle item in initPortalParticles; the float is
     * copied there, so later changes here leave the built collection unchanged.
     */
    public static float player_portalEnergyCharge=1f;
    public static boolean isPlayerFlying=false;
    public static ParticleCollection portalParticleCollection;
    /**
     * Hardness 3 and blast resistance 16; dynamicShape and noOcclusion keep neighbouring faces
     * drawn around the block.
     */
    public static BlockBehaviour.Properties coreBlockProperties = BlockBehaviour.Properties.of().strength(3f, 16f).dynamicShape().noOcclusion();
    //some basic items, blocks, entities and such
    public static void init(IEventBus modEventBus){
        // Deferred registers must be attached to the mod event bus during setup so their entries
        // are created when registries fire.
        BlockInit.BLOCKS.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        TileEntityInit.TILE_ENTITY_TYPE.register(modEventBus);
        ContainerTypesInit.CONTAINER_TYPE.register(modEventBus);
        // Built here so portalParticleCollection is non-null before the tick handler passes it to
        // Qdc_Api.
        initPortalParticles();
    }

    //some client side setups
    public static void setup(){
        // Client-only binding: opening a PLACER_CONTAINER_TYPE menu builds a gui_biome_portal
        // screen for it.
        MenuScreens.register(ContainerTypesInit.PLACER_CONTAINER_TYPE.get(), (container, inv, title) -> new gui_biome_portal(container, inv, title));
    }

    //init custom Capabilities for dimension portals
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event){
        // Declares PortalPosStore as a capability type so PortalPosStoreProvider's lookup can
        // resolve.
        event.register(PortalPosStore.class);
    }

    //attaching new Capabilities
    public static void onAttachCapabilitiesEvent(AttachCapabilitiesEvent<Entity> event){
        PortalPosStoreProvider provider = new PortalPosStoreProvider();
        // Each entity in the event gets its own provider, and so its own stored string, under
        // qdc_biome_portal:_portal_pos.
        event.addCapability(ResourceLocation.fromNamespaceAndPath(MOD_ID,"_portal_pos"), provider);
    }

    //check if active and setup the saved data if yes
    public static void onPlayerLoaded(final PlayerEvent.PlayerLoggedInEvent event){
        // Runs before the activity check so a blank stored string becomes "empty"; loadData is
        // only reached when the string holds a position, since parsing "empty" would throw.
        CapabilityFunctions.checkForDefault(Qdc.curPlayer);
        if(CapabilityFunctions.isPortalActive(Qdc.curPlayer)){
            CapabilityFunctions.loadData(Qdc.curPlayer);
        }
    }

    //nothing yet
    public static void onPlayerClosed(PlayerEvent.PlayerLoggedOutEvent event){
    }

    //saves the portal data when the player is cloned while flying
    public static void onPlayerClone(PlayerEvent.Clone event){
        if(isPlayerFlying){
            // Writes the current portalPos into the player's store as "x,y,z".
            CapabilityFunctions.saveData(Qdc.curPlayer);
        }
    }

    //nothing yet
    public static void onWorldSave(LevelEvent.Save event){

    }

    //nothing yet
    public static void onMobKill(LivingDeathEvent e){

    }

    //nothing yet
    public static void onBlockBreak(BlockEvent.BreakEvent e){

    }

    //nothing
    public static void onPlayerTick(final TickEvent.PlayerTickEvent event){

    }

    //nothing
    public static void onLivingUpdateEvent(LivingEvent updateEvent){

    }

    //handels the active portal
    public static void onPlayerTick(){
        // One count per call, so with one call per tick the cost is charged at counts 10, 20, 30
        // and so on.
        tickCount++;
        if(tickCount%10==0){
            if(CapabilityFunctions.isPortalActive(Qdc.curPlayer)){
                // A granted request removes the particles and keeps the portal open; a refused one
                // marks the store "empty" and teleports the player to portalPos in their current
                // level.
                if(Qdc_Api.requestParticleRemove(Qdc_Biome_Portal.portalParticleCollection)){
                    Qdc_Api.removeParticles(Qdc_Biome_Portal.portalParticleCollection);
                }else{
                    CapabilityFunctions.setPortalInactive(Qdc.curPlayer);
                    DImensionFunctions.teleportPlayerToDImension(Qdc.curPlayer.level(),Qdc.curPlayer,Qdc_Biome_Portal.portalPos);
                }
            }
        }
    }

    //init particles to burn
    public static void initPortalParticles(){
        portalParticleCollection = new ParticleCollection();
        portalParticleCollection.add(new ParticleItem(ENUMS.ParticleType.NATURE,Qdc_Biome_Portal.player_portalEnergyCharge));
    }
}
