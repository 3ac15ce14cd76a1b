package com.zaltavex.qdc_core.boxes.discoveryBox;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.discoveryBox.classes.DiscoveryItem;
import com.zaltavex.qdc_core.core.interfaces.IDiscoveryListStorage;
import com.zaltavex.qdc_core.core.providers.DiscoveryStoreProvider;

import java.util.ArrayList;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * The items the player has discovered, with the count disassembled of each. Saved as two comma
 * lists: the item names (the same key itemBox uses) and the counts, in the same order.
 */
public class DiscoveryBox {

    public ArrayList<DiscoveryItem> discoveryList;

    public DiscoveryBox(){
        discoveryList = new ArrayList<DiscoveryItem>();
    }

    //adds the item once; a second discovery of the same item is ignored
    public void addDiscoveredItem(DiscoveryItem item){
        if( getIndex(item.item) == -1){
            discoveryList.add(item);
        }
    }

    //adds the disassembled count to a discovered item; undiscovered items are not counted
    public void increaseItemCount(DiscoveryItem item){
        int index = getIndex(item.item);
        if( index > -1){
            discoveryList.get(index).count += item.count;
        }
    }

    public boolean isItemDiscovered(Item item){
        return getIndex(item) > -1;
    }

    public void clear(){
        discoveryList = new ArrayList<DiscoveryItem>();
    }

    /**
     * Reads both lists back. Names are looked up in the item catalogue, so it must be built first;
     * names it does not hold are skipped. Each loaded item is also marked discovered in itemBox,
     * which counts it in its window.
     */
    public void loadData(Player player){
        player.getCapability(DiscoveryStoreProvider.capability).ifPresent(cap -> {
            IDiscoveryListStorage storage = (IDiscoveryListStorage) cap;

            String idString = storage.getIdListString();
            String countString = storage.getCountListString();
            if( idString.isEmpty()){
                return;
            }

            String[] ids = idString.split(",");
            String[] counts = countString.split(",");

            for(int i=0;i<ids.length;i++){
                int index = Qdc.MSBox.itemBox.getIndex(ids[i]);
                if( index > -1){
                    Item item = Qdc.MSBox.itemBox.itemList.get(index).item;
                    int count = 0;
                    if( i < counts.length && !counts[i].isEmpty()){
                        count = Integer.parseInt(counts[i]);
                    }
                    if( !isItemDiscovered(item)){
                        discoveryList.add(new DiscoveryItem(item, count));
                        Qdc.MSBox.itemBox.setDiscovered(item);
                    }
                }
            }
        });
    }

    public void saveData(Player player){
        String idString = "";
        String countString = "";
        for(int i=0;i<discoveryList.size();i++){
            if( i > 0){
                idString += ",";
                countString += ",";
            }
            idString += discoveryList.get(i).item.builtInRegistryHolder().value().toString();
            countString += discoveryList.get(i).count;
        }

        final String ids = idString;
        final String counts = countString;
        player.getCapability(DiscoveryStoreProvider.capability).ifPresent(cap -> {
            IDiscoveryListStorage storage = (IDiscoveryListStorage) cap;
            storage.setIdListString(ids);
            storage.setCountListString(counts);
        });
    }

    private int getIndex(Item item){
        for(int i=0;i<discoveryList.size();i++){
            if( discoveryList.get(i).item == item){
                return i;
            }
        }
        return -1;
    }
}
