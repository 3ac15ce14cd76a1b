// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** A reference to a registry entry. */
public interface Holder<T> {
    T value();

    default T get() { return value(); }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    class Direct<T> implements Holder<T> {
        private final T value;
        public Direct(T value) { this.value = value; }
        public T value() { return value; }
        @Override public String toString() { return "Direct{" + value + "}"; }
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public T value() { return value; }

        public T m_203334_() { return value; }

        public ResourceKey<T> key() { return key; }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
