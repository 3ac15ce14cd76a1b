// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;

/** Builds a channel. */
public class ChannelBuilder {
    private final ResourceLocation name;
    private int version;

    private ChannelBuilder(ResourceLocation name) { this.name = name; }

    public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

    public ChannelBuilder networkProtocolVersion(int version) {
        this.version = version;
        return this;
    }

    public SimpleChannel simpleChannel() { return new SimpleChannel(name, version); }
}
