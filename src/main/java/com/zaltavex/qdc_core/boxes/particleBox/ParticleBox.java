/*
 * Keeps a player's particle amounts, adds a MANA_MAX value to the merger box's set, and moves
 * every amount to and from the player's capabilities. New and cleared boxes start MANA_MAX at
 * Qdc.START_MAX_MANA. loadData then overwrites each amount whose capability holds a value, and
 * saveData writes all of them back. Lookups by type answer MANA_MAX here and pass every other type
 * to the merger box. countItemsThatCanBeCreated works on the ParticleCollection lists it is given,
 * not on the box's own fields.
 */
package com.zaltavex.qdc_core.boxes.particleBox;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_core.core.interfaces.IFoodParticleStorage;
import com.zaltavex.qdc_core.core.interfaces.IGemParticleStorage;
import com.zaltavex.qdc_core.core.interfaces.IManaStorage;
import com.zaltavex.qdc_core.core.interfaces.IMetalParticleStorage;
import com.zaltavex.qdc_core.core.interfaces.INatureParticleStorage;
import com.zaltavex.qdc_core.core.providers.FoodParticleStoreProvider;
import com.zaltavex.qdc_core.core.providers.GemParticleStoreProvider;
import com.zaltavex.qdc_core.core.providers.ManaStoreProvider;
import com.zaltavex.qdc_core.core.providers.MetalParticleStoreProvider;
import com.zaltavex.qdc_core.core.providers.NatureParticleStoreProvider;
import com.zaltavex.qdc_merger.common.boxes.particleBox.classes.ParticleBoxItem;

import java.math.BigDecimal;

import net.minecraft.world.entity.player.Player;

/**
 * The player's particle store. Adding, removing, checking and the per-minute increments are the
 * merger box's; this one adds MANA_MAX and keeps its amounts in the core capabilities.
 */
public class ParticleBox extends com.zaltavex.qdc_merger.common.boxes.particleBox.ParticleBox {

    /**
     * The most mana the box fills up to. It starts at Qdc.START_MAX_MANA.
     */
    public ParticleBoxItem MANA_MAX = new ParticleBoxItem(ENUMS.ParticleType.MANA_MAX);

    /**
     * Setting the starting max here means a box that is never loaded, or is loaded from a store
     * whose max is 0, still has a usable MANA_MAX.
     */
    public ParticleBox(){
        setStartManaMax();
    }

    private void setStartManaMax(){
        MANA_MAX.amount = BigDecimal.valueOf(Qdc.START_MAX_MANA);
        MANA_MAX.fixString();
    }

    // Resets every particle amount to zero, and MANA_MAX to its starting value.
    @Override
    public void clear(){
        super.clear();
        // This runs after super.clear, so the starting max is the value left in place whatever the
        // parent's clear does.
        setStartManaMax();
    }

    @Override
    public String getParticleAmountString(ENUMS.ParticleType pt){
        // MANA_MAX is declared only in this subclass, so it is answered here before delegating;
        // its string comes from GlobalFuncs.prepareBigDecimalForSave rather than from the item.
        if( pt == ENUMS.ParticleType.MANA_MAX){
            return GlobalFuncs.prepareBigDecimalForSave(MANA_MAX.amount);
        }
        return super.getParticleAmountString(pt);
    }

    @Override
    public BigDecimal getParticleAmount(ENUMS.ParticleType pt){
        // The split is the same as in getParticleAmountString, and the item's own BigDecimal is
        // returned.
        if( pt == ENUMS.ParticleType.MANA_MAX){
            return MANA_MAX.amount;
        }
        return super.getParticleAmount(pt);
    }

    /**
     * How many times particlesNeeded fits into availableParticles, the scarcest type deciding.
     * With ignoreManaCount above 0, MANA and MANA_MAX do not limit the count. Types needed at 0 do
     * not limit it either; if nothing limits it, the result is 0.
     */
    public int countItemsThatCanBeCreated(ParticleCollection particlesNeeded, ParticleCollection availableParticles, int ignoreManaCount){
        // -1 means no limiting type has been seen yet, which lets the first counted type set the
        // result.
        int res = -1;
        for (ParticleItem need : particlesNeeded.particleList){
            if( ignoreManaCount > 0 && (need.type == ENUMS.ParticleType.MANA || need.type == ENUMS.ParticleType.MANA_MAX)){
                continue;
            }
            // Skipping non-positive needs also avoids dividing by zero below.
            if( need.amount <= 0){
                continue;
            }
            double have = 0;
            // Available entries of the same type are summed, so duplicates add up; a type missing
            // from the available list gives have 0 and a count of 0.
            for (ParticleItem pi : availableParticles.particleList){
                if( pi.type == need.type){
                    have += pi.amount;
                }
            }
            // The cast truncates: needing NATURE 2.5 with entries of 4 and 3.5 available gives 7.5
            // / 2.5 = 3, while 7 available gives 2.8, so 2.
            int count = (int) (have / need.amount);
            // Keeping the smallest count lets the scarcest type decide, so NATURE allowing 3 and
            // FOOD allowing 1 yields 1.
            if( res == -1 || count < res){
                res = count;
            }
        }
        if( res == -1){
            res = 0;
        }
        return res;
    }

    // Copies stored amounts from the player's capabilities into this box.
    @Override
    public void loadData(Player pe){
                // Each store is read only when its capability is present and holds a non-null
                // amount; otherwise the box keeps its current value for that type.
                pe.getCapability(NatureParticleStoreProvider.capability).ifPresent(cap -> {
                    INatureParticleStorage storage = (INatureParticleStorage) cap;

                    if (storage.getAmount() != null){
                        NATURE.amount = storage.getAmount();
                        NATURE.fixString();
                    }
                });

                pe.getCapability(FoodParticleStoreProvider.capability).ifPresent(cap -> {
                    IFoodParticleStorage storage = (IFoodParticleStorage) cap;

                    if (storage.getAmount() != null){
                        FOOD.amount = storage.getAmount();
                        FOOD.fixString();
                    }
                });

                pe.getCapability(MetalParticleStoreProvider.capability).ifPresent(cap -> {
                    IMetalParticleStorage storage = (IMetalParticleStorage) cap;

                    if (storage.getAmount() != null){
                        METAL.amount = storage.getAmount();
                        METAL.fixString();
                    }
                });

                pe.getCapability(GemParticleStoreProvider.capability).ifPresent(cap -> {
                    IGemParticleStorage storage = (IGemParticleStorage) cap;

                    if (storage.getAmount() != null){
                        GEM.amount = storage.getAmount();
                        GEM.fixString();
                    }
                });

                // A max of 0 means nothing was saved yet, so MANA_MAX keeps its starting value.
                pe.getCapability(ManaStoreProvider.capability).ifPresent(cap -> {
                    IManaStorage storage = (IManaStorage) cap;

                    // Unlike the other stores, mana has no null check and is converted from a
                    // number with BigDecimal.valueOf, so MANA is set whenever the capability is
                    // present.
                    MANA.amount = BigDecimal.valueOf(storage.getManaAmount());
                    MANA.fixString();
                    if (storage.getManaMaxAmount() != 0){
                        MANA_MAX.amount = BigDecimal.valueOf(storage.getManaMaxAmount());
                        MANA_MAX.fixString();
                    }
                });
    }

    // Writes this box's amounts into the player's capabilities.
    @Override
    public void saveData(Player pe){
                // Each store is written only if the player has that capability; a missing one is
                // skipped.
                pe.getCapability(NatureParticleStoreProvider.capability).ifPresent(cap -> {
                    INatureParticleStorage storage = (INatureParticleStorage) cap;
                    storage.setAmount(NATURE.amount);
                });

                pe.getCapability(FoodParticleStoreProvider.capability).ifPresent(cap -> {
                    IFoodParticleStorage storage = (IFoodParticleStorage) cap;
                    storage.setAmount(FOOD.amount);
                });

                pe.getCapability(MetalParticleStoreProvider.capability).ifPresent(cap -> {
                    IMetalParticleStorage storage = (IMetalParticleStorage) cap;
                    storage.setAmount(METAL.amount);
                });

                pe.getCapability(GemParticleStoreProvider.capability).ifPresent(cap -> {
                    IGemParticleStorage storage = (IGemParticleStorage) cap;
                    storage.setAmount(GEM.amount);
                });

                pe.getCapability(ManaStoreProvider.capability).ifPresent(cap -> {
                    IManaStorage storage = (IManaStorage) cap;
                    // Mana and its max are saved as doubles, so BigDecimal precision beyond a
                    // double is lost here, while the particle stores above take the BigDecimal
                    // directly.
                    storage.setManaAmount(MANA.amount.doubleValue());
                    storage.setManaMaxAmount(MANA_MAX.amount.doubleValue());
                });
    }

}
