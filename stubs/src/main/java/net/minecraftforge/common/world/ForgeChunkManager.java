// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.common.world;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

/** Keeps chunks loaded; the stand-in's level is always loaded. */
public class ForgeChunkManager {
    public static boolean forceChunk(ServerLevel level, String modId, Entity owner, int chunkX, int chunkZ, boolean add, boolean ticking) { return true; }
}
