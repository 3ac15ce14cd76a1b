// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import java.util.List;

/** Air. */
public class AirBlock extends Block {
    public AirBlock(Properties properties) { super(properties); }

    @Override
    public boolean isAirBlock() { return true; }

    @Override
    protected List<ItemStack> lootDrops(BlockState state) { return new java.util.ArrayList<>(); }
}
