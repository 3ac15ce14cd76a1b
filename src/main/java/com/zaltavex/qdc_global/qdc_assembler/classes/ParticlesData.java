/*
 * Splits a recipe's required particles into five per-type collections (nature, food, metal, gem,
 * mana). For each type it records whether Qdc_Api.requestParticleRemove reports success. The
 * constructor sorts each ParticleItem by its type and then runs that check once.
 * checkForAvailableParticles can be called again to refresh the five flags, and getParticleAmount
 * reports the rounded amount of the first item held for a type.
 */
package com.zaltavex.qdc_global.qdc_assembler.classes;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_global.qdc_functons.QdcAssemblerFunctions;

public class ParticlesData
{
    /**
     * All five are non-null after construction; a type with no particles in the recipe keeps an
     * empty collection, and that empty collection is still passed to the API.
     */
    private ParticleCollection natureCollection;
    private ParticleCollection foodCollection;
    private ParticleCollection metalCollection;
    private ParticleCollection gemCollection;
    private ParticleCollection manaCollection;
    /**
     * These stay false until the constructor's check runs, and afterwards hold the latest
     * requestParticleRemove result for each type.
     */
    public boolean enoughNature = false;
    public boolean enoughFood = false;
    public boolean enoughMetal = false;
    public boolean enoughGem = false;
    public boolean enoughMana = false;

    /**
     * Only the first entry of the matching collection is read, rounded through
     * QdcAssemblerFunctions.round. A null or empty collection, or a type outside the five cases,
     * yields 0.
     */
    public double getParticleAmount(ENUMS.ParticleType type){
        switch (type){
            // Arrow cases do not fall through, so an empty collection leaves the switch and
            // reaches the final return 0.
            case NATURE -> {
                if(natureCollection != null && natureCollection.particleList.size() > 0){
                    return QdcAssemblerFunctions.round(natureCollection.particleList.get(0).amount);
                }
            }
            case FOOD -> {
                if(foodCollection != null && foodCollection.particleList.size() > 0){
                    return QdcAssemblerFunctions.round(foodCollection.particleList.get(0).amount);
                }
            }
            case METAL -> {
                if(metalCollection != null && metalCollection.particleList.size() > 0){
                    return QdcAssemblerFunctions.round(metalCollection.particleList.get(0).amount);
                }
            }
            case GEM -> {
                if(gemCollection != null && gemCollection.particleList.size() > 0){
                    return QdcAssemblerFunctions.round(gemCollection.particleList.get(0).amount);
                }
            }
            case MANA -> {
                if(manaCollection != null && manaCollection.particleList.size() > 0){
                    return QdcAssemblerFunctions.round(manaCollection.particleList.get(0).amount);
                }
            }
            default -> {
                return 0;
            }
        }
        return 0;
    }
    public ParticlesData(ParticleCollection pc){
        natureCollection = new ParticleCollection();
        foodCollection = new ParticleCollection();
        metalCollection = new ParticleCollection();
        gemCollection = new ParticleCollection();
        manaCollection = new ParticleCollection();
        // Several items of the same type all go into that type's collection; any other type skips
        // to the next item through continue.
        for(ParticleItem pi : pc.particleList){
            switch (pi.type){
                case NATURE -> {
                    natureCollection.add(pi);
                }
                case FOOD -> {
                    foodCollection.add(pi);
                }
                case METAL -> {
                    metalCollection.add(pi);
                }
                case GEM -> {
                    gemCollection.add(pi);
                }
                case MANA -> {
                    manaCollection.add(pi);
                }
                default -> {
                    continue;
                }
            }
        }
        // This runs after sorting so that the flags reflect the fully populated collections.
        checkForAvailableParticles();
    }

    public void checkForAvailableParticles(){
        // Each type is checked on its own, so a false result for one type does not stop the others
        // from being checked.
        enoughNature = Qdc_Api.requestParticleRemove(natureCollection);
        enoughFood = Qdc_Api.requestParticleRemove(foodCollection);
        enoughMetal = Qdc_Api.requestParticleRemove(metalCollection);
        enoughGem = Qdc_Api.requestParticleRemove(gemCollection);
        enoughMana = Qdc_Api.requestParticleRemove(manaCollection);
    }
}
