/*
 * Attaches one XpStore to an object as a capability and saves its xp value as an "xp" int in NBT.
 * getCapability hands out the same lazily wrapped store for the matching capability and an empty
 * optional for any other. serializeNBT writes xp and deserializeNBT reads it back through setXp.
 */
package com.zaltavex.qdc_quantum_farming.core.providers;

import com.zaltavex.qdc_quantum_farming.core.capabilitiesObjects.XpStore;
import com.zaltavex.qdc_quantum_farming.core.interfaces.IXpStorage;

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

public class XpStoreProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

	/**
	 * CapabilityManager.get resolves the capability from the token's type argument, and
	 * getCapability compares against it by identity.
	 */
	public static Capability<IXpStorage> capability = CapabilityManager.get(new CapabilityToken<>(){});
	private final XpStore store = new XpStore();
	private final LazyOptional<IXpStorage> instance = LazyOptional.of(() -> this.store);


	@Override
    public @Nonnull <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if(cap == capability){
			return instance.cast();
		}
        return LazyOptional.empty();
    }


	@Override
	public CompoundTag serializeNBT(HolderLookup.Provider registryAccess) {
		// With no capability, an empty tag without an "xp" key is written, and deserializeNBT
		// likewise skips reading.
		if(capability == null){
			return new CompoundTag();
		}
		CompoundTag tag = new CompoundTag();
        // A raw value of -1 is saved as 0, so a save and load never brings -1 back.
        if (store.xp == -1) {
          tag.putInt("xp", 0);
        } else {
          tag.putInt("xp", store.getXp());
        }
        return tag;
	}


	@Override
    public void deserializeNBT(HolderLookup.Provider registryAccess, CompoundTag nbt) {
		if(capability != null){
			store.setXp(nbt.getInt("xp"));
		}
    }
}
