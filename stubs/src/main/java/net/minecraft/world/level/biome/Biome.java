// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.level.biome;

/** A biome; the level answers which one is at a position. */
public class Biome {
}
