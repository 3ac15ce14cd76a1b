// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.client.renderer;

/** Where render calls put their vertices; none are kept. */
public interface MultiBufferSource {
    MultiBufferSource NONE = new MultiBufferSource() {};
}
