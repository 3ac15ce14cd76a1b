// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** What dealt damage; the entity is the attacker, if any. */
public class DamageSource {
    private final String type;
    private final Entity entity;

    public DamageSource(String type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }

    public Entity m_7639_() { return entity; }

}
