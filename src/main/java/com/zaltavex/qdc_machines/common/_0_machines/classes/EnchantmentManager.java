/*
 * Picks random enchantments for an item from the enchanting-table tag and trims the result by
 * bookshelf count. getEnchantments keeps calling getEnchantments_. Each call reseeds the shared
 * Random, asks EnchantmentHelper for a selection at a random level from 5 to 204, drops repeated
 * enchantments and keeps only as many as getEnchantmentCount allows. The one Random field feeds
 * the seed, the level and the extra-enchantment roll, so calls on one instance share its sequence.
 */
package com.zaltavex.qdc_machines.common._0_machines.classes;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.SingleThreadedRandomSource;

public class EnchantmentManager {

    Random random = new Random();



    // retries until at least one enchantment has been selected, if the item can take any
    public List<EnchantmentInstance> getEnchantments(ItemStack itemStack, int numOfBookshelves, Level level){
        List<EnchantmentInstance> res = getEnchantments_(itemStack,numOfBookshelves,level);
        // The loop ends on a non-empty list, or at once for an item with no enchantment value
        // (shears, for example), for which every attempt yields nothing.
        while(res.size() == 0 && itemStack.getItem().getEnchantmentValue() > 0){
            res = getEnchantments_(itemStack,numOfBookshelves,level);
        }
        
        return res;

    }
    
    





    @SuppressWarnings("deprecation")
    private List<EnchantmentInstance> getEnchantments_(ItemStack itemStack, int numOfBookshelves, Level level){
        random.setSeed(random.nextLong());

        // optional.get() below throws NoSuchElementException if the registry holds no such tag.
        Optional<HolderSet.Named<Enchantment>> optional = level.registryAccess()
		.registryOrThrow(Registries.ENCHANTMENT)
		.getTag(EnchantmentTags.IN_ENCHANTING_TABLE);

        SingleThreadedRandomSource source = new SingleThreadedRandomSource(random.nextLong());



        List<EnchantmentInstance> list = EnchantmentHelper.selectEnchantment(
            source ,
            itemStack , 
            random.nextInt(200) + 5, 
            optional.get().stream());

        // Duplicates are removed first so the trimmed list holds distinct enchantments, kept in
        // the order the helper returned them.
        list = removeSameFromList(list);
        list = limitList(list,numOfBookshelves);


        return list;
        


    }

    private List<EnchantmentInstance> limitList(List<EnchantmentInstance> list , int numOfBookshelves){
        int enchCount = getEnchantmentCount(numOfBookshelves);
        if(enchCount > list.size()){
            enchCount = list.size();
        }
        List<EnchantmentInstance> res = new ArrayList<>();
        for (int i = 0; i < enchCount; i++) {
            res.add(list.get(i)); 
        }

        return res;
    }

    /**
     * Bookshelf thresholds: 15 or more gives 3, 10 to 14 gives 2, 5 to 9 gives 1, each with a
     * one-in-ten chance of one more; under 5 always gives exactly 1. Example: 12 bookshelves gives
     * 2, or 3 if the roll hits.
     */
    private int getEnchantmentCount(int numOfBookshelves){
        int min = 0;
        if(numOfBookshelves >= 15){
            min = 3;
        }else if(numOfBookshelves >= 10){
            min = 2;
        }else if(numOfBookshelves >= 5){
            min = 1;
        }
        if(min == 0){
            min = 1;
        }else{
            if(addExtraEnchantment()){
                min++;
            }
        }
        return min;
    }


    /**
     * True for one of the ten values nextInt(10) can return, about a 10 percent chance.
     */
    private boolean addExtraEnchantment(){
        if(random.nextInt(10) == 5){
            return true;
        }
        return false;
    }



    private List<EnchantmentInstance> removeSameFromList(List<EnchantmentInstance> list){
        List<EnchantmentInstance> res = new ArrayList<>();
        for (EnchantmentInstance ed : list) {
            if(!isInList(ed.enchantment.get(), res)){
                res.add(ed);
            }
        }

        return res;


    }

    /**
     * Matches on reference equality of the held Enchantment, so two instances of one enchantment
     * at different levels count as the same.
     */
    private boolean isInList(Enchantment enc , List<EnchantmentInstance> list){
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).enchantment.get() == enc){
                return true;
            }    
        }

        return false;
    }
    
}
