/*
 * Holds a mutable record that pairs an item stack with its particle collection, its inventory
 * index and a discovered flag, set by the constructor and public for direct reading or changing.
 */
package com.zaltavex.qdc_core.common.gui.classes;

import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;

import net.minecraft.world.item.ItemStack;

public class inventoryItem
{
    /**
     * a class to keep track of an item, and the particles it has.
     */

    public int inventoryIndex;

    public ParticleCollection itemParticles;
    public ItemStack itemStack;
    public boolean isDiscovered;

    /**
     * Stores each argument as passed, without any null or range checks.
     */
    public inventoryItem(int inventoryIndex, ParticleCollection itemParticles, ItemStack itemStack, boolean isDiscovered)
    {
        this.inventoryIndex = inventoryIndex;
        this.itemParticles = itemParticles;
        this.itemStack = itemStack;
        this.isDiscovered = isDiscovered;
    }
}
