/*
 * Checks the particle rules that the core features rely on: adding, checking and removing amounts,
 * combining and multiplying collections, formatting amount text, counting how many items can be
 * made, and loading saved particle and discovery data. Each test starts from an empty particle box
 * on one shared, logged-in player. The pc helper builds collections from type/amount pairs, and
 * repeating a type within one collection is allowed.
 */
package com.zaltavex.qdc_core;

import com.zaltavex.qdc_core.API.ENUMS.ParticleType;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.ParticleBox;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_core.boxes.discoveryBox.classes.DiscoveryItem;
import com.zaltavex.qdc_core.core.providers.DiscoveryStoreProvider;
import com.zaltavex.qdc_core.core.providers.ManaStoreProvider;

import java.math.BigDecimal;

import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

import static org.junit.jupiter.api.Assertions.*;

/** The particle rules the core jobs rest on: add/remove/check, collections, amount text, save and load. */
class ParticleRulesTest {
    static Host host;
    /**
     * Reassigned before each test, it points at the same particle box that the Qdc_Api calls
     * change.
     */
    static ParticleBox box;

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
    }

    @BeforeEach
    void emptyBox() {
        box = Qdc.MSBox.particleBox;
        // The box is emptied so that each test's amounts start from zero.
        box.clear();
    }

    @Test
    void removalIsGrantedOnlyWhenEveryTypeIsCovered() {
        Qdc_Api.addParticles(pc(ParticleType.NATURE, 10, ParticleType.FOOD, 2));
        assertTrue(Qdc_Api.requestParticleRemove(pc(ParticleType.NATURE, 4, ParticleType.FOOD, 2)));
        assertEquals("10", box.NATURE.stringVal, "a check takes nothing");
        Qdc_Api.removeParticles(pc(ParticleType.NATURE, 4, ParticleType.FOOD, 2));
        // Worked example: 10 - 4 = 6 NATURE, and 2 - 2 = 0 FOOD.
        assertEquals("6", box.NATURE.stringVal);
        assertEquals("0", box.FOOD.stringVal);

        // not enough FOOD: refused, and the check reports what could be taken of each type
        ParticleCollection want = pc(ParticleType.NATURE, 4, ParticleType.FOOD, 0.5);
        assertFalse(Qdc_Api.requestParticleRemove(want));
        // Worked example: 0.5 FOOD is wanted but 0 is held, so the request is refused. The check
        // still reports the NATURE that could be taken (4) and 0 for FOOD.
        assertTrue(Qdc_Api.checkForParticleRemove(want).isEqualTo(pc(ParticleType.NATURE, 4, ParticleType.FOOD, 0)));
        // added per item times a count
        Qdc_Api.addParticles(pc(ParticleType.GEM, 0.5), 3);
        // Worked example: 0.5 per item × 3 = 1.5.
        assertEquals("1.5", box.GEM.stringVal);
    }

    @Test
    void collectionsCombineAndMultiplyWithoutChangingTheirSources() {
        // catalogue values are shared between collections: combining or multiplying must not change them
        ParticleItem shared = new ParticleItem(ParticleType.NATURE, 1);
        ParticleCollection catalogue = new ParticleCollection();
        catalogue.add(shared);
        ParticleCollection recipe = new ParticleCollection();
        recipe.addOtherParticleCollection(catalogue, true);
        recipe.addOtherParticleCollection(catalogue, true);
        // A null collection is skipped without error.
        recipe.addOtherParticleCollection(null, true);
        ParticleCollection doubled = recipe.multiply(2);

        // Two additions of the same type merge into one entry instead of two.
        assertEquals(1, recipe.particleList.size());
        assertTrue(recipe.isEqualTo(pc(ParticleType.NATURE, 2)));
        assertTrue(doubled.isEqualTo(pc(ParticleType.NATURE, 4)));
        // The shared item still holds 1.0, so the combined and doubled collections did not change
        // the catalogue's item.
        assertEquals(1.0, shared.amount);
        assertTrue(catalogue.isEqualTo(pc(ParticleType.NATURE, 1)));
        // compared by total per type, however split
        assertTrue(pc(ParticleType.NATURE, 1, ParticleType.NATURE, 3).isEqualTo(pc(ParticleType.NATURE, 4)));
        assertFalse(pc(ParticleType.NATURE, 4).isEqualTo(pc(ParticleType.NATURE, 4, ParticleType.FOOD, 0.5)));
    }

    @Test
    void amountTextIsTruncatedAndAbbreviated() {
        Qdc_Api.addParticles(pc(ParticleType.NATURE, 12345.6789, ParticleType.FOOD, 2_500_000, ParticleType.METAL, 9999.9999,
                ParticleType.GEM, 1.239));
        // A box's stringVal cuts amounts to three decimals and shortens thousands to K and
        // millions to M. 9999.9999 stays unshortened as 9999.999.
        assertEquals("12.345K", box.NATURE.stringVal);
        assertEquals("2.5M", box.FOOD.stringVal);
        assertEquals("9999.999", box.METAL.stringVal);
        assertEquals("1.239", box.GEM.stringVal);
        // getParticleAmountString cuts to two decimals and does not abbreviate, so 12345.6789
        // becomes 12345.67.
        assertEquals("1.23", Qdc_Api.getParticleAmountString(ParticleType.GEM));
        assertEquals("12345.67", Qdc_Api.getParticleAmountString(ParticleType.NATURE));
        assertEquals("100", Qdc_Api.getParticleAmountString(ParticleType.MANA_MAX));
        // The amount is truncated, not rounded: 0.125 becomes 0.12, not 0.13.
        assertEquals("0.12", new ParticleItem(ParticleType.NATURE, 0.125).stringVal);
    }

    @Test
    void itemsThatCanBeMadeFollowTheScarcestType() {
        ParticleCollection need = pc(ParticleType.NATURE, 2, ParticleType.FOOD, 5, ParticleType.MANA, 1);
        ParticleCollection have = pc(ParticleType.NATURE, 9, ParticleType.FOOD, 11);
        // Worked example: NATURE 9 / 2 = 4 and FOOD 11 / 5 = 2, so 2 items can be made. MANA has
        // no entry in have, and the last argument is used for it instead.
        assertEquals(2, Qdc.MSBox.countItemsThatCanBeCreated(need, have, 1), "mana ignored");
        assertEquals(0, Qdc.MSBox.countItemsThatCanBeCreated(need, have, 0), "no mana");
        // A type that needs 0 does not limit the count, so only NATURE's 9 / 2 = 4 counts.
        assertEquals(4, Qdc.MSBox.countItemsThatCanBeCreated(pc(ParticleType.NATURE, 2, ParticleType.GEM, 0), have, 0));
    }

    @Test
    void amountsComeBackExactlyAndAFreshPlayerStartsAtStartMana() {
        Qdc_Api.addParticles(pc(ParticleType.NATURE, 0.1, ParticleType.NATURE, 0.2, ParticleType.METAL, 25_000_000));
        BigDecimal nature = box.NATURE.amount;
        host.save();
        host.logout();
        host.login();
        // equals on BigDecimal also compares scale, so 0.1 + 0.2 must reload with the same digits
        // and scale it was saved with.
        assertEquals(nature, box.NATURE.amount);
        assertEquals(0, box.METAL.amount.compareTo(new BigDecimal("25000000")));
        // After a normal save and reload, the maximum is the starting maximum mana.
        assertEquals(0, box.MANA_MAX.amount.compareTo(BigDecimal.valueOf(Qdc.START_MAX_MANA)));

        // a new player's store holds no max yet (0): the box keeps the starting maximum
        host.player.getCapability(ManaStoreProvider.capability).ifPresent(s -> {
            s.setManaAmount(3);
            s.setManaMaxAmount(0);
        });
        // Clearing first makes loadData the only source of the box's state.
        Qdc.MSBox.clear();
        Qdc.MSBox.loadData(host.player);
        assertEquals("3", box.MANA.stringVal);
        assertEquals(0, box.MANA_MAX.amount.compareTo(BigDecimal.valueOf(Qdc.START_MAX_MANA)));
    }

    @Test
    void savedDiscoveriesSkipUnknownNamesAndKeepCountsInStep() {
        host.player.getCapability(DiscoveryStoreProvider.capability).ifPresent(s -> {
            // Names and counts are matched by position. The unknown first name is dropped, so
            // oak_log takes the second count (4) and stick has no count left, giving 0.
            s.setIdListString("no_such_item,oak_log,stick");
            s.setCountListString("3,4");
        });
        Qdc.MSBox.clear();
        Qdc.MSBox.loadData(host.player);
        assertEquals(2, Qdc.MSBox.discoveryBox.discoveryList.size());
        DiscoveryItem log = Qdc.MSBox.discoveryBox.discoveryList.get(0);
        assertSame(Items.OAK_LOG, log.item);
        assertEquals(4, log.count);
        assertEquals(0, Qdc.MSBox.discoveryBox.discoveryList.get(1).count);
        assertTrue(Qdc_Api.isItemDiscovered(Items.STICK));
    }

    static ParticleCollection pc(Object... typeAndAmount) {
        ParticleCollection pc = new ParticleCollection();
        for (int i = 0; i < typeAndAmount.length; i += 2) {
            pc.add(new ParticleItem((ParticleType) typeAndAmount[i], ((Number) typeAndAmount[i + 1]).doubleValue()));
        }
        return pc;
    }
}
