/*
 * Declares a setter and getter pair for one amount held as a BigDecimal.
 */
package com.zaltavex.qdc_core.core.interfaces;

import java.math.BigDecimal;

public interface IFoodParticleStorage {

    public void setAmount(BigDecimal amount);
    public BigDecimal getAmount();
}
