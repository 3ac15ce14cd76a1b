/*
 * Provides one nature-particle store through the Forge capability system and saves its amount as
 * NBT text. getCapability gives back one shared LazyOptional for the matching capability, so
 * callers and the save and load methods all work on a single store. The amount is written through
 * its string form and parsed back with new BigDecimal, keeping the decimal value exact instead of
 * storing a numeric tag.
 */
package com.zaltavex.qdc_core.core.providers;

import com.zaltavex.qdc_core.core.capabilitiesObjects.NatureParticleStore;
import com.zaltavex.qdc_core.core.interfaces.INatureParticleStorage;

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
public class NatureParticleStoreProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>{
    public static Capability<INatureParticleStorage> capability = CapabilityManager.get(new CapabilityToken<>() {});

    private final NatureParticleStore store = new NatureParticleStore();
    private final LazyOptional<INatureParticleStorage> instance = LazyOptional.of(()-> store);

    // add every capability to this, make sure they have there own instance
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Matching uses object identity with the static token, and side has no effect.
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
        // A null amount is stored as "0" so that loading gets numeric text and restores zero.
        if (store.amount == null) tag.putString("nature_particles", "0");
        else tag.putString("nature_particles", store.getAmount().toString());
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
        if (capability != null) {
            // The stored text must be a decimal number. For example, 12.30 reloads with its
            // trailing zero kept. An absent or malformed key causes new BigDecimal to throw
            // NumberFormatException.
            store.setAmount(new BigDecimal(nbt.getString("nature_particles")));
        }
    }
}
