package com.zaltavex.qdc_core;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.boxes.discoveryBox.classes.DiscoveryItem;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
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

import static org.junit.jupiter.api.Assertions.*;

/** C12, C13, C14: the QDC Mods Assembler, the Item Assembler and the Research Mission Log screens. */
class ScreensAssemblersTest {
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

    static void discover(Item item) {
        if (!Qdc.MSBox.isItemDiscovered(item)) Qdc.MSBox.setItemDiscovered(new DiscoveryItem(item, 0));
    }

    static String particles() {
        var pb = Qdc.MSBox.particleBox;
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
        host.renderScreen(33 + 25 * (k % 9), 82 + 25 * (k / 9));
        return host.renderScreen(33 + 25 * (k % 9), 82 + 25 * (k / 9)).getTexts();
    }

    static void clickRecipe(int k) {
        host.click(33 + 25 * (k % 9), 82 + 25 * (k / 9));
    }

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
            host.click(383, 35); // Back
        }

        modWindow(1);
        List<String> text = hoverRecipe(CORE_WOOD);
        assertTrue(text.containsAll(List.of(GlobalFuncs.getItemName(ItemInit.QUANTUM_CORE_WOOD.get()), "Discovered Items (1)",
                "Undiscovered Items (0)", "Inventory Items Have (1)", "Inventory Items Missing (0)")), text.toString());
        assertEquals(List.of("5.0", "0.0", "0.0", "0.0", "1.0"), text.subList(text.size() - 5, text.size()));

        clickRecipe(CORE_WOOD);
        assertEquals("15 0 0 0 4", particles());
        assertEquals(1, inv().getItem(5).getCount());
        assertEquals(1, inv().countItem(ItemInit.QUANTUM_CORE_WOOD.get()));
    }

    @Test
    void qdcAssemblerCraftsOnlyWhatIsDiscoveredHeldPaidForAndHasRoom() {
        give(ENUMS.ParticleType.NATURE, 20);
        give(ENUMS.ParticleType.MANA, 5);

        inv().setItem(5, new ItemStack(ItemInit.QUANTUM_CORE_WOOD.get())); // stone not discovered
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
        assertEquals("0 0 0 0 0", particles());

        give(ENUMS.ParticleType.NATURE, 20);
        give(ENUMS.ParticleType.MANA, 5);
        for (int i = 6; i < 36; i++) inv().setItem(i, new ItemStack(Items.DIRT, 64)); // no room
        for (int i = 1; i < 5; i++) inv().setItem(i, new ItemStack(Items.DIRT, 64));
        craftStoneCore();
        assertEquals(0, inv().countItem(ItemInit.QUANTUM_CORE_STONE.get()));

        inv().setItem(1, ItemStack.EMPTY);
        craftStoneCore();
        assertEquals(1, inv().countItem(ItemInit.QUANTUM_CORE_STONE.get()));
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
        assertTrue(text.containsAll(List.of("Item Assembler", "Windows", windowName, "Page 1/3")), text.toString());

        assertTrue(host.clickButton(windowName));
        selectItem(Items.IRON_INGOT);
        text = host.screenText();
        assertTrue(text.contains(GlobalFuncs.getItemNameShort(Items.IRON_INGOT, 20)) && text.contains("Can Make: 3"), text.toString());
        assertFalse(buttonActive(GlobalFuncs.getItemName(Items.GOLD_INGOT)), "an undiscovered item can't be chosen");

        host.clickButton("Assemble");
        assertEquals(Items.IRON_INGOT, inv().getItem(1).getItem());
        host.clickButton("Assemble");
        assertEquals(2, inv().getItem(1).getCount());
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
        assertTrue(host.screenText().contains("Can Make: 0"));
        host.clickButton("Assemble");
        assertEquals(0, inv().countItem(Items.APPLE));
    }

    // ---- C14 Research Mission Log

    /** The found/total the mission log shows for the mission of this item's window. */
    static String missionProgress(Item item) {
        menu(0);
        List<String> text = host.screenText();
        return text.get(text.indexOf(Qdc.MSBox.getItemWindow(item).name) + 1);
    }

    @Test
    void missionLogShowsEachMissionsProgress() {
        assertEquals("0/10", missionProgress(Items.SAND));
        List<String> text = host.screenText();
        assertTrue(text.containsAll(List.of("Research Mission Log", "Page 1/6")), text.toString());

        inv().setItem(9, new ItemStack(Items.SAND)); // discovered in the Item Disassembler
        menu(3);
        host.click(23, 114);
        assertEquals("1/10", missionProgress(Items.SAND));

        host.logout();
        host.login();
        assertEquals("1/10", missionProgress(Items.SAND));
    }
}
