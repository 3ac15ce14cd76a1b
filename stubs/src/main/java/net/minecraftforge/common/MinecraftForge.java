// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** The game event bus. */
public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus();
}
