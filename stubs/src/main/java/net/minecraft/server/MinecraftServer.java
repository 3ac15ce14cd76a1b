// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;

/** The server: here it holds the recipe manager. */
public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();

    public RecipeManager getRecipeManager() { return recipeManager; }
}
