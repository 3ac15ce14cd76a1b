package com.zaltavex.qdc_core.boxes.itemBox.itemsInitCLasses;

import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;

/**
 * One crafting recipe: its result and the item in each filled slot. Each slot's particles are
 * filled in as they become known; the result is worth the total of all slots shared out over the
 * result count.
 */
public class ItemIngredients {
    public Item resultItem;
    public int resultCount;
    public List<Item> items;
    private List<ParticleCollection> itemParticles;

    public ItemIngredients(Item resultItem, int resultCount){
        this.resultItem = resultItem;
        this.resultCount = resultCount;
        this.items = new ArrayList<Item>();
        this.itemParticles = new ArrayList<ParticleCollection>();
    }

    //one slot of the recipe; its particles are not known yet
    public void addIngredient(Item item){
        items.add(item);
        itemParticles.add(null);
    }

    public boolean hasMissingParticles(){
        for(ParticleCollection pc : itemParticles){
            if( pc == null){
                return true;
            }
        }
        return false;
    }

    //sets the particles of every slot that holds this item
    public void updateParticles(ParticleCollection pc, Item item){
        for(int i=0;i<items.size();i++){
            if( items.get(i) == item){
                itemParticles.set(i, pc);
            }
        }
    }

    /**
     * The slots' particles added up per type, divided by the result count, in a new collection.
     * Slots still missing particles add nothing. Nothing here is changed, so it can be called
     * more than once.
     */
    public ParticleCollection calculateTotalParticles(){
        ParticleCollection res = new ParticleCollection();
        for(ParticleCollection pc : itemParticles){
            if( pc != null){
                for(ParticleItem pi : pc.particleList){
                    res.add(new ParticleItem(pi.type, pi.amount / resultCount), true);
                }
            }
        }
        return res;
    }

    public boolean isResultItem(Item item){
        return resultItem == item;
    }
}
