// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** The vanilla effects. */
public class MobEffects {
    /**
     * These are direct holders bound to no registry, unlike Minecraft's registered references.
     */
    public static final Holder<MobEffect> MOVEMENT_SPEED = Holder.direct(new MobEffect("speed"));
    public static final Holder<MobEffect> DIG_SPEED = Holder.direct(new MobEffect("haste"));
    public static final Holder<MobEffect> DAMAGE_BOOST = Holder.direct(new MobEffect("strength"));
    public static final Holder<MobEffect> JUMP = Holder.direct(new MobEffect("jump_boost"));
    public static final Holder<MobEffect> REGENERATION = Holder.direct(new MobEffect("regeneration"));
    public static final Holder<MobEffect> FIRE_RESISTANCE = Holder.direct(new MobEffect("fire_resistance"));
    public static final Holder<MobEffect> WATER_BREATHING = Holder.direct(new MobEffect("water_breathing"));
    public static final Holder<MobEffect> NIGHT_VISION = Holder.direct(new MobEffect("night_vision"));
    public static final Holder<MobEffect> INVISIBILITY = Holder.direct(new MobEffect("invisibility"));
}
