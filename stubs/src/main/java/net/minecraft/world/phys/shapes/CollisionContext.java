// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.phys.shapes;

/** Who asks for a block's shape. */
public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() {}; }
}
