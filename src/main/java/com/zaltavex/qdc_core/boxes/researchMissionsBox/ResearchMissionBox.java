/*
 * Keeps the registered missions, records found items through updateDiscoveredMissionItem, and
 * stores progress in the player's research-missions capability. Missions must be registered before
 * loadData, because loading only matches saved names against the items of missions already in the
 * list. Saved names that match no mission item are dropped.
 */
package com.zaltavex.qdc_core.boxes.researchMissionsBox;

import com.zaltavex.qdc_core.boxes.researchMissionsBox.classes.ResearchMission;
import com.zaltavex.qdc_core.core.interfaces.IResearchMissionsStorage;
import com.zaltavex.qdc_core.core.providers.ResearchMIssionsStoreProvider;

import java.util.ArrayList;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * The registered research missions and the player's progress in them. The missions are
 * registered once and kept; clear only drops the progress. Progress is saved as one comma list of
 * the found mission item names.
 */
public class ResearchMissionBox {

    public ArrayList<ResearchMission> missionList;

    public ResearchMissionBox(){
        missionList = new ArrayList<ResearchMission>();
    }

    public void addNewMission(ResearchMission mission){
        missionList.add(mission);
    }

    /**
     * Offers the item to every mission. Each mission takes it only if the item is on its list and
     * not found yet, so a repeat call changes nothing.
     */
    public void updateDiscoveredMissionItem(Item item){
        for(ResearchMission m : missionList){
            m.updateDiscoveredItem(item);
        }
    }

    public void clear(){
        for(ResearchMission m : missionList){
            m.clear();
        }
    }

    /**
     * Adds to the progress already held rather than replacing it, so a reload keeps earlier
     * progress unless clear ran first. One saved name is given to every mission listing that item.
     */
    public void loadData(Player player){
        player.getCapability(ResearchMIssionsStoreProvider.capability).ifPresent(cap -> {
            IResearchMissionsStorage storage = (IResearchMissionsStorage) cap;
            String list = storage.getResearchMissionsDicoveryList();
            if( list.isEmpty()){
                return;
            }
            for(String name : list.split(",")){
                for(ResearchMission m : missionList){
                    for(Item item : m.missionItems){
                        if( getName(item).equals(name)){
                            m.updateDiscoveredItem(item);
                        }
                    }
                }
            }
        });
    }

    public void saveData(Player player){
        ArrayList<String> names = new ArrayList<String>();
        for(ResearchMission m : missionList){
            for(Item item : m.discoveredItems){
                // An item found by two missions is written once; on load, that name still reaches
                // both missions.
                if( !names.contains(getName(item))){
                    names.add(getName(item));
                }
            }
        }
        // With no progress this is an empty string, which loadData treats as nothing to restore.
        final String list = String.join(",", names);
        player.getCapability(ResearchMIssionsStoreProvider.capability).ifPresent(cap -> {
            IResearchMissionsStorage storage = (IResearchMissionsStorage) cap;
            storage.setResearchMissionsDicoveryList(list);
        });
    }

    //the same item key itemBox uses
    private String getName(Item item){
        return item.builtInRegistryHolder().value().toString();
    }
}
