// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

/** Where a message goes. */
public class PacketDistributor<T> {
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(true);
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(false);

    private final boolean toServer;

    private PacketDistributor(boolean toServer) { this.toServer = toServer; }

    public PacketTarget noArg() { return new PacketTarget(toServer, null); }

    /** A destination: the server, or one player. */
    public record PacketTarget(boolean toServer, ServerPlayer player) {}
}
