/*
 * Drives the core mod's login, player-data, tooltip, tick, loot and HUD behaviour through one
 * shared host and player, and checks chat lines, inventory contents, static Qdc state and rendered
 * text. All tests read or write the same static boxes under Qdc.MSBox, so tests reset what they
 * rely on by clearing the particle box, relogging, or restoring intervals and flags in finally
 * blocks. The loot tests seed each loot box's Random so that their drop counts repeat from run to
 * run. newModDrops compares world drops by identity to isolate the stacks that one action adds.
 */
package com.zaltavex.qdc_core;

import com.zaltavex.qdc_biome_portal.Qdc_Biome_Portal;
import com.zaltavex.qdc_biome_portal.capabilities.box.CapabilityFunctions;
import com.zaltavex.qdc_core.API.ENUMS.ParticleType;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.discoveryBox.classes.DiscoveryItem;
import com.zaltavex.qdc_core.boxes.particleBox.ParticleBox;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_core.boxes.researchMissionsBox.classes.ResearchMission;
import com.zaltavex.qdc_core.core.init.ItemInit;
import com.zaltavex.qdc_core.time_functions.TimeFunctions;

import java.awt.Point;
import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.StringJoiner;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;
import standin.PatronService;

import static org.junit.jupiter.api.Assertions.*;

/** C2-C7 and C9: login, player data, tooltip, game tick, mob and block loot, HUD, through the host. */
class CoreJobsTest {
    /**
     * Started once and shared by every test in the class. Its player carries state from one test
     * to the next unless a test resets it.
     */
    static Host host;

    @BeforeAll
    static void start() {
        // Logging in here gives the player its capabilities and builds the catalogue before any
        // test reads them.
        host = Host.start();
        host.login();
    }

    // ---- C2 login

    @Test
    void loginGivesMenuItemOnceChecksPremiumAndBuildsCatalogue() {
        // The login runs a second time inside this test, so a menu-item count of exactly 1 shows
        // that a repeated login does not hand the item out again.
        relog();
        assertEquals(1, host.player.getInventory().countItem(ItemInit.GUI_SETTINGS.get()));
        assertEquals(List.of("User is NOT a patreon, interval set to 5 seconds."), host.chat());
        assertFalse(Qdc.isPremium);
        // built on the first login only: a second one adds no duplicates
        assertEquals(49, Qdc.MSBox.windowBox.windowList.size());
        assertEquals(1167, Qdc.MSBox.itemBox.itemList.size());
        // base values, and values carried through the host's crafting recipes (4 planks from a log,
        // a block from 9 ingots; ingots stay base because block and ingot are each other's recipe)
        assertEquals("NATURE=1.0", values(Items.OAK_LOG));
        // Each derived value is the source value divided by the recipe's output count. One log
        // (1.0) makes 4 planks, so each plank is 0.25. Two planks (0.5) make 4 sticks, so each
        // stick is 0.125.
        assertEquals("NATURE=0.25", values(Items.OAK_PLANKS));
        assertEquals("NATURE=0.125", values(Items.STICK));
        assertEquals("METAL=1.0", values(Items.IRON_INGOT));
        assertEquals("METAL=9.0", values(Items.IRON_BLOCK));
        assertEquals("FOOD=3.0", values(Items.BREAD));
        // Worked example: one coal and one stick make 4 torches. That gives METAL 1.0 / 4 = 0.25
        // and NATURE 0.125 / 4 = 0.03125.
        assertEquals("METAL=0.25,NATURE=0.03125", values(Items.TORCH));
    }

    @Test
    void patronLoginShortensManaInterval() {
        // The patron list must be changed before the relog because premium status is decided at
        // login.
        PatronService.PATRONS.add(Host.PLAYER_NAME);
        try {
            relog();
            assertTrue(Qdc.isPremium);
            // 4000 ms matches the "4 seconds" in the chat line, and 5000 ms is the non-patron
            // value restored below.
            assertEquals(4000, Qdc.mana_interval);
            assertEquals(List.of("User is a patreon, interval set to 4 seconds."), host.chat());
        } finally {
            // The name is removed and the player relogs, so later tests run as a non-patron.
            PatronService.PATRONS.remove(Host.PLAYER_NAME);
            relog();
            Qdc.mana_interval = 5000; // the non-patron login leaves the interval as it was
        }
        assertFalse(Qdc.isPremium);
    }

    // ---- C3 player data

    @Test
    void playerDataLastsThroughSaveRespawnAndLogin() {
        ParticleBox box = Qdc.MSBox.particleBox;
        box.clear();
        Qdc_Api.addParticles(particles(ParticleType.NATURE, 12.5, ParticleType.GEM, 3, ParticleType.MANA, 7));
        box.MANA_MAX.amount = new BigDecimal("150");
        Qdc.MSBox.setItemDiscovered(new DiscoveryItem(Items.OAK_LOG, 4));
        Qdc.MSBox.guiDataBox.showGui = true;
        Qdc.MSBox.guiDataBox.guiConverterWindowLocation = new Point(3, 4);
        // The state staged above covers particles, maximum mana, one discovery, the HUD flag and a
        // window position, and it is written only by this save.
        host.save();

        host.logout();
        // After logout nothing of the staged state is left in memory, so every value seen after
        // the next login must have come from saved data.
        assertEquals(0, Qdc_Api.getParticleAmount(ParticleType.NATURE).signum());
        assertFalse(Qdc_Api.isItemDiscovered(Items.OAK_LOG));
        assertFalse(Qdc.MSBox.guiDataBox.showGui);
        // The research mission's discovered list is emptied along with the discovery box.
        assertTrue(mission(Items.OAK_LOG).discoveredItems.isEmpty());

        host.login();
        assertEquals("12.5", Qdc_Api.getParticleAmountString(ParticleType.NATURE));
        assertEquals("3", Qdc_Api.getParticleAmountString(ParticleType.GEM));
        assertEquals("7", Qdc_Api.getParticleAmountString(ParticleType.MANA));
        assertEquals("150", Qdc_Api.getParticleAmountString(ParticleType.MANA_MAX));
        assertTrue(Qdc_Api.isItemDiscovered(Items.OAK_LOG));
        // The discovery count of 4 survives the round trip, not just the discovered flag.
        assertEquals(4, Qdc.MSBox.discoveryBox.discoveryList.stream().filter(d -> d.item == Items.OAK_LOG).findFirst().get().count);
        assertTrue(mission(Items.OAK_LOG).discoveredItems.contains(Items.OAK_LOG));
        assertTrue(Qdc.MSBox.guiDataBox.showGui);
        assertEquals(new Point(3, 4), Qdc.MSBox.guiDataBox.guiConverterWindowLocation);
        // A window position that was never set loads back as null instead of taking a default
        // value.
        assertNull(Qdc.MSBox.guiDataBox.guiDisassemblerWindowLocation);

        // a respawn writes into the new player without a world save, and so does a logout
        Qdc_Api.addParticles(particles(ParticleType.NATURE, 1));
        host.respawn();
        Qdc_Api.addParticles(particles(ParticleType.NATURE, 100));
        relog();
        // Worked example: 12.5 loaded + 1 added before the respawn + 100 added after it = 113.5.
        assertEquals("113.5", Qdc_Api.getParticleAmountString(ParticleType.NATURE));
    }

    // ---- C4 tooltip

    @Test
    void tooltipShowsParticlesAndDiscovery() {
        // Below the item name the tooltip shows a separator, one line per particle type, and the
        // discovery status.
        assertEquals(List.of("____________", "NATURE : 0.25", "Discovered: NO"), tooltipLines(Items.OAK_PLANKS));
        Qdc.MSBox.setItemDiscovered(new DiscoveryItem(Items.OAK_PLANKS, 1));
        assertEquals(List.of("____________", "NATURE : 0.25", "Discovered: YES"), tooltipLines(Items.OAK_PLANKS));
        // whole amounts without decimals, several types one line each
        assertEquals(List.of("____________", "METAL : 9", "Discovered: NO"), tooltipLines(Items.IRON_BLOCK));
        // The torch's 0.03125 is shown as 0.03, so the amount is cut to two decimals.
        assertEquals(List.of("____________", "METAL : 0.25", "NATURE : 0.03", "Discovered: NO"), tooltipLines(Items.TORCH));
        // an item outside the catalogue keeps its plain tooltip
        assertEquals(List.of(), tooltipLines(ItemInit.GUI_SETTINGS.get()));
    }

    // ---- C5 game tick

    @Test
    void manaGrowsEachIntervalUpToItsMaximum() {
        ParticleBox box = Qdc.MSBox.particleBox;
        try {
            // An interval of 0 makes every tick event due, so each event can add mana.
            Qdc.mana_interval = 0; // every tick event is due
            box.MANA.amount = new BigDecimal("99.75");
            host.tick(1); // 0.1 per due event while below MANA_MAX (100)
            // Worked example: three due events take 99.75 to 99.85, then 99.95, then 100.05. The
            // amount then stands at or above the maximum and stops growing, so it can pass
            // MANA_MAX by up to one step.
            assertEquals(100.05, box.MANA.amount.doubleValue(), 1e-9);
            host.tick(2);
            // Further ticks leave the amount at 100.05 because it is no longer below the maximum.
            assertEquals(100.05, box.MANA.amount.doubleValue(), 1e-9);

            Qdc.mana_interval = 3_600_000; // not due again within the test
            box.MANA.amount = new BigDecimal("50");
            host.tick(5);
            // compareTo is used so that the scale of the BigDecimal does not affect the
            // comparison.
            assertEquals(0, box.MANA.amount.compareTo(new BigDecimal("50")));
        } finally {
            Qdc.mana_interval = 5000;
        }
    }

    @Test
    void perMinuteIncrementCountsWhatCameInThatMinute() {
        // Relogging sets the starting amounts, so only particles added after this point count
        // toward the minute.
        relog(); // the login takes the amounts the minute is measured from
        Qdc_Api.addParticles(particles(ParticleType.NATURE, 30));
        // Moving the start back by 61 seconds means the minute has already passed when the clock
        // is next read.
        Qdc.start = Instant.now().minusSeconds(61);
        // Worked example: 840 game ticks × 6 events = 5040 events, which passes the 5000th event
        // where the clock is read.
        host.tick(840); // the clock is read every 5000 tick events (6 per game tick here)
        // The 30 NATURE added since login is the whole increment, and a type that received nothing
        // shows 0.
        assertEquals(30.0, Qdc.MSBox.particleBox.NATURE.increment);
        assertEquals(0.0, Qdc.MSBox.particleBox.FOOD.increment);
    }

    @Test
    void revelationTimerEndsWithMessageAndRewards() {
        Qdc.isRevelationReady = false;
        // A fresh snapshot means almost no time has passed. 11 ticks give 66 events, enough for
        // one read at the 60th event.
        Qdc.revelationTimeSnapshot = System.currentTimeMillis();
        host.tick(11); // the timer is read every 60 tick events
        assertFalse(Qdc.isRevelationReady);
        // Both strings are accepted because a second may pass between taking the snapshot and
        // reading the timer.
        assertTrue(Set.of("09:59", "10:00").contains(TimeFunctions.generateTimeLeftString()));
        assertFalse(host.chat().contains("A new Quantum Revelation Reward is ready!"));

        // Moving the snapshot back 600,000 ms (ten minutes) makes the next read find the timer
        // finished.
        Qdc.revelationTimeSnapshot = System.currentTimeMillis() - 600_000;
        host.tick(11);
        assertTrue(Qdc.isRevelationReady);
        assertTrue(host.chat().contains("A new Quantum Revelation Reward is ready!"));
        assertEquals(2, Qdc.revelationRewards.size());
        // The first reward is drawn from the quantum parts and the second from the compact parts.
        assertTrue(quantumParts().contains(Qdc.revelationRewards.get(0)));
        assertTrue(List.of(ItemInit.QUANTUM_COMPACT_CORE.get(), ItemInit.QUANTUM_COMPACT_TRANSMITTER.get(),
                ItemInit.QUANTUM_COMPACT_RECIEVER.get()).contains(Qdc.revelationRewards.get(1)));
    }

    // ---- C6 mob kill loot

    @Test
    void mobsKilledByThePlayerSometimesDropOneQuantumPart() {
        // Seeding with 1 makes the run of drops repeat. The bounds only check that some kills drop
        // a part and some do not.
        Qdc.MSBox.lootBox.rand = new Random(1);
        List<ItemStack> drops = newModDrops(() -> {
            // 1000 damage kills each zombie in one player hit, so every death is credited to the
            // player.
            for (int i = 0; i < 40; i++) host.attack(host.spawn(EntityType.ZOMBIE, 5, 64, 5), 1000);
        });
        assertTrue(drops.size() > 0 && drops.size() < 40, "about 1 in 5: " + drops.size());
        for (ItemStack s : drops) {
            assertTrue(quantumParts().contains(s.getItem()), s.toString());
            assertEquals(1, s.getCount());
        }
        // deaths no player caused drop nothing
        assertEquals(List.of(), newModDrops(() -> {
            for (int i = 0; i < 40; i++) {
                LivingEntity z = host.spawn(EntityType.ZOMBIE, 5, 64, 5);
                // The death event is posted directly with a fall source and no attacking entity,
                // so no player is involved.
                MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(z, new DamageSource("fall", null)));
            }
        }));
    }

    // ---- C7 block break loot and protected blocks

    @Test
    void brokenBlocksDropByTheirTypeAndProtectedBlocksStay() {
        Qdc.MSBox.blockLootBox.rand = new Random(2);
        // An empty hand keeps any enchantment from changing the dirt drops.
        host.hold(ItemStack.EMPTY);
        List<ItemStack> drops = newModDrops(() -> breakRepeatedly(Blocks.DIRT, 50));
        assertTrue(drops.size() > 0 && drops.size() < 50, "dirt is NATURE, about 1 in 5: " + drops.size());
        for (ItemStack s : drops) {
            assertTrue(quantumParts().contains(s.getItem()), s.toString());
            assertEquals(1, s.getCount());
        }
        // a block whose item has no particle values has no type and never drops
        assertEquals(List.of(), newModDrops(() -> breakRepeatedly(Blocks.BEDROCK, 50)));

        // Each protected block is placed at the same spot, replacing the one before it. A refused
        // break must leave that block in place.
        for (Block b : List.of(com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_RAY.get(),
                com.zaltavex.qdc_transport.core.init.BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get(),
                com.zaltavex.qdc_merger.core.init.BlockInit.NATURE_TIER_1.get())) {
            BlockPos pos = new BlockPos(0, 70, 0);
            host.setBlock(pos, b);
            assertFalse(host.breakBlock(pos));
            assertSame(b, host.level.getBlockState(pos).getBlock());
        }
    }

    @Test
    void fortuneAddsItsLevelToTheDropAmongOtherEnchantments() {
        // Worked example: Fortune 3 gives 1 + 3 = 4 items per drop. Efficiency on the same pick
        // does not change the count.
        Qdc.MSBox.blockLootBox.rand = new Random(3);
        ItemStack pick = new ItemStack(Items.DIAMOND_PICKAXE);
        pick.enchant(Enchantments.EFFICIENCY, 1);
        pick.enchant(Enchantments.FORTUNE, 3);
        host.hold(pick);
        List<ItemStack> drops = newModDrops(() -> breakRepeatedly(Blocks.DIRT, 50));
        assertFalse(drops.isEmpty());
        for (ItemStack s : drops) assertEquals(4, s.getCount());
        // The hand is emptied again because the host's held item outlives this test.
        host.hold(ItemStack.EMPTY);
    }

    // ---- C9 HUD

    @Test
    void hudShowsParticleRowsAntiGravityAndPortal() {
        Qdc.MSBox.guiDataBox.showGui = false;
        // With showGui off, the HUD draws no text at all.
        assertEquals(List.of(), host.renderHud());

        Qdc.MSBox.guiDataBox.showGui = true;
        ParticleBox box = Qdc.MSBox.particleBox;
        box.clear();
        // Worked example of the rows: 12345 NATURE becomes "12.345K" with a per-minute rate, 2.5
        // FOOD shows as is, METAL and GEM show 0, MANA is drawn against the default maximum of
        // 100, and the last row is the anti-gravity state.
        Qdc_Api.addParticles(particles(ParticleType.NATURE, 12345, ParticleType.FOOD, 2.5, ParticleType.MANA, 40));
        try {
            List<String> hud = host.renderHud();
            assertEquals(6, hud.size(), hud.toString());
            // The rate pattern allows a minus sign and exponent notation, because the per-minute
            // figure is not fixed in this test.
            assertTrue(hud.get(0).matches("12\\.345K  \\[-?[0-9.E]+/min\\]"), hud.get(0));
            assertTrue(hud.get(1).startsWith("2.5  ["), hud.get(1));
            assertTrue(hud.get(2).startsWith("0  [") && hud.get(3).startsWith("0  ["), hud.toString());
            assertEquals("40 / 100", hud.get(4));
            assertEquals("Off ", hud.get(5));
            assertFalse(hudIcons().contains(com.zaltavex.qdc_biome_portal.core.init.ItemInit.PORTAL_TABLET.get()));

            host.player.setNoGravity(true);
            Qdc_Biome_Portal.portalPos = new BlockPos(3, 64, 3);
            // Saving stores the portal position on the player, and with it stored the HUD adds the
            // portal tablet icon.
            CapabilityFunctions.saveData(host.player); // the portal is active while a position is stored
            assertEquals("On ", host.renderHud().get(5));
            assertTrue(hudIcons().contains(com.zaltavex.qdc_biome_portal.core.init.ItemInit.PORTAL_TABLET.get()));
        } finally {
            host.player.setNoGravity(false);
            // Gravity, the portal state and the HUD flag are all restored here, since the player
            // is shared with later tests.
            CapabilityFunctions.setPortalInactive(host.player);
            Qdc.MSBox.guiDataBox.showGui = false;
        }
    }

    // ---- helpers

    static void relog() {
        // Logging out and in again reruns the login path and reloads the player's saved data.
        host.logout();
        host.login();
    }

    /**
     * Arguments come in type/amount pairs. An odd count fails on the missing amount, and a wrong
     * type fails its cast.
     */
    static ParticleCollection particles(Object... typeAndAmount) {
        ParticleCollection pc = new ParticleCollection();
        for (int i = 0; i < typeAndAmount.length; i += 2) {
            pc.add(new ParticleItem((ParticleType) typeAndAmount[i], ((Number) typeAndAmount[i + 1]).doubleValue()));
        }
        return pc;
    }

    static String values(Item item) {
        StringJoiner j = new StringJoiner(",");
        // Entries are joined in list order as TYPE=amount, so the expected strings depend on the
        // order in which the catalogue lists types.
        for (ParticleItem pi : Qdc_Api.getItemParticles(item).particleList) j.add(pi.type + "=" + pi.amount);
        return j.toString();
    }

    /** The lines listeners add under the item's name. */
    static List<String> tooltipLines(Item item) {
        // The first line is the item name, and the sublist drops it. An item with no added lines
        // therefore gives an empty list.
        List<String> l = host.tooltip(new ItemStack(item));
        return l.subList(1, l.size());
    }

    static ResearchMission mission(Item item) {
        // A mission is matched to an item through the name of the item's catalogue window. An item
        // with no matching mission fails the test.
        String window = Qdc.MSBox.getItemWindow(item).name;
        for (ResearchMission m : Qdc.MSBox.researchMissionBox.missionList) if (m.name.equals(window)) return m;
        throw new AssertionError("no mission for " + window);
    }

    static List<Item> quantumParts() {
        return List.of(ItemInit.QUANTUM_RECIEVER.get(), ItemInit.QUANTUM_TRANSMITTER.get(), ItemInit.QUANTUM_CORE.get(),
                ItemInit.QUANTUM_KNOWLEDGE.get());
    }

    /** The stacks of this mod's items that appear in the world while the action runs. */
    static List<ItemStack> newModDrops(Runnable action) {
        // An identity set is used so that a stack counts as new when it is a new object, even if
        // it looks the same as an existing stack.
        Set<ItemStack> before = Collections.newSetFromMap(new IdentityHashMap<>());
        before.addAll(host.droppedItems());
        action.run();
        List<ItemStack> res = new ArrayList<>();
        for (ItemStack s : host.droppedItems()) {
            // Only stacks whose registry namespace is this mod's id count, which excludes the
            // vanilla loot the same kills or breaks produce.
            if (!before.contains(s) && ForgeRegistries.ITEMS.getKey(s.getItem()).getNamespace().equals(Qdc.MOD_ID)) res.add(s);
        }
        return res;
    }

    static void breakRepeatedly(Block block, int times) {
        // One fixed position is reused, and each setBlock replaces the block broken in the
        // previous pass.
        BlockPos pos = new BlockPos(8, 63, 8);
        for (int i = 0; i < times; i++) {
            host.setBlock(pos, block);
            host.breakBlock(pos);
        }
    }

    /** The item icons one HUD frame draws. */
    static List<Item> hudIcons() {
        // A fresh GuiGraphics records the item stacks drawn by the listeners of the chat overlay
        // event, giving the icons of one frame.
        GuiGraphics gg = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.Chat(gg, 0f));
        List<Item> l = new ArrayList<>();
        for (ItemStack s : gg.getItems()) l.add(s.getItem());
        return l;
    }
}
