// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/** A registry of entries by id, in registration order; entries get numeric ids from 0. */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new java.util.IdentityHashMap<>();
    private final Map<T, Holder.Reference<T>> holders = new java.util.IdentityHashMap<>();
    private final List<T> byNumber = new ArrayList<>();
    private final Map<ResourceLocation, HolderSet.Named<T>> tags = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public <V extends T> V register(ResourceLocation id, V value) {
        // Checks only for a repeated id; there is no frozen state, while Minecraft's registry
        // refuses writes once frozen.
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
        byId.put(id, value);
        keys.put(value, id);
        byNumber.add(value);
        holders.put(value, new Holder.Reference<>(ResourceKey.create(key, id), value));
        return value;
    }

    public T get(ResourceLocation id) { return byId.get(id); }

    public T getValue(ResourceLocation id) { return byId.get(id); }

    public ResourceLocation getKey(T value) { return keys.get(value); }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public Collection<T> getValues() { return Collections.unmodifiableCollection(byId.values()); }

    public int getId(T value) { return byNumber.indexOf(value); }

    public T byId(int id) { return id >= 0 && id < byNumber.size() ? byNumber.get(id) : null; }

    public Holder.Reference<T> wrapAsHolder(T value) { return holders.get(value); }

    /** Puts the named entries into a tag. */
    @SafeVarargs
    public final void bindTag(ResourceLocation tag, T... values) {
        List<Holder<T>> list = new ArrayList<>();
        for (T v : values) list.add(holders.get(v));
        tags.put(tag, new HolderSet.Named<>(tag, list));
    }

    public Optional<HolderSet.Named<T>> getTag(net.minecraft.tags.TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag.location()));
    }
}
