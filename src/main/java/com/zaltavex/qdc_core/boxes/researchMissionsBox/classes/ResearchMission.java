package com.zaltavex.qdc_core.boxes.researchMissionsBox.classes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;

/**
 * A research mission: discover every item of its list. discoveredItems holds the ones found so
 * far.
 */
public class ResearchMission {
    public String name;
    public List<Item> missionItems;
    public List<Item> discoveredItems;

    public ResearchMission(String name, List<Item> missionItems){
        this.name = name;
        this.missionItems = missionItems;
        this.discoveredItems = new ArrayList<Item>();
    }

    //records the item if it belongs to this mission and was not found yet
    public void updateDiscoveredItem(Item item){
        if( missionItems.contains(item) && !discoveredItems.contains(item)){
            discoveredItems.add(item);
        }
    }

    //forgets the progress, the mission itself stays
    public void clear(){
        discoveredItems = new ArrayList<Item>();
    }
}
