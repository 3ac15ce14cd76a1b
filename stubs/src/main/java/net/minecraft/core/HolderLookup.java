// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.core;

/** Registry look-ups handed to save and load code. */
public interface HolderLookup<T> {
    interface Provider {
    }
}
