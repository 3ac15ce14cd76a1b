/*
 * Draws the mob cloner screen: a background texture at a centered origin, a title, the machine's
 * charge as current over maximum, and two fixed item icons. The block entity is not taken from the
 * container. It is read once from Qdc_Machines.lastMachineOpened on the first draw and then cached
 * in this screen.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_egg_machine;
import com.zaltavex.qdc_machines.common._3_containers.container_egg_machine;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Gui_egg_machine extends AbstractContainerScreen<container_egg_machine> {

    private ResourceLocation BG = ResourceLocation.fromNamespaceAndPath("qdc_machines", "textures/guis/item_merger_bg.png");

    private int relX;
    private int relY = 0;

    private ItemStack egg = new ItemStack(Items.EGG, 1);
    private ItemStack mob = new ItemStack(Items.OCELOT_SPAWN_EGG, 1);

    tile_entity_egg_machine blockEntity = null;


    public Gui_egg_machine(container_egg_machine screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    protected void renderBg(GuiGraphics gg, float partialTick, int mouseX, int mouseY) {
        // Recomputed every frame from the container image size so the layout follows resizes.
        relX = (this.width - this.getXSize()) / 2;
        relY = (this.height - this.getYSize()) / 2;

        drawInventory(gg);

    }

    private void drawInventory(GuiGraphics gg) {
        RenderSystem.setShaderTexture(0, BG);



        if(blockEntity==null)
        {
            // The cast requires the last opened machine to be an egg machine; any other type
            // throws here.
            blockEntity = (tile_entity_egg_machine) Qdc_Machines.lastMachineOpened;
        }

        // Copies a 215 by 170 region from the top-left of a 215 by 255 texture.
        gg.blit(BG,relX,relY,0.0F,0.0F,215,170,215,255);
        writeString(gg, "Mob Cloner",relX + 7, relY + 7, Color.cyan.getRGB());

        // Read every frame, so the text tracks charge changes on the cached entity.
        writeString(gg, blockEntity.curCharge + "/" + blockEntity.maxCharge, relX + 7, relY + 20, Color.white.getRGB());
        // Fake items are drawn as icons only, with no slot behind them.
        gg.renderFakeItem(egg, relX+60, relY+22);
        gg.renderFakeItem(mob, relX+139, relY+22);

    }


    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        super.render(gg, mouseX, mouseY, partialTick);
        this.renderTooltip(gg, mouseX, mouseY);
    }

    @Override
    protected void renderLabels(GuiGraphics gg, int mouseX, int mouseY) {
    }

    /**
     * These overloads fix the color to black or red, or take a packed RGB int; none of them draws
     * a shadow.
     */
    private void writeString(GuiGraphics gg, String text, int x, int y){
        gg.drawString(font, text, x, y, Color.black.getRGB(), false);
    }

    private void writeStringRed(GuiGraphics gg, String text, int x, int y){
        gg.drawString(font, text, x, y, Color.red.getRGB(), false);
    }

    private void writeString(GuiGraphics gg, String text, int x, int y, int color){
        gg.drawString(font, text, x, y,color, false);
    }

}
