// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.util;

/** A random number source. */
public interface RandomSource {
    int nextInt();

    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    boolean nextBoolean();

    static RandomSource create() { return new SingleThreadedRandomSourceImpl(System.nanoTime()); }

    static RandomSource create(long seed) { return new SingleThreadedRandomSourceImpl(seed); }

    /** The default source. */
    class SingleThreadedRandomSourceImpl implements RandomSource {
        private final java.util.Random random;

        SingleThreadedRandomSourceImpl(long seed) { this.random = new java.util.Random(seed); }

        public int nextInt() { return random.nextInt(); }
        public int nextInt(int bound) { return random.nextInt(bound); }
        public float nextFloat() { return random.nextFloat(); }
        public double nextDouble() { return random.nextDouble(); }
        public boolean nextBoolean() { return random.nextBoolean(); }
    }
}
