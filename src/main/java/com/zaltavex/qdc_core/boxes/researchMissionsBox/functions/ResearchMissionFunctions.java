package com.zaltavex.qdc_core.boxes.researchMissionsBox.functions;

import com.zaltavex.qdc_core.core.init.ItemInit;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.Item;

public class ResearchMissionFunctions {

    public static Random rand = new Random();

    /**
     * The Quantum Revelation rewards: [0] is the free reward, one of the four quantum parts; [1] is
     * the premium reward, one of the three compact parts, handed out only to premium players.
     */
    public static List<Item> getRewards(){
        List<Item> rewards = new ArrayList<Item>();
        rewards.add(chooseFreeReward());
        rewards.add(choosePremiumReward());
        return rewards;
    }

    private static Item chooseFreeReward(){
        int hit = rand.nextInt(4);

        switch( hit ){
            case 0:
                return ItemInit.QUANTUM_RECIEVER.get();
            case 1:
                return ItemInit.QUANTUM_TRANSMITTER.get();
            case 2:
                return ItemInit.QUANTUM_CORE.get();
        }
        return ItemInit.QUANTUM_KNOWLEDGE.get();
    }

    private static Item choosePremiumReward(){
        int hit = rand.nextInt(3);

        switch( hit ){
            case 0:
                return ItemInit.QUANTUM_COMPACT_RECIEVER.get();
            case 1:
                return ItemInit.QUANTUM_COMPACT_TRANSMITTER.get();
        }
        return ItemInit.QUANTUM_COMPACT_CORE.get();
    }
}
