package com.zaltavex.qdc_global.qdc_functons;

import com.zaltavex.qdc_core.API.Qdc_Api;

import java.awt.Point;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;

public class QdcAssemblerFunctions {

    /***
     * Rounds a number to 2 decimal places
     * @param value
     * @return
     */
    public static double round(double value) {
        return round(value, 2);
    }

    /***
     * Rounds a number.
     * @param value
     * @param places
     * @return
     */
    public static double round(double value, int places) {
        // Negative places are rejected here, although BigDecimal.setScale itself would accept
        // them.
        if (places < 0) throw new IllegalArgumentException();

        // valueOf goes through Double.toString, so 1.005 rounds half-up to 1.01. Building the
        // BigDecimal straight from the double would give 1.00.
        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /***
     * Checks to see if an item is discovered.
     * @param item
     * @return
     */
    public static boolean isItemDiscovered(Item item){
        return Qdc_Api.isItemDiscovered(item);
    }

    /***
     * Checks to see if at least one item is in the players inventory
     * @param inv
     * @param item
     * @return
     */
    public static boolean isItemInInventory(Inventory inv, Item item){
        if (inv.countItem(item) > 0)
            return true;
        return false;
    }


    /***
     * Creates a list of pixel points representing the icons to be displayed, one per row.
     * This list is being used when there is only an icon to be displayed and no names
     * @param numOfItems
     * @param width
     * @param iconSize
     * @return
     */
    public static List<Point> generateHorizontalIconPosList(int numOfItems, int width, Point iconSize){
        List<Point> res = new ArrayList<Point>();
        // Every icon sits at x = 3, in a single column. With iconSize.y = 16, the rows land at y =
        // 3, 22, 41.
        int yPos = 3;
        for(int i = 0; i < numOfItems; i++){
            res.add(new Point(3,yPos));
            yPos += iconSize.y;
            yPos += 3;
        }
        return res;
    }

    /***
     * Creates a list of pixel points representing the icons to be displayed.
     * This list is being used when there is only an icon to be displayed and no names
     * @param numOfItems
     * @param width
     * @param iconSize
     * @return
     */
    public static List<Point> generateIconPosList(int numOfItems, int width, Point iconSize){
        List<Point> res = new ArrayList<Point>();
        int xPos = 3;
        int yPos = 3;
        int colCounter = 0;
        for(int i = 0; i < numOfItems; i++) {
            colCounter++;
            res.add(new Point(xPos, yPos));
            xPos += iconSize.x;
            xPos += 3;
            // After width icons, x goes back to 3 and y moves down by iconSize.y + 3. With 16x16
            // icons and width 2 the points are (3,3), (22,3), (3,22). A width of zero or less
            // never matches, so everything stays on one row.
            if (colCounter == width) {
                yPos += iconSize.y;
                yPos += 3;
                xPos = 3;
                colCounter = 0;
            }
        }
        return res;
    }
}
