/*
 * Tracks a running particle count for one particle type as an exact BigDecimal and keeps a short
 * display string in step with it. Every increment or decrement call changes amount and then
 * rebuilds stringVal through fixString. calculateIncrement reports the change since the last
 * snapshot as a double and then takes a new snapshot. old_amount starts null, so updateOldAmount
 * must run once before calculateIncrement does anything.
 */
package com.zaltavex.qdc_merger.common.boxes.particleBox.classes;

import com.zaltavex.qdc_core.API.ENUMS;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ParticleBoxItem {

    public ENUMS.ParticleType type;
    public BigDecimal amount;
    public BigDecimal old_amount;
    public double increment = 0;
    public String stringVal = "";

    public ParticleBoxItem(ENUMS.ParticleType particleType)
    {
        this.type  = particleType;
        this.amount = new BigDecimal("0");
    }

    public void updateOldAmount()
    {
        if(this.amount != null)
            {
                this.old_amount = new BigDecimal(this.amount.toString());

            }
    }

    public void calculateIncrement()
    {
        if (this.old_amount != null)
        {
            BigDecimal inc = this.amount.subtract(this.old_amount);
            // FLOOR rounds toward negative infinity, so a drop of 0.005 is reported as -0.01, not
            // 0.
            inc = inc.setScale(2, RoundingMode.FLOOR);
            this.increment = inc.doubleValue();
            // Taking a new snapshot here means each call reports only the change since the
            // previous call.
            updateOldAmount();
        }


    }

    public void increment(double toAdd, int count)
    {
        // valueOf goes through the double's shortest string, so 0.1 stays 0.1 rather than its long
        // binary expansion.
        BigDecimal add = BigDecimal.valueOf(toAdd);
        add = add.multiply(new BigDecimal(count));

        amount = amount.add(add);
        fixString();
    }
    public void increment(double toAdd)
    {
        BigDecimal add = BigDecimal.valueOf(toAdd);
        amount = amount.add(add);
        fixString();
    }

    /**
     * Check if we can afford to remove x amount of particles
     * @param toRemove : Particles to change
     * @return : Value can afford to apply
     */
    public double canDecrement(double toRemove)
    {
       BigDecimal rem = BigDecimal.valueOf(toRemove);
       // compareTo ignores scale, so 5.0 and 5 count as equal. Only a strictly smaller amount caps
       // the result at what is held.
       int compare = this.amount.compareTo(rem);
       if(compare == -1) // amount < toRemove
        {
            return this.amount.doubleValue();
        }
        return toRemove;
    }


    public void decrement(double toRemove)
    {
        BigDecimal rem = BigDecimal.valueOf(toRemove);
        // There is no floor here; canDecrement supplies the capped value.
        amount = amount.subtract(rem);
        fixString();
    }

    public boolean fixString(){
        // Worked cases: 2500000 divided by 1000000 gives "2.5M"; 12345 divided by 1000 gives
        // "12.345K"; 9999.5 stays "9999.5". Returns true only when a suffix was added.
        int comp = this.amount.compareTo(new BigDecimal("1000000"));

        if(comp > -1){ // amount >= 1M
            // Dividing by a power of ten always terminates, so divide without a scale cannot
            // throw.
            this.stringVal = fixBigDecimal(amount.divide(new BigDecimal("1000000"))) + "M";
            return true;
        }

        comp = this.amount.compareTo(new BigDecimal("10000"));

        if(comp > -1){ // amount >= 10k
            this.stringVal = fixBigDecimal(amount.divide(new BigDecimal("1000"))) + "K";
            return true;
        }

        this.stringVal = fixBigDecimal(amount);
        return false;
    }

    private String fixBigDecimal(BigDecimal bd)
    {
        // Truncating first means the format never rounds up, so 1.9999 prints as "1.999", not "2".
        bd = bd.setScale(3, RoundingMode.DOWN);
        // convert to string, removing trailing zeros
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(3);
        df.setMinimumFractionDigits(0);
        // Without grouping, 9999 prints as "9999" rather than with a separator, while the decimal
        // mark follows the default locale.
        df.setGroupingUsed(false);

        return df.format(bd);
    }
}
