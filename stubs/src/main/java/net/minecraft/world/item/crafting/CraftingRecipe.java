// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.item.crafting;

/** A crafting-table recipe. */
public interface CraftingRecipe extends Recipe<Object> {
    @Override
    default RecipeType<?> getType() { return RecipeType.CRAFTING; }
}
