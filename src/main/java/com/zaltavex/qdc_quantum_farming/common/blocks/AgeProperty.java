/*
 * Declares a shared block-state integer property named age, with values 0 through 3.
 */
package com.zaltavex.qdc_quantum_farming.common.blocks;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class AgeProperty {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);
}
