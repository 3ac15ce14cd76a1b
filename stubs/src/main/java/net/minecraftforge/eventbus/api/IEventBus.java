// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** An event bus. */
public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Hands the event to every listener whose event type it is an instance of; true if cancelled. */
    boolean post(Event event);
}
