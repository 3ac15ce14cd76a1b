package com.zaltavex.qdc_quantum_farming.boxes;

import com.zaltavex.qdc_quantum_farming.core.providers.XpStoreProvider;

import net.minecraft.world.entity.player.Player;

/**
 * Holds the player's farming xp and works out the level from it.
 */
public class XpBox {

    /**
     * Every level costs the same amount of xp, and level 1 starts at 0 xp, so the level 1 seeds
     * can be planted before any harvest. For example, 250 xp is level 3.
     */
    public static final int XP_PER_LEVEL = 100;

    public int xp = 0;

    public int getLevelByXp() {
        return xp / XP_PER_LEVEL + 1;
    }

    public void incrementXp(int amount) {
        xp += amount;
    }

    // xp still needed to reach the next level
    public int getXpTillNextLevel() {
        return getLevelByXp() * XP_PER_LEVEL - xp;
    }

    // progress through the current level, 0 to 100
    public float calcNextLevelPerc() {
        return (xp % XP_PER_LEVEL) * 100f / XP_PER_LEVEL;
    }

    public void clear() {
        xp = 0;
    }

    // Copies the stored xp from the player's capability into this box.
    public void loadData(Player pe) {
        pe.getCapability(XpStoreProvider.capability).ifPresent(cap -> {
            // -1 means nothing was stored yet, so the box keeps its current value.
            if (cap.getXp() != -1) {
                xp = cap.getXp();
            }
        });
    }

    // Writes this box's xp into the player's capability.
    public void saveData(Player pe) {
        pe.getCapability(XpStoreProvider.capability).ifPresent(cap -> {
            cap.setXp(xp);
        });
    }
}
