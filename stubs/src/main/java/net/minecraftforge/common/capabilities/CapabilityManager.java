// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

/** Hands out one Capability object per type name and records which types were registered. */
public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) get(token.getType());
    }

    static synchronized Capability<?> get(String name) {
        return CAPABILITIES.computeIfAbsent(name, Capability::new);
    }

    /** Whether a capability of this class's name was registered through RegisterCapabilitiesEvent. */
    public static boolean isRegistered(Class<?> type) {
        Capability<?> c = CAPABILITIES.get(type.getName());
        return c != null && c.registered;
    }
}
