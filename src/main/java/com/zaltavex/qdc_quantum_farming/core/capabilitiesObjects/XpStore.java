package com.zaltavex.qdc_quantum_farming.core.capabilitiesObjects;

import com.zaltavex.qdc_quantum_farming.core.interfaces.IXpStorage;

/**
 * xp starts as -1 until a value is set or loaded. The setter stores whatever it is given.
 */
public class XpStore implements IXpStorage {
    public int xp = -1;

    @Override
    public void setXp(int xp) {
        this.xp = xp;
    }

    @Override
    public int getXp() {
        return xp;
    }

}
