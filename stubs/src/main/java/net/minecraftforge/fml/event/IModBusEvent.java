// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.fml.event;

/** An event posted on the mod bus. */
public interface IModBusEvent {
}
