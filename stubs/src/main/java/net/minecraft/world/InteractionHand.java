// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world;

/** Which hand. */
public enum InteractionHand { MAIN_HAND, OFF_HAND }
