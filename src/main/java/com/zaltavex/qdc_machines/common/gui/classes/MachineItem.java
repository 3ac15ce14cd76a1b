/*
 * Bundles one Item with what a machine screen shows for it: a discovery flag and particle data
 * fetched through Qdc_Api, a display name and a tooltip. The constructor fills every field once,
 * so a later change in discovery status shows only in a newly built MachineItem.
 */
package com.zaltavex.qdc_machines.common.gui.classes;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MachineItem {
    public Item item = null;
    public boolean isDiscovered = false;
    public boolean isActive = false;
    public ParticleCollection itemParticles = new ParticleCollection();
    public String name = "";
    public String toolTip = "";

    public MachineItem(Item item) {
        this.item = item;
        getItemDiscoveryStatus();
        getItemParticles();
        extractItemName();
        // Runs last because it reads isDiscovered and name, which the calls above set.
        generateToolTip();
    }

    private void getItemDiscoveryStatus() {
        isDiscovered = Qdc_Api.isItemDiscovered(item);
    }

    private void getItemParticles() {
        this.itemParticles.addOtherParticleCollection(Qdc_Api.getItemParticles(item), true);
    }

    private void extractItemName() {
        name = item.m_7626_(new ItemStack(item)).getString();
    }

    private void generateToolTip() {
        if (isDiscovered) {
            toolTip = name + " - Discovered";
        } else {
            toolTip = name + " - Not Discovered";
        }
    }
}
