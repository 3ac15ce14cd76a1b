package com.zaltavex.qdc_machines.common._0_machines.classes;

/**
 * Size of a machine's work area. width runs across the machine's front and depth away from it;
 * level is the core level the size belongs to (0 to 6), which the machines save as "size".
 */
public class WorkAreaSize {
    public int level;
    public int width;
    public int depth;

    public WorkAreaSize(int level, int width, int depth){
        this.level = level;
        this.width = width;
        this.depth = depth;
    }
}
