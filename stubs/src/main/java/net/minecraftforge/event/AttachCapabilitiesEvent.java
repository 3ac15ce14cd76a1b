// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

/** Posted when an object is made, so mods attach capability providers to it. */
public class AttachCapabilitiesEvent<T> extends Event {
    private final Class<T> type;
    private final T object;
    private final CapabilityProvider holder;

    public AttachCapabilitiesEvent(Class<T> type, T object, CapabilityProvider holder) {
        this.type = type;
        this.object = object;
        this.holder = holder;
    }

    public T getObject() { return object; }

    public void addCapability(ResourceLocation key, ICapabilityProvider provider) { holder.attachCapability(key, provider); }
}
