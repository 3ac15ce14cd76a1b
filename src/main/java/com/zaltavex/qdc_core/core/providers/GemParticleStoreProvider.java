/*
 * Provides one gem-particle store through the Forge capability system and saves its amount as NBT
 * text. The same LazyOptional is returned for each matching request, so all callers share the
 * store that serialization reads and writes. On save the amount becomes its string form; on load
 * that string is parsed back with new BigDecimal, which avoids rounding it through a floating tag
 * type.
 */
package com.zaltavex.qdc_core.core.providers;

import com.zaltavex.qdc_core.core.capabilitiesObjects.GemParticleStore;
import com.zaltavex.qdc_core.core.interfaces.IGemParticleStorage;

import java.math.BigDecimal;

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
public class GemParticleStoreProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>{
    public static Capability<IGemParticleStorage> capability = CapabilityManager.get(new CapabilityToken<>() {});

    private final GemParticleStore store = new GemParticleStore();
    private final LazyOptional<IGemParticleStorage> instance = LazyOptional.of(()-> store);

    // add every capability to this, make sure they have there own instance
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Matching is by object identity with the static token; side plays no part.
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
        // A null amount is written as "0", so the load side has numeric text to parse and restores
        // zero.
        if (store.amount == null) tag.putString("gem_particles", "0");
        else tag.putString("gem_particles", store.getAmount().toString());
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
        if (capability != null) {
            // Parsing requires decimal text under gem_particles. For example, 2.00 parses back
            // with its scale of 2 kept. An absent or malformed value makes new BigDecimal throw
            // NumberFormatException.
            store.setAmount(new BigDecimal(nbt.getString("gem_particles")));
        }
    }
}
