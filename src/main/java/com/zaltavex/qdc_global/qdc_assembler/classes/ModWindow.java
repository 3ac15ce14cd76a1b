/*
 * Groups QdcRecipe entries under an icon and a name, and updates per-recipe state for the whole
 * group. initWindowRecipes and initHasEnoughParticles must run before updateAllWindowRecipes and
 * checkForEnoughParticles, because the later two use the displayData and particlesData objects
 * that the init methods create.
 */
package com.zaltavex.qdc_global.qdc_assembler.classes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;

public class ModWindow
{
    public Item windowIcon;
    public List<QdcRecipe> windowItems = new ArrayList<>();
    public String windowName;
    public ModWindow(Item windowIcon, String windowName){
        this.windowIcon = windowIcon;
        this.windowName = windowName;
    }
    public void initWindowRecipes(Inventory inv){
        for(QdcRecipe r : windowItems){
            r.displayData = new qdcDisplayItem(r,inv);
        }
    }
    public void initHasEnoughParticles(){
        for(QdcRecipe r : windowItems){
            // This reads particlesRequired, which stays null until the recipe's build has run, so
            // build must come first.
            r.particlesData = new ParticlesData(r.particlesRequired);
        }
    }
    public void updateAllWindowRecipes(){
        for(QdcRecipe r : windowItems){
            r.displayData.updateParticlesRequired();
            r.displayData.updateInventoryItems();
            r.displayData.checkForSpaceInInv();
        }
    }
    public void checkForEnoughParticles(){
        for(QdcRecipe r : windowItems){
            r.particlesData.checkForAvailableParticles();
        }
    }
    public void addRecipe(QdcRecipe recipe){
        windowItems.add(recipe);
    }
}
