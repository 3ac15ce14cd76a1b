/*
 * Holds a current and a maximum mana amount behind IManaStorage as plain doubles that both start
 * at 0.0. The setters store values as given, so nothing here keeps the current amount between 0
 * and the maximum.
 */
package com.zaltavex.qdc_core.core.capabilitiesObjects;

import com.zaltavex.qdc_core.core.interfaces.IManaStorage;

public class ManaStore implements IManaStorage{
    public double manaAmount;
    public double manaMaxAmount;

    @Override
    public double getManaAmount() {
        return manaAmount;
    }

    @Override
    public void setManaAmount(double manaAmount) {
        this.manaAmount = manaAmount;
    }

    @Override
    public double getManaMaxAmount() {
        return manaMaxAmount;
    }

    @Override
    public void setManaMaxAmount(double manaMaxAmount) {
        this.manaMaxAmount = manaMaxAmount;
    }

}
