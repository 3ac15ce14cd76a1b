// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import java.util.List;

/** The slots a player works with in an open menu. The m_ and f_ forms reach the same members. */
public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;
    public final NonNullList<Slot> slots = NonNullList.create();
    public final NonNullList<Slot> f_38839_ = slots;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    protected Slot m_38897_(Slot slot) { return addSlot(slot); }

    public Slot getSlot(int index) { return slots.get(index); }

    public ItemStack quickMoveStack(Player player, int index) { return m_7648_(player, index); }

    /**
     * Gives the empty stack, so shift-clicks move nothing, unlike Minecraft, where quickMoveStack
     * is abstract and each menu supplies it.
     */
    public ItemStack m_7648_(Player player, int index) { return ItemStack.EMPTY; }

    public boolean stillValid(Player player) { return m_6875_(player); }

    public boolean m_6875_(Player player) { return true; }

    /** Still valid while the block stands at the position and the player is within 8 blocks of its middle. */
    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
                && player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= 64.0D, true);
    }

    /**
     * Empty here, unlike Minecraft, which gives a still-carried stack back to the player on the
     * server.
     */
    public void removed(Player player) {}

    public void setCarried(ItemStack stack) { carried = stack; }

    /** Moves the stack into slots start..end-1 (backwards if reverse): first onto same items, then into empty slots. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack here = slot.getItem();
                if (!here.isEmpty() && ItemStack.isSameItemSameComponents(stack, here)) {
                    int max = slot.getMaxStackSize(here);
                    int n = Math.min(stack.getCount(), max - here.getCount());
                    if (n > 0) {
                        here.grow(n);
                        stack.shrink(n);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        // Fills every empty slot it can, unlike Minecraft, which fills at most one empty slot per
        // call.
        for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
            Slot slot = slots.get(reverse ? end - 1 - k : start + k);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                int n = Math.min(stack.getCount(), slot.getMaxStackSize(stack));
                slot.set(stack.split(n));
                moved = true;
            }
        }
        return moved;
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) { return moveItemStackTo(stack, start, end, reverse); }

    /** A click on a slot: pick up / put down the carried stack, or shift-click to move it. */
    public void clicked(int slotId, int button, ClickType type, Player player) {
        if (slotId < 0 || slotId >= slots.size()) return;
        Slot slot = slots.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            ItemStack r;
            int guard = 0;
            do {
                r = quickMoveStack(player, slotId);
            } while (!r.isEmpty() && ItemStack.isSameItem(slot.getItem(), r) && ++guard < 64);
            return;
        }
        // Other click types do nothing here, unlike Minecraft, which handles them all.
        if (type != ClickType.PICKUP) return;
        ItemStack here = slot.getItem();
        if (carried.isEmpty()) {
            if (!here.isEmpty() && slot.mayPickup(player)) {
                carried = slot.remove(button == 0 ? here.getCount() : (here.getCount() + 1) / 2);
                slot.onTake(player, carried);
            }
        } else if (slot.mayPlace(carried)) {
            if (here.isEmpty()) {
                slot.set(carried.split(button == 0 ? Math.min(carried.getCount(), slot.getMaxStackSize(carried)) : 1));
            } else if (ItemStack.isSameItemSameComponents(here, carried)) {
                int n = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(here) - here.getCount());
                here.grow(n);
                carried.shrink(n);
                slot.setChanged();
            } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                ItemStack old = here;
                slot.set(carried);
                carried = old;
            }
        }
    }

    public List<ItemStack> getItems() {
        NonNullList<ItemStack> l = NonNullList.create();
        for (Slot s : slots) l.add(s.getItem());
        return l;
    }
}
