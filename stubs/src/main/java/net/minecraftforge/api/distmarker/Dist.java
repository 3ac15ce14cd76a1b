// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.api.distmarker;

/** The physical side. */
public enum Dist { CLIENT, DEDICATED_SERVER }
