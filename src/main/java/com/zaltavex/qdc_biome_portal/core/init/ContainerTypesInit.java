/*
 * Registers one menu type, container_item_placer, under the qdc_biome_portal namespace through a
 * deferred register, which has to be attached to the mod event bus for the entry to exist.
 */
package com.zaltavex.qdc_biome_portal.core.init;

import com.zaltavex.qdc_biome_portal.common.containers.container_item_placer;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ContainerTypesInit {
    public static final DeferredRegister<MenuType<?>> CONTAINER_TYPE =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "qdc_biome_portal");

    public static final RegistryObject<MenuType<container_item_placer>> PLACER_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_item_placer",
                    () -> IForgeMenuType.create((windowId, inv, data) -> {
                        // The client factory reads a block position from the extra data, so
                        // whoever opens this menu must write a BlockPos into that buffer first.
                        return new container_item_placer(windowId, data.readBlockPos(), inv, inv.player);
                    })
            );

}
