// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A menu slot over a container's slot. The m_ forms reach the same. */
public class Slot {
    /**
     * Keeps a container and one slot number in it, and passes reads, writes, removals, stack
     * limits and change notices on to that container at that number.
     */
    public final Container container;
    private final int slot;
    public int index;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() { return slot; }

    public ItemStack getItem() { return container.getItem(slot); }
    public ItemStack m_7993_() { return getItem(); }

    public boolean hasItem() { return !getItem().isEmpty(); }
    public boolean m_6657_() { return hasItem(); }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }
    public void m_5857_(ItemStack stack) { set(stack); }

    public void setChanged() { container.setChanged(); }
    public void m_6654_() { setChanged(); }

    public boolean mayPlace(ItemStack stack) { return true; }

    public boolean mayPickup(Player player) { return true; }

    public int getMaxStackSize() { return container.getMaxStackSize(); }

    public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }

    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }

    public void onTake(Player player, ItemStack stack) { setChanged(); }

    public boolean isActive() { return true; }
}
