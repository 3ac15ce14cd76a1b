/*
 * Rolls at most one item per call for a fishing machine. A rare roll is tried first, then an
 * ordinary fish roll, and null comes back when both miss. A higher speed shrinks the bound of each
 * roll, so it raises both chances. The rare pool is a weighted list that is built on first use and
 * kept in a static field.
 */
package com.zaltavex.qdc_machines.common.boxes;

import java.util.ArrayList;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FishingRandomCatchGenerator {

    /**
     * Shared by every call; repeated entries act as weights.
     */
    private static ArrayList<Item> rareStuff=null;

    public static ItemStack rollFishCatch(RandomSource mcRand, int speed, Item fish)
    {
        ItemStack res;
        if(isRareCaught(mcRand, speed)) {
            res = new ItemStack(rollOnRareStuff(mcRand,speed));
            } else {
            if(isFishCaught(mcRand,speed))
                res = new ItemStack(fish);
            else
                return null;
                }
        res.setCount(1);
        return res;
    }

    private  static Item rollOnRareStuff(RandomSource mcRand, int speed) {
        // Built once. Its 57 entries give buckets 3/57, oak boats 20/57, leather boots 30/57 and
        // each other boot 1/57.
        if(rareStuff==null)
        {
            rareStuff = new ArrayList<Item>();
            for (int i=0; i < 2; i++) rareStuff.add(Items.BUCKET);
            for (int i=0; i < 20; i++) rareStuff.add(Items.OAK_BOAT);
            for (int i=0; i < 15; i++) rareStuff.add(Items.LEATHER_BOOTS);
            rareStuff.add(Items.IRON_BOOTS);
            rareStuff.add(Items.GOLDEN_BOOTS);
            rareStuff.add(Items.DIAMOND_BOOTS);
            rareStuff.add(Items.NETHERITE_BOOTS);
            rareStuff.add(Items.BUCKET);
            for (int i=0; i < 15; i++) rareStuff.add(Items.LEATHER_BOOTS);
        }
        return rareStuff.get(mcRand.nextInt(rareStuff.size() ));
    }


    private static boolean isRareCaught(RandomSource mcRand, int speed) {
        int max = 800;
        int reduction = speed*10;
        int newMax = max - reduction;
        // Speed 0 gives 1 in 800 and speed 10 gives 1 in 700. nextInt needs a positive bound, so
        // speed must stay under 80.
        if(mcRand.nextInt(newMax) == 0) return true;
        return false;
    }



    private static boolean isFishCaught(RandomSource mcRand, int speed) {
        int max = 50;
        int reduction = speed*3;
        int newMax = max - reduction;
        // Speed 0 gives 1 in 50 and speed 10 gives 1 in 20. The bound stays positive only up to
        // speed 16.
        if(mcRand.nextInt(newMax) == 0) return true;
        return false;
    }
}
