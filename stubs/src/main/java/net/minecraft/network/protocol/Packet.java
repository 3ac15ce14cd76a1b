// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.network.protocol;

/** A network packet. */
public interface Packet<T> {
}
