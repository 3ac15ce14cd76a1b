// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Picks enchantments for an enchanting cost. */
public class EnchantmentHelper {
    /**
     * One enchantment, then one more for each further chance the cost allows (cost/50 each); levels grow with the
     * cost up to each enchantment's highest. An item with no enchantment value gets none.
     */
    public static List<EnchantmentInstance> selectEnchantment(RandomSource random, ItemStack stack, int cost, Stream<Holder<Enchantment>> possible) {
        List<Holder<Enchantment>> pool = possible.collect(Collectors.toCollection(ArrayList::new));
        List<EnchantmentInstance> result = new ArrayList<>();
        if (pool.isEmpty() || cost <= 0 || stack.getItem().getEnchantmentValue() <= 0) return result;
        do {
            Holder<Enchantment> e = pool.remove(random.nextInt(pool.size()));
            int max = e.value().getMaxLevel();
            int level = Math.max(1, Math.min(max, 1 + random.nextInt(Math.max(1, cost / 8 + 1))));
            result.add(new EnchantmentInstance(e, level));
            cost /= 2;
        } while (!pool.isEmpty() && random.nextInt(50) <= cost);
        return result;
    }
}
