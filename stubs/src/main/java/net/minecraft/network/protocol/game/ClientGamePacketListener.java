// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.network.protocol.game;

/** The client's packet handler. */
public interface ClientGamePacketListener {
}
