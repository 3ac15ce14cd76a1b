/*
 * Provides one metal-particle store through the Forge capability system and saves its amount as
 * NBT text. Every request for the matching capability gets the same LazyOptional, so all callers
 * share the store instance that the two serialization methods copy to and from. The amount travels
 * as a string and is rebuilt with new BigDecimal, so its exact decimal form survives the round
 * trip.
 */
package com.zaltavex.qdc_core.core.providers;

import com.zaltavex.qdc_core.core.capabilitiesObjects.MetalParticleStore;
import com.zaltavex.qdc_core.core.interfaces.IMetalParticleStorage;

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
public class MetalParticleStoreProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>{
    public static Capability<IMetalParticleStorage> capability = CapabilityManager.get(new CapabilityToken<>() {});

    private final MetalParticleStore store = new MetalParticleStore();
    private final LazyOptional<IMetalParticleStorage> instance = LazyOptional.of(()-> store);

    // add every capability to this, make sure they have there own instance
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Only the identical capability object matches; side is never read.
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
        // An unset amount saves as "0", so the tag still holds parseable text and reloads as zero.
        if (store.amount == null) tag.putString("metal_particles", "0");
        else tag.putString("metal_particles", store.getAmount().toString());
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
        if (capability != null) {
            // metal_particles must hold decimal text. For example, 0.5 reloads as 0.5. A missing
            // or non-numeric value makes the BigDecimal constructor throw NumberFormatException.
            store.setAmount(new BigDecimal(nbt.getString("metal_particles")));
        }
    }
}
