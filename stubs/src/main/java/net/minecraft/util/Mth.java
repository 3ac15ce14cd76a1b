// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.util;

/** Maths helpers. */
public class Mth {
    public static float sin(float f) { return (float) Math.sin(f); }

    public static float cos(float f) { return (float) Math.cos(f); }

    public static int floor(double d) { return (int) Math.floor(d); }

    public static int clamp(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }

    public static float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }
}
