/*
 * Describes one assembler recipe: a result item, ingredient items with counts whose particle
 * values are summed, a list of required items, and a mana cost. Ingredients are added first.
 * build() then computes particlesRequired from them and appends a MANA entry. ModWindow attaches
 * displayData and particlesData later.
 */
package com.zaltavex.qdc_global.qdc_assembler.classes;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;

public class QdcRecipe
{
    public Item result;
    public List<RecipeItem> particleItemList;
    public List<Item> requiredItemList;
    public ParticleCollection particlesRequired;
    /**
     * Stays 1 when the single-argument constructor is used.
     */
    public double manaRequired = 1;
    public qdcDisplayItem displayData;
    public ParticlesData particlesData;
    public QdcRecipe(Item result){
        this.result = result;
        initLists();
    }
    public QdcRecipe(Item result, double manaRequired){
        this.result = result;
        this.manaRequired = manaRequired;
        initLists();
    }

    /**
     * Call this after every addParticleItem call; ingredients added later are not counted until
     * build runs again.
     */
    public void build(){
        particlesRequired = new ParticleCollection();
        calculateParticlesRequired();
        // Mana is added after the ingredient totals, as its own MANA item worth manaRequired.
        particlesRequired.add(new ParticleItem(ENUMS.ParticleType.MANA, manaRequired));

    }

    private void initLists(){
        particleItemList = new ArrayList<>();
        requiredItemList = new ArrayList<>();
    }
    public void addParticleItem(Item item, int count){
        particleItemList.add(new RecipeItem(item,count));
    }
    public void addRequiredItem(Item item){
        requiredItemList.add(item);
    }
    private void calculateParticlesRequired(){
        particlesRequired = new ParticleCollection();
        ParticleCollection cur;
        for(RecipeItem ri : particleItemList){
            cur = Qdc_Api.getItemParticles(ri.item);
            // Scales the per-item particles by the ingredient count, so an entry with count 3 adds
            // three times what one item is worth.
            cur = cur.multiply(ri.count);
            particlesRequired.addOtherParticleCollection(cur,true);
        }
    }
}
