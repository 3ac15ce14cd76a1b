/*
 * Pairs an axis name ("x", "y" or "z") with a sign flag; the diggy helpers use it to describe
 * which way a diggy works.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities.classes;

public class diggyDirection {

    public String axis;
    public boolean isPos;

    public diggyDirection(String axis, boolean isPos) {
        this.axis = axis;
        this.isPos = isPos;
    }
}
