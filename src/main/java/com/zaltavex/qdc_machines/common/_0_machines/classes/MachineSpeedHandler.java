package com.zaltavex.qdc_machines.common._0_machines.classes;

import com.zaltavex.qdc_core.API.Qdc_Api;

import net.minecraft.world.item.Item;

/**
 * Maps the speed core of a machine to a speed level from 0 to 6. The machines show it as
 * (speed+1)/7 and shorten their waits by it, so it must stay below 7.
 */
public class MachineSpeedHandler {

    /**
     * An empty slot or any item that is not a machine core gives 0, the same as a wood core.
     */
    public static int getHoeItemSpeedLevel(Item item){
        if(item == Qdc_Api.QdcItems.machineCores.core_stone) return 1;
        if(item == Qdc_Api.QdcItems.machineCores.core_iron) return 2;
        if(item == Qdc_Api.QdcItems.machineCores.core_gold) return 3;
        if(item == Qdc_Api.QdcItems.machineCores.core_diamond) return 4;
        if(item == Qdc_Api.QdcItems.machineCores.core_emerald) return 5;
        if(item == Qdc_Api.QdcItems.machineCores.core_netherite) return 6;
        return 0;
    }
}
