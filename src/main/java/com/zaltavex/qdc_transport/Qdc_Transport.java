/*
 * Holds the qdc_transport module's static state and wiring. init attaches the block, item,
 * tile-entity and menu deferred registers to the mod event bus and builds the fly particle
 * collection. setup binds the placer menu type to its screen. The login and logout handlers set
 * the flying flag and empty the network box's nodes, and the public static fields are shared by
 * every caller of this class.
 */
package com.zaltavex.qdc_transport;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_transport.common.blocks.classes.PlayerTransportNetworkBox;
import com.zaltavex.qdc_transport.common.containers.container_item_placer;
import com.zaltavex.qdc_transport.common.gui.gui_item_placer;
import com.zaltavex.qdc_transport.core.init.BlockInit;
import com.zaltavex.qdc_transport.core.init.ContainerTypesInit;
import com.zaltavex.qdc_transport.core.init.ItemInit;
import com.zaltavex.qdc_transport.core.init.TileEntityInit;

import net.minecraft.client.gui.screens.MenuScreens;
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

public class Qdc_Transport
{

    public static final String MOD_ID = "qdc_transport";

    /**
     * One static instance for the whole process, so onPlayerClosed empties its networkNodes on any
     * player's logout.
     */
    public static PlayerTransportNetworkBox playerNetworkBox = new PlayerTransportNetworkBox();
    public static float item_transportEnergyCharge = 0.1f;
    public static float player_transportEnergyCharge = 10.0f;
    /**
     * Read only when initFlyParticleCollection runs, so changing it later leaves the built
     * collection at the old value.
     */
    public static float player_flyEnergyCharge = 10.0f;
    public static boolean isPlayerFlying = false;
    public static ParticleCollection flyParticleCollection;

    public static BlockBehaviour.Properties nodeBlockProperties = BlockBehaviour.Properties.of().strength(3.0f, 16.0f).dynamicShape().noOcclusion();
    /**
     * Hardness 3, blast resistance 16. noOcclusion stops neighbour faces from being culled, and
     * the placer adds noCollission so entities pass through it.
     */
    public static BlockBehaviour.Properties placerBlockProperties = BlockBehaviour.Properties.of().strength(3.0f, 16.0f).dynamicShape().noOcclusion().noCollission();

    public Qdc_Transport()
    {

    }

    public static void initFlyParticleCollection()
    {
        flyParticleCollection = new ParticleCollection();
        flyParticleCollection.add(new ParticleItem(ENUMS.ParticleType.NATURE, player_flyEnergyCharge));
    }

    /**
     * Must run before registry events fire. setup calls PLACER_CONTAINER_TYPE.get(), which only
     * works once the menu register attached here has been populated.
     */
    public static void init(IEventBus modEventBus)
    {
        /* blocks first */
        BlockInit.BLOCKS.register(modEventBus);

        /* items */
        ItemInit.ITEMS.register(modEventBus);

        /* tile entity types */
        TileEntityInit.TILE_ENTITY_TYPE.register(modEventBus);

        /* init containers */
        ContainerTypesInit.CONTAINER_TYPE.register(modEventBus);

        /* init fly particle collection */
        initFlyParticleCollection();

    }

    public static void setup()
    {
        MenuScreens.register(ContainerTypesInit.PLACER_CONTAINER_TYPE.get(), (container, inv, title) ->
                new gui_item_placer((container_item_placer) container, inv, title));
    }

    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event)
    {
    }

    public static void onAttachCapabilitiesEvent(AttachCapabilitiesEvent<Entity> event)
    {
    }

    public static void onPlayerLoaded(PlayerEvent.PlayerLoggedInEvent event)
    {
        // The flag is set only when the logging-in entity has no gravity. Nothing in this class
        // sets it back to false.
        if (event.getEntity().isNoGravity())
        {
            isPlayerFlying = true;
        }
    }

    public static void onPlayerClosed(PlayerEvent.PlayerLoggedOutEvent event)
    {
        playerNetworkBox.networkNodes.clear();
    }

    public static void onPlayerClone(PlayerEvent.Clone event)
    {
    }

    public static void onWorldSave(LevelEvent.Save event)
    {
    }

    public static void onMobKill(LivingDeathEvent e)
    {
    }

    public static void onBlockBreak(BlockEvent.BreakEvent e)
    {
    }

    public static void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
    }

    public static void onLivingUpdateEvent(LivingEvent updateEvent)
    {
    }
}
