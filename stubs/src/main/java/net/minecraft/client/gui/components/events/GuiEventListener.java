// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.client.gui.components.events;

/** Something that takes mouse and key input. */
public interface GuiEventListener {
    default boolean mouseClicked(double x, double y, int button) { return false; }

    default boolean keyPressed(int key, int scanCode, int modifiers) { return false; }
}
