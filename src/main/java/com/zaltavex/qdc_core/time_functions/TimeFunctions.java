/*
 * Formats a minutes:seconds string from the shared Qdc.timeSegs array, splits a millisecond
 * duration into whole minutes and seconds, and measures wall-clock milliseconds elapsed since a
 * snapshot.
 */
package com.zaltavex.qdc_core.time_functions;

import com.zaltavex.qdc_core.Qdc;

public class TimeFunctions
{
    public static String generateTimeLeftString(){
        String result = "";
        if(Qdc.timeSegs != null ){
            // Index 0 holds minutes and index 1 holds seconds, the same layout translateTime
            // returns.
            result = fixTimeSegment(Qdc.timeSegs[0]) +":" + fixTimeSegment(Qdc.timeSegs[1]);
        }else{
            result = "00:00";
        }
        return result;
    }
    public static String fixTimeSegment(int seg){
        if(seg < 10){
            return "0"+seg;
        }else{
            return ""+seg;
        }
    }
    public static int[] translateTime(long time){
        int[] result = new int[2];
        int seconds = (int) (time / 1000);
        int minute = seconds / 60;
        // Example: 125000 ms gives 125 seconds, minute 2, second 5; the integer division drops any
        // partial second.
        int second = seconds  - (minute * 60);
        result[0] = minute;
        result[1] = second;
        return result;
    }
    public static long getTimePassed(long snapshot){
        return System.currentTimeMillis() - snapshot;
    }
}
