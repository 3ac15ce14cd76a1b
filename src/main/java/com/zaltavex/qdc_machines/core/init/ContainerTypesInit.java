/*
 * Registers the menu types that link each machine's server-side container to its client screen,
 * through a Forge DeferredRegister under the mod id. Each entry wraps a factory lambda in
 * IForgeMenuType.create; on the client Forge calls that factory when the server's open-menu
 * message arrives, handing it the window id, the player's inventory and the message's data buffer.
 * The factory builds the matching container from that inventory and its player, and the registry
 * name, such as container_fisher, is what identifies the menu type in that message.
 */
package com.zaltavex.qdc_machines.core.init;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._3_containers.container_block_breaker;
import com.zaltavex.qdc_machines.common._3_containers.container_block_placer;
import com.zaltavex.qdc_machines.common._3_containers.container_crop_harvester;
import com.zaltavex.qdc_machines.common._3_containers.container_crop_planter;
import com.zaltavex.qdc_machines.common._3_containers.container_disassembler;
import com.zaltavex.qdc_machines.common._3_containers.container_egg_machine;
import com.zaltavex.qdc_machines.common._3_containers.container_enchanter;
import com.zaltavex.qdc_machines.common._3_containers.container_fisher;
import com.zaltavex.qdc_machines.common._3_containers.container_gen_item_energizer;
import com.zaltavex.qdc_machines.common._3_containers.container_gen_particle_accellerator_controller;
import com.zaltavex.qdc_machines.common._3_containers.container_item_merger;
import com.zaltavex.qdc_machines.common._3_containers.container_mob_trap;
import com.zaltavex.qdc_machines.common._3_containers.container_potion_machine;
import com.zaltavex.qdc_machines.common._3_containers.container_repairer;
import com.zaltavex.qdc_machines.common._3_containers.container_tree_harvester;
import com.zaltavex.qdc_machines.common._3_containers.container_tree_planter;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Sixteen machines get a menu type here; QUANTUM_LIBRARY, QDC_DIGGY, QDC_LIGHTS, the redstone
 * energizer, the sponge absorber and the accelerator's body and corner blocks have none.
 */
public class ContainerTypesInit
{
    /**
     * Declared before the fields that register into it, since static initialisers run top to
     * bottom and a later declaration would leave it null while they run. MENU_TYPES is Forge's key
     * for the game's menu type registry.
     */
    public static final DeferredRegister<MenuType<?>> CONTAINER_TYPE = DeferredRegister.create(ForgeRegistries.MENU_TYPES, Qdc_Machines.MOD_ID);


    /**
     * The factories ignore the extra data buffer: the blocks open their menus without writing any.
     * Each container finds its block entity at Qdc_Machines.lastMachinePos.
     */
    public static final RegistryObject<MenuType<container_block_breaker>> BLOCK_BREAKER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_block_breaker", () -> IForgeMenuType.create((windowId, inv, data) -> {
        // windowId must reach the container unchanged, because client and server match later slot
        // and click messages to this menu by that id; inv.player is passed separately as the
        // player the container serves.
        return new container_block_breaker(windowId, inv, inv.player); }));

    /**
     * The same shape repeats for every entry: a registry name and a lambda that builds a fresh
     * container per opening, with data left unused.
     */
    public static final RegistryObject<MenuType<container_block_placer>> BLOCK_PLACER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_block_placer", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_block_placer(windowId, inv, inv.player); }));

    public static final RegistryObject<MenuType<container_crop_harvester>> CROP_HARVESTER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_crop_harvester", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_crop_harvester(windowId, inv, inv.player); }));

    public static final RegistryObject<MenuType<container_crop_planter>> CROP_PLANTER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_crop_planter", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_crop_planter(windowId, inv, inv.player); }));

    public static final RegistryObject<MenuType<container_tree_harvester>> TREE_HARVESTER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_tree_harvester", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_tree_harvester(windowId, inv, inv.player); }));

    public static final RegistryObject<MenuType<container_tree_planter>> TREE_PLANTER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_tree_planter", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_tree_planter(windowId, inv, inv.player); }));

    public static final RegistryObject<MenuType<container_fisher>> FISHER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_fisher", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_fisher(windowId, inv, inv.player); }));

    public static final RegistryObject<MenuType<container_disassembler>> DISASSEMBLER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_disassembler", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_disassembler(windowId, inv, inv.player); }));

    public static final RegistryObject<MenuType<container_item_merger>> ITEM_MERGER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_item_merger", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_item_merger(windowId, inv, inv.player); }));

    public static final RegistryObject<MenuType<container_enchanter>> ENCHANTER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_enchanter", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_enchanter(windowId, inv, inv.player); }));

    /**
     * Gui_potion_machine is built on container_potion_machine, but it reads machine state from
     * Qdc_Machines.lastMachineOpened, not from the container this factory returns.
     */
    public static final RegistryObject<MenuType<container_potion_machine>> POTION_MACHINE_CONTAINER_TYPE = CONTAINER_TYPE.register("container_potion_machine", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_potion_machine(windowId, inv, inv.player); }));

    public static final RegistryObject<MenuType<container_repairer>> REPAIRER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_repairer", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_repairer(windowId, inv, inv.player); }));

    public static final RegistryObject<MenuType<container_mob_trap>> MOB_TRAP_CONTAINER_TYPE = CONTAINER_TYPE.register("container_mob_trap", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_mob_trap(windowId, inv, inv.player); }));

    public static final RegistryObject<MenuType<container_egg_machine>> EGG_MACHINE_CONTAINER_TYPE = CONTAINER_TYPE.register("container_egg_machine", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_egg_machine(windowId, inv, inv.player); }));

    /**
     * Of the six generators, only the item energizer and the particle accelerator controller have
     * menu types.
     */
    public static final RegistryObject<MenuType<container_gen_item_energizer>> GEN_ITEM_ENERGIZER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_gen_item_energizer", () -> IForgeMenuType.create((windowId, inv, data) -> {
        return new container_gen_item_energizer(windowId, inv, inv.player); }));

    public static final RegistryObject<MenuType<container_gen_particle_accellerator_controller>> GEN_PARTICLE_ACCELLERATOR_CONTROLLER_CONTAINER_TYPE = CONTAINER_TYPE.register("container_gen_particle_accellerator_controller", () -> IForgeMenuType.create((windowId, inv, data) -> {
        // Each lambda runs on every opening of its menu on the client, so any setup in a
        // container's constructor repeats each time a player opens that machine.
        return new container_gen_particle_accellerator_controller(windowId, inv, inv.player); }));
}
