/*
 * Gives other code a static entry point to the mod's shared particle, discovery and save state.
 * Every method forwards to the MainStuffBox held in the static Qdc.MSBox, so all callers read and
 * change the same stores. A nested holder exposes the mod's items as static fields. Checking and
 * removing particles are separate calls, so a caller can check first and then remove.
 */
package com.zaltavex.qdc_core.API;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.core.init.ItemInit;

import java.math.BigDecimal;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class Qdc_Api {
    /**
     * Each field is filled once, by calling get() on its ItemInit entry when this nested class is
     * first initialized, and is not refreshed afterwards.
     */
    public static class QdcItems {
        public static Item normalCore = ItemInit.QUANTUM_CORE.get();
        public static Item normalTransmitter = ItemInit.QUANTUM_TRANSMITTER.get();
        public static Item normalReciever = ItemInit.QUANTUM_RECIEVER.get();

        public static Item compactCore = ItemInit.QUANTUM_COMPACT_CORE.get();
        public static Item compactTransmitter = ItemInit.QUANTUM_COMPACT_TRANSMITTER.get();
        public static Item compactReciever = ItemInit.QUANTUM_COMPACT_RECIEVER.get();

        public static Item quantumKnowledge = ItemInit.QUANTUM_KNOWLEDGE.get();

        public static class machineCores {
            public static Item core_wood = ItemInit.QUANTUM_CORE_WOOD.get();
            public static Item core_stone = ItemInit.QUANTUM_CORE_STONE.get();
            public static Item core_iron = ItemInit.QUANTUM_CORE_IRON.get();
            public static Item core_gold = ItemInit.QUANTUM_CORE_GOLD.get();
            public static Item core_diamond = ItemInit.QUANTUM_CORE_DIAMOND.get();
            public static Item core_emerald = ItemInit.QUANTUM_CORE_EMERALD.get();
            public static Item core_netherite = ItemInit.QUANTUM_CORE_NETHERITE.get();
        }
    }

    /**
     * True only when the collection the particle box reports as removable equals the request,
     * meaning the whole request can be met. It goes through the check method only, so nothing is
     * taken until removeParticles runs.
     */
    public static boolean requestParticleRemove(ParticleCollection request) {
        ParticleCollection pcRes = Qdc.MSBox.requestParticleUse(request);
        if (pcRes.isEqualTo(request)){
            return  true;
        }else {
            return  false;
        }
    }

    /**
     * Returns the particle box's own answer for the request, so callers can inspect it instead of
     * getting just the equality test.
     */
    public static ParticleCollection checkForParticleRemove(ParticleCollection request) {
        return Qdc.MSBox.requestParticleUse(request);
    }

    public static void removeParticles(ParticleCollection request) {
        Qdc.MSBox.useParticles(request);
    }
    public static void addParticles(ParticleCollection toAdd){
        Qdc.MSBox.addParticles(toAdd);
    }
    /**
     * itemCount is passed to the particle box unchanged.
     */
    public static void addParticles(ParticleCollection toAdd, int itemCount){
        Qdc.MSBox.addParticles(toAdd, itemCount);
    }

    public static BigDecimal getParticleAmount(ENUMS.ParticleType pt){
        return Qdc.MSBox.getParticleAmount(pt);
    }

    public static String getParticleAmountString(ENUMS.ParticleType pt){
        return Qdc.MSBox.getParticleAmountString(pt);
    }

    public static boolean isItemDiscovered(Item item){
        return Qdc.MSBox.isItemDiscovered(item);
    }

    public static ParticleCollection getItemParticles(Item item){
        return Qdc.MSBox.getItemParticles(item);
    }

    public static void saveData(Player player){
        Qdc.MSBox.saveData(player);
    }
}
