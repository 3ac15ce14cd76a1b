/*
 * Helpers that turn a BigDecimal into save text, print floats without a needless fraction, add a
 * float to a BigDecimal exactly, print to the console and compare blocks by name.
 */
package com.zaltavex.qdc_quantum_farming.Globals;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.minecraft.world.level.block.Block;

public class GlobalFuncs {

    public static String prepareBigDecimalForSave(BigDecimal val) { // serialization, load/save
        // Truncates toward zero to two decimals before formatting, so 12.349 becomes 12.34; the
        // formatter then drops trailing zeros (5.00 gives "5"), and Locale.ROOT fixes '.' as the
        // separator with no grouping, so saved text does not depend on the system locale.
        BigDecimal bd = val.setScale(2, BigDecimal.ROUND_DOWN);
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(0);
        df.setGroupingUsed(false);
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ROOT));
        return df.format(bd);
    }

    /*
     * ************************************************************************************************* math
     */

    // whole numbers are written without the fraction part
    public static String fixFloat(float f) {
        String res = "";
        // The int cast truncates toward zero, so 2.5f gives frac 0.5 and prints "2.5", while 3.0f
        // gives 0 and prints "3".
        float frac = f - (int) f;
        if (frac == 0) {
            res += (int) f;
        }
        else {
            res += f;
        }
        return res;
    }

    public static BigDecimal addParticles(BigDecimal cur, float toAdd) {
        // Float.toString gives the shortest decimal form, so adding 0.1f adds exactly 0.1 rather
        // than the float's full binary expansion.
        return cur.add(new BigDecimal(Float.toString(toAdd)));
    }

    /*
     * ************************************************************************************************* User communication
     */

    public static void msg(String str) {
        System.out.println(str);
    }

    public static void msg(int num) {
        System.out.println(num);
    }

    public static void msg(float num) {
        System.out.println(num);
    }

    public static void msg(BigDecimal bd) {
        System.out.println(bd);
    }

    public static boolean isSameBlock(Block a, Block b) {
        // Compares the getName() results with equals, not the Block references.
        if (a.getName().equals(b.getName())) return true;
        return false;
    }
}
