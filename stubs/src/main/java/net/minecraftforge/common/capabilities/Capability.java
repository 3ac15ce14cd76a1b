// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.common.capabilities;

/** A capability, one per type name. */
public class Capability<T> {
    private final String name;
    boolean registered;

    Capability(String name) { this.name = name; }

    public String getName() { return name; }

    public boolean isRegistered() { return registered; }

    @Override
    public String toString() { return "Capability[" + name + "]"; }
}
