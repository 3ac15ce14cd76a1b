// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EnchantmentTags;

/** The vanilla enchantments, in the registry the level's registry access holds. */
public class Enchantments {
    /**
     * Holds only the eleven enchantments registered below, unlike the game, whose enchantment
     * registry holds every vanilla enchantment; an id not listed here is not found.
     */
    public static final Registry<Enchantment> REGISTRY = new Registry<>(Registries.ENCHANTMENT);

    public static final Holder<Enchantment> PROTECTION = register("protection", "Protection", 4);
    public static final Holder<Enchantment> SHARPNESS = register("sharpness", "Sharpness", 5);
    public static final Holder<Enchantment> SMITE = register("smite", "Smite", 5);
    public static final Holder<Enchantment> KNOCKBACK = register("knockback", "Knockback", 2);
    public static final Holder<Enchantment> LOOTING = register("looting", "Looting", 3);
    public static final Holder<Enchantment> EFFICIENCY = register("efficiency", "Efficiency", 5);
    public static final Holder<Enchantment> SILK_TOUCH = register("silk_touch", "Silk Touch", 1);
    public static final Holder<Enchantment> UNBREAKING = register("unbreaking", "Unbreaking", 3);
    public static final Holder<Enchantment> FORTUNE = register("fortune", "Fortune", 3);
    public static final Holder<Enchantment> POWER = register("power", "Power", 5);
    public static final Holder<Enchantment> MENDING = register("mending", "Mending", 1);

    static {
        REGISTRY.bindTag(EnchantmentTags.IN_ENCHANTING_TABLE.location(), PROTECTION.value(), SHARPNESS.value(), SMITE.value(), KNOCKBACK.value(),
                LOOTING.value(), EFFICIENCY.value(), SILK_TOUCH.value(), UNBREAKING.value(), FORTUNE.value(), POWER.value());
    }

    private static Holder<Enchantment> register(String name, String title, int maxLevel) {
        return REGISTRY.wrapAsHolder(REGISTRY.register(new ResourceLocation("minecraft", name), new Enchantment(Component.literal(title), maxLevel)));
    }
}
