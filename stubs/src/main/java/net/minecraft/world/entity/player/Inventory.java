// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A player's inventory: 36 main slots (0-8 the hotbar), 4 armour slots and the offhand. */
public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    @Override
    public int getContainerSize() { return 41; }

    @Override
    public ItemStack getItem(int slot) {
        if (slot < 0) return ItemStack.EMPTY;
        if (slot < 36) return items.get(slot);
        if (slot < 40) return armor.get(slot - 36);
        return slot == 40 ? offhand.get(0) : ItemStack.EMPTY;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot < 0) return;
        if (slot < 36) items.set(slot, stack);
        else if (slot < 40) armor.set(slot - 36, stack);
        else if (slot == 40) offhand.set(0, stack);
    }

    /**
     * Reads any of the 36 main slots and throws outside them, unlike Minecraft, which gives the
     * empty stack when the selected slot is not in the hotbar.
     */
    public ItemStack getSelected() { return items.get(selected); }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i;
        return -1;
    }

    public int findSlotMatchingItem(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty() && ItemStack.isSameItemSameComponents(stack, items.get(i))) return i;
        }
        return -1;
    }

    /**
     * Scans the main slots from 0 only, unlike Minecraft, which tries the selected slot and the
     * offhand first.
     */
    public int getSlotWithRemainingSpace(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            ItemStack s = items.get(i);
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(stack, s) && s.isStackable() && s.getCount() < s.getMaxStackSize()) return i;
        }
        return -1;
    }

    public int countItem(Item item) {
        int n = 0;
        for (int i = 0; i < getContainerSize(); i++) if (getItem(i).getItem() == item) n += getItem(i).getCount();
        return n;
    }

    /** Puts the stack into stacks of its kind, then free slots; what fits is taken from the stack. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        int slot;
        while (!stack.isEmpty() && (slot = getSlotWithRemainingSpace(stack)) >= 0) {
            ItemStack s = items.get(slot);
            int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
            s.grow(n);
            stack.shrink(n);
        }
        while (!stack.isEmpty() && (slot = getFreeSlot()) >= 0) {
            int n = Math.min(stack.getCount(), stack.getMaxStackSize());
            items.set(slot, stack.copyWithCount(n));
            stack.shrink(n);
        }
        return stack.isEmpty();
    }

    public boolean contains(ItemStack stack) { return findSlotMatchingItem(stack) >= 0; }
}
