package com.zaltavex.qdc_machines.common.boxes;

/**
 * The shape of each machine's work area. The area lies in front of the machine (its FACING side);
 * its width and depth come from the machine's WorkAreaSize, while the box gives the first layer
 * relative to the machine (yOffset) and the number of layers (height).
 */
public class MachineAreaBox {
    // crops stand on the same level as the machine
    public static final MachineAreaBox box_crop_harvester = new MachineAreaBox(0, 1);
    public static final MachineAreaBox box_crop_planter = new MachineAreaBox(0, 1);
    // trees from the machine's level upward
    public static final MachineAreaBox box_tree_harvester = new MachineAreaBox(0, 12);
    // the water one level below a machine standing on the shore
    public static final MachineAreaBox fisher = new MachineAreaBox(-1, 1);

    public int yOffset;
    public int height;

    public MachineAreaBox(int yOffset, int height){
        this.yOffset = yOffset;
        this.height = height;
    }
}
