// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.nbt;

/** A value in NBT data. */
public interface Tag {
    Tag copy();
}
