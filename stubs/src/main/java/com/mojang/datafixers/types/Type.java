// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package com.mojang.datafixers.types;

/** A data-fixer type; block entity types are built with none. */
public abstract class Type<A> {
}
