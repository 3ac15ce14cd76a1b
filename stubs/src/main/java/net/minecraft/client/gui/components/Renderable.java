// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

/** Something drawn with a screen. */
public interface Renderable {
    void render(GuiGraphics gg, int mouseX, int mouseY, float partialTick);
}
