// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.entity.player;

/** What a player may do. */
public class Abilities {
    public boolean invulnerable, flying, mayfly, instabuild, mayBuild = true;
}
