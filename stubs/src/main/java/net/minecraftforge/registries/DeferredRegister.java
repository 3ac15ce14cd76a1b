// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Entries of one namespace for one registry, created when the mod bus fills that registry. */
public class DeferredRegister<T> {
    private record Entry<T>(RegistryObject<T> object, Supplier<? extends T> supplier) {}

    private final ResourceKey<?> registryKey;
    private final Registry<T> registry;
    private final String namespace;
    private final List<Entry<T>> entries = new ArrayList<>();

    private DeferredRegister(ResourceKey<?> registryKey, Registry<T> registry, String namespace) {
        this.registryKey = registryKey;
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String namespace) {
        return new DeferredRegister<>(registry.getRegistryKey(), ((ForgeRegistry<B>) registry).registry(), namespace);
    }

    @SuppressWarnings("unchecked")
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String namespace) {
        // Only the creative-tab key is accepted, unlike Forge, whose create takes any registry
        // key.
        if (!key.equals(Registries.CREATIVE_MODE_TAB)) throw new IllegalArgumentException("No registry " + key);
        return new DeferredRegister<>(key, (Registry<B>) BuiltInRegistries.CREATIVE_MODE_TAB, namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> obj = new RegistryObject<>(new ResourceLocation(namespace, name));
        // A repeated name, or a call after the registry is filled, is not rejected here, where
        // Forge throws.
        entries.add(new Entry<>((RegistryObject<T>) obj, supplier));
        return obj;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, this::onRegister);
    }

    private void onRegister(RegisterEvent event) {
        if (!event.getRegistryKey().equals(registryKey)) return;
        for (Entry<T> e : entries) {
            T value = e.supplier.get();
            registry.register(e.object.getId(), value);
            e.object.set(value);
        }
    }

}
