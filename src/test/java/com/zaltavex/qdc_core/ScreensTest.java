/*
 * Drives the main menu and the screens it opens by clicking screen coordinates on one shared,
 * logged-in player, then checks inventory, particle amounts, chat and rendered text. Before each
 * test the screen is closed, inventory slots 1 to 35 are emptied and the particle box is cleared.
 * Slot 0 keeps the main-menu item that menu() holds and uses. The helpers turn row, slot, digit,
 * option and recipe indexes into click positions, and tests move the static Qdc revelation flag
 * and the patron list, restoring them by relogging where needed.
 */
package com.zaltavex.qdc_core;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.discoveryBox.classes.DiscoveryItem;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_core.common.gui.gui_Assembler;
import com.zaltavex.qdc_core.common.gui.gui_Converter;
import com.zaltavex.qdc_core.common.gui.gui_Disassembler;
import com.zaltavex.qdc_core.common.gui.gui_QdcAssembler;
import com.zaltavex.qdc_core.common.gui.gui_ReseachMissionBase;
import com.zaltavex.qdc_core.common.gui.gui_Revelation;
import com.zaltavex.qdc_core.core.init.ItemInit;

import net.minecraft.client.gui.components.AbstractWidget;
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

/**
 * C8, C10-C15: the main menu and the screens it opens (Item Disassembler, Particle Converter, QDC Mods Assembler,
 * Item Assembler, Research Mission Log, Quantum Revelation).
 */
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
        // Slot 0 is left alone so the main-menu item given at login stays available.
        host.closeScreen();
        for (int i = 1; i < 36; i++) inv().setItem(i, ItemStack.EMPTY);
        Qdc.MSBox.particleBox.clear();
    }

    static Inventory inv() {
        return host.player.getInventory();
    }

    /** Right-clicks the main-menu item, then clicks the menu's button in this row (0 = top). */
    static void menu(int row) {
        // Holding a new stack of the menu item and using it opens the main menu from any state.
        host.hold(new ItemStack(ItemInit.GUI_SETTINGS.get()));
        host.useItem();
        // Buttons are 20 pixels apart, so row 6 is clicked at (213, 180).
        host.click(213, 60 + row * 20);
    }

    static void give(ENUMS.ParticleType type, double amount) {
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(type, amount));
        Qdc_Api.addParticles(pc);
    }

    /** The NATURE, FOOD, METAL, GEM amounts the converter's particle bar shows. */
    static List<String> bar() {
        // The first four text lines are taken, in bar order.
        return host.screenText().subList(0, 4);
    }

    // ---- C8 main menu

    @Test
    void mainMenuButtonsOpenTheirScreens() {
        // Listed in menu order from top to bottom, so the index of each class is its row.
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
        // With nothing added, each particle row shows 0 at a rate of 0.0/min, mana is 0 against
        // 100, and anti-gravity is off.
        assertEquals(List.of("0  [0.0/min]", "0  [0.0/min]", "0  [0.0/min]", "0  [0.0/min]", "0 / 100", "Off "), host.renderHud());

        host.logout();
        host.login();
        // No save is made before this relog, so the saved HUD flag comes from the toggle itself.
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
        // Worked example: slot 1 is tile 28, clicked at (45, 207). Slot 9 is tile 0, clicked at
        // (23, 114).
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
        // Two stacks of oak log, cobblestone, iron and apple are staged to cover the single,
        // stack, same-item and whole-inventory actions.
        menu(3);

        clickSlotTile(1); // one item
        assertEquals(9, inv().getItem(1).getCount());
        // One oak log gives 1 NATURE, and it is recorded as a new discovery.
        assertEquals("1", Qdc.MSBox.particleBox.NATURE.stringVal);
        List<String> text = host.screenText();
        assertEquals(new ItemStack(Items.OAK_LOG).getDisplayName().getString(), text.get(text.indexOf("New Discovery") + 1));
        assertTrue(host.tooltip(new ItemStack(Items.OAK_LOG)).contains("Discovered: YES"));

        host.pressKey(340); // shift: the whole stack
        clickSlotTile(9);
        host.releaseKey(340);
        assertTrue(inv().getItem(9).isEmpty());
        // The five cobblestones in slot 9 give 5 NATURE, so 1 + 5 = 6.
        assertEquals("6", Qdc.MSBox.particleBox.NATURE.stringVal);

        host.click(335, 120); // "Disassemble all: " the last item, cobblestone: none left
        assertEquals("6", Qdc.MSBox.particleBox.NATURE.stringVal);
        clickSlotTile(2);
        host.click(335, 120); // now oak log: both stacks
        assertTrue(inv().getItem(1).isEmpty() && inv().getItem(2).isEmpty());
        // Worked example: one log from slot 2 gives 7. Then all logs, 9 in slot 1 and 2 in slot 2,
        // add 11, for a total of 18.
        assertEquals("18", Qdc.MSBox.particleBox.NATURE.stringVal);

        host.click(335, 85); // the whole inventory: every item that has particles
        assertTrue(inv().getItem(10).isEmpty() && inv().getItem(11).isEmpty());
        assertEquals("2", Qdc.MSBox.particleBox.METAL.stringVal);
        assertEquals("4", Qdc.MSBox.particleBox.FOOD.stringVal);
        assertTrue(Qdc.MSBox.isItemDiscovered(Items.IRON_INGOT) && Qdc.MSBox.isItemDiscovered(Items.APPLE));
        // Items without particles, such as the mod's own menu item, are left in the inventory.
        assertEquals(ItemInit.GUI_SETTINGS.get(), inv().getItem(0).getItem(), "a mod item has no particles and stays");
    }

    // ---- C11 Particle Converter

    static final int CONVERT_X = 290, CONVERT_Y = 166;

    static void option(int i) {
        // Six option rows: the first three convert up a tier and the last three convert down, in
        // the order of the table in converterDoesTheSixConversions.
        host.click(117, new int[] {53, 78, 103, 143, 168, 193}[i]);
    }

    /** The + (or -) button above (below) digit d of the five-digit amount, 0 = leftmost. */
    static void digit(int d, boolean plus) {
        // Worked example: digit 4 plus is clicked at (329, 84).
        host.click(237 + 23 * d, plus ? 84 : 113);
    }

    @Test
    void converterDoesTheSixConversions() {
        give(ENUMS.ParticleType.NATURE, 100);
        give(ENUMS.ParticleType.FOOD, 100);
        give(ENUMS.ParticleType.METAL, 100);
        give(ENUMS.ParticleType.GEM, 1);
        menu(4);
        // Each row starts from the bar left by the row before it, so the table is cumulative.
        // Converting up takes 100 for 1 and converting down gives 25 for 1.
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
        // Lowering the amount of 1 to 0 leaves nothing to convert, so the bar does not change.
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
        // After option 1 has spent all the FOOD, option 3 finds none to convert and changes
        // nothing.
        assertEquals(List.of("0", "0", "2", "0"), bar());
    }

    // ---- C15 Quantum Revelation

    static final int CLAIM_X = 213, CLAIM_Y = 130;

    /** The 10-minute timer ends: the mod's flag is set and the next tick fetches the rewards. */
    static List<Item> revelationReady() {
        Qdc.isRevelationReady = true;
        // One tick is enough for the rewards to be fetched once the flag is set.
        host.tick(1);
        return Qdc.revelationRewards;
    }

    @Test
    void revelationRewardIsClaimedWhenReady() {
        Qdc.isRevelationReady = false;
        // 61 ticks give 366 events, which is more than enough for the timer to be read while the
        // flag is false.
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
        // A non-patron receives only the first reward.
        assertTrue(inv().getItem(2).isEmpty(), "the patron reward is for patrons only");
        // Claiming clears the flag, and the screen goes back to the countdown.
        assertFalse(Qdc.isRevelationReady);
        assertEquals("Time left till next reward:", host.screenText().get(0));
    }

    @Test
    void revelationClaimNeedsAFreeSlot() {
        // Every slot except slot 0 holds dirt, which leaves no room for the reward.
        for (int i = 1; i < 36; i++) inv().setItem(i, new ItemStack(Items.DIRT));
        revelationReady();
        menu(5);
        assertTrue(host.screenText().contains("Space!"));
        host.click(CLAIM_X, CLAIM_Y);
        // A refused claim keeps the reward ready and leaves the inventory as it was.
        assertTrue(Qdc.isRevelationReady);
        assertEquals(Items.DIRT, inv().getItem(1).getItem());
    }

    @Test
    void revelationGivesThePatronRewardToPatrons() {
        PatronService.PATRONS.add(Host.PLAYER_NAME);
        try {
            // The relog applies patron status, which is read at login.
            host.logout();
            host.login();
            List<Item> rewards = revelationReady();
            menu(5);
            assertTrue(host.screenText().contains(new ItemStack(rewards.get(1)).getHoverName().getString()));
            host.click(CLAIM_X, CLAIM_Y);
            assertEquals(rewards, List.of(inv().getItem(1).getItem(), inv().getItem(2).getItem()));
        } finally {
            PatronService.PATRONS.remove(Host.PLAYER_NAME);
            // Relogging after removing the name brings back non-patron status for later tests.
            host.logout();
            host.login();
        }
    }

    static void discover(Item item) {
        // The check keeps an existing discovery and its count from being replaced.
        if (!Qdc.MSBox.isItemDiscovered(item)) Qdc.MSBox.setItemDiscovered(new DiscoveryItem(item, 0));
    }

    static String particles() {
        var pb = Qdc.MSBox.particleBox;
        // NATURE, FOOD, METAL, GEM and MANA amounts are joined with spaces.
        return pb.NATURE.stringVal + " " + pb.FOOD.stringVal + " " + pb.METAL.stringVal + " " + pb.GEM.stringVal + " " + pb.MANA.stringVal;
    }

    // ---- C12 QDC Mods Assembler

    static final String[] MOD_WINDOWS = {"Qdc Biome Portal", "Qdc Core", "Qdc Machines", "Qdc Pushy Pully Mergy",
            "Qdc Quantum Farming", "Qdc Quantum Tool", "Qdc Transport"};

    static void modWindow(int i) {
        host.click(213, 65 + 25 * i);
    }

    /** Moves the mouse onto recipe tile k (9 a row) of the open mod window; returns the text of the second frame, the first to show its needs. */
    static List<String> hoverRecipe(int k) {
        // Worked example: tile 3 is at (108, 82) and tile 10 is at (58, 107).
        host.renderScreen(33 + 25 * (k % 9), 82 + 25 * (k / 9));
        return host.renderScreen(33 + 25 * (k % 9), 82 + 25 * (k / 9)).getTexts();
    }

    static void clickRecipe(int k) {
        host.click(33 + 25 * (k % 9), 82 + 25 * (k / 9));
    }

    /**
     * The recipe index is its position in the Qdc Core window, nine to a row.
     */
    static final int CORE_WOOD = 3; // Qdc Core: wood machine core from 5 oak logs' particles and a quantum core

    @Test
    void qdcAssemblerBrowsesTheModWindowsAndCraftsAModItem() {
        discover(Items.OAK_LOG);
        give(ENUMS.ParticleType.NATURE, 20);
        give(ENUMS.ParticleType.MANA, 5);
        inv().setItem(5, new ItemStack(ItemInit.QUANTUM_CORE.get(), 2));
        menu(2);
        assertEquals(List.of(MOD_WINDOWS), host.screenText().subList(2, 9));
        for (int i = 0; i < MOD_WINDOWS.length; i++) {
            modWindow(i);
            assertTrue(host.screenText().contains(MOD_WINDOWS[i]));
            assertFalse(Qdc_Core.qdc_Recipe_Box.windowList.get(i).windowItems.isEmpty());
            // Back returns to the window list, so the next index opens the next window.
            host.click(383, 35); // Back
        }

        modWindow(1);
        List<String> text = hoverRecipe(CORE_WOOD);
        assertTrue(text.containsAll(List.of(GlobalFuncs.getItemName(ItemInit.QUANTUM_CORE_WOOD.get()), "Discovered Items (1)",
                "Undiscovered Items (0)", "Inventory Items Have (1)", "Inventory Items Missing (0)")), text.toString());
        // The last five lines are the recipe's costs in NATURE, FOOD, METAL, GEM and MANA order,
        // here 5 NATURE and 1 MANA.
        assertEquals(List.of("5.0", "0.0", "0.0", "0.0", "1.0"), text.subList(text.size() - 5, text.size()));

        clickRecipe(CORE_WOOD);
        // Worked example: 20 - 5 = 15 NATURE and 5 - 1 = 4 MANA, and one of the two quantum cores
        // is used up.
        assertEquals("15 0 0 0 4", particles());
        assertEquals(1, inv().getItem(5).getCount());
        assertEquals(1, inv().countItem(ItemInit.QUANTUM_CORE_WOOD.get()));
    }

    @Test
    void qdcAssemblerCraftsOnlyWhatIsDiscoveredHeldPaidForAndHasRoom() {
        give(ENUMS.ParticleType.NATURE, 20);
        give(ENUMS.ParticleType.MANA, 5);

        inv().setItem(5, new ItemStack(ItemInit.QUANTUM_CORE_WOOD.get())); // stone not discovered
        // The wood core is held and particles are available, so the only thing missing is the
        // discovery of stone.
        craftStoneCore();
        assertEquals(0, inv().countItem(ItemInit.QUANTUM_CORE_STONE.get()));

        discover(Items.STONE);
        inv().setItem(5, ItemStack.EMPTY); // no wood machine core
        craftStoneCore();
        assertEquals(0, inv().countItem(ItemInit.QUANTUM_CORE_STONE.get()));

        inv().setItem(5, new ItemStack(ItemInit.QUANTUM_CORE_WOOD.get()));
        Qdc.MSBox.particleBox.clear(); // no particles
        craftStoneCore();
        assertEquals(0, inv().countItem(ItemInit.QUANTUM_CORE_STONE.get()));
        // A refused craft takes nothing.
        assertEquals("0 0 0 0 0", particles());

        give(ENUMS.ParticleType.NATURE, 20);
        give(ENUMS.ParticleType.MANA, 5);
        for (int i = 6; i < 36; i++) inv().setItem(i, new ItemStack(Items.DIRT, 64)); // no room
        // Slot 0 holds the menu item and slot 5 the wood core, so no slot is empty. The craft is
        // refused even though it would use up the wood core.
        for (int i = 1; i < 5; i++) inv().setItem(i, new ItemStack(Items.DIRT, 64));
        craftStoneCore();
        assertEquals(0, inv().countItem(ItemInit.QUANTUM_CORE_STONE.get()));

        inv().setItem(1, ItemStack.EMPTY);
        craftStoneCore();
        assertEquals(1, inv().countItem(ItemInit.QUANTUM_CORE_STONE.get()));
        // Freeing one slot is enough, and the craft costs 5 NATURE and 1 MANA as before.
        assertEquals("15 0 0 0 4", particles());
    }

    /** Opens the Qdc Core window and clicks the stone machine core (5 stone's particles and a wood machine core). */
    static void craftStoneCore() {
        menu(2);
        modWindow(1);
        clickRecipe(4);
    }

    @Test
    void qdcAssemblerSpendIsSavedWithThePlayer() {
        discover(Items.OAK_LOG);
        give(ENUMS.ParticleType.NATURE, 20);
        give(ENUMS.ParticleType.MANA, 5);
        // Nothing is saved after this point, so the amounts seen after logout show that the spend
        // itself was written to the player.
        host.save(); // 20 NATURE and 5 MANA are saved
        menu(2);
        modWindow(1);
        clickRecipe(10); // the main-menu item, from 1 oak log's particles
        assertEquals("19 0 0 0 4", particles());
        host.logout();
        host.login();
        assertEquals("19 0 0 0 4", particles());
    }

    // ---- C13 Item Assembler

    static boolean buttonActive(String label) {
        for (var c : host.screen().children()) {
            // Widgets are matched by their label text, and a missing label fails the test.
            if (c instanceof AbstractWidget w && w.getMessage().getString().equals(label)) return w.active;
        }
        throw new AssertionError("no button " + label);
    }

    /** Pages through the open window's items until this item's button shows, then clicks it. */
    static void selectItem(Item item) {
        String name = GlobalFuncs.getItemName(item);
        while (!host.clickButton(name)) assertTrue(host.clickButton("Next"), name + " is in no page");
    }

    @Test
    void itemAssemblerMakesADiscoveredItemForItsParticles() {
        discover(Items.IRON_INGOT);
        give(ENUMS.ParticleType.METAL, 3);
        menu(1);
        String windowName = Qdc.MSBox.getItemWindow(Items.IRON_INGOT).name;
        List<String> text = host.screenText();
        // The window list shows the iron ingot's window on the first of three pages.
        assertTrue(text.containsAll(List.of("Item Assembler", "Windows", windowName, "Page 1/3")), text.toString());

        assertTrue(host.clickButton(windowName));
        selectItem(Items.IRON_INGOT);
        text = host.screenText();
        // Can Make: 3 comes from 3 METAL at 1 METAL per ingot.
        assertTrue(text.contains(GlobalFuncs.getItemNameShort(Items.IRON_INGOT, 20)) && text.contains("Can Make: 3"), text.toString());
        assertFalse(buttonActive(GlobalFuncs.getItemName(Items.GOLD_INGOT)), "an undiscovered item can't be chosen");

        host.clickButton("Assemble");
        assertEquals(Items.IRON_INGOT, inv().getItem(1).getItem());
        host.clickButton("Assemble");
        assertEquals(2, inv().getItem(1).getCount());
        // Two assemblies put 2 ingots in slot 1 and take METAL from 3 to 1.
        assertEquals("0 0 1 0 0", particles());

        host.clickButton("Back");
        assertTrue(host.screenText().contains("Windows"));
    }

    @Test
    void itemAssemblerRefusesWithoutTheParticles() {
        discover(Items.APPLE);
        menu(1);
        host.clickButton(Qdc.MSBox.getItemWindow(Items.APPLE).name);
        selectItem(Items.APPLE);
        // With no particles, the count is 0 and Assemble gives nothing.
        assertTrue(host.screenText().contains("Can Make: 0"));
        host.clickButton("Assemble");
        assertEquals(0, inv().countItem(Items.APPLE));
    }

    // ---- C14 Research Mission Log

    /** The found/total the mission log shows for the mission of this item's window. */
    static String missionProgress(Item item) {
        menu(0);
        List<String> text = host.screenText();
        // The progress text is the line right after the mission's window name.
        return text.get(text.indexOf(Qdc.MSBox.getItemWindow(item).name) + 1);
    }

    @Test
    void missionLogShowsEachMissionsProgress() {
        assertEquals("0/10", missionProgress(Items.SAND));
        List<String> text = host.screenText();
        assertTrue(text.containsAll(List.of("Research Mission Log", "Page 1/6")), text.toString());

        inv().setItem(9, new ItemStack(Items.SAND)); // discovered in the Item Disassembler
        menu(3);
        // Slot 9 is tile 0, so this disassembles the sand and discovers it.
        host.click(23, 114);
        assertEquals("1/10", missionProgress(Items.SAND));

        host.logout();
        host.login();
        // The progress survives a relog without a save, so the discovery was written to the
        // player.
        assertEquals("1/10", missionProgress(Items.SAND));
    }
}
