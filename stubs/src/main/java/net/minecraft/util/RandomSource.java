// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.util;

/** A random number source. */
public interface RandomSource {
    int nextInt();

    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    boolean nextBoolean();

    static RandomSource create() { return create(System.nanoTime()); }

    static RandomSource create(long seed) { return new net.minecraft.world.level.levelgen.SingleThreadedRandomSource(seed); }
}
