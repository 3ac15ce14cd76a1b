/*
 * Provides one food-particle store through the Forge capability system and saves its amount as NBT
 * text. getCapability returns the same LazyOptional for the matching capability, so every user
 * shares the store instance that serializeNBT reads and deserializeNBT writes. The amount goes out
 * as its string form and comes back through new BigDecimal, so the value passes through text
 * rather than a numeric tag.
 */
package com.zaltavex.qdc_core.core.providers;

import com.zaltavex.qdc_core.core.capabilitiesObjects.FoodParticleStore;
import com.zaltavex.qdc_core.core.interfaces.IFoodParticleStorage;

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
public class FoodParticleStoreProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>{
    public static Capability<IFoodParticleStorage> capability = CapabilityManager.get(new CapabilityToken<>() {});

    private final FoodParticleStore store = new FoodParticleStore();
    private final LazyOptional<IFoodParticleStorage> instance = LazyOptional.of(()-> store);

    // add every capability to this, make sure they have there own instance
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Only the identical capability object matches, and side is ignored.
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
        // A store whose amount was never set is saved as "0", so a null amount reloads as
        // BigDecimal zero.
        if (store.amount == null) tag.putString("food_particles", "0");
        else tag.putString("food_particles", store.getAmount().toString());
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
        if (capability != null) {
            // The key must hold decimal text like that written above. For example, 1.50 parses
            // back with its two decimal places kept. A missing or non-numeric value makes the
            // BigDecimal constructor throw NumberFormatException.
            store.setAmount(new BigDecimal(nbt.getString("food_particles")));
        }
    }
}
