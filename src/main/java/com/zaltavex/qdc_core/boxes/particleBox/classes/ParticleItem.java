package com.zaltavex.qdc_core.boxes.particleBox.classes;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;

import java.math.BigDecimal;

/**
 * One particle type with its amount. stringVal is the amount as display text, made once when the
 * item is created.
 */
public class ParticleItem {

    public ENUMS.ParticleType type;
    public double amount;
    public String stringVal;

    public ParticleItem(ENUMS.ParticleType type, double amount){
        this.type = type;
        this.amount = amount;
        // Same text as a saved amount: 2 decimals at most, trailing zeros dropped.
        this.stringVal = GlobalFuncs.prepareBigDecimalForSave(new BigDecimal(amount));
    }
}
