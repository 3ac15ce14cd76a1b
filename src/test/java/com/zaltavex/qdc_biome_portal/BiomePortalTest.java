/*
 * Runs the biome portal end to end through a Host that holds a world with one logged-in player and
 * a Portal Core placed once for the whole class. Before each test the player is put back at HOME
 * with the portal inactive, no screen open, the tablet in hand and NATURE at 1000. The helpers set
 * NATURE through Qdc_Api, read the player's block position and the saved portal string, and open
 * the portal by clicking a screen row as the mouse would.
 */
package com.zaltavex.qdc_biome_portal;

import com.zaltavex.qdc_biome_portal.capabilities.box.CapabilityFunctions;
import com.zaltavex.qdc_biome_portal.capabilities.providers.PortalPosStoreProvider;
import com.zaltavex.qdc_biome_portal.common.functions.classes.BiomeSeg;
import com.zaltavex.qdc_biome_portal.common.gui.gui_biome_portal;
import com.zaltavex.qdc_biome_portal.core.init.BlockInit;
import com.zaltavex.qdc_biome_portal.core.init.ItemInit;
import com.zaltavex.qdc_core.API.ENUMS.ParticleType;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import standin.Host;

import static org.junit.jupiter.api.Assertions.*;

/** B1-B5: the Portal Core and Tablet, the Biome Portal screen, the NATURE upkeep, the saved portal state. */
class BiomePortalTest {
    /**
     * The core sits three blocks from HOME along z. HOME is the block that the reset teleport to
     * 0.5, 64, 0.5 lands in, and it is where the portal must send the player back.
     */
    static final BlockPos CORE = new BlockPos(0, 64, 3);
    static final BlockPos HOME = new BlockPos(0, 64, 0);
    /**
     * One Host is shared by all tests, so state a test leaves behind is undone only by reset.
     */
    static Host host;

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
        host.setBlock(CORE, BlockInit.PORTAL_CORE.get());
    }

    /** Each test starts at home with the portal closed, the tablet in hand and plenty of NATURE. */
    @BeforeEach
    void reset() {
        CapabilityFunctions.setPortalInactive(host.player);
        host.closeScreen();
        host.player.teleportTo(0.5, 64, 0.5);
        host.hold(new ItemStack(ItemInit.PORTAL_TABLET.get()));
        setNature(1000);
    }

    /**
     * Adds the difference between the target and the current amount, so a negative difference
     * removes NATURE: going from 1000 to 2 adds -998. The assertion uses compareTo, so a
     * difference in scale, such as 2 against 2.0, does not fail it.
     */
    static void setNature(double amount) {
        ParticleCollection c = new ParticleCollection();
        c.add(new ParticleItem(ParticleType.NATURE, amount - Qdc_Api.getParticleAmount(ParticleType.NATURE).doubleValue()));
        Qdc_Api.addParticles(c);
        assertEquals(0, Qdc_Api.getParticleAmount(ParticleType.NATURE).compareTo(new java.math.BigDecimal(amount)));
    }

    static BlockPos at() {
        return host.player.blockPosition();
    }

    static String stored() {
        // orElseThrow fails the test if the player lacks the capability. The value is a string
        // such as 0,64,0, or empty when no portal is stored.
        return host.player.getCapability(PortalPosStoreProvider.capability).orElseThrow().getpos();
    }

    /** Opens the Biome Portal screen and clicks the biome row, as the player's mouse would; returns its segment. */
    static BiomeSeg openPortalTo(int row) {
        host.use(CORE);
        BiomeSeg seg = Qdc_Biome_Portal.biomesList.get(row);
        AbstractContainerScreen<?> s = (AbstractContainerScreen<?>) host.screen();
        // The click point lies 30 pixels right of the menu's left edge and 20 + 15 per row + 7
        // pixels below its top; for row 2 that is 57.
        int x = (s.width - s.getXSize()) / 2 + 30, y = (s.height - s.getYSize()) / 2 + 20 + row * 15 + 7;
        host.renderScreen(x, y);
        host.click(x, y);
        return seg;
    }

    @Test
    void b1_theCoreUsedWithTheTabletListsTheBiomesFound() {
        host.use(CORE);
        assertInstanceOf(gui_biome_portal.class, host.screen());
        List<String> shown = host.screenText();
        assertTrue(shown.containsAll(List.of("plains", "forest", "desert", "taiga", "savanna", "jungle", "Prev", "Next")), shown.toString());
        // Exactly six biomes are expected, and each listed position must lie in the biome listed
        // with it.
        assertEquals(6, Qdc_Biome_Portal.biomesList.size());
        for (BiomeSeg seg : Qdc_Biome_Portal.biomesList) assertSame(seg.biome, host.level.getBiome(seg.pos).value());
    }

    @Test
    void b1_theCoreRefusesWithoutTheTabletOrWhileActive() {
        host.hold(new ItemStack(Items.STICK));
        host.use(CORE);
        assertNull(host.screen());

        // With the portal active, using the core from elsewhere opens nothing and leaves portalPos
        // at HOME instead of the new spot.
        host.hold(new ItemStack(ItemInit.PORTAL_TABLET.get()));
        openPortalTo(0);
        host.player.teleportTo(40.5, 64, 40.5);
        host.use(CORE);
        assertNull(host.screen());
        assertEquals(HOME, Qdc_Biome_Portal.portalPos, "the return point stays");
    }

    @Test
    void b2_clickingABiomeTeleportsThereAndActivatesThePortal() {
        BiomeSeg seg = openPortalTo(2);
        assertEquals(seg.pos, at());
        assertSame(seg.biome, host.level.getBiome(at()).value());
        assertNull(host.screen());
        assertTrue(CapabilityFunctions.isPortalActive(host.player));
        // The stored string is the home block's coordinates, separated by commas.
        assertEquals("0,64,0", stored());
    }

    @Test
    void b3_theUpkeepPaysNatureAndUnpaidSendsThePlayerBack() {
        BiomeSeg seg = openPortalTo(1);
        setNature(2);
        // Two player-tick calls per game tick, one payment of 1 NATURE per 10 calls.
        host.tick(5);
        // Starting from 2, the first five ticks make one payment and leave 1, and the next five
        // leave 0. The player stays put as long as each payment succeeds.
        assertEquals(1, Qdc_Api.getParticleAmount(ParticleType.NATURE).doubleValue(), 1e-9);
        host.tick(5);
        assertEquals(0, Qdc_Api.getParticleAmount(ParticleType.NATURE).doubleValue(), 1e-9);
        assertEquals(seg.pos, at());
        // Five more ticks find nothing to pay, so the player is sent to HOME, the portal goes
        // inactive and the stored position becomes empty.
        host.tick(5);
        assertFalse(CapabilityFunctions.isPortalActive(host.player));
        assertEquals(HOME, at());
        assertEquals("empty", stored());
    }

    @Test
    void b4_theTabletEndsThePortalAndTeleportsBack() {
        BiomeSeg seg = openPortalTo(3);
        assertEquals(seg.pos, at());
        // While the portal is active, using the tablet returns the player to HOME and deactivates
        // the portal.
        host.useItem();
        assertEquals(HOME, at());
        assertFalse(CapabilityFunctions.isPortalActive(host.player));

        // With no portal open the tablet moves nobody.
        host.player.teleportTo(40.5, 64, 40.5);
        host.useItem();
        assertEquals(new BlockPos(40, 64, 40), at());
    }

    @Test
    void b5_thePortalStateIsReadBackAtLogin() {
        BiomeSeg seg = openPortalTo(0);
        host.logout();
        Qdc_Biome_Portal.portalPos = BlockPos.ZERO; // a new session knows nothing but the saved player
        // After login, the active flag and portalPos are read back from the saved player, so the
        // tablet still returns the player home.
        host.login();
        host.hold(new ItemStack(ItemInit.PORTAL_TABLET.get()));
        assertTrue(CapabilityFunctions.isPortalActive(host.player));
        assertEquals(HOME, Qdc_Biome_Portal.portalPos);
        host.player.teleportTo(seg.pos.getX(), seg.pos.getY(), seg.pos.getZ());
        host.useItem();
        assertEquals(HOME, at());
    }
}
