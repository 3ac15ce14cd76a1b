// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

/** A count of an item with its data (damage, enchantments, potion). The m_ and f_ forms reach the same. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    public static final ItemStack f_41583_ = EMPTY;

    private final Item item;
    private int count;
    /**
     * Starts empty: unlike the game, no item defaults stand behind it, so get returns only what
     * was set on this stack.
     */
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public boolean m_41619_() { return isEmpty(); }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public Item m_41720_() { return getItem(); }

    public boolean is(Item other) { return getItem() == other; }

    public int getCount() { return isEmpty() ? 0 : count; }
    public int m_41613_() { return getCount(); }

    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public void m_41764_(int count) { setCount(count); }

    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { grow(-n); }

    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    public boolean isStackable() { return getMaxStackSize() > 1 && !isDamaged(); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack s = new ItemStack(item, count);
        s.components.putAll(components);
        return s;
    }
    public ItemStack m_41777_() { return copy(); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack s = copy();
        s.setCount(n);
        return s;
    }

    public ItemStack copyAndClear() {
        ItemStack s = copy();
        setCount(0);
        return s;
    }

    public ItemStack split(int n) {
        int k = Math.min(n, getCount());
        ItemStack s = copyWithCount(k);
        shrink(k);
        return s;
    }

    // ---- data components

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        T v = get(type);
        return v != null ? v : fallback;
    }

    public <T> void set(DataComponentType<T> type, T value) {
        if (value == null) components.remove(type);
        else components.put(type, value);
    }

    // ---- damage

    public int getMaxDamage() { return getItem().getMaxDamage(); }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage()))); }
    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }

    // ---- enchantments

    public ItemEnchantments getEnchantments() { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY); }
    public boolean isEnchanted() { return !getEnchantments().isEmpty(); }
    public boolean isEnchantable() { return getItem().isEnchantable(this) && !isEnchanted(); }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(getEnchantments());
        m.upgrade(enchantment, level);
        set(DataComponents.ENCHANTMENTS, m.toImmutable());
    }

    /**
     * Always an empty stream in this stub; the game returns the tags of the item's registry
     * holder.
     */
    public Stream<TagKey<Item>> getTags() { return Stream.empty(); }

    // ---- names

    public Component getHoverName() { return getItem().getName(this); }

    /**
     * Only the bracketed hover name; the game's version also colours it by rarity and adds a hover
     * that shows the stack.
     */
    public Component getDisplayName() { return Component.literal("[").append(getHoverName()).append("]"); }

    // ---- comparing and saving

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }

    /**
     * Writes damage and enchantments as top-level entries and drops every other component; the
     * game's format keeps components under one components entry and refuses to save an empty
     * stack.
     */
    public Tag save(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", Objects.toString(ForgeRegistries.ITEMS.getKey(getItem())));
        tag.putInt("count", getCount());
        if (getDamageValue() > 0) tag.putInt("damage", getDamageValue());
        if (isEnchanted()) tag.put("enchantments", getEnchantments().save());
        return tag;
    }

    /**
     * A tag without count gives EMPTY here; the game's codec reads a missing count as 1.
     */
    public static ItemStack parseOptional(HolderLookup.Provider provider, CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id")));
        if (item == null || tag.getInt("count") <= 0) return EMPTY;
        ItemStack s = new ItemStack(item, tag.getInt("count"));
        if (tag.contains("damage")) s.setDamageValue(tag.getInt("damage"));
        if (tag.contains("enchantments")) s.set(DataComponents.ENCHANTMENTS, ItemEnchantments.load(tag.getCompound("enchantments")));
        return s;
    }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
