// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.level;

/** Sky light and block light. */
public enum LightLayer { SKY, BLOCK }
