/*
 * Reports whether regenTimeGap milliseconds have elapsed since the shared regenTimeStart
 * timestamp.
 */
package com.zaltavex.qdc_merger.main_functions;

import com.zaltavex.qdc_merger.Qdc_Merger;

public class TimeFunctions {

    public static boolean enoughTimePassed(){

        long
                cur = System.currentTimeMillis(),
                diff = cur - Qdc_Merger.regenTimeStart;

        // An exactly equal difference counts as enough time.
        if (diff >= Qdc_Merger.regenTimeGap) {

            return true;

        }
        return false;

    }

}
