package com.zaltavex.qdc_core.boxes.BlockLootBox;

import com.zaltavex.qdc_core.boxes.classes.BlockTypeFunctions;
import com.zaltavex.qdc_core.core.init.ItemInit;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;

public class BlockLootBox {


    public Random rand;
    public BlockLootBox(){
        rand = new Random();
    }

    /**
     * Spawns at most one stack per broken block, sized 1 plus the fortune level, so fortune 3
     * gives a stack of 4.
     */
    public void handleModItemBlockBreak(Player player, BlockPos pos){

        int lootModifier = checkItemForFortune(player);

        //given the block broken, get the chance to get an item
        //if drop, check if rare drop
        Item item = this.chooseDrop(player.level(), pos);

        //fortune adds to the amount dropped
        if( item != null){
            //spawn the item drop at that position
            ItemEntity ie = new ItemEntity(player.level(), (double) pos.getX(), (double) pos.getY(), (double) pos.getZ(), new ItemStack(item, 1+lootModifier));
            player.level().addFreshEntity(ie);
        }

    }

    /**
     * Returns null when the block has no type or the roll fails; the caller then spawns nothing.
     */
    private Item chooseDrop(Level level, BlockPos pos){

        BlockTypeFunctions.BlockType type = BlockTypeFunctions.getBlockTypeOfBlock(level.getBlockState(pos).getBlock());

        //if it does not even have stats, don't allow any drops at all
        Item item = null;
        // Excluding NONE also keeps RollDropChance from calling nextInt(0), which throws.
        if( type != BlockTypeFunctions.BlockType.NONE){
            if( RollDropChance(type) ){
                //if succesful chance
                if( rollRareDropChance(type) ){
                    item = chooseRareDrop();
                } else {
                    item = chooseRareDrop();
                }
            }
        }
        return item;
    }

    private Item chooseRareDrop(){
        // nextInt(4) yields 0 to 3, so each of the four items has a one in four chance and the
        // return after the switch is never reached.
        int hit = rand.nextInt(4);

        switch( hit ){
            case 0:
                return ItemInit.QUANTUM_RECIEVER.get();
            case 1:
                return ItemInit.QUANTUM_TRANSMITTER.get();
            case 2:
                return ItemInit.QUANTUM_CORE.get();
            case 3:
                return ItemInit.QUANTUM_KNOWLEDGE.get();
        }
        return ItemInit.QUANTUM_RECIEVER.get();

    }



    /**
     * Succeeds only when the roll is exactly 1, so the chance is 1 in max: NATURE 1 in 5, GEM 1 in
     * 10. A type left at max 0 makes nextInt throw.
     */
    private boolean RollDropChance(BlockTypeFunctions.BlockType type){
        int max = 0;

        switch( type ){
            case NATURE:
                max = 5;
                break;
            case FOOD:
                max = 6;
                break;
            case METAL:
                max = 7;
                break;
            case GEM:
                max = 10;
                break;
        }

        int hit = rand.nextInt( max );

        if( hit == 1){
            return true;
        } else {
            return false;
        }

    }

    /**
     * Same 1 in max roll with the order reversed: GEM is likeliest at 1 in 5, NATURE least at 1 in
     * 10.
     */
    private boolean rollRareDropChance(BlockTypeFunctions.BlockType type){
        int max = 0;

        switch( type ){
            case NATURE:
                max = 10;
                break;
            case FOOD:
                max = 7;
                break;
            case METAL:
                max = 6;
                break;
            case GEM:
                max = 5;
                break;
        }

        int hit = rand.nextInt( max );

        if( hit == 1){
            return true;
        } else {
            return false;
        }

    }

    //checks if the player has a fortune item in main hand
    //that way, when the item drops it can also multiply
    public int checkItemForFortune(Player player){
        // Returns 0 for an unenchanted tool or one without fortune; otherwise the level of the
        // enchantment whose name holds "fortune".
        int res = 0;
        if( player.getItemBySlot(EquipmentSlot.MAINHAND).isEnchanted()){
            ItemEnchantments ench = player.getItemBySlot(EquipmentSlot.MAINHAND).getEnchantments();
            for( Holder<Enchantment> ent : ench.keySet()){
                if( ent.toString().contains("fortune") ){
                    res = ench.getLevel(ent);
                    return res;
                }
            }
        }
        return res;
    }

}
