/*
 * Keeps item-merger recipes in a list and finds one by a linear scan over a primary and a
 * secondary item. The list is empty until addAllRecipes runs, so lookups before that return null.
 */
package com.zaltavex.qdc_machines.common.boxes;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_machines.common.boxes.classes.item_merger_recipe;
import com.zaltavex.qdc_machines.core.init.ItemInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Item_Merger_Recipe_box {
    public List<item_merger_recipe> recipeList = new ArrayList<>();

    public item_merger_recipe findRecipe(Item primaryItem, Item secondaryItem){
        // The first match in list order wins, so an earlier recipe hides any later one for the
        // same pair.
        for (item_merger_recipe imr: recipeList){
            if (imr.isRecipe(primaryItem, secondaryItem) ) {
                return imr;
            }
        }
        return null;
    }

    public void addAllRecipes() {
        recipeList.add(new item_merger_recipe(Items.CHARCOAL, Items.WHEAT, ItemInit.QUANTUM_SPONGE.get(), 8, 3, 1 ));

        // Sand paired with any of these three items gives quantum sand with the same numbers.
        recipeList.add(new item_merger_recipe(Items.SAND, Qdc_Api.QdcItems.normalCore, ItemInit.QUANTUM_SAND.get(), 4, 1, 4 ));
        recipeList.add(new item_merger_recipe(Items.SAND, Qdc_Api.QdcItems.normalReciever, ItemInit.QUANTUM_SAND.get(), 4, 1, 4 ));
        recipeList.add(new item_merger_recipe(Items.SAND, Qdc_Api.QdcItems.normalTransmitter, ItemInit.QUANTUM_SAND.get(), 4, 1, 4 ));
    }
}
