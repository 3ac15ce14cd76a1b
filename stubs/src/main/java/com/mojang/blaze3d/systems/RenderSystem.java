// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

/** Render state; nothing is drawn. */
public class RenderSystem {
    public static void setShaderTexture(int unit, ResourceLocation texture) {}

    public static void clearColor(float r, float g, float b, float a) {}

}
