// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.network;

/** Which way a message travels. */
public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }
