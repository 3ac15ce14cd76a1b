/*
 * Checks that start-up has set up every module: each creative tab shows only registered, non-air
 * items, every menu type has a screen, three block entity types have renderers, the particle, mana
 * and discovery capabilities are attached to the player, and the network channel knows the
 * inventory packet. One host is started and logged in for the class so that the player's
 * capabilities can be read.
 */
package com.zaltavex.qdc_core;

import com.zaltavex.qdc_core.core.capabilitiesObjects.NatureParticleStore;
import com.zaltavex.qdc_core.core.providers.DiscoveryStoreProvider;
import com.zaltavex.qdc_core.core.providers.ManaStoreProvider;
import com.zaltavex.qdc_core.core.providers.NatureParticleStoreProvider;
import com.zaltavex.qdc_core.network.NetworkHandler;
import com.zaltavex.qdc_core.network.packets.saveInventoryPacket;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

import static org.junit.jupiter.api.Assertions.*;

/** C1: the start fills every module's registries, binds every screen, registers capabilities and the channel. */
class QdcStartTest {
    static Host host;

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
    }

    @Test
    void everyTabListsRegisteredItems() {
        // The count of seven covers the tabs of all modules together.
        assertEquals(7, BuiltInRegistries.CREATIVE_MODE_TAB.getValues().size());
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.getValues()) {
            assertFalse(tab.getDisplayItems().isEmpty(), tab.getDisplayName().getString());
            for (ItemStack stack : tab.getDisplayItems()) {
                assertNotEquals(Items.AIR, stack.getItem());
                // A registry key for each displayed item shows that the tab lists only items that
                // were actually registered.
                assertNotNull(ForgeRegistries.ITEMS.getKey(stack.getItem()));
            }
        }
    }

    @Test
    void everyMenuTypeHasItsScreenAndTheFloatingPanelsTheirRenderers() {
        for (MenuType<?> type : ForgeRegistries.MENU_TYPES.getValues()) {
            // Every registered menu type is checked, including those of other modules, and the
            // registry key names any type that fails.
            assertTrue(MenuScreens.isBound(type), "no screen for " + ForgeRegistries.MENU_TYPES.getKey(type));
        }
        // Renderer lookups cover block entity types from two other modules.
        assertNotNull(BlockEntityRenderers.get(com.zaltavex.qdc_machines.core.init.TileEntityInit.TILE_ENTITY_MOB_TRAP.get()));
        assertNotNull(BlockEntityRenderers.get(com.zaltavex.qdc_machines.core.init.TileEntityInit.TILE_ENTITY_QDC_DIGGY.get()));
        assertNotNull(BlockEntityRenderers.get(com.zaltavex.qdc_merger.core.init.TileEntityInit.TILE_ENTITY_BLOCK_DISPENSER.get()));
    }

    @Test
    void capabilitiesAreRegisteredAndAttached() {
        assertTrue(CapabilityManager.isRegistered(NatureParticleStore.class));
        assertTrue(host.player.getCapability(NatureParticleStoreProvider.capability).isPresent());
        assertTrue(host.player.getCapability(ManaStoreProvider.capability).isPresent());
        assertTrue(host.player.getCapability(DiscoveryStoreProvider.capability).isPresent());
    }

    @Test
    void channelCarriesTheInventoryPacket() {
        // The packet class must be among the channel's registered message types for it to be sent.
        assertTrue(NetworkHandler.INSTANCE.getMessageTypes().contains(saveInventoryPacket.class));
    }
}
