/*
 * Registers the menu type for container_block_dispenser in a deferred register for the qdc_merger
 * namespace.
 */
package com.zaltavex.qdc_merger.core.init;

import com.zaltavex.qdc_merger.common._3_containers.container_block_dispenser;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ContainerTypesInit
{
    public static final DeferredRegister<MenuType<?>> CONTAINER_TYPE = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "qdc_merger");

    /**
     * The client-side factory reads one BlockPos from the extra data, so whatever opens this menu
     * must write that position into the buffer first.
     */
    public static final RegistryObject<MenuType<container_block_dispenser>> BLOCK_DISPENSER_CONTAINER_TYPE =
            CONTAINER_TYPE.register("container_block_breaker", () -> IForgeMenuType.create((windowId, inv, data) -> new container_block_dispenser(windowId, data.readBlockPos(), inv, inv.player)));

}
