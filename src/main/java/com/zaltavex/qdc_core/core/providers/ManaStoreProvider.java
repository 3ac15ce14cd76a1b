/*
 * Provides one mana store through the Forge capability system and saves the current and maximum
 * mana as NBT doubles. getCapability returns the same LazyOptional for the matching capability, so
 * the store that callers modify is the one serializeNBT writes. On load, a zero maximum is
 * replaced by the starting maximum from Qdc.
 */
package com.zaltavex.qdc_core.core.providers;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.core.capabilitiesObjects.ManaStore;
import com.zaltavex.qdc_core.core.interfaces.IManaStorage;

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
public class ManaStoreProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>{
    public static Capability<IManaStorage> capability = CapabilityManager.get(new CapabilityToken<>() {});

    private final ManaStore store = new ManaStore();
    private final LazyOptional<IManaStorage> instance = LazyOptional.of(()-> store);

    // add every capability to this, make sure they have there own instance
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Identity comparison with the static token; sides are not distinguished.
        if (cap == capability) {
            return instance.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider registryAccess) {
        if (capability == null) {
            return new CompoundTag();
        }
        CompoundTag tag = new CompoundTag();
        tag.putDouble("mana", store.getManaAmount());
        tag.putDouble("mana_max", store.getManaMaxAmount());
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
        if (capability != null) {
            // The current amount is restored as read, with no clamping against the maximum.
            store.setManaAmount(nbt.getDouble("mana"));
            store.setManaMaxAmount(nbt.getDouble("mana_max"));
            // getDouble returns 0 for an absent key, so a tag without mana_max, or with a saved
            // maximum of exactly 0, ends up with Qdc.START_MAX_MANA. For example, a tag holding
            // only mana 5.0 loads as 5.0 with the start maximum. The plain setter call above runs
            // first, and this call overrides it.
            if (nbt.getDouble("mana_max") == 0) {
                store.setManaMaxAmount(Qdc.START_MAX_MANA);
            }
        }
    }
}
