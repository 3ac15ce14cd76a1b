/*
 * Declares setters and getters for a current amount and a maximum amount, both held as doubles.
 */
package com.zaltavex.qdc_core.core.interfaces;

public interface IManaStorage {

    public void setManaAmount(double amount);
    public void setManaMaxAmount(double max);
    public double getManaAmount();
    public double getManaMaxAmount();

}
