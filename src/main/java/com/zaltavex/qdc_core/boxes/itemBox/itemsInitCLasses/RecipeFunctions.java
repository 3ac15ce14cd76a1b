package com.zaltavex.qdc_core.boxes.itemBox.itemsInitCLasses;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeFunctions {
    public List<Item> baseItems;
    public List<ItemIngredients> craftableItems;
    public List<RecipeHolder<CraftingRecipe>> allRecipes;
    public List<Item> itemsMissingParticles;

    /**
     * Needs a server-side level, since recipes come from the server recipe manager. Craftable
     * items must load before base items, because anything that is not a loaded recipe result
     * counts as base.
     */
    public RecipeFunctions(Level level){
        baseItems = new ArrayList();
        craftableItems = new ArrayList();

        allRecipes = level.getServer().getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING);
        itemsMissingParticles = new ArrayList();

        //add all crafted items from minecraft
        loadAllRecipeItems(level);

        //identify all base items, this is easiest
        getAllBaseItems();

        //ingredients of reversible recipes also count as base items
        checkAllRecipesForReverseRecipe(level);
    }

    //fills in the particles of crafted items whose ingredients all have particles
    public void calcAllParticlesForAllRecipe(){

        // Reset on each call; an item still missing is listed once per recipe that needs it, so
        // duplicates can appear.
        itemsMissingParticles = new ArrayList();

        //ItemStacks of particles, lets figure out whats missing
        for( ItemIngredients ig : craftableItems){
            // Only recipes still missing particles are worked on, so repeated calls can fill
            // recipes whose ingredients were resolved by an earlier pass.
            if( ig.hasMissingParticles() ){
                //lets find them
                for( Item item : ig.items){
                    ParticleCollection pc = Qdc.MSBox.itemBox.getItemParticles(new ItemStack(item));
                    if( pc == null ){
                        //no particles found
                        itemsMissingParticles.add(item);
                    } else {
                        //found them, subtract from missing
                        ig.updateParticles(pc, item);
                    }
                }

                if( !ig.hasMissingParticles() ){

                    //calculate particles
                    ig.calculateTotalParticles();

                    //add to particle data
                    Qdc.MSBox.itemBox.updateItemParticleCollection(ig.resultItem, ig.calculateTotalParticles());
                }
            }
        }
    }

    private void loadAllRecipeItems(Level level){
        //loops through all recipe for crafting to get add to data array
        ItemStack resultItem = null;
        for (RecipeHolder<CraftingRecipe> cr : allRecipes) {
            resultItem = cr.value().getResultItem(level.registryAccess());
            // Only vanilla results are kept, and the first recipe found for a result wins; later
            // ones are skipped.
            if ("minecraft".equals(resultItem.getItem().getCreatorModId(resultItem))) {
                if (!this.isItemInCraftableList(resultItem.getItem())) {

                    //object with item ingredients used
                    ItemIngredients ings = new ItemIngredients(resultItem.getItem(), resultItem.getCount());

                    //add all ingredients
                    for (Ingredient ing : cr.value().getIngredients()) {
                        // Empty slots are skipped, and for an ingredient with several matches only
                        // the first item is used.
                        if (ing.getItems().length > 0) {
                            ings.addIngredient(ing.getItems()[0].getItem());
                        }
                    }
                    craftableItems.add(ings); //used to find particles
                }
            }
        }
    }

    public void checkAllRecipesForReverseRecipe(Level level){

        for (RecipeHolder<CraftingRecipe> cr : allRecipes) {
            checkForReverseRecipe( level, cr );
        }
    }

    //given a recipe holder, find if there is a recipe that is the reverse of it!
    public void checkForReverseRecipe(Level level, RecipeHolder<CraftingRecipe> cr2){

        //given a recipe, make sure
        //1. the recipe only yeilds 1
        //2. the recipe is only one item

        ItemStack otherRecipeResult = cr2.value().getResultItem(level.registryAccess());
        // Candidates yield one item from two or more slots that all hold the same item, such as
        // nine ingots into one block.
        if( otherRecipeResult.getCount() == 1){
            if( areIngredientAllSameItem( cr2 )){

                //grab recipe 2 details
                Item otherRecipeIngredient = extractMainIngredientFromRecipe( level, cr2);
                int otherRecipeIngredientCount = this.getIngredientCount(level, cr2);

                //1 to many, find the recipe with this item in result
                for (RecipeHolder<CraftingRecipe> cr : allRecipes) {
                    // A matching reverse recipe yields that ingredient in the same count, such as
                    // one block back into nine ingots; the ingredient then counts as base.
                    if( isItemSameAsRecipeResult(level, cr, otherRecipeIngredient, otherRecipeIngredientCount)){
                        if(!this.isItemInBaseItemList(otherRecipeIngredient) ) {
                            baseItems.add(otherRecipeIngredient);
                        }
                    }
                }

            }
        }
    }

    //how many ingredients are there
    private int getIngredientCount(Level level, RecipeHolder<CraftingRecipe> cr ){
        // Counts non-empty slots, not item totals.
        int counter = 0;
        for(Ingredient ing : cr.value().getIngredients() ){
            if( ing.getItems().length > 0){
                counter++;
            }
        }
        return counter;
    }

    //gets first index ingredient
    private Item extractMainIngredientFromRecipe(Level level, RecipeHolder<CraftingRecipe> cr ){
        for(Ingredient ing : cr.value().getIngredients() ){
            if( ing.getItems().length > 0){
                return ing.getItems()[0].getItem();
            }
        }
        return null;
    }

    //is the recipe this item plus that ingredient count?
    private boolean isItemSameAsRecipeResult(Level level, RecipeHolder<CraftingRecipe> cr, Item item, int ingredientCount){
        if( cr.value().getResultItem(level.registryAccess()).getItem() == item
        && cr.value().getResultItem(level.registryAccess()).getCount() == ingredientCount ){
            return true;
        } else {
            return false;
        }
    }

    //dirt is dirt meaning all the items must be same
    private boolean areIngredientAllSameItem(RecipeHolder<CraftingRecipe> recipe){

        List<Item> items = new ArrayList<Item>();
        for(Ingredient ing : recipe.value().getIngredients() ){
            if( ing.getItems().length > 0){
                items.add(ing.getItems()[0].getItem());
            }
        }
        return areAllItemsInlistSame(items);
    }

    //all items in this list are the same
    private boolean areAllItemsInlistSame(List<Item> items){
        //special, if there is only one. it dosent count
        if(items.size() ==1){
            return false;
        }

        for(int i=0;i<items.size();i++){
            if( items.get(i) != items.get(0)){
                return false;
            }
        }
        return true;
    }

    public void getAllBaseItems(){
        // Scans every registered item, modded ones too; anything that is not a vanilla recipe
        // result counts as base.
        for (Item i : ForgeRegistries.ITEMS.getValues()) {
            if( isBaseItem(i) ) {
                baseItems.add(i);
            }
        }
    }

    //determines based on recipe list if this item is a base item or crafted item.
    //A crafted item is the result of a loaded recipe
    public boolean isBaseItem(Item item){

        if( getIndexOfResultItem(item) == -1){
            return true; //is not a craftable item
        }
        return false; //is craftable item

    }

    private boolean isItemInBaseItemList(Item item){
        for(Item i : this.baseItems){
            if( i == item){
                return true;
            }
        }
        return false;
    }

    public boolean isItemInCraftableList(Item item){
        if(getIndexOfResultItem(item) > -1){
            return true;
        }
        return false;
    }

    private int getIndexOfResultItem(Item item){
        for(int i=0;i<this.craftableItems.size();i++){
            if( this.craftableItems.get(i).isResultItem(item) ){
                return i;
            }
        }
        return -1;
    }


}
