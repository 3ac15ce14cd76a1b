// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.client.renderer.texture;

/** The overlay of a drawn item. */
public class OverlayTexture {
    public static final int NO_OVERLAY = 0xA0000;
}
