package com.zaltavex.qdc_machines.common.boxes.classes;

import net.minecraft.world.item.Item;

/**
 * One entry of the EggBox table: a spawn egg and the energy (hearts) it takes to make or catch it.
 */
public class eggItem {
    public Item egg;
    public float energy;

    public eggItem(Item egg, float hearts) {
        this.egg = egg;
        this.energy = hearts;
    }

    // compared by identity
    public boolean isSame(Item item) {
        return egg == item;
    }
}
