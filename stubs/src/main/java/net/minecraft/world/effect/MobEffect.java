// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.effect;

/** A status effect. */
public class MobEffect {
    private final String name;

    public MobEffect(String name) { this.name = name; }

    public String getDescriptionId() { return "effect.minecraft." + name; }

    @Override
    public String toString() { return name; }
}
