/*
 * Provides one research-missions store through the Forge capability system and saves it as NBT.
 * For the matching capability, getCapability returns the same LazyOptional each time, so all
 * callers share the store that serializeNBT reads and deserializeNBT writes. The whole list is
 * carried as a single string under one key, taken from the store's getter on save and handed to
 * its setter on load.
 */
package com.zaltavex.qdc_core.core.providers;

import com.zaltavex.qdc_core.core.capabilitiesObjects.ResearchMissionsStore;
import com.zaltavex.qdc_core.core.interfaces.IResearchMissionsStorage;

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

public class ResearchMIssionsStoreProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>{
    public static Capability<IResearchMissionsStorage> capability = CapabilityManager.get(new CapabilityToken<>() {});

    private final ResearchMissionsStore store = new ResearchMissionsStore();
    private final LazyOptional<IResearchMissionsStorage> instance = LazyOptional.of(()-> store);

    // add every capability to this, make sure they have there own instance
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Only an identical capability object matches; side is not consulted.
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
        // The key text must stay identical to the one read in deserializeNBT, otherwise saved
        // lists would not reload.
        tag.putString("researchMissionsDicoveryList", store.getResearchMissionsDicoveryList());
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
        if (capability != null) {
            // An absent key yields getString's default rather than an error, and that value is
            // passed to the setter as is.
            store.setResearchMissionsDicoveryList(nbt.getString("researchMissionsDicoveryList"));
        }
    }
}
