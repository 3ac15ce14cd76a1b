// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Makes a menu for a player, with its title. The m_ forms reach the same. */
public interface MenuProvider {
    default AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { return m_7208_(containerId, inventory, player); }

    default AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) { return null; }

    default Component getDisplayName() { return m_5446_(); }

    default Component m_5446_() { return Component.empty(); }
}
