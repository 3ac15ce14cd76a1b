/*
 * Hooks the quantum tool module's block and item deferred registers onto the mod event bus it is
 * given.
 */
package com.zaltavex.qdc_quantum_tool;

import com.zaltavex.qdc_quantum_tool.core.init.BlockInit;
import com.zaltavex.qdc_quantum_tool.core.init.ItemInit;

import net.minecraftforge.eventbus.api.IEventBus;

public class Qdc_Quantum_Tool {

    //registers the apple core and the quantum tools
    public static void init(IEventBus modEventBus){
        BlockInit.BLOCKS.register(modEventBus);
        // init must run before the registry events fire, or these entries are missed.
        ItemInit.ITEMS.register(modEventBus);
    }
}
