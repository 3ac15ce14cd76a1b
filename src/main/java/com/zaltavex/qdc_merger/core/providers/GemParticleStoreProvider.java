/*
 * Exposes one GemParticleStore as a capability and saves its amount as a decimal string.
 * getCapability returns the same LazyOptional-wrapped store, but only when asked for the gem
 * particle capability. serializeNBT and deserializeNBT move the amount through the gem_particles
 * key.
 */
package com.zaltavex.qdc_merger.core.providers;

import com.zaltavex.qdc_merger.core.capabilitiesObjects.GemParticleStore;
import com.zaltavex.qdc_merger.core.interfaces.IGemParticleStorage;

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

public class GemParticleStoreProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>
{
    public static Capability<IGemParticleStorage> capability = CapabilityManager.get(new CapabilityToken<>(){});

    private final GemParticleStore store = new GemParticleStore();
    private final LazyOptional<IGemParticleStorage> instance = LazyOptional.of(() -> this.store);

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Capabilities are matched by identity, so every other capability gets an empty optional,
        // whatever the side.
        if (cap == GemParticleStoreProvider.capability){
            return this.instance.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider registryAccess) {
        if(capability == null){
            return new CompoundTag();
        }
        CompoundTag tag = new CompoundTag();
        // An unset amount is written as "0", so the string stored is always parseable.
        if(this.store.amount == null){
            tag.putString("gem_particles","0");
        }
        else{
            // toString can produce exponent form, such as 2E+3, which new BigDecimal on load
            // parses back to the same value.
            tag.putString("gem_particles",this.store.getAmount().toString());
        }
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
        if(capability != null){
            // Needs a numeric string under gem_particles, which serializeNBT provides.
            this.store.setAmount( new BigDecimal(nbt.getString("gem_particles")));
        }
    }
}
