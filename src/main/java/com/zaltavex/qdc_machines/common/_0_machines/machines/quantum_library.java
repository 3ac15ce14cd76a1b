/*
 * Machine block with no block entity or menu of its own, built from fresh properties: sound
 * f_56736_, m_60978_ at 2.0, and a constant 5 from m_60953_.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines;

import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class quantum_library extends BaseMachineBlock {


    public quantum_library() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(2.0F).m_60953_((state) -> {
            return 5;
        }));
    }

}
