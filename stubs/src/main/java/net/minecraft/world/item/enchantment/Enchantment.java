// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;

/** An enchantment: its name and highest level. */
public class Enchantment {
    private final Component description;
    private final int maxLevel;

    public Enchantment(Component description, int maxLevel) {
        this.description = description;
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() { return maxLevel; }

    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        String[] roman = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
        String lv = enchantment.value().getMaxLevel() == 1 && level == 1 ? "" : " " + (level < roman.length ? roman[level] : String.valueOf(level));
        return Component.literal(enchantment.value().description.getString() + lv);
    }

    @Override
    public String toString() { return "Enchantment " + description.getString(); }
}
