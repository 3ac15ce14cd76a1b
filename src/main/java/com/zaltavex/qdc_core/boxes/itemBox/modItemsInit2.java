package com.zaltavex.qdc_core.boxes.itemBox;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_core.boxes.windowBox.classes.window;
import com.zaltavex.qdc_core.core.enums.ModEnums;

import net.minecraft.world.item.Item;

/**
 * Gives the base items of the catalogue their starting particles, which the recipe passes in
 * modItemsInit then carry over to crafted items. Runs after getBaseItems, so
 * modItemsInit.recipeFunctions is set.
 */
public class modItemsInit2 {

    /**
     * Each base item in the catalogue gets 1 particle of its window's type. Base items that are
     * not in the catalogue get nothing.
     */
    public static void addParticlesToItems() {

        for (Item item : modItemsInit.recipeFunctions.baseItems) {
            window win = Qdc.MSBox.getItemWindow(item);
            if (win != null) {
                ParticleCollection pc = new ParticleCollection();
                pc.add(new ParticleItem(getWindowParticleType(win.type), 1));
                Qdc.MSBox.itemBox.updateItemParticleCollection(item, pc);
            }
        }

    }

    /**
     * Food windows give FOOD, the ore, metal-work and gear windows METAL, the beacon and template
     * windows GEM, and every other window NATURE.
     */
    private static ENUMS.ParticleType getWindowParticleType(ModEnums.Window type) {
        switch (type) {
            case RAW_FOOD:
            case COOKED_FOOD:
            case FRUIT_VEG:
            case SEEDS:
                return ENUMS.ParticleType.FOOD;
            case ORES:
            case COPPER:
            case REDSTONE:
            case MINECART:
            case TOOLS:
            case WEAPON:
            case ARMOR:
                return ENUMS.ParticleType.METAL;
            case BEACON:
            case TEMPLATE:
                return ENUMS.ParticleType.GEM;
            default:
                return ENUMS.ParticleType.NATURE;
        }
    }

}
