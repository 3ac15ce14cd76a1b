/*
 * Item that always shows the enchantment glint. When used on the server, it stores the using
 * player in a shared static field and opens the main menu container for them.
 */
package com.zaltavex.qdc_core.common.items;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.common.containers.container_MainMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class item_GUI_settings extends Item {

    public item_GUI_settings(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFoil(ItemStack itemStack) {

        return true;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(Level worldIn, Player player, InteractionHand hand) {

        // The menu opens only on the server; on the client the call falls straight through to the
        // default result.
        if (worldIn.isClientSide == false) {
            // The player is stored before the menu opens and replaces any player stored there
            // earlier.
            Qdc.serverPlayer = (ServerPlayer) player;
            // The provider ignores the inventory and player it is passed; the menu is built from
            // the window ID alone.
            MenuProvider containerProvider = new MenuProvider(){
                @Override
                public @NotNull AbstractContainerMenu createMenu(int windowID, @NotNull Inventory inv, @NotNull Player player) { return new container_MainMenu(windowID); }
                @Override
                public @NotNull Component getDisplayName(){ return Component.literal("Main Menu"); }};
            player.openMenu(containerProvider);


        }
        // Both sides return the base item's default use result.
        return super.use(worldIn, player, hand);
    }



}
