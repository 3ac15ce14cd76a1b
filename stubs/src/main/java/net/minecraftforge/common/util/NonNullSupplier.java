// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.common.util;

/** A supplier that never gives null. */
@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
