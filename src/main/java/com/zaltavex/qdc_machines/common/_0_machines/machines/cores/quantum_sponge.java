package com.zaltavex.qdc_machines.common._0_machines.machines.cores;

import com.zaltavex.qdc_machines.Qdc_Machines;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block for the quantum sponge. Its analog output signal makes placing it tell the blocks around
 * it (onNeighborChange), so the redstone energizer above starts when the sponge arrives.
 */
public class quantum_sponge extends Block {

    public quantum_sponge() {
        super(Qdc_Machines.machineProperties);
    }

    @Override
    protected boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }

}
