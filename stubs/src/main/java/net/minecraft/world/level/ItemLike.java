// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Something that stands for an item. */
public interface ItemLike {
    Item asItem();
}
