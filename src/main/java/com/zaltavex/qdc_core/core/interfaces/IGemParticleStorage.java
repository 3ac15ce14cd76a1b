/*
 * Declares a setter and getter pair for one BigDecimal amount.
 */
package com.zaltavex.qdc_core.core.interfaces;

import java.math.BigDecimal;

public interface IGemParticleStorage {

    public void setAmount(BigDecimal amount);
    public BigDecimal getAmount();
}
