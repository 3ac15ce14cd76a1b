package com.zaltavex.qdc_core.core.capabilitiesObjects;

import com.zaltavex.qdc_core.core.interfaces.INatureParticleStorage;

import java.math.BigDecimal;

/**
 * amount starts as null until a value is set or loaded. The setter stores whatever it is given.
 */
public class NatureParticleStore implements INatureParticleStorage{
    public BigDecimal amount;

    @Override
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    @Override
    public BigDecimal getAmount() {
        return amount;
    }

}
