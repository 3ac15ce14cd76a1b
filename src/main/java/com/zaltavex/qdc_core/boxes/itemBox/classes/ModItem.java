/*
 * Holds one item's disassembly data: a name key, a particle collection, a window label and two
 * flags. The name is the string form of the item from its built-in registry holder, and itemBox
 * finds and deduplicates entries by that string. The discovered flag starts false, and only
 * setToDiscovered sets it.
 */
package com.zaltavex.qdc_core.boxes.itemBox.classes;

import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;

import net.minecraft.world.item.Item;

public class ModItem {
    public String name;
    public Item item;
    public ParticleCollection particles;
    public String window;
    public boolean discovered;
    public boolean allowDisassemble;

    public ModItem(Item item, ParticleCollection particles, String window, boolean allowDisassemble){
        name = item.builtInRegistryHolder().value().toString();
        this.allowDisassemble = allowDisassemble;
        this.item = item;
        this.particles = particles;
        this.window = window;
        discovered = false;
    }

    /**
     * Same as the full constructor but always allows disassembly.
     */
    public ModItem(Item item, ParticleCollection particles, String window){
        name = item.builtInRegistryHolder().value().toString();
        this.allowDisassemble = true;
        this.item = item;
        this.particles = particles;
        this.window = window;
        discovered = false;
    }

    public void setToDiscovered(){
        discovered = true;
    }
}
