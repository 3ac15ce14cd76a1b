// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.util;

/** Maths helpers. */
public class Mth {
    public static float sin(float f) { return (float) Math.sin(f); }

    public static float cos(float f) { return (float) Math.cos(f); }

    public static int floor(double d) { return (int) Math.floor(d); }

}
