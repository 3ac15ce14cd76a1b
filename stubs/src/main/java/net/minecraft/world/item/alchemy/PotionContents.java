// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;

import java.util.List;
import java.util.function.Consumer;

/** The effects of a potion item. */
public class PotionContents {
    public static final PotionContents EMPTY = new PotionContents(List.of());

    private final List<MobEffectInstance> effects;

    public PotionContents(List<MobEffectInstance> effects) { this.effects = List.copyOf(effects); }

    public void forEachEffect(Consumer<MobEffectInstance> action) { effects.forEach(action); }
}
