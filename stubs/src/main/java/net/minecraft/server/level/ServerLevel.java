// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

import java.util.function.BiFunction;

/** The server's level. Biomes come from a function of x and z that the host sets. */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private BiFunction<Integer, Integer, Holder<Biome>> biomes;

    public ServerLevel(MinecraftServer server, RegistryAccess registryAccess, BiFunction<Integer, Integer, Holder<Biome>> biomes) {
        super(false, registryAccess);
        this.server = server;
        this.biomes = biomes;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) { return biomes.apply(pos.getX(), pos.getZ()); }

    /** Advances the level's clock by one tick. */
    public void tickTime() { gameTime++; }
}
