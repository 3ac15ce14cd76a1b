// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

import java.util.HashMap;
import java.util.Map;

/** A spawn egg of one entity type. */
public class SpawnEggItem extends Item {
    private static final Map<EntityType<?>, SpawnEggItem> BY_ID = new HashMap<>();

    private final EntityType<?> type;

    public SpawnEggItem(EntityType<?> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
        BY_ID.put(type, this);
    }

    public EntityType<?> getType(ItemStack stack) { return type; }

    public static SpawnEggItem byId(EntityType<?> type) { return BY_ID.get(type); }
}
