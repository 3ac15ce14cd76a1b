/*
 * Backs the portal-position capability. Each provider owns one PortalPosStore and hands it out
 * through a LazyOptional when asked for this capability. It saves and restores the store's pos
 * string under the NBT key "portal_pos".
 */
package com.zaltavex.qdc_biome_portal.capabilities.providers;

import com.zaltavex.qdc_biome_portal.capabilities.interfaces.IPortalPos;
import com.zaltavex.qdc_biome_portal.capabilities.store.PortalPosStore;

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

public class PortalPosStoreProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    /**
     * Resolved from the generic type in the token; getCapability compares against it by identity.
     */
    public static Capability<IPortalPos> capability = CapabilityManager.get(new CapabilityToken<IPortalPos>() { });

    private final PortalPosStore store = new PortalPosStore();
    /**
     * Created once, so every getCapability call on this provider returns the same store.
     */
    private final LazyOptional<IPortalPos> instance = LazyOptional.of(()-> store);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if(cap == capability){
            return instance.cast();
        }

        // Any other capability gets an empty optional; the side argument is ignored.
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider registryAccess) {
        if(capability == null) {
            return new CompoundTag();
        }

        CompoundTag tag = new CompoundTag();
        tag.putString("portal_pos",store.pos);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
        if(capability != null) {
            // A missing key reads as an empty string, which checkForDefault later turns into
            // "empty".
            store.pos = nbt.getString("portal_pos");
        }
    }
}
