package com.zaltavex.qdc_core.boxes.itemBox;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.itemBox.classes.ModItem;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;

import java.util.ArrayList;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class itemBox {

    /**
     * Names are kept unique by add, so the linear search in getIndex finds the single match.
     */
    public ArrayList<ModItem> itemList;

    public itemBox(){
        itemList = new ArrayList<ModItem>();
    }

    //replaces the particles of a known item with the given ones
    public void updateItemParticleCollection(Item item, ParticleCollection pc){
        // Unknown items are ignored; the entry gets a fresh collection so new particles do not
        // pile onto old ones.
        int index = getIndex(item);
        if( index > -1){

            //deletes whatever was there
            itemList.get(index).particles = new ParticleCollection();

            //add in all the new particles
            for (ParticleItem pi : pc.particleList) {
                itemList.get(index).particles.add(pi);
            }
        }
    }

    //takes an item and adds it to the list
    public void add(ModItem item){
        // A duplicate name is reported and dropped, so the first registration stays.
        if( getIndex(item.name) > -1){
            //already exists
            GlobalFuncs.msg("duplicate: " + item.name);
        } else{
            itemList.add(item);
        }

    }

    //based on particles, it will decide if this item is allowed to be disassembled
    public boolean allowItemDisassemble(Item item){
        if( this.getItemParticles(new ItemStack(item)) == null){
            return false;
        } else{
            return true;
        }
    }

    //sets this item as discovered
    public void setDiscovered(Item item){
        String name = item.builtInRegistryHolder().value().toString();
        int index = getIndex(name);
        if( index > -1 ){
            itemList.get(index).setToDiscovered();
            // The window count goes up on every call, even when the item was already discovered.
            Qdc.MSBox.discoveredCountBox.incrementWindowDiscovery( itemList.get(index).window);
        }
    }

    //is this itemstack allowed to be disassembled?
    //if yes, return the particles
    public ParticleCollection getItemParticles(ItemStack is){
        // Null means not disassemblable: an empty stack, an unregistered item, or allowDisassemble
        // false.
        int index = -1;
        if( !is.isEmpty()) {
            index = this.getIndex(is.getItem().builtInRegistryHolder().value().toString());
            if( index <= -1){
                return null;
            }
            if( itemList.get(index).allowDisassemble ){
                return  itemList.get(index).particles;
            }
        }
        //not allowed
        return null;
    }

    //is this item one of the main mod items?
    public boolean isModItem(Item item){
        return GlobalFuncs.isMainModItem(item);
    }

    public int getIndex(Item item){
        return getIndex(  item.builtInRegistryHolder().value().toString());
    }

    public int getIndex(String name){
        for(int i=0;i<this.itemList.size();i++){
            if(this.itemList.get(i).name.equals(name)){
                return i;
            }
        }
        return -1;
    }

}
