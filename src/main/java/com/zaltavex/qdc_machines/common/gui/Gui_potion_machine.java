package com.zaltavex.qdc_machines.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_potion_machine;
import com.zaltavex.qdc_machines.common._3_containers.container_potion_machine;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * Screen for the potion machine: the potion slot, the machine's status line and an Apply button
 * that gives the stored potion's effects to the player. Machine state comes from the tile entity
 * stored in Qdc_Machines.lastMachineOpened, not from the container.
 */
public class Gui_potion_machine extends AbstractContainerScreen<container_potion_machine>{

    private ResourceLocation BG = ResourceLocation.fromNamespaceAndPath("qdc_machines", "textures/guis/block_breaker_bg.png");
    private int relX;
    private int relY = 0;

    private Player player;

    tile_entity_potion_machine blockEntity = null;

    public Gui_potion_machine(container_potion_machine container, Inventory playerInv, Component name) {
        super(container, playerInv, name);
        this.player = playerInv.player;
    }

    @Override
    protected void init() {
        super.init();
        if (Qdc_Machines.lastMachineOpened instanceof tile_entity_potion_machine) {
            blockEntity = (tile_entity_potion_machine)Qdc_Machines.lastMachineOpened;
        }
        // Top-left corner of the centred GUI. The button is placed relative to it, so it must be
        // set before the button is built.
        this.relX = (this.width - this.getXSize()) / 2;
        this.relY = (this.height - this.getYSize()) / 2;
        // The cost and the checks are in applyPotion, which runs on the server-side tile entity.
        this.addRenderableWidget(
                Button.builder(Component.literal("Apply"), btn -> blockEntity.applyPotion(player)).bounds(this.relX + 3, this.relY + 30, 50, 20).build());
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        drawInventory(guiGraphics);
    }

    //Inventory
    private void drawInventory(GuiGraphics guiGraphics) {
        RenderSystem.setShaderTexture(0, BG);
        // Draws the 215x170 top part of a 215x255 texture.
        guiGraphics.blit(BG, relX, relY, 0, 0, 215, 170, 215, 255);
        writeString(guiGraphics, "Potion Machine:", relX + 7, relY + 7, Color.cyan.getRGB());
        // The status line the tile entity refreshes every tick.
        writeString(guiGraphics, blockEntity.machineData._toolTip, relX + 7, relY + 18, blockEntity.machineData._toolTipColor.getRGB());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Called after super.render so that tooltips appear over the slots and background.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

	/**
	 * Left empty so the default title and inventory labels are not drawn.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int pPartialTick, int pPartialTick2) {

	}
    //Generic
    private void writeString(GuiGraphics guiGraphics, String text, int x, int y, int color) {
    	guiGraphics.drawString(font, text, x, y, color, false);
    }
}
