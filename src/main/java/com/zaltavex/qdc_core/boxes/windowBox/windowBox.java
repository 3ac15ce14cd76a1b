package com.zaltavex.qdc_core.boxes.windowBox;

import com.zaltavex.qdc_core.boxes.itemBox.classes.ModItem;
import com.zaltavex.qdc_core.boxes.windowBox.classes.window;
import com.zaltavex.qdc_core.core.enums.ModEnums;

import java.util.ArrayList;

import net.minecraft.world.item.Item;

/**
 * Holds the catalogue windows in the order they are added. A ModItem names its window by the
 * window's name.
 */
public class windowBox {

    public ArrayList<window> windowList;

    public windowBox(){
        windowList = new ArrayList<window>();
    }

    public void addWindow(window win){
        windowList.add(win);
    }

    //puts the item into the window it names; an item naming no window is not placed
    public void addModItem(ModItem item){
        for(window w : windowList){
            if( w.name.equals(item.window)){
                w.addItem(item);
                return;
            }
        }
    }

    //name of the first window of this type, null if there is none
    public String getWindowNameByType(ModEnums.Window type){
        for(window w : windowList){
            if( w.type == type){
                return w.name;
            }
        }
        return null;
    }

    //the window holding this item, null if none does
    public window getItemWindow(Item item){
        for(window w : windowList){
            if( w.isItemInWindow(item)){
                return w;
            }
        }
        return null;
    }
}
