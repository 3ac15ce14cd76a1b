// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the capability providers attached to an object, and saves the serializable ones. */
public class CapabilityProvider implements ICapabilityProvider {
    private final Map<ResourceLocation, ICapabilityProvider> attached = new LinkedHashMap<>();

    public void attachCapability(ResourceLocation key, ICapabilityProvider provider) {
        if (attached.containsKey(key)) throw new IllegalStateException("Duplicate capability key " + key);
        attached.put(key, provider);
    }

    /**
     * This stub has no invalidation, so lookups keep answering from the attached providers, unlike
     * Forge's CapabilityProvider, which returns LazyOptional.empty() once its capabilities are
     * invalidated.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider p : attached.values()) {
            LazyOptional<T> o = p.getCapability(cap, side);
            if (o.isPresent()) return o;
        }
        return LazyOptional.empty();
    }

    @SuppressWarnings("unchecked")
    public CompoundTag serializeCaps(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        attached.forEach((k, p) -> {
            if (p instanceof INBTSerializable<?> s) tag.put(k.toString(), (net.minecraft.nbt.Tag) ((INBTSerializable<net.minecraft.nbt.Tag>) s).serializeNBT(provider));
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void deserializeCaps(HolderLookup.Provider provider, CompoundTag tag) {
        attached.forEach((k, p) -> {
            if (p instanceof INBTSerializable<?> s && tag.contains(k.toString())) ((INBTSerializable<net.minecraft.nbt.Tag>) s).deserializeNBT(provider, tag.get(k.toString()));
        });
    }
}
