/*
 * Sets up deferred registration of the item placer menu type under the qdc_transport namespace.
 * The factory ignores the extra data buffer. It builds container_item_placer from the window id,
 * the inventory and that inventory's player.
 */
package com.zaltavex.qdc_transport.core.init;

import com.zaltavex.qdc_transport.common.containers.container_item_placer;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ContainerTypesInit
{
    public static final DeferredRegister<MenuType<?>> CONTAINER_TYPE = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "qdc_transport");


    public static final RegistryObject<MenuType<container_item_placer>> PLACER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_item_placer", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_item_placer(windowId, inv, inv.player); }));






}
