/*
 * Builds a fixed, ordered list of mobItem entries, one per vanilla spawn egg, as soon as a
 * MobEggManager is constructed. Each entry pairs a fresh egg ItemStack with the EntityType read
 * from that egg. Callers can then walk eggList to go from a mob type to its egg, with isSameMob
 * matching entries by the string forms of the entity types. The list belongs to each instance and
 * is public and mutable, so every manager holds its own stacks.
 */
package com.zaltavex.qdc_machines.common._0_machines.classes.mob_functions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class MobEggManager {
    /**
     * Filled only by initEggs, in insertion order. An index into this list therefore picks the
     * same egg on every fresh instance, unless a caller has changed the list since.
     */
    public List<mobItem> eggList = new ArrayList<>();
    public MobEggManager() {
        // Runs from the constructor so the list is complete before any caller can reach it.
        // Running it a second time on the same instance would append all 61 entries again as
        // duplicates.
        initEggs();
    }

    // add all of the mob eggs here
    private void initEggs() {
        // Every item added here must be a SpawnEggItem. The mobItem constructor casts the stack's
        // item to SpawnEggItem to read its entity type, so any other item would throw a
        // ClassCastException while the list is built.
        eggList.add(new mobItem(new ItemStack(Items.BEE_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.BLAZE_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.CAVE_SPIDER_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.CREEPER_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.DOLPHIN_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.DROWNED_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.ELDER_GUARDIAN_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.ENDERMAN_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.ENDERMITE_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.EVOKER_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.GHAST_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.GUARDIAN_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.HOGLIN_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.HUSK_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.LLAMA_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.MAGMA_CUBE_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.PANDA_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.PHANTOM_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.PIGLIN_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.PIGLIN_BRUTE_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.PILLAGER_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.POLAR_BEAR_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.RAVAGER_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.SHULKER_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.SILVERFISH_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.SKELETON_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.SLIME_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.SPIDER_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.STRAY_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.VEX_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.VINDICATOR_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.WITCH_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.WITHER_SKELETON_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.WOLF_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.ZOGLIN_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.ZOMBIE_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.ZOMBIE_VILLAGER_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.ZOMBIFIED_PIGLIN_SPAWN_EGG)));
        // The names restart alphabetically here at BAT, so the whole list is two sorted runs
        // rather than one. Inserting an entry anywhere but the end shifts the index of every later
        // entry.
        eggList.add(new mobItem(new ItemStack(Items.BAT_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.CAT_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.CHICKEN_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.COD_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.COW_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.DONKEY_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.FOX_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.HORSE_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.MOOSHROOM_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.MULE_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.OCELOT_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.PARROT_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.PIG_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.PUFFERFISH_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.RABBIT_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.SALMON_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.SHEEP_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.SKELETON_HORSE_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.SQUID_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.STRIDER_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.TROPICAL_FISH_SPAWN_EGG)));
        eggList.add(new mobItem(new ItemStack(Items.TURTLE_SPAWN_EGG)));
        // Sixty-one entries in all. A lookup that scans the list runs isSameMob once per entry,
        // and each call builds and compares two strings.
        eggList.add(new mobItem(new ItemStack(Items.ZOMBIE_HORSE_SPAWN_EGG)));
    }
}
