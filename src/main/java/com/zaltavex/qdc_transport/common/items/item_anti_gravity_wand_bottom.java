/*
 * Defines a plain item that adds no behavior of its own beyond the base Item.
 */
package com.zaltavex.qdc_transport.common.items;

import net.minecraft.world.item.Item;

public class item_anti_gravity_wand_bottom extends Item
{
    public item_anti_gravity_wand_bottom(Properties builder)
    {
        super(builder);
    }
}
