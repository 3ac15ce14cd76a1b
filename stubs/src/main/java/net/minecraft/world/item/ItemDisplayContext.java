// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.item;

/** How an item is shown. */
public enum ItemDisplayContext { NONE, GUI, GROUND, FIXED, HEAD }
