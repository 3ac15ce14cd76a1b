package com.zaltavex.qdc_core.boxes.researchMissionsBox.functions;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.itemBox.classes.ModItem;
import com.zaltavex.qdc_core.boxes.researchMissionsBox.classes.ResearchMission;
import com.zaltavex.qdc_core.boxes.windowBox.classes.window;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;

/**
 * Registers one research mission per catalogue window: discover all of that window's items. The
 * windows must be filled first (windowsInit and modItemsInit run before this on first login).
 */
public class ResearchMissionRegistry {

    public static void registerMissions(){
        for(window w : Qdc.MSBox.windowBox.windowList){
            List<Item> items = new ArrayList<Item>();
            for(ArrayList<ModItem> page : w.itemList){
                for(ModItem mi : page){
                    items.add(mi.item);
                }
            }
            Qdc.MSBox.registerNewMission(new ResearchMission(w.name, items));
        }
    }
}
