/*
 * Registers the farming book's single menu type under qdc_quantum_farming. The factory passed to
 * IForgeMenuType.create builds a Container_Farming_Book from the window id, the player inventory
 * and the extra-data buffer.
 */
package com.zaltavex.qdc_quantum_farming.core.init;

import com.zaltavex.qdc_quantum_farming.common.containers.Container_Farming_Book;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ContainerTypesInit {
    public static final DeferredRegister<MenuType<?>> CONTAINER_TYPE =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "qdc_quantum_farming");

    /**
     * The book menu has no slots and needs no extra data, so the buffer is passed on unread.
     */
    public static final RegistryObject<MenuType<Container_Farming_Book>> FARMING_BOOK_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_farming_book",
                    () -> IForgeMenuType.create((windowId, inv, data) -> {
                        // On the client this factory runs when the server opens the menu, and the
                        // window id ties the two sides together.
                        return new Container_Farming_Book(windowId, inv, data);
                    })
            );

}
