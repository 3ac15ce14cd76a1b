/*
 * Declares the mod's menu types in a Forge deferred register, so that server-side containers and
 * client screens can be linked by id. Each RegistryObject pairs an id in the register's namespace
 * with a supplier that calls IForgeMenuType.create. That factory builds the container from the
 * window id, the player inventory and the extra buffer data sent when the menu opens. The
 * suppliers run only when Forge fires registration, so the RegistryObject fields cannot be
 * resolved before then.
 */
package com.zaltavex.qdc_core.core.init;

import com.zaltavex.qdc_core.common.containers.container_Assembler;
import com.zaltavex.qdc_core.common.containers.container_Converter;
import com.zaltavex.qdc_core.common.containers.container_Disassembler;
import com.zaltavex.qdc_core.common.containers.container_MainMenu;
import com.zaltavex.qdc_core.common.containers.container_QdcAssembler;
import com.zaltavex.qdc_core.common.containers.container_ResearchMissionBase;
import com.zaltavex.qdc_core.common.containers.container_Revelation;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

//Use for connecting container and screen(menu types).
public class ContainerTypesInit {
    /**
     * Entries exist only after this register is attached to the mod event bus. The "zaltavex"
     * namespace prefixes every menu id below.
     */
    public static final DeferredRegister<MenuType<?>> CONTAINER_TYPE = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "zaltavex");

    /**
     * Registered as "disassembler_container". The lambda passes all three factory arguments
     * straight to the container constructor, and every entry below follows the same pattern.
     */
    public static final RegistryObject<MenuType<container_Disassembler>> DISASSEMBLER_CONTAINER_TYPE = CONTAINER_TYPE.register("disassembler_container", () -> IForgeMenuType.create(((windowId, inv, data) -> new container_Disassembler(windowId, inv, data))));

    public static final RegistryObject<MenuType<container_Assembler>> ASSEMBLER_CONTAINER_TYPE = CONTAINER_TYPE.register("assembler_container", () -> IForgeMenuType.create(((windowId, inv, data) -> new container_Assembler(windowId, inv, data))));
    
    public static final RegistryObject<MenuType<container_Converter>> CONVERTER_CONTAINER_TYPE = CONTAINER_TYPE.register("converter_container", () -> IForgeMenuType.create(((windowId, inv, data) -> new container_Converter(windowId, inv, data))));

    public static final RegistryObject<MenuType<container_ResearchMissionBase>> RESEARCH_MISSION_BASE_CONTAINER_TYPE = CONTAINER_TYPE.register("research_mission_base_container", () -> IForgeMenuType.create(((windowId, inv, data) -> new container_ResearchMissionBase(windowId, inv, data))));

    public static final RegistryObject<MenuType<container_MainMenu>> MAIN_MENU_CONTAINER_TYPE = CONTAINER_TYPE.register("main_menu_container", () ->  IForgeMenuType.create(((windowId, inv, data) -> new container_MainMenu(windowId, inv, data))));

    public static final RegistryObject<MenuType<container_Revelation>> REVELATION_CONTAINER_TYPE = CONTAINER_TYPE.register("revelation_container", () -> IForgeMenuType.create(((windowId, inv, data) -> new container_Revelation(windowId, inv, data))));

    /**
     * A new menu needs another entry with a distinct id. Reusing an id in the same register makes
     * Forge reject the duplicate registration.
     */
    public static final RegistryObject<MenuType<container_QdcAssembler>> QDC_ASSEMBLER_CONTAINER_TYPE = CONTAINER_TYPE.register("qdc_assembler_container", () -> IForgeMenuType.create(((windowId, inv, data) -> new container_QdcAssembler(windowId, inv, data))));
}
