package com.zaltavex.qdc_core.Globals;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class GlobalFuncs {
    private static boolean showMsgs = true;

    /***
     * Removes the mana particles from a collection
     * @param pc
     * @return
     */
    public static ParticleCollection removeManaFromParticleCollection(ParticleCollection pc){
        // Null in gives null out. Otherwise a new collection is returned without MANA and MANA_MAX
        // entries, and the input list is left as it was.
        if (pc == null)
            return pc;
        ParticleCollection res = new ParticleCollection();
        for(ParticleItem pi : pc.particleList){
            if (pi.type != ENUMS.ParticleType.MANA && pi.type != ENUMS.ParticleType.MANA_MAX)
                res.add(pi);
        }
        return res;
    }

    /***
     * Prepares a big decimal for storage.
     * @param val
     * @return
     */
    public static String prepareBigDecimalForSave(BigDecimal val){
        // This truncates toward zero rather than rounding, and trailing zeros are dropped: 1.239
        // gives "1.23", -1.239 gives "-1.23" and 5.00 gives "5". DecimalFormat uses the default
        // locale, so the decimal separator may be a comma.
        BigDecimal bd = val.setScale(2, BigDecimal.ROUND_DOWN);
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(0);
        df.setGroupingUsed(false);
        return df.format(bd);
    }

    /***
     * Formats a floating point number, leaving out the fraction when it is whole.
     * @param f
     * @return
     */
    public static String fixFloat(float f){
        String res = "";
        // Floats outside int range clamp on the cast, so frac is nonzero and the float text is
        // used: 1e10 gives "1.0E10". 3.0 gives "3" and 2.5 gives "2.5".
        float frac = f - (int)f;

        if (frac == 0.0f){
            res = (int)f + "";
        }
        else{
            res = f + "";
        }
        return res;
    }

    /***
     * Add large amount of particles.
     * @param cur
     * @param toAdd
     * @return
     */
    public static BigDecimal addParticles(BigDecimal cur, float toAdd){
        // The float's shortest decimal text is added, so adding 0.1f adds 0.1.
        return cur.add(new BigDecimal(Float.toString(toAdd)));
    }

    public static boolean isSameBlock(Block block1, Block block2){
        // Blocks count as the same when their name strings match, not by identity.
        if (block1.getName().getString().equals(block2.getName().getString())){
            return true;
        }
        return false;
    }

    /***
     * Is this item one of the main (core) mod's own items?
     * @param item
     * @return
     */
    public static boolean isMainModItem(Item item){
        return Qdc.MOD_ID.equals(item.getCreatorModId(new ItemStack(item)));
    }

    /***
     * The item's display name.
     * @param item
     * @return
     */
    public static String getItemName(Item item){
        return item.getName(new ItemStack(item)).getString();
    }

    /***
     * The item's display name, cut to at most maxChars characters.
     * @param item
     * @param maxChars
     * @return
     */
    public static String getItemNameShort(Item item, int maxChars){
        String name = getItemName(item);
        if (name.length() > maxChars){
            name = name.substring(0, maxChars);
        }
        return name;
    }

    /*
     * ************************************************************************************************* User communication
     */

    /***
     * Sends a chat line to the current player. With no player logged in nobody is told.
     * @param str
     */
    public static void showInGameMessage(String str){
        if (Qdc.curPlayer != null){
            Qdc.curPlayer.sendSystemMessage(Component.literal(str));
        }
    }

    public static void msg(String str) {
        if (showMsgs) System.out.println(str);
    }

    public static void msg(int num) {
        if (showMsgs) System.out.println(num);
    }

    public static void msg(float num) {
        if (showMsgs) System.out.println(num);
    }

    public static void msg(BigDecimal bd) {
        if (showMsgs) System.out.println(bd);
    }

    public static void line() {
        msg("____________________________________________________________");
    }
}
