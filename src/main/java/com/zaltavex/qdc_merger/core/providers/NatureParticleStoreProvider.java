/*
 * Exposes one NatureParticleStore as a capability and stores its amount as a decimal string.
 * getCapability gives callers the same LazyOptional-wrapped store, but only for the nature
 * particle capability. serializeNBT and deserializeNBT carry the amount through the
 * nature_particles key.
 */
package com.zaltavex.qdc_merger.core.providers;

import com.zaltavex.qdc_merger.core.capabilitiesObjects.NatureParticleStore;
import com.zaltavex.qdc_merger.core.interfaces.INatureParticleStorage;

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

public class NatureParticleStoreProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>
{
    public static Capability<INatureParticleStorage> capability = CapabilityManager.get(new CapabilityToken<>(){});

    private final NatureParticleStore store = new NatureParticleStore();
    private final LazyOptional<INatureParticleStorage> instance = LazyOptional.of(() -> this.store);

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Only an identical capability object matches; for any other, an empty optional is
        // returned, and the side argument is unused.
        if (cap == NatureParticleStoreProvider.capability){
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
        // With no amount set, "0" is written, so load always has a number string to parse.
        if(this.store.amount == null){
            tag.putString("nature_particles","0");
        }
        else{
            // BigDecimal's toString can use exponent notation, such as 7.5E+12, and the BigDecimal
            // constructor on load parses that back exactly.
            tag.putString("nature_particles",this.store.getAmount().toString());
        }
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
        if(capability != null){
            // Expects a numeric string under nature_particles, which serializeNBT writes.
            this.store.setAmount( new BigDecimal(nbt.getString("nature_particles")));
        }
    }
}
