// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.sounds;

/** A sound's volume category. */
public enum SoundSource { MASTER, BLOCKS, PLAYERS, NEUTRAL }
