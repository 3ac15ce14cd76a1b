package com.zaltavex.qdc_machines.common._0_machines.classes.mob_functions;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;

public class mobItem {
    public EntityType<?> entity;
    public ItemStack egg;

    public mobItem(ItemStack egg) {
        this.egg = egg;
        // Throws ClassCastException unless the stack holds a SpawnEggItem. The type is read from
        // this stack once.
        entity = ((SpawnEggItem)egg.getItem()).getType(egg);
    }

    // returns true if the string form of both registered entity types is the same
    public boolean isSameMob(EntityType<?> mob) {
        // Types are compared by the string form of their registered value, not by reference.
        if(entity.builtInRegistryHolder().value().toString().equals(mob.builtInRegistryHolder().value().toString())) {
            return true;
        }
        else {
            return false;
        }
    }
}
