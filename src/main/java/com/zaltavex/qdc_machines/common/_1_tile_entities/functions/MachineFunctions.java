/*
 * Static helpers that check items for the machine block entities. isValidOption tests an item
 * against the options array of whichever of five machine types it is given, isValidMachineCore
 * tests it against a fixed list of machine core items, and isPotion reports whether a stack
 * carries any potion effects. The core list is built once, when the class is first loaded.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities.functions;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_crop_harvester;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_crop_planter;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_fisher;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_tree_harvester;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_tree_planter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.entity.BlockEntity;

public class MachineFunctions {

    /**
     * Filled once from the API's core item fields at class initialisation, in order from wood to
     * netherite.
     */
    private static final List<Item> MACHINE_CORES = generateMachineCoreList();

    //check all options in the machine entities
    public static boolean isValidOption (BlockEntity be, Item item){
        // Each type check stands alone and any match returns true. A block entity that is none of
        // the five types, or null, falls through to false.
        if(be instanceof tile_entity_crop_planter cropPlanter){
            if(isInArray(cropPlanter.options, item)) return true;
        }

        if(be instanceof tile_entity_crop_harvester cropHarvester){
            if(isInArray(cropHarvester.options, item)) return true;
        }

        if(be instanceof tile_entity_tree_planter treePlanter){
            if(isInArray(treePlanter.options, item)) return true;
        }

        if(be instanceof tile_entity_tree_harvester treeHarvester){
            if(isInArray(treeHarvester.options, item)) return true;
        }

        if(be instanceof tile_entity_fisher fisher){
            if(isInArray(fisher.options, item)) return true;
        }

        return false;
    }

    /**
     * Compares by reference, which works because each Minecraft item is a single registered
     * instance.
     */
    private static boolean isInArray(Item[] items, Item item) {
        for(Item i : items)
            if(i == item) return true;

        return false;
    }

    public static boolean isValidMachineCore(Item item){
        for(Item i : MACHINE_CORES){
            if(i == item) return true;
        }

        return false;
    }

    /**
     * Static rather than local because the lambda below cannot assign a local variable. It is
     * reset at the start of every call, so no earlier result carries over.
     */
    private static boolean isPotion = false;
    public static boolean isPotion(ItemStack is){
        isPotion = false;
        // A stack with no potion component gets PotionContents.EMPTY, which has no effects, so the
        // result is false.
        PotionContents potioncontents = is.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        // The flag is set by the first effect found, so a potion component with no effects still
        // returns false.
        potioncontents.forEachEffect((effect) -> {
            isPotion = true;
        });

        return isPotion;
    }

    private static List<Item> generateMachineCoreList(){
        ArrayList<Item> res = new ArrayList<>();

        res.add(Qdc_Api.QdcItems.machineCores.core_wood);
        res.add(Qdc_Api.QdcItems.machineCores.core_stone);
        res.add(Qdc_Api.QdcItems.machineCores.core_iron);
        res.add(Qdc_Api.QdcItems.machineCores.core_gold);
        res.add(Qdc_Api.QdcItems.machineCores.core_diamond);
        res.add(Qdc_Api.QdcItems.machineCores.core_emerald);
        res.add(Qdc_Api.QdcItems.machineCores.core_netherite);

        return res;
    }
}
