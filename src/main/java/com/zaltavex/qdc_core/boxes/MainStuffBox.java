/*
 * Bundles the mod's stores behind one object whose methods forward to the matching store: windows,
 * item particle values, discoveries, particle amounts, discovery counts, GUI data, loot and
 * research missions. The constructor creates every store except lootBox, which stays null until
 * initLootBox runs, so mob-drop handling needs that call first. Per-player state moves through
 * loadData and saveData, which handle the discovery, GUI, particle and mission stores in the same
 * order. Discovering an item updates three stores at once.
 */
package com.zaltavex.qdc_core.boxes;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.boxes.BlockLootBox.BlockLootBox;
import com.zaltavex.qdc_core.boxes.discoveredCountBox.discoveredCountBox;
import com.zaltavex.qdc_core.boxes.discoveryBox.DiscoveryBox;
import com.zaltavex.qdc_core.boxes.discoveryBox.classes.DiscoveryItem;
import com.zaltavex.qdc_core.boxes.guiDataBox.GuiDataBox;
import com.zaltavex.qdc_core.boxes.itemBox.itemBox;
import com.zaltavex.qdc_core.boxes.lootBox.LootBox;
import com.zaltavex.qdc_core.boxes.particleBox.ParticleBox;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.researchMissionsBox.ResearchMissionBox;
import com.zaltavex.qdc_core.boxes.researchMissionsBox.classes.ResearchMission;
import com.zaltavex.qdc_core.boxes.researchMissionsBox.functions.ResearchMissionRegistry;
import com.zaltavex.qdc_core.boxes.windowBox.classes.window;
import com.zaltavex.qdc_core.boxes.windowBox.windowBox;

import java.math.BigDecimal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MainStuffBox {
    public windowBox windowBox;
    public itemBox itemBox;
    public DiscoveryBox discoveryBox;
    public ParticleBox particleBox;
    public discoveredCountBox discoveredCountBox;
    public GuiDataBox guiDataBox;
    public LootBox lootBox;
    public BlockLootBox blockLootBox;
    public ResearchMissionBox researchMissionBox;

    public MainStuffBox() {
        this.windowBox = new windowBox();
        this.itemBox = new itemBox();
        this.discoveryBox = new DiscoveryBox();
        this.particleBox = new ParticleBox();
        this.discoveredCountBox = new discoveredCountBox();
        this.guiDataBox = new GuiDataBox();
        this.blockLootBox = new BlockLootBox();
        this.researchMissionBox = new ResearchMissionBox();
    }

    public window getItemWindow(Item item) {
        return this.windowBox.getItemWindow(item);
    }

    public void registerNewMission(ResearchMission newResearchMission) {
        this.researchMissionBox.addNewMission(newResearchMission);
    }

    /**
     * Replaces any existing LootBox with a new instance, discarding the previous one.
     */
    public void initLootBox() {
        this.lootBox = new LootBox();
    }

    /**
     * lootBox is used directly here, so initLootBox must have run before the first call.
     */
    public void handleModItemMobDrop(LivingEntity entity, Player player) {
        this.lootBox.handleModItemMobDrop(entity, player);
    }

    public void handleBlockBreakDrop(Player player, BlockPos pos) {
        this.blockLootBox.handleModItemBlockBreak(player, pos);
    }

    /**
     * Resets the four stores handled by loadData and saveData, plus the discovery counts.
     * windowBox, itemBox, lootBox and blockLootBox are left untouched.
     */
    public void clear() {
        this.particleBox.clear();
        this.discoveryBox.clear();
        this.discoveredCountBox.clear();
        this.guiDataBox.clear();
        this.researchMissionBox.clear();
    }

    /**
     * Wraps the item in a new one-item stack because itemBox looks up values by ItemStack.
     */
    public ParticleCollection getItemParticles(Item item) {
        return this.itemBox.getItemParticles(new ItemStack(item));
    }

    public BigDecimal getParticleAmount(ENUMS.ParticleType pt) {
        return this.particleBox.getParticleAmount(pt);
    }

    public String getParticleAmountString(ENUMS.ParticleType pt) {
        return this.particleBox.getParticleAmountString(pt);
    }

    /**
     * The caller supplies the available particles, so this does not read this box's stored amounts
     * itself. ignoreManaCount goes to ParticleBox unchanged.
     */
    public int countItemsThatCanBeCreated(ParticleCollection particlesNeeded, ParticleCollection availableParticles, int ignoreManaCount) {
        return this.particleBox.countItemsThatCanBeCreated(particlesNeeded, availableParticles, ignoreManaCount);
    }

    /**
     * Despite the name, this only asks ParticleBox which part of the request could be removed;
     * useParticles does the actual removal.
     */
    public ParticleCollection requestParticleUse(ParticleCollection request) {
        return this.particleBox.checkCanRemoveParticles(request);
    }

    public void useParticles(ParticleCollection request) {
        this.particleBox.removeParticles(request);
    }

    public boolean isItemDiscovered(Item item) {
        return this.discoveryBox.isItemDiscovered(item);
    }

    /**
     * Records the discovery, then marks the item in itemBox and passes it to the mission store,
     * using the DiscoveryItem's item field for the last two.
     */
    public void setItemDiscovered(DiscoveryItem item) {
        this.discoveryBox.addDiscoveredItem(item);
        this.itemBox.setDiscovered(item.item);
        this.researchMissionBox.updateDiscoveredMissionItem(item.item);
    }

    /**
     * setItemDiscovered does not touch discoveredCountBox itself, so recounting is left to this
     * call.
     */
    public void calculateAllWindowDiscoveryCount() {
        this.discoveredCountBox.countWindowDiscoveryCount();
    }

    /**
     * Loads the four per-player stores in the same order that saveData writes them.
     */
    public void loadData(Player player) {
        this.discoveryBox.loadData(player);
        this.guiDataBox.loadData(player);
        this.particleBox.loadData(player);
        this.researchMissionBox.loadData(player);
    }

    public void saveData(Player player) {
        this.discoveryBox.saveData(player);
        this.guiDataBox.saveData(player);
        this.particleBox.saveData(player);
        this.researchMissionBox.saveData(player);
    }

    public void addParticles(ParticleCollection toAdd) {
        this.particleBox.addParticles(toAdd);
    }

    public void addParticles(ParticleCollection toAdd, int itemCount) {
        this.particleBox.addParticles(toAdd, itemCount);
    }

    /**
     * Registers missions through the static ResearchMissionRegistry rather than this instance's
     * researchMissionBox; registerNewMission is the path that goes through the instance.
     */
    public void registerResearchMissions() {
        ResearchMissionRegistry.registerMissions();
    }

    /**
     * Updates missions without recording a discovery, unlike setItemDiscovered.
     */
    public void updateDiscoveredMissionItem(Item item) {
        this.researchMissionBox.updateDiscoveredMissionItem(item);
    }
}
