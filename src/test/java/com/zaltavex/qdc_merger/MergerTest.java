/*
 * Exercises the merger mod end to end through one shared Host that starts once and logs a player
 * in, so every test acts on the same world and player. Before each test the core particle store is
 * zeroed, the static Qdc_Merger.MSBox is cleared, the 30 s window restarts, and the player holds
 * nothing and stands upright. Core mana regeneration is switched off, so core amounts change only
 * through what a test does. Tests drive redstone pulses, clicks, ticks, saves, logins and
 * rendering on the Host, then check block states, the core store through Qdc_Api, MSBox and the
 * chat log.
 */
package com.zaltavex.qdc_merger;

import com.zaltavex.qdc_core.API.ENUMS.ParticleType;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_merger.core.init.BlockInit;
import com.zaltavex.qdc_merger.core.init.ItemInit;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import standin.Host;

import static org.junit.jupiter.api.Assertions.*;

/** G1-G5: the block dispenser, pushing/pulling/merging tier blocks, the 30 s payout, the saved box, the panel. */
class MergerTest {
    /**
     * Shared by every test, so world blocks and player state carry over; reset undoes the parts
     * the assertions depend on.
     */
    static Host host;

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
        // With the largest possible interval the core never adds mana by itself, which keeps exact
        // checks such as total() and the mana cap stable.
        Qdc.mana_interval = Long.MAX_VALUE; // no core mana trickle between the checks
    }

    @BeforeEach
    void reset() {
        // Starting the window now means no payout falls inside a test's few ticks unless the test
        // backdates regenTimeStart, as g3 does.
        Qdc_Merger.regenTimeStart = System.currentTimeMillis(); // a fresh 30 s window per test
        host.player.setShiftKeyDown(false);
        host.hold(ItemStack.EMPTY);
        setCore(0, 0, 0, 0, 0);
        Qdc_Merger.MSBox.clear();
    }

    /** Sets the core particle store through the mod's API (removes what it holds, then gives the amounts). */
    static void setCore(double nature, double food, double metal, double gem, double mana) {
        // Reads each of the five current amounts into held and removes exactly that much, which
        // zeroes the store before the requested amounts are added. Example: nature at 7 has 7
        // removed, leaving 0, and adding 1000 leaves 1000.
        ParticleCollection held = new ParticleCollection();
        ParticleCollection give = new ParticleCollection();
        double[] amounts = {nature, food, metal, gem, mana};
        ParticleType[] types = {ParticleType.NATURE, ParticleType.FOOD, ParticleType.METAL, ParticleType.GEM, ParticleType.MANA};
        for (int i = 0; i < types.length; i++) {
            held.add(new ParticleItem(types[i], Qdc_Api.getParticleAmount(types[i]).doubleValue()));
            give.add(new ParticleItem(types[i], amounts[i]));
        }
        Qdc_Api.removeParticles(held);
        Qdc_Api.addParticles(give);
    }

    static double core(ParticleType t) {
        return Qdc_Api.getParticleAmount(t).doubleValue();
    }

    static double box(ParticleType t) {
        return Qdc_Merger.MSBox.getParticleAmount(t).doubleValue();
    }

    static Block at(BlockPos pos) {
        return host.level.getBlockState(pos).getBlock();
    }

    /** Places a dispenser (the player looks south, so it faces north) and lets its first tick find its front. */
    static BlockPos placeDispenser(BlockPos pos) {
        assertTrue(host.place(pos, ItemInit.BLOCK_DISPENSER.get()));
        host.tick(1);
        return pos.north();
    }

    /**
     * On then off, one tick each: the off tick makes the next pulse a fresh rising edge.
     */
    static void pulse(BlockPos pos) {
        host.power(pos, 15);
        host.tick(1);
        host.power(pos, 0);
        host.tick(1);
    }

    @Test
    void g1_pulsePaysTheParticlesAndPlacesATierOneBlock() {
        BlockPos pos = new BlockPos(100, 64, 100);
        BlockPos front = placeDispenser(pos);
        // The test does not choose the type; it reads whichever tier-1 block was placed and looks
        // up that type's cost and box increase.
        Map<Block, ParticleType> tier1 = Map.of(BlockInit.NATURE_TIER_1.get(), ParticleType.NATURE, BlockInit.FOOD_TIER_1.get(), ParticleType.FOOD,
                BlockInit.METAL_TIER_1.get(), ParticleType.METAL, BlockInit.GEM_TIER_1.get(), ParticleType.GEM, BlockInit.MANA_TIER_1.get(), ParticleType.MANA);
        Map<ParticleType, Double> cost = Map.of(ParticleType.NATURE, 250.0, ParticleType.FOOD, 100.0, ParticleType.METAL, 50.0, ParticleType.GEM, 5.0, ParticleType.MANA, 50.0);
        Map<ParticleType, Double> base = Map.of(ParticleType.NATURE, 0.1, ParticleType.FOOD, 0.05, ParticleType.METAL, 0.03, ParticleType.GEM, 0.01, ParticleType.MANA, 0.05);

        setCore(1000, 1000, 1000, 1000, 1000);
        pulse(pos);
        ParticleType type = tier1.get(at(front));
        assertNotNull(type, "no tier-1 block in front: " + at(front));
        assertEquals(1000 - cost.get(type), core(type), 1e-6);
        // Example: a nature block leaves 1000 - 250 = 750 in the core, the chat reads "250.0
        // NATURE particles removed." because the Double prints with a decimal, and box nature
        // becomes 0.1.
        assertEquals(cost.get(type) + " " + type + " particles removed.", last(host.chat()));
        assertEquals(base.get(type), box(type), 1e-6);

        // Without the particles nothing is placed, the chat says what was required, and the pulse is spent.
        host.level.removeBlock(front, false);
        // With every type at zero, whichever type the dispenser picks next cannot be paid.
        setCore(0, 0, 0, 0, 0);
        pulse(pos);
        assertEquals(Blocks.AIR, at(front));
        assertTrue(last(host.chat()).endsWith(" particles required."), last(host.chat()));
        assertEquals(0, core(ParticleType.NATURE), 1e-9);
    }

    @Test
    void g1_onlyARisingEdgeWithAirInFrontDispenses() {
        BlockPos pos = new BlockPos(110, 64, 100);
        BlockPos front = placeDispenser(pos);
        setCore(1000, 1000, 1000, 1000, 1000);

        // A held signal dispenses once.
        host.power(pos, 15);
        // The signal stays on: the first ticks dispense, and after the block is removed five more
        // powered ticks place nothing, since there is no new rising edge.
        host.tick(5);
        host.level.removeBlock(front, false);
        host.tick(5);
        assertEquals(Blocks.AIR, at(front));

        // A blocked front spends the pulse without paying.
        host.power(pos, 0);
        // Turning power off and ticking first makes the following pulse a real rising edge, so any
        // failure to dispense comes from the stone alone.
        host.tick(1);
        host.setBlock(front, Blocks.STONE);
        double before = total();
        pulse(pos);
        assertEquals(Blocks.STONE, at(front));
        assertEquals(before, total(), 1e-9);
    }

    /**
     * Sums the five core types, so a payment of any type shows up without knowing which type was
     * chosen.
     */
    static double total() {
        return core(ParticleType.NATURE) + core(ParticleType.FOOD) + core(ParticleType.METAL) + core(ParticleType.GEM) + core(ParticleType.MANA);
    }

    @Test
    void g2_pushPullAndMergeByEmptyHand() {
        Block t1 = BlockInit.NATURE_TIER_1.get();
        BlockPos a = new BlockPos(200, 64, 200);
        host.setBlock(a, t1);

        // Clicking the north face pushes it south, crouching pulls it back north.
        host.useOn(a, Direction.NORTH);
        assertEquals(Blocks.AIR, at(a));
        assertEquals(t1, at(a.south()));
        host.player.setShiftKeyDown(true);
        // Crouching reverses the move: the block comes back one step toward the clicked face.
        host.useOn(a.south(), Direction.NORTH);
        assertEquals(t1, at(a));
        assertEquals(Blocks.AIR, at(a.south()));
        // A pull onto a spot that is taken moves nothing.
        host.setBlock(a.north(), Blocks.STONE);
        host.useOn(a, Direction.NORTH);
        assertEquals(Blocks.STONE, at(a.north()));
        assertEquals(t1, at(a));
        host.setBlock(a.north(), Blocks.AIR);
        host.player.setShiftKeyDown(false);

        // Three in a row merge into tier 2 at the clicked spot; the box loses 3 x 0.1 and gains 0.4.
        Qdc_Merger.MSBox.addParticles(collection(ParticleType.NATURE, 0.3));
        host.setBlock(a.south(), t1);
        host.setBlock(a.south(2), t1);
        host.useOn(a, Direction.NORTH);
        assertEquals(BlockInit.NATURE_TIER_2.get(), at(a));
        assertEquals(Blocks.AIR, at(a.south()));
        assertEquals(Blocks.AIR, at(a.south(2)));
        assertEquals(0.4, box(ParticleType.NATURE), 1e-6);
    }

    @Test
    void g2_noMergeForMixedRowsTierFiveOrAFullHand() {
        BlockPos a = new BlockPos(210, 64, 200);
        Block gem5 = BlockInit.GEM_TIER_5.get();
        Block food1 = BlockInit.FOOD_TIER_1.get();

        // Three tier-5 gems and a food row ending in tier 2 are each placed south from a and
        // clicked; every block must stay where it was.
        for (Block[] row : new Block[][] {{gem5, gem5, gem5}, {food1, food1, BlockInit.FOOD_TIER_2.get()}}) {
            for (int i = 0; i < 3; i++) host.setBlock(a.south(i), row[i]);
            host.useOn(a, Direction.NORTH);
            for (int i = 0; i < 3; i++) assertEquals(row[i], at(a.south(i)));
        }
        // Both values must be exactly zero: reset cleared the box, setBlock adds nothing to it,
        // and no merge may have changed it.
        assertEquals(0, box(ParticleType.GEM));
        assertEquals(0, box(ParticleType.FOOD));

        // With an item in hand neither push nor merge happens.
        BlockPos b = new BlockPos(220, 64, 200);
        host.setBlock(b, food1);
        host.hold(new ItemStack(Items.STICK));
        // Holding a stick, the click neither moves the block nor merges anything, so the spot to
        // the south stays empty.
        host.useOn(b, Direction.NORTH);
        assertEquals(food1, at(b));
        assertEquals(Blocks.AIR, at(b.south()));
    }

    static ParticleCollection collection(ParticleType t, double amount) {
        ParticleCollection c = new ParticleCollection();
        c.add(new ParticleItem(t, amount));
        return c;
    }

    @Test
    void g3_every30SecondsTheBoxIsPaidIntoTheCoreStore() {
        // Different amounts per type (2 to 6) let each payout be traced to its own type.
        ParticleCollection regen = new ParticleCollection();
        regen.add(new ParticleItem(ParticleType.NATURE, 2));
        regen.add(new ParticleItem(ParticleType.FOOD, 3));
        regen.add(new ParticleItem(ParticleType.METAL, 4));
        regen.add(new ParticleItem(ParticleType.GEM, 5));
        regen.add(new ParticleItem(ParticleType.MANA, 6));
        Qdc_Merger.MSBox.addParticles(regen);
        // Mana starts one below MANA_MAX, so adding the box's 6 would pass the cap by 5; the check
        // expects the result to be held at MANA_MAX.
        setCore(0, 0, 0, 0, core(ParticleType.MANA_MAX) - 1);

        // Not yet due: nothing is paid.
        Qdc_Merger.regenTimeStart = System.currentTimeMillis();
        host.tick(4);
        assertEquals(0, core(ParticleType.NATURE), 1e-9);

        // Due: one payout of the box's amounts; mana only up to MANA_MAX.
        Qdc_Merger.regenTimeStart = System.currentTimeMillis() - Qdc_Merger.regenTimeGap;
        host.tick(4);
        assertEquals(2, core(ParticleType.NATURE), 1e-9);
        assertEquals(3, core(ParticleType.FOOD), 1e-9);
        assertEquals(4, core(ParticleType.METAL), 1e-9);
        assertEquals(5, core(ParticleType.GEM), 1e-9);
        assertEquals(core(ParticleType.MANA_MAX), core(ParticleType.MANA), 1e-9);
        assertEquals(2, box(ParticleType.NATURE), 1e-9, "the box is a rate, not spent");
        // Four more ticks pay nothing because the payout starts a new window from that moment.
        host.tick(4);
        assertEquals(2, core(ParticleType.NATURE), 1e-9, "the next payout waits another 30 s");
    }

    @Test
    void g4_theBoxIsSavedPerPlayerAndReadBackAtLogin() {
        // The explicit save happens before logout; logout empties the in-memory box (checked as 0)
        // and login reads the saved values back.
        Qdc_Merger.MSBox.addParticles(collection(ParticleType.FOOD, 1.5));
        host.save();
        host.logout();
        assertEquals(0, box(ParticleType.FOOD));
        host.login();
        assertEquals(1.5, box(ParticleType.FOOD), 1e-9);

        // Respawn hands the box to the new player entity.
        Qdc_Merger.MSBox.addParticles(collection(ParticleType.GEM, 0.25));
        // Gem is added after the last explicit save, and the logout that follows the respawn must
        // still keep it.
        host.respawn();
        host.logout();
        host.login();
        assertEquals(1.5, box(ParticleType.FOOD), 1e-9);
        assertEquals(0.25, box(ParticleType.GEM), 1e-9);

        // A logout saves the box too.
        Qdc_Merger.MSBox.addParticles(collection(ParticleType.METAL, 0.5));
        host.logout();
        host.login();
        assertEquals(0.5, box(ParticleType.METAL), 1e-9);
    }

    @Test
    void g5_theFloatingPanelShowsTheRegenValues() {
        placeDispenser(new BlockPos(300, 64, 300));
        Qdc_Merger.MSBox.addParticles(collection(ParticleType.METAL, 0.75));
        // The world-text list is cleared first, so only strings drawn by this render are checked.
        List<String> text = Minecraft.getInstance().font.getWorldText();
        text.clear();
        host.renderBlockEntities();
        assertTrue(text.containsAll(List.of("Block Dispenser", "PARTICLE", "REGEN", "Nature:", "Food:", "Metal:", "Gem:", "Mana:", "0.75")), text.toString());
        // The last item rendered must be the machine screen item from the qdc_machines mod.
        assertEquals(com.zaltavex.qdc_machines.core.init.ItemInit.QDC_MACHINE_SCREEN.get(), last(host.itemRenderer.getRendered()).getItem());
    }

    /**
     * Fails on an empty list, because get(-1) is out of range.
     */
    static <T> T last(List<T> l) {
        return l.get(l.size() - 1);
    }
}
