/*
 * Draws a panel for the block dispenser container: a 200 by 140 box centred on screen, a title
 * bar, and five rows that each pair an item icon and a label with a particle count string from
 * Qdc_Merger.MSBox.particleBox. renderBg places the panel first and then draws it. The private
 * helpers pass windowPos to GuiDrawFunctions, so every coordinate given to them is relative to the
 * panel's top-left corner.
 */
package com.zaltavex.qdc_merger.common.gui;

import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_merger.Qdc_Merger;
import com.zaltavex.qdc_merger.common._3_containers.container_block_dispenser;

import java.awt.Color;
import java.awt.Point;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Gui_block_dispenser extends AbstractContainerScreen<container_block_dispenser> {
    private ResourceLocation BG = ResourceLocation.fromNamespaceAndPath("qdc_merger", "textures/guis/block_breaker_bg.png");



    public Gui_block_dispenser(container_block_dispenser screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }



    /**
     * Calls super first, which draws the background and slots, then the hover tooltip last so it
     * sits over everything else.
     */
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centres the panel again on every frame, so a window resize takes effect at once; with
        // integer division, a 427-wide screen gives 213 - 100 = 113.
        windowPos.x = (this.width/2)-(windowSize.x/2);
        windowPos.y = (this.height/2)-(windowSize.y/2);
        // This must follow the two lines above, because every helper offsets by windowPos.
        this.drawParticles(guiGraphics);
    }

    /**
     * Panel size in pixels; windowPos holds its top-left corner on screen.
     */
    private Point windowSize = new Point(200,140);
    private Point windowPos = new Point(0,0);

    /**
     * The first two fields are the x columns for labels and values, and the rest give a y for each
     * row. Each row's text sits 5 pixels below its icon (icon at 20, text at 25), and rows are 20
     * apart.
     */
    private int nametagX = 25;
    private int particleX = 70;
    private int nature_y = 25;
    private int food_y = 45;
    private int metal_y = 65;
    private int gem_y = 85;
    private int mana_y = 105;
    private int iconX = 7;






    private void drawParticles(GuiGraphics guiGraphics){
        this.drawRectangleWithBorder(guiGraphics,0,0,windowSize.x,windowSize.y,Color.black,Color.white);
        // A 20-high title strip over the top of the outer box, with the title centred at x 100,
        // which is half the panel width.
        this.drawRectangleWithBorder(guiGraphics,0,0,windowSize.x,20,Color.black,Color.white);
        this.writeStringCentred(guiGraphics,"Particle Generation",100,3,Color.cyan);
        this.drawItemIcon(guiGraphics, Items.POPPY,iconX,20);
        this.drawItemIcon(guiGraphics, Items.APPLE,iconX,40);
        this.drawItemIcon(guiGraphics, Items.IRON_INGOT,iconX,60);
        this.drawItemIcon(guiGraphics, Items.DIAMOND,iconX,80);
        this.drawItemIcon(guiGraphics, Items.EXPERIENCE_BOTTLE,iconX,100);
        this.writeString(guiGraphics,"Nature",nametagX,nature_y,Color.white);
        this.writeString(guiGraphics,"Food",nametagX,food_y,Color.white);
        this.writeString(guiGraphics,"Metal",nametagX,metal_y,Color.white);
        this.writeString(guiGraphics,"Gem",nametagX,gem_y,Color.white);
        this.writeString(guiGraphics,"Mana",nametagX,mana_y,Color.white);
        // These values are read from the shared particleBox on every frame, so the screen shows
        // whatever stringVal holds at draw time.
        this.writeString(guiGraphics,Qdc_Merger.MSBox.particleBox.NATURE.stringVal,particleX,nature_y,Color.red);
        this.writeString(guiGraphics,Qdc_Merger.MSBox.particleBox.FOOD.stringVal,particleX,food_y,Color.red);
        this.writeString(guiGraphics,Qdc_Merger.MSBox.particleBox.METAL.stringVal,particleX,metal_y,Color.red);
        this.writeString(guiGraphics,Qdc_Merger.MSBox.particleBox.GEM.stringVal,particleX,gem_y,Color.red);
        this.writeString(guiGraphics,Qdc_Merger.MSBox.particleBox.MANA.stringVal,particleX,mana_y,Color.red);
    }



    /**
     * Left empty so the default title and inventory labels are not drawn over the custom panel.
     */
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {

    }


    /**
     * Each helper forwards to GuiDrawFunctions with windowPos, which turns panel-relative
     * coordinates into screen coordinates.
     */
    private void drawRectangleWithBorder(GuiGraphics gg, int xPos, int yPos, int width, int height, Color fillColor, Color borderColor) {
        GuiDrawFunctions.drawRectangleWithBorder(gg, windowPos, xPos, yPos, width, height, fillColor, borderColor);
    }

    private void drawRectangle(GuiGraphics gg, int xPos, int yPos, int width, int height, Color color) {
        GuiDrawFunctions.drawRectangle(gg, windowPos, xPos, yPos, width, height, color);
    }

    private void writeString(GuiGraphics gg, String text, int x, int y, Color color) {
        GuiDrawFunctions.writeString(gg, font, windowPos, text, x, y, color);
    }

    private void writeStringCentred(GuiGraphics gg, String text, int x, int y, Color color) {
        GuiDrawFunctions.writeStringCentred(gg, font, windowPos, text, x, y, color);
    }

    private void drawItemIcon(GuiGraphics gg, Item item, int x, int y) {
        GuiDrawFunctions.drawItemIcon(gg, font, windowPos, item, x, y);
    }
}
