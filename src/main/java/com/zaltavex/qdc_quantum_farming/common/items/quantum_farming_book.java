/*
 * Item that always renders with the enchantment glint and, when used, opens the farming book menu.
 * The menu opens only on the server, through an anonymous MenuProvider. The client then builds its
 * screen for the registered container type.
 */
package com.zaltavex.qdc_quantum_farming.common.items;

import com.zaltavex.qdc_quantum_farming.common.containers.Container_Farming_Book;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class quantum_farming_book extends Item {

    public quantum_farming_book(Properties properties) {
        super(properties);

    }

    //makes the item glow
    public boolean isFoil(ItemStack stack) {
        return true;
    }


    @Override
    public InteractionResultHolder<ItemStack> use(Level worldIn, Player player, InteractionHand hand) {

        // The menu is opened only on the server. The client takes no action here.
        if (!worldIn.isClientSide) {

            MenuProvider containerProvider = new MenuProvider() {
                @Override
                public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                    // Uses the slotless constructor. The inventory and player passed in are not
                    // needed.
                    return new Container_Farming_Book(windowID);

                }

                @Override
                public Component getDisplayName() {

                    // This title is passed to the client screen as its component. The screen draws
                    // its own heading in place of the title.
                    return Component.literal("Converter");
                }


            };

            player.openMenu(containerProvider);

        }


        // The result of the base Item.use is returned whether or not a menu was opened.
        return super.use(worldIn, player, hand);
    }

}
