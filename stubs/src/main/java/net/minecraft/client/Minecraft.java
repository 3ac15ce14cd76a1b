// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;

/** The client. Client and server share this JVM, so its player and level are the server's. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The scaled window size screens are laid out in. */
    public static final int WIDTH = 427, HEIGHT = 240;

    public Player player;
    public Player f_91074_;
    public Level level;
    public Screen screen;
    public final Font font = new Font();
    public final Gui gui = new Gui(this);

    public static Minecraft getInstance() { return INSTANCE; }

    public void setPlayer(Player player) {
        this.player = player;
        this.f_91074_ = player;
        this.level = player == null ? null : player.level();
    }

    public void setScreen(Screen newScreen) {
        Screen old = this.screen;
        this.screen = null;
        if (old != null) old.removed();
        this.screen = newScreen;
        if (newScreen != null) newScreen.init(this, WIDTH, HEIGHT);
    }

    /** The client's side of opening a menu: its own menu from the type's factory, then the bound screen. */
    public <T extends AbstractContainerMenu> void openMenuScreen(MenuType<T> type, int containerId, Component title, FriendlyByteBuf data) {
        T menu = type.create(containerId, player.getInventory(), data);
        Screen screen = MenuScreens.create(type, menu, player.getInventory(), title);
        if (screen == null) {
            System.err.println("Failed to create screen for menu type: " + net.minecraftforge.registries.ForgeRegistries.MENU_TYPES.getKey(type));
            return;
        }
        setScreen(screen);
    }
}
