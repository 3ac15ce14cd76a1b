package com.zaltavex.qdc_quantum_farming.core.interfaces;

/**
 * Capability contract for the player's farming xp, read and replaced whole.
 */
public interface IXpStorage {
    void setXp(int xp);
    int getXp();
}
