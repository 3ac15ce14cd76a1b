/*
 * Holds a player's running amounts of the five particle types, one ParticleBoxItem each, and
 * routes every operation to the item for the type it names. Collections of ParticleItem entries
 * are dispatched by type to add, remove or check amounts, and entries of any other type are
 * skipped. loadData and saveData move the amounts between the box and the player's per-type
 * capabilities, so a box is filled from the player, changed, then written back. The per-item
 * old-amount and increment calculations are triggered box-wide through two methods that fan out to
 * all five items.
 */
package com.zaltavex.qdc_merger.common.boxes.particleBox;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_merger.common.boxes.particleBox.classes.ParticleBoxItem;
import com.zaltavex.qdc_merger.core.interfaces.IFoodParticleStorage;
import com.zaltavex.qdc_merger.core.interfaces.IGemParticleStorage;
import com.zaltavex.qdc_merger.core.interfaces.IManaParticleStorage;
import com.zaltavex.qdc_merger.core.interfaces.IMetalParticleStorage;
import com.zaltavex.qdc_merger.core.interfaces.INatureParticleStorage;
import com.zaltavex.qdc_merger.core.providers.FoodParticleStoreProvider;
import com.zaltavex.qdc_merger.core.providers.GemParticleStoreProvider;
import com.zaltavex.qdc_merger.core.providers.ManaParticleStoreProvider;
import com.zaltavex.qdc_merger.core.providers.MetalParticleStoreProvider;
import com.zaltavex.qdc_merger.core.providers.NatureParticleStoreProvider;

import java.math.BigDecimal;

import net.minecraft.world.entity.player.Player;

public class ParticleBox{

    /**
     * These fields are public and mutable; code reads and writes amount and stringVal on these
     * items directly, as clear does.
     */
    public ParticleBoxItem NATURE = new ParticleBoxItem(ENUMS.ParticleType.NATURE);
    public ParticleBoxItem FOOD = new ParticleBoxItem(ENUMS.ParticleType.FOOD);
    public ParticleBoxItem METAL = new ParticleBoxItem(ENUMS.ParticleType.METAL);
    public ParticleBoxItem GEM = new ParticleBoxItem(ENUMS.ParticleType.GEM );
    public ParticleBoxItem MANA = new ParticleBoxItem(ENUMS.ParticleType.MANA );


    /**
     * Calls updateOldAmount on each of the five items, in the fixed order nature, food, metal,
     * gem, mana.
     */
    public void updateBoxOldAmount(){
        NATURE.updateOldAmount();
        FOOD.updateOldAmount();
        METAL.updateOldAmount();
        GEM.updateOldAmount();
        MANA.updateOldAmount();
    }

    /**
     * Fans calculateIncrement out to all five items, in the same order as updateBoxOldAmount.
     */
    public void unpdateBoxIncrement(){
        NATURE.calculateIncrement();
        FOOD.calculateIncrement();
        METAL.calculateIncrement();
        GEM.calculateIncrement();
        MANA.calculateIncrement();
    }

    // Resets every particle amount to zero.
    public void clear(){
        // A fresh zero BigDecimal and the matching string are set together, so each amount and its
        // text form stay in step.
        NATURE.amount = new BigDecimal("0");
        NATURE.stringVal = "0";
        FOOD.amount = new BigDecimal("0");
        FOOD.stringVal = "0";
        METAL.amount = new BigDecimal("0");
        METAL.stringVal = "0";
        GEM.amount = new BigDecimal("0");
        GEM.stringVal = "0";
        MANA.amount = new BigDecimal("0");
        MANA.stringVal = "0";
    }

    /**
     * Decrements the matching item by each entry's amount, applying entries in list order, so two
     * entries of one type are both taken off. A null type would make the switch throw a
     * NullPointerException.
     */
    public void removeParticles(ParticleCollection parts){
        for (ParticleItem i : parts.particleList){
            switch (i.type){
                case NATURE:
                    NATURE.decrement(i.amount);
                    break;
                case FOOD:
                    FOOD.decrement(i.amount);
                    break;
                case METAL:
                    METAL.decrement(i.amount);
                    break;
                case GEM: 
                    GEM.decrement(i.amount);
                    break;
                case MANA: 
                    MANA.decrement(i.amount);
                    break;
            }
        }
    }

    /**
     * Builds a parallel answer collection: for each requested entry, a new ParticleItem of the
     * same type whose amount is whatever that type's canDecrement returns for the requested
     * amount.
     */
    public ParticleCollection checkCanRemoveParticles(ParticleCollection parts){

        ParticleCollection res = new ParticleCollection();

        for (ParticleItem i : parts.particleList){
            switch (i.type){
                case NATURE:
                    res.add(new ParticleItem(i.type, NATURE.canDecrement(i.amount)), true);
                    break;
                case FOOD:
                    res.add(new ParticleItem(i.type, FOOD.canDecrement(i.amount)), true);
                    break;
                case METAL:
                    res.add(new ParticleItem(i.type, METAL.canDecrement(i.amount)), true);
                    break;
                case GEM:
                    res.add(new ParticleItem(i.type, GEM.canDecrement(i.amount)), true);
                    break;
                case MANA:
                    res.add(new ParticleItem(i.type, MANA.canDecrement(i.amount)), true);
                    break;
            }
        }

        return res;

    }

    /**
     * Returns the stored amount for the given type, in the form
     * GlobalFuncs.prepareBigDecimalForSave produces.
     */
    public String getParticleAmountString(ENUMS.ParticleType pt){
        switch (pt){
            case NATURE:
                return GlobalFuncs.prepareBigDecimalForSave(NATURE.amount);
            case FOOD:
                return GlobalFuncs.prepareBigDecimalForSave(FOOD.amount);
            case METAL:
                return GlobalFuncs.prepareBigDecimalForSave(METAL.amount);
            case GEM:
                return GlobalFuncs.prepareBigDecimalForSave(GEM.amount);
            case MANA:
                return GlobalFuncs.prepareBigDecimalForSave(MANA.amount);
        }

        // Reached only if pt matches none of the five cases; a null pt throws at the switch
        // instead.
        return "-1";

    }

    /**
     * Returns the item's own BigDecimal; since BigDecimal is immutable, callers cannot alter the
     * box through it.
     */
    public BigDecimal getParticleAmount(ENUMS.ParticleType pt){  
        switch (pt){
            case NATURE:
                return NATURE.amount;
            case FOOD:
                return FOOD.amount;
            case METAL:
                return METAL.amount;
            case GEM:
                return GEM.amount;
            case MANA:
                return MANA.amount;
        }

        // Same fallback as getParticleAmountString, given as a numeric -1.
        return new BigDecimal("-1");
        
    }

    /**
     * Works like addParticles(parts), but passes count through to each item's two-argument
     * increment along with the entry's amount.
     */
    public void addParticles(ParticleCollection parts, int count){
        
        for (ParticleItem i : parts.particleList){
            switch (i.type){
                case NATURE:
                    NATURE.increment(i.amount, count);
                    break;
                case FOOD:
                    FOOD.increment(i.amount, count);
                    break;
                case METAL:
                    METAL.increment(i.amount, count);
                    break;
                case GEM:
                    GEM.increment(i.amount, count);
                    break;
                case MANA:
                    MANA.increment(i.amount, count);
                    break;
            }
        }
    }

    /**
     * Increments the item named by each entry's type once per entry, so entries that repeat a type
     * add up.
     */
    public void addParticles(ParticleCollection parts){
        
        for (ParticleItem i : parts.particleList){
            switch (i.type){
                case NATURE:
                    NATURE.increment(i.amount);
                    break;
                case FOOD:
                    FOOD.increment(i.amount);
                    break;
                case METAL:
                    METAL.increment(i.amount);
                    break;
                case GEM:
                    GEM.increment(i.amount);
                    break;
                case MANA:
                    MANA.increment(i.amount);
                    break;
            }
        }
    }


    // Copies stored amounts from the player's capabilities into this box.
    public void loadData(Player pe){
                // ifPresent runs the lambda only when the player has this capability, so a missing
                // capability leaves the current amount unchanged.
                pe.getCapability(NatureParticleStoreProvider.capability).ifPresent(cap -> {
                    INatureParticleStorage storage = (INatureParticleStorage) cap;
                    
                    // A null stored amount is skipped, which keeps the box's existing value
                    // instead of storing null.
                    if (storage.getAmount() != null){
                        NATURE.amount = storage.getAmount();
                        // Called after assigning amount, the counterpart of clear setting
                        // stringVal alongside it.
                        NATURE.fixString();
                    }
                });

                // The remaining four blocks repeat the nature pattern for food, metal, gem and
                // mana, each with its own capability and interface.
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

                pe.getCapability(ManaParticleStoreProvider.capability).ifPresent(cap -> {
                    IManaParticleStorage storage = (IManaParticleStorage) cap;

                    if (storage.getAmount() != null){
                        MANA.amount = storage.getAmount();
                        MANA.fixString();
                    }
                });
    }

    /**
     * Prints the five amounts to standard output, one per line, in the order nature, food, metal,
     * gem, mana.
     */
    public void displayData(){
        System.out.println(NATURE.amount );
        System.out.println(FOOD.amount );
        System.out.println(METAL.amount );
        System.out.println(GEM.amount );
        System.out.println(MANA.amount );

    }

    // Writes this box's amounts into the player's capabilities.
    public void saveData(Player pe){
                // Writes the current amount with no null check, so after a clear the stored value
                // is zero; as in loadData, a missing capability is skipped without notice.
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

                pe.getCapability(ManaParticleStoreProvider.capability).ifPresent(cap -> {
                     IManaParticleStorage storage = (IManaParticleStorage) cap;
                    storage.setAmount(MANA.amount);
                });
    }
    
}
