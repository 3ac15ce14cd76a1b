package com.zaltavex.qdc_core.boxes.lootBox;

import com.zaltavex.qdc_core.core.init.ItemInit;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Mob-kill loot: the mob-side sibling of BlockLootBox. A kill by a player drops one quantum part
 * at the mob's position, with a chance of 1 in 5.
 */
public class LootBox {

    public Random rand;
    public LootBox(){
        rand = new Random();
    }

    public void handleModItemMobDrop(LivingEntity entity, Player player){

        if( rollDropChance() ){
            BlockPos pos = entity.blockPosition();
            //spawn the item drop where the mob died
            ItemEntity ie = new ItemEntity(player.level(), (double) pos.getX(), (double) pos.getY(), (double) pos.getZ(), new ItemStack(chooseDrop(), 1));
            player.level().addFreshEntity(ie);
        }

    }

    /**
     * Succeeds only when the roll is exactly 1, so the chance is 1 in 5.
     */
    private boolean rollDropChance(){
        int hit = rand.nextInt(5);

        if( hit == 1){
            return true;
        } else {
            return false;
        }
    }

    private Item chooseDrop(){
        // nextInt(4) yields 0 to 3, so each of the four items has a one in four chance.
        int hit = rand.nextInt(4);

        switch( hit ){
            case 0:
                return ItemInit.QUANTUM_RECIEVER.get();
            case 1:
                return ItemInit.QUANTUM_TRANSMITTER.get();
            case 2:
                return ItemInit.QUANTUM_CORE.get();
        }
        return ItemInit.QUANTUM_KNOWLEDGE.get();
    }
}
