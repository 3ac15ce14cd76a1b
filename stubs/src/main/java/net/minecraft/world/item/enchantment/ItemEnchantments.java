// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** The enchantments on an item stack, with their levels. */
public class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new LinkedHashMap<>());

    private final Map<Holder<Enchantment>, Integer> enchantments;

    ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) { this.enchantments = enchantments; }

    public Set<Holder<Enchantment>> keySet() { return enchantments.keySet(); }

    public int getLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }

    public int size() { return enchantments.size(); }

    public boolean isEmpty() { return enchantments.isEmpty(); }

    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        enchantments.forEach((h, l) -> t.putInt(Enchantments.REGISTRY.getKey(h.value()).toString(), l));
        return t;
    }

    public static ItemEnchantments load(CompoundTag t) {
        Map<Holder<Enchantment>, Integer> m = new LinkedHashMap<>();
        for (String k : t.getAllKeys()) {
            Enchantment e = Enchantments.REGISTRY.get(new ResourceLocation(k));
            if (e != null) m.put(Enchantments.REGISTRY.wrapAsHolder(e), t.getInt(k));
        }
        return new ItemEnchantments(m);
    }

    @Override
    public boolean equals(Object o) { return o instanceof ItemEnchantments e && e.enchantments.equals(enchantments); }

    @Override
    public int hashCode() { return Objects.hash(enchantments); }

    /**
     * Prints showInTooltip=true always, as this stub keeps no such flag, unlike the game's class,
     * which stores one.
     */
    @Override
    public String toString() { return "ItemEnchantments{enchantments=" + enchantments + ", showInTooltip=true}"; }

    /** A changeable copy. */
    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments;

        public Mutable(ItemEnchantments from) { this.enchantments = new LinkedHashMap<>(from.enchantments); }

        /**
         * Levels above 255 are kept as given here, unlike the game, whose set and upgrade cap a
         * level at 255.
         */
        public void set(Holder<Enchantment> enchantment, int level) {
            if (level <= 0) enchantments.remove(enchantment);
            else enchantments.put(enchantment, level);
        }

        public void upgrade(Holder<Enchantment> enchantment, int level) {
            if (level > 0) enchantments.merge(enchantment, level, Math::max);
        }

        public ItemEnchantments toImmutable() { return new ItemEnchantments(new LinkedHashMap<>(enchantments)); }
    }
}
