// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.client.gui;

/** The in-game overlay. */
public class Gui {
    private final net.minecraft.client.Minecraft minecraft;

    public Gui(net.minecraft.client.Minecraft minecraft) { this.minecraft = minecraft; }

    public Font getFont() { return minecraft.font; }

    public Font m_93082_() { return getFont(); }
}
