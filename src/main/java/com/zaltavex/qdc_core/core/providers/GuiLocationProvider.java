/*
 * Provides one store of GUI location settings through the Forge capability system and saves it as
 * NBT. For the matching capability, getCapability always returns the same LazyOptional, so the
 * store that callers change is the one serializeNBT writes out. Three text fields and a show/hide
 * flag map one-to-one onto four tag keys, and deserializeNBT reads them back under the same keys.
 */
package com.zaltavex.qdc_core.core.providers;

import com.zaltavex.qdc_core.core.capabilitiesObjects.GuiLocationStore;
import com.zaltavex.qdc_core.core.interfaces.IGuiLocationStorage;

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
public class GuiLocationProvider implements ICapabilityProvider, INBTSerializable<CompoundTag>{
    public static Capability<IGuiLocationStorage> capability = CapabilityManager.get(new CapabilityToken<>() {});

    private final GuiLocationStore store = new GuiLocationStore();
    /**
     * Built once from this provider's own store, so separate providers never share settings.
     */
    private final LazyOptional<IGuiLocationStorage> instance = LazyOptional.of(()-> store);

    // add every capability to this, make sure they have there own instance
    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Only an identical capability object matches; the side argument is not used.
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
        // Each field has its own key. Adding a field to the store means adding a put here and a
        // matching get in deserializeNBT, or its value is lost on reload.
        tag.putString("assembler_location", store.assembler);
        tag.putString("disassembler_location", store.disassembler);
        tag.putString("converter_location", store.converter);
        tag.putBoolean("show_hide_gui", store.showHideGui);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
        if (capability != null) {
            // Absent keys load as the defaults that getString and getBoolean give, so a tag
            // lacking show_hide_gui loads the flag as false.
            store.assembler = nbt.getString("assembler_location");
            store.disassembler = nbt.getString("disassembler_location");
            store.converter = nbt.getString("converter_location");
            store.showHideGui = nbt.getBoolean("show_hide_gui");
        }
    }
}
