// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/** Item-handler view of a container. */
public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    @Override
    public int getSlots() { return inv.getContainerSize(); }

    @Override
    public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        inv.setItem(slot, stack);
        inv.setChanged();
    }

    @Override
    public int getSlotLimit(int slot) { return inv.getMaxStackSize(); }

    /**
     * Neither this method nor an isItemValid override consults the container's canPlaceItem, which
     * Forge's InvWrapper checks before inserting, so any item goes into any slot here.
     */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty()) return ItemStack.EMPTY;
        ItemStack here = inv.getItem(slot);
        int limit = Math.min(stack.getMaxStackSize(), getSlotLimit(slot));
        if (!here.isEmpty()) {
            if (!ItemStack.isSameItemSameComponents(stack, here)) return stack;
            limit -= here.getCount();
        }
        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.getCount());
        if (!simulate) {
            if (here.isEmpty()) inv.setItem(slot, stack.copyWithCount(moved));
            else here.grow(moved);
            inv.setChanged();
        }
        return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack here = inv.getItem(slot);
        if (amount == 0 || here.isEmpty()) return ItemStack.EMPTY;
        int n = Math.min(amount, here.getCount());
        if (simulate) return here.copyWithCount(n);
        ItemStack out = inv.removeItem(slot, n);
        inv.setChanged();
        return out;
    }
}
