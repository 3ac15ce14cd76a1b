/*
 * Drives the quantum tools through a shared game host and checks three things. All 24 tier and
 * type tools exist, and the creative tab and the assembler window offer the same seven items. A
 * hit or a right-click swaps the held tool for another of the same tier. Each switch is seen only
 * through the player's main hand after the action, and the new stack must carry the old damage
 * value and enchantments. Every test reuses the one host started and logged in before all of them,
 * so the held stack and spawned cows carry over from test to test.
 */
package com.zaltavex.qdc_quantum_tool;

import com.zaltavex.qdc_quantum_tool.core.init.ItemInit;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import standin.Host;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Q1 the quantum tools are registered and offered; Q2 hitting a mob with one switches it to the same-tier sword;
 * Q3 right-clicking with one switches it to the same-tier tool for the block looked at.
 */
class QuantumToolTest {
    /**
     * One host for every test in the class, created in start before any test runs.
     */
    static Host host;

    /**
     * The tier parts of the registry names; tool("iron", "sword") looks up
     * qdc_quantum_tool:tool_quantum_iron_sword.
     */
    static final String[] TIERS = {"wooden", "stone", "iron", "gold", "diamond", "netherite"};

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
    }

    static Item tool(String tier, String type) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("qdc_quantum_tool", "tool_quantum_" + tier + "_" + type));
    }

    /** Hits a fresh cow with the stack in hand and returns what the hand holds afterwards. */
    static ItemStack hitWith(ItemStack stack) {
        host.hold(stack);
        Cow cow = host.spawn(EntityType.COW, 2, 64, 0);
        // The attack deals 1 damage to a cow spawned at x 2, y 64, z 0. The main hand is read
        // right after, so the switch has to happen during the hit itself.
        host.attack(cow, 1);
        return host.player.getMainHandItem();
    }

    @Test
    void appleCoreAndToolsAreRegisteredInTheTabAndTheAssemblerWindow() {
        for (String tier : TIERS) {
            // Six tiers times four types gives 24 lookups, and each failure names the pair.
            for (String type : new String[] {"axe", "pickaxe", "shovel", "sword"}) assertNotNull(tool(tier, type), tier + " " + type);
        }
        // Only the apple core and the six shovels are offered, in this order; List.equals checks
        // both the order and that nothing else shows.
        List<Item> offered = List.of(ItemInit.QUANTUM_APPLE_CORE.get(), ItemInit.QUANTUM_WOODEN_SHOVEL.get(), ItemInit.QUANTUM_STONE_SHOVEL.get(),
                ItemInit.QUANTUM_IRON_SHOVEL.get(), ItemInit.QUANTUM_GOLD_SHOVEL.get(), ItemInit.QUANTUM_DIAMOND_SHOVEL.get(), ItemInit.QUANTUM_NETHERITE_SHOVEL.get());
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(new ResourceLocation("zaltavex", "qdc_quantum_tool_tab"));
        // Stacks are reduced to their items, so counts and tags play no part.
        assertEquals(offered, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());

        // The main menu (GUI settings item) -> "QDC Mods Assembler" (third button) -> "Qdc Quantum Tool" (sixth window).
        host.hold(new ItemStack(com.zaltavex.qdc_core.core.init.ItemInit.GUI_SETTINGS.get()));
        host.useItem();
        // Each click comes after a frame rendered with the mouse at the same point: first (213,
        // 100), then (213, 190).
        host.renderScreen(213, 100);
        host.click(213, 100);
        host.renderScreen(213, 190);
        host.click(213, 190);
        // The mouse is at (-1, -1), outside the window, so it hovers nothing in the frame that is
        // checked.
        GuiGraphics frame = host.renderScreen(-1, -1);
        // On failure the message lists every text the frame drew.
        assertTrue(frame.getTexts().contains("Qdc Quantum Tool"), frame.getTexts().toString());
        assertEquals(offered, frame.getItems().stream().map(ItemStack::getItem).toList());
        // Closing the window keeps it from staying open into the next test.
        host.closeScreen();
    }

    @Test
    void hittingAMobSwitchesToTheSameTierSwordKeepingDamageAndEnchantments() {
        ItemStack pickaxe = new ItemStack(ItemInit.QUANTUM_IRON_PICKAXE.get());
        // Damage 17 and Efficiency III mark the stack, so the test can see that both survive the
        // swap to another item.
        pickaxe.setDamageValue(17);
        pickaxe.enchant(Enchantments.EFFICIENCY, 3);

        ItemStack held = hitWith(pickaxe);

        // Items are registry singletons, so identity is the check for which tool is held.
        assertSame(ItemInit.QUANTUM_IRON_SWORD.get(), held.getItem());
        assertEquals(17, held.getDamageValue());
        assertEquals(3, held.getEnchantments().getLevel(Enchantments.EFFICIENCY));
    }

    /** Each tier is its own branch of the tool-to-tier and tier-to-sword tables. */
    @Test
    void everyToolTypeSwitchesToTheSwordOfItsOwnTier() {
        for (String tier : TIERS) {
            for (String type : new String[] {"axe", "pickaxe", "shovel", "sword"}) {
                // The sword type is included: hitting with a tier's sword keeps that same sword.
                assertSame(tool(tier, "sword"), hitWith(new ItemStack(tool(tier, type))).getItem(), tier + " " + type);
            }
        }
    }

    @Test
    void onlyThePlayersHitWithAQuantumToolSwitches() {
        // A vanilla tool stays as it is after the hit.
        assertSame(Items.IRON_PICKAXE, hitWith(new ItemStack(Items.IRON_PICKAXE)).getItem());

        // A mob hurt by something else while the player holds a quantum tool.
        host.hold(new ItemStack(ItemInit.QUANTUM_STONE_AXE.get()));
        Cow cow = host.spawn(EntityType.COW, 2, 64, 0);
        // The damage event is posted directly with a second cow as its source entity, so the
        // player is not the attacker; the held stone axe must stay an axe.
        MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(cow, new DamageSource("mob", host.spawn(EntityType.COW, 3, 64, 0)), 1));
        assertSame(ItemInit.QUANTUM_STONE_AXE.get(), host.player.getMainHandItem().getItem());
    }

    /** Right-clicks with the stack in hand while looking north at `block` two blocks ahead; returns what the hand holds. */
    static ItemStack useFacing(ItemStack stack, Block block) {
        host.player.setPos(0.5, 64, 20.5);
        host.face(Direction.NORTH);
        // The target block sits at y 65, one above the player's feet, in the line the player
        // faces. Each call sets it again, replacing the block from the earlier call.
        host.setBlock(new BlockPos(0, 65, 18), block);
        host.hold(stack);
        host.useItem();
        return host.player.getMainHandItem();
    }

    @Test
    void rightClickingSwitchesToTheSameTierToolForTheBlockLookedAt() {
        ItemStack pickaxe = new ItemStack(ItemInit.QUANTUM_IRON_PICKAXE.get());
        pickaxe.setDamageValue(17);
        pickaxe.enchant(Enchantments.EFFICIENCY, 3);

        ItemStack axe = useFacing(pickaxe, Blocks.OAK_LOG);
        // An oak log calls for an axe: the iron pickaxe becomes the iron axe, with its damage and
        // enchantment carried over.
        assertSame(ItemInit.QUANTUM_IRON_AXE.get(), axe.getItem());
        assertEquals(17, axe.getDamageValue());
        assertEquals(3, axe.getEnchantments().getLevel(Enchantments.EFFICIENCY));

        // Starting from the switched axe, dirt gives the iron shovel.
        assertSame(ItemInit.QUANTUM_IRON_SHOVEL.get(), useFacing(axe, Blocks.DIRT).getItem());
        // As with hits, a vanilla pickaxe is not switched, even while facing a log.
        assertSame(Items.IRON_PICKAXE, useFacing(new ItemStack(Items.IRON_PICKAXE), Blocks.OAK_LOG).getItem());
    }
}
