package com.zaltavex.qdc_quantum_farming.boxes;

import net.minecraft.world.entity.player.Player;

/**
 * Holds the seed table and the player's farming xp.
 */
public class MainStuffBox {

    public SeedBox seedBox = new SeedBox();
    public XpBox xpBox = new XpBox();

    /**
     * Only the xp is reset. The seed table stays as initItemLevelItems built it.
     */
    public void clear() {
        xpBox.clear();
    }

    public int getLevel() {
        return xpBox.getLevelByXp();
    }

    public void loadData(Player pe) {
        xpBox.loadData(pe);
    }

    public void saveData(Player pe) {
        xpBox.saveData(pe);
    }

}
