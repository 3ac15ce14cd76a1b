package com.zaltavex.qdc_core;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_core.common.gui.gui_Assembler;
import com.zaltavex.qdc_core.common.gui.gui_Converter;
import com.zaltavex.qdc_core.common.gui.gui_Disassembler;
import com.zaltavex.qdc_core.common.gui.gui_QdcAssembler;
import com.zaltavex.qdc_core.common.gui.gui_ReseachMissionBase;
import com.zaltavex.qdc_core.common.gui.gui_Revelation;
import com.zaltavex.qdc_core.core.init.ItemInit;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import standin.Host;
import standin.PatronService;

import static org.junit.jupiter.api.Assertions.*;

/** C8, C10, C11, C15: the main menu, the Item Disassembler, the Particle Converter and the Quantum Revelation screens. */
class ScreensTest {
    static Host host;

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
    }

    /** Each test starts with no screen, no particles and only the main-menu item in the inventory. */
    @BeforeEach
    void reset() {
        host.closeScreen();
        for (int i = 1; i < 36; i++) inv().setItem(i, ItemStack.EMPTY);
        Qdc.MSBox.particleBox.clear();
    }

    static Inventory inv() {
        return host.player.getInventory();
    }

    /** Right-clicks the main-menu item, then clicks the menu's button in this row (0 = top). */
    static void menu(int row) {
        host.hold(new ItemStack(ItemInit.GUI_SETTINGS.get()));
        host.useItem();
        host.click(213, 60 + row * 20);
    }

    static void give(ENUMS.ParticleType type, double amount) {
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(type, amount));
        Qdc_Api.addParticles(pc);
    }

    /** The NATURE, FOOD, METAL, GEM amounts the converter's particle bar shows. */
    static List<String> bar() {
        return host.screenText().subList(0, 4);
    }

    // ---- C8 main menu

    @Test
    void mainMenuButtonsOpenTheirScreens() {
        Class<?>[] screens = {gui_ReseachMissionBase.class, gui_Assembler.class, gui_QdcAssembler.class, gui_Disassembler.class,
                gui_Converter.class, gui_Revelation.class};
        for (int row = 0; row < screens.length; row++) {
            menu(row);
            assertEquals(screens[row], host.screen().getClass());
        }
    }

    @Test
    void particleHudButtonTogglesTheHudAndTheChoiceLastsARejoin() {
        menu(6);
        assertEquals("Particle HUD Enabled.", last(host.chat()));
        assertTrue(host.screenText().contains("Particle HUD [on]"));
        assertEquals(List.of("0  [0.0/min]", "0  [0.0/min]", "0  [0.0/min]", "0  [0.0/min]", "0 / 100", "Off "), host.renderHud());

        host.logout();
        host.login();
        assertFalse(host.renderHud().isEmpty(), "the HUD setting is saved with the player");

        menu(6);
        assertEquals("Particle HUD Disabled.", last(host.chat()));
        assertTrue(host.screenText().contains("Particle HUD [off]"));
        assertTrue(host.renderHud().isEmpty());
    }

    static String last(List<String> l) {
        return l.get(l.size() - 1);
    }

    // ---- C10 Item Disassembler

    /** Clicks the disassembler's tile for this inventory slot (hotbar tiles come after the 27 main slots). */
    static void clickSlotTile(int slot) {
        int tile = slot >= 9 ? slot - 9 : slot + 27;
        host.click(23 + tile % 9 * 22, 114 + tile / 9 * 31);
    }

    @Test
    void disassemblerTurnsItemsIntoParticlesAndRecordsDiscoveries() {
        inv().setItem(1, new ItemStack(Items.OAK_LOG, 10));
        inv().setItem(2, new ItemStack(Items.OAK_LOG, 3));
        inv().setItem(9, new ItemStack(Items.COBBLESTONE, 5));
        inv().setItem(10, new ItemStack(Items.IRON_INGOT, 2));
        inv().setItem(11, new ItemStack(Items.APPLE, 4));
        menu(3);

        clickSlotTile(1); // one item
        assertEquals(9, inv().getItem(1).getCount());
        assertEquals("1", Qdc.MSBox.particleBox.NATURE.stringVal);
        List<String> text = host.screenText();
        assertEquals(new ItemStack(Items.OAK_LOG).getDisplayName().getString(), text.get(text.indexOf("New Discovery") + 1));
        assertTrue(host.tooltip(new ItemStack(Items.OAK_LOG)).contains("Discovered: YES"));

        host.pressKey(340); // shift: the whole stack
        clickSlotTile(9);
        host.releaseKey(340);
        assertTrue(inv().getItem(9).isEmpty());
        assertEquals("6", Qdc.MSBox.particleBox.NATURE.stringVal);

        host.click(335, 120); // "Disassemble all: " the last item, cobblestone: none left
        assertEquals("6", Qdc.MSBox.particleBox.NATURE.stringVal);
        clickSlotTile(2);
        host.click(335, 120); // now oak log: both stacks
        assertTrue(inv().getItem(1).isEmpty() && inv().getItem(2).isEmpty());
        assertEquals("18", Qdc.MSBox.particleBox.NATURE.stringVal);

        host.click(335, 85); // the whole inventory: every item that has particles
        assertTrue(inv().getItem(10).isEmpty() && inv().getItem(11).isEmpty());
        assertEquals("2", Qdc.MSBox.particleBox.METAL.stringVal);
        assertEquals("4", Qdc.MSBox.particleBox.FOOD.stringVal);
        assertTrue(Qdc.MSBox.isItemDiscovered(Items.IRON_INGOT) && Qdc.MSBox.isItemDiscovered(Items.APPLE));
        assertEquals(ItemInit.GUI_SETTINGS.get(), inv().getItem(0).getItem(), "a mod item has no particles and stays");
    }

    // ---- C11 Particle Converter

    static final int CONVERT_X = 290, CONVERT_Y = 166;

    static void option(int i) {
        host.click(117, new int[] {53, 78, 103, 143, 168, 193}[i]);
    }

    /** The + (or -) button above (below) digit d of the five-digit amount, 0 = leftmost. */
    static void digit(int d, boolean plus) {
        host.click(237 + 23 * d, plus ? 84 : 113);
    }

    @Test
    void converterDoesTheSixConversions() {
        give(ENUMS.ParticleType.NATURE, 100);
        give(ENUMS.ParticleType.FOOD, 100);
        give(ENUMS.ParticleType.METAL, 100);
        give(ENUMS.ParticleType.GEM, 1);
        menu(4);
        String[][] after = {
                {"0", "101", "100", "1"}, // 100 NATURE -> 1 FOOD
                {"0", "1", "101", "1"}, // 100 FOOD -> 1 METAL
                {"0", "1", "1", "2"}, // 100 METAL -> 1 GEM
                {"25", "0", "1", "2"}, // 1 FOOD -> 25 NATURE
                {"25", "25", "0", "2"}, // 1 METAL -> 25 FOOD
                {"25", "25", "25", "1"}}; // 1 GEM -> 25 METAL
        for (int i = 0; i < 6; i++) {
            option(i);
            host.click(CONVERT_X, CONVERT_Y);
            assertEquals(List.of(after[i]), bar(), "option " + i);
        }
    }

    @Test
    void converterRefusesZeroTooMuchAndUpgradesThatAreNoMultipleOf100() {
        give(ENUMS.ParticleType.NATURE, 250);
        give(ENUMS.ParticleType.FOOD, 1);
        menu(4);
        digit(4, true); // 101: no multiple of 100
        digit(2, true); // 200
        digit(2, true); // 300: more than there is
        host.click(CONVERT_X, CONVERT_Y);
        assertEquals(List.of("50", "3", "0", "0"), bar());
        host.click(CONVERT_X, CONVERT_Y); // 100 of 50: refused
        assertEquals(List.of("50", "3", "0", "0"), bar());

        option(3); // FOOD -> NATURE, amount 1
        digit(4, false); // 0
        host.click(CONVERT_X, CONVERT_Y);
        assertEquals(List.of("50", "3", "0", "0"), bar());
    }

    @Test
    void converterChecksTheAmountSpentThroughAnotherOption() {
        give(ENUMS.ParticleType.FOOD, 200);
        menu(4);
        option(1); // FOOD -> METAL
        digit(2, true); // 200
        host.click(CONVERT_X, CONVERT_Y);
        assertEquals(List.of("0", "0", "2", "0"), bar());
        option(3); // FOOD -> NATURE: no FOOD is left
        host.click(CONVERT_X, CONVERT_Y);
        assertEquals(List.of("0", "0", "2", "0"), bar());
    }

    // ---- C15 Quantum Revelation

    static final int CLAIM_X = 213, CLAIM_Y = 130;

    /** The 10-minute timer ends: the mod's flag is set and the next tick fetches the rewards. */
    static List<Item> revelationReady() {
        Qdc.isRevelationReady = true;
        host.tick(1);
        return Qdc.revelationRewards;
    }

    @Test
    void revelationRewardIsClaimedWhenReady() {
        Qdc.isRevelationReady = false;
        host.tick(61);
        menu(5);
        assertEquals("Time left till next reward:", host.screenText().get(0));
        assertTrue(host.screenText().get(1).matches("(09:5\\d|10:00)"), host.screenText().get(1));

        host.closeScreen();
        Item reward = revelationReady().get(0);
        menu(5);
        List<String> text = host.screenText();
        assertEquals(List.of("Free Reward", new ItemStack(reward).getHoverName().getString(), "Patreon Reward",
                "Become a Patreon for extra rewards!"), text.subList(0, 4));
        host.click(CLAIM_X, CLAIM_Y);
        assertEquals(reward, inv().getItem(1).getItem());
        assertTrue(inv().getItem(2).isEmpty(), "the patron reward is for patrons only");
        assertFalse(Qdc.isRevelationReady);
        assertEquals("Time left till next reward:", host.screenText().get(0));
    }

    @Test
    void revelationClaimNeedsAFreeSlot() {
        for (int i = 1; i < 36; i++) inv().setItem(i, new ItemStack(Items.DIRT));
        revelationReady();
        menu(5);
        assertTrue(host.screenText().contains("Space!"));
        host.click(CLAIM_X, CLAIM_Y);
        assertTrue(Qdc.isRevelationReady);
        assertEquals(Items.DIRT, inv().getItem(1).getItem());
    }

    @Test
    void revelationGivesThePatronRewardToPatrons() {
        PatronService.PATRONS.add(Host.PLAYER_NAME);
        try {
            host.logout();
            host.login();
            List<Item> rewards = revelationReady();
            menu(5);
            assertTrue(host.screenText().contains(new ItemStack(rewards.get(1)).getHoverName().getString()));
            host.click(CLAIM_X, CLAIM_Y);
            assertEquals(rewards, List.of(inv().getItem(1).getItem(), inv().getItem(2).getItem()));
        } finally {
            PatronService.PATRONS.remove(Host.PLAYER_NAME);
            host.logout();
            host.login();
        }
    }
}
