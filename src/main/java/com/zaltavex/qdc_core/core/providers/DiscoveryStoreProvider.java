/*
 * Provides one discovery-list store through the Forge capability system and saves it as NBT.
 * getCapability hands back a single LazyOptional that wraps the store, so every caller that asks
 * for the capability works on the same object that serializeNBT writes and deserializeNBT fills.
 * The store's two text fields map to two tag keys.
 */
package com.zaltavex.qdc_core.core.providers;

import com.zaltavex.qdc_core.core.capabilitiesObjects.DiscoveryListStore;
import com.zaltavex.qdc_core.core.interfaces.IDiscoveryListStorage;

import javax.annotation.Nonnull;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

//this is the capability
public class DiscoveryStoreProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>{
    /**
     * Filled by the capability manager from the token's type. getCapability matches on this object
     * by identity.
     */
    public static Capability<IDiscoveryListStorage> capability = CapabilityManager.get(new CapabilityToken<>() {});

    private final DiscoveryListStore store = new DiscoveryListStore();
    private final LazyOptional<IDiscoveryListStorage> instance = LazyOptional.of(()-> store);

    // add every capability to this, make sure they have there own instance
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Identity check against the static token. Any other capability gets an empty optional,
        // and side is never consulted, so all sides share one store.
        if (cap == capability) {
            return instance.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider registryAccess) {
        // While the static capability is null, an empty tag is saved and deserializeNBT skips
        // loading, so the two methods stay symmetric.
        if (capability == null) {
            return new CompoundTag();
        }
        CompoundTag tag = new CompoundTag();
        tag.putString("discovery_list", store.discoveryIdString);
        tag.putString("item_count_list", store.itemCountString);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
        if (capability != null) {
            // These keys must match the ones written in serializeNBT. An absent key reads as
            // getString's default instead of failing.
            store.discoveryIdString = nbt.getString("discovery_list");
            store.itemCountString = nbt.getString("item_count_list");
        }
    }
}
