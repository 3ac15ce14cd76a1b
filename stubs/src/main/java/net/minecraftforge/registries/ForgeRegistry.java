// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Collection;

/** A Forge registry over a game registry. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Registry<V> registry;

    public ForgeRegistry(String name) {
        this.registry = new Registry<>(ResourceKey.createRegistryKey(new ResourceLocation(name)));
    }

    public Registry<V> registry() { return registry; }

    @SuppressWarnings("unchecked")
    public ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) registry.key(); }

    public <T extends V> T register(ResourceLocation id, T value) { return registry.register(id, value); }

    public V getValue(ResourceLocation key) { return registry.get(key); }

    public ResourceLocation getKey(V value) { return registry.getKey(value); }

    public boolean containsKey(ResourceLocation key) { return registry.containsKey(key); }

    public Collection<V> getValues() { return registry.getValues(); }
}
