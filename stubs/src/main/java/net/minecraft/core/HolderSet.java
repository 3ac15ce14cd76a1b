// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

import java.util.List;
import java.util.stream.Stream;

/** A set of registry entries, such as a tag. */
public interface HolderSet<T> {
    Stream<Holder<T>> stream();

    class Named<T> implements HolderSet<T> {
        private final ResourceLocation tag;
        private final List<Holder<T>> contents;

        public Named(ResourceLocation tag, List<Holder<T>> contents) {
            this.tag = tag;
            this.contents = contents;
        }

        public Stream<Holder<T>> stream() { return contents.stream(); }

        public int size() { return contents.size(); }
    }
}
