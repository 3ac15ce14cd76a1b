/*
 * Maps each tiered particle block to the ParticleItem it stands for: each of five particle types
 * has five tier blocks, and the item's amount is the type's base value times a tier multiplier.
 * getBlockParticleItem picks the type and tier, and genParticleItem multiplies getParticleBase by
 * getTierMultiplier. getParticleCost gives a separate fixed value per type. No state is kept, and
 * every method is static.
 */
package com.zaltavex.qdc_merger.common.boxes.classes;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_merger.core.init.BlockInit;

import net.minecraft.world.level.block.Block;

public class blockParticleFunctions
{

    /**
     * Blocks are matched by identity against each registered block's get(); any block not in the
     * table returns null, so callers must check the result.
     */
    public static ParticleItem getBlockParticleItem(Block blt)
    {
        if(blt == BlockInit.NATURE_TIER_1.get())
        {return genParticleItem(ENUMS.ParticleType.NATURE, 1);}
        if(blt == BlockInit.NATURE_TIER_2.get())
        {return genParticleItem(ENUMS.ParticleType.NATURE, 2);}
        if(blt == BlockInit.NATURE_TIER_3.get())
        {return genParticleItem(ENUMS.ParticleType.NATURE, 3);}
        if(blt == BlockInit.NATURE_TIER_4.get())
        {return genParticleItem(ENUMS.ParticleType.NATURE, 4);}
        if(blt == BlockInit.NATURE_TIER_5.get())
        {return genParticleItem(ENUMS.ParticleType.NATURE, 5);}

        if(blt == BlockInit.FOOD_TIER_1.get())
        {return genParticleItem(ENUMS.ParticleType.FOOD, 1);}
        if(blt == BlockInit.FOOD_TIER_2.get())
        {return genParticleItem(ENUMS.ParticleType.FOOD, 2);}
        if(blt == BlockInit.FOOD_TIER_3.get())
        {return genParticleItem(ENUMS.ParticleType.FOOD, 3);}
        if(blt == BlockInit.FOOD_TIER_4.get())
        {return genParticleItem(ENUMS.ParticleType.FOOD, 4);}
        if(blt == BlockInit.FOOD_TIER_5.get())
        {return genParticleItem(ENUMS.ParticleType.FOOD, 5);}

        if(blt == BlockInit.METAL_TIER_1.get())
        {return genParticleItem(ENUMS.ParticleType.METAL, 1);}
        if(blt == BlockInit.METAL_TIER_2.get())
        {return genParticleItem(ENUMS.ParticleType.METAL, 2);}
        if(blt == BlockInit.METAL_TIER_3.get())
        {return genParticleItem(ENUMS.ParticleType.METAL, 3);}
        if(blt == BlockInit.METAL_TIER_4.get())
        {return genParticleItem(ENUMS.ParticleType.METAL, 4);}
        if(blt == BlockInit.METAL_TIER_5.get())
        {return genParticleItem(ENUMS.ParticleType.METAL, 5);}

        if(blt == BlockInit.GEM_TIER_1.get())
        {return genParticleItem(ENUMS.ParticleType.GEM, 1);}
        if(blt == BlockInit.GEM_TIER_2.get())
        {return genParticleItem(ENUMS.ParticleType.GEM, 2);}
        if(blt == BlockInit.GEM_TIER_3.get())
        {return genParticleItem(ENUMS.ParticleType.GEM, 3);}
        if(blt == BlockInit.GEM_TIER_4.get())
        {return genParticleItem(ENUMS.ParticleType.GEM, 4);}
        if(blt == BlockInit.GEM_TIER_5.get())
        {return genParticleItem(ENUMS.ParticleType.GEM, 5);}

        if(blt == BlockInit.MANA_TIER_1.get())
        {return genParticleItem(ENUMS.ParticleType.MANA, 1);}
        if(blt == BlockInit.MANA_TIER_2.get())
        {return genParticleItem(ENUMS.ParticleType.MANA, 2);}
        if(blt == BlockInit.MANA_TIER_3.get())
        {return genParticleItem(ENUMS.ParticleType.MANA, 3);}
        if(blt == BlockInit.MANA_TIER_4.get())
        {return genParticleItem(ENUMS.ParticleType.MANA, 4);}
        if(blt == BlockInit.MANA_TIER_5.get())
        {return genParticleItem(ENUMS.ParticleType.MANA, 5);}

        return null;
    }

    /**
     * NATURE tier 3 gives 0.1 × 16 = 1.6 and GEM tier 5 gives 0.01 × 256 = 2.56; the cast to float
     * stores an approximation of that double.
     */
    private static ParticleItem genParticleItem(ENUMS.ParticleType pt, int tier)
    {
        double base = getParticleBase(pt);
        double multiplier = getTierMultiplier(tier);
        double res = base * multiplier;
        return new ParticleItem(pt, (float)res);
    }

    /**
     * Each tier is four times the one before, 4 to the power tier − 1; a tier outside 1 to 5 gives
     * 0, which would make an item's amount 0.
     */
    public static double getTierMultiplier(int tier)
    {
        if(tier==1)return 1;
        else if(tier==2)return 4;
        else if(tier==3)return 16;
        else if(tier==4)return 64;
        else if(tier==5)return 256;
        return 0d;
    }
    public static double getParticleCost(ENUMS.ParticleType pt)
    {
        // Types not listed, such as MANA_MAX, leave the switch and get the 0 below.
        switch (pt)
        {
            case NATURE:
                return 250;
            case FOOD:
                return 100;
            case METAL:
                return 50;
            case GEM:
                return 5;
            case MANA:
                return 50;

        }

        return 0;
    }

    public static double getParticleBase(ENUMS.ParticleType pt)
    {
        // These base amounts are what a tier-1 block gives, with MANA and FOOD sharing 0.05;
        // unlisted types reach the final return and get 0.
        switch (pt)
        {
            case NATURE:
                return .1;
            case FOOD:
                return .05;
            case METAL:
                return .03;
            case GEM:
                return .01;
            case MANA:
                return .05;

        }

        return 0;
    }

}
