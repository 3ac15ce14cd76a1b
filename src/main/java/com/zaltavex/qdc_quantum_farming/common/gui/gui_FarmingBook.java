/*
 * Client screen that draws the farming book: a paged list of seed unlocks, the player's level and
 * xp, a level progress bar and prev/next labels. Each frame, render lets the base screen call
 * renderBg, which recomputes the window origin relX/relY and draws everything relative to it, then
 * updates hoverIndex from the mouse. mouseClicked reads hoverIndex to move tabIndex by five
 * entries. drawWindow reads tabIndex to pick which five entries of MSBox.seedBox to show. Level
 * and xp are read from MSBox.xpBox on every draw.
 */
package com.zaltavex.qdc_quantum_farming.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zaltavex.qdc_quantum_farming.Qdc_Quantum_Farming;
import com.zaltavex.qdc_quantum_farming.boxes.classes.itemLevelItem;
import com.zaltavex.qdc_quantum_farming.common.containers.Container_Farming_Book;

import java.awt.Color;
import java.awt.Point;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class gui_FarmingBook extends AbstractContainerScreen<Container_Farming_Book> {

    /**
     * A single 512x512 atlas holding the window, row and progress-bar textures, each addressed by
     * its v offset below.
     */
    private final ResourceLocation bg = ResourceLocation.fromNamespaceAndPath("qdc_quantum_farming","textures/gui/converter_bg.png");

    // -1 = nothing, 1 = prev button, 2 = next button
    public int hoverIndex = -1;

    /**
     * Top-left corner of the drawn window, recomputed in renderBg and shared by the drawing code
     * and the mouse hit tests.
     */
    private int relX = 0;
    private int relY = 0;

    public final Player player;

    private Point windowLocation = new Point(0, 0);

    /**
     * Index of the first seed entry on the current page. It starts at 0 and only changes in steps
     * of five.
     */
    private int tabIndex = 0;


    public gui_FarmingBook(Container_Farming_Book screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
        this.player = inv.player;

    }


    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return super.keyPressed(keyCode, scanCode, modifiers);
    }


    @Override
    public boolean keyReleased(int keyCode, int scanCode, int modifiers) {
        return super.keyReleased(keyCode, scanCode, modifiers);
    }






    /**
     * Returning false keeps a single-player game running while the book is open.
     */
    @Override
    public boolean isPauseScreen() {
        return false;
    }


    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {

        super.render(guiGraphics, mouseX, mouseY, partialTicks);


        // Runs after super.render has already drawn the labels, so the red highlight shown this
        // frame comes from the mouse position of the previous frame.
        getItemHoverIndex(mouseX, mouseY);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }




    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {

        // Centers the window on the screen, then shifts it 100 pixels left, because the drawn
        // background is wider than the menu's default size.
        relX = (this.width - this.getXSize()) / 2 - 100;
        relY = (this.height - this.getYSize()) / 2;


        drawWindow(guiGraphics);


    }


    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {

        //prev
        if(hoverIndex == 1){

            // Because tabIndex only moves in steps of five from 0, this check keeps it from going
            // below zero.
            if(tabIndex > 0) {
                tabIndex -= 5;
            }
        }


        //next
        if(hoverIndex == 2){

            // Only advances when the first entry of the next page exists. For example, with 7
            // entries, index 5 exists but index 10 does not, so the book stops at the second page.
            if(Qdc_Quantum_Farming.MSBox.seedBox.getItemByIndex(tabIndex+5) != null) {


                tabIndex += 5;



            }
        }


        // Returns false without calling super, so clicks are never passed on to the base screen.
        return false;
    }



    /**
     * Sets hoverIndex from the mouse position using strict bounds, so a mouse exactly on an edge
     * counts as outside. The two boxes do not overlap.
     */
    private void getItemHoverIndex(int x, int y) {

        hoverIndex = -1;



        //Prev
        if (x > relX + 11 && x < relX + 65 && y > relY + 170 && y < relY + 185) {

            hoverIndex = 1;
        }

        //next
        if (x > relX + 100 && x < relX + 150 && y > relY + 170 && y < relY + 185) {

            hoverIndex = 2;
        }
    }


    private void drawWindow(GuiGraphics guiGraphics){

        RenderSystem.setShaderTexture(0, bg);

        // Offsets from relX/relY for the info panel and the title.
        Point infoWindowPos = new Point(170,50);
        Point windowTitelPos = new Point(165,16);


        // Background taken from v=30 in the atlas, 360x200 pixels.
        guiGraphics.blit(bg, relX, relY, 0, 30, 360, 200, 512,512);

        writeString(guiGraphics, "Quantum Farming Book", relX+windowTitelPos.x, relY+windowTitelPos.y, Color.white.getRGB());


        // Draws up to five rows, 25 pixels apart. Missing entries past the end of the list leave a
        // gap.
        for(int i=0; i<5; i++){

            itemLevelItem tempItem = Qdc_Quantum_Farming.MSBox.seedBox.getItemByIndex(i+tabIndex);

            if(tempItem != null) {

                // An entry counts as unlocked when its level is at or below the player's current
                // level. Otherwise it is drawn with the locked style.
                if (tempItem.level <= Qdc_Quantum_Farming.MSBox.xpBox.getLevelByXp()) {

                    drawOption_U_A(guiGraphics, relX + 11, relY + 30 + i * 25, tempItem.level, tempItem.drop, tempItem.xp);
                } else {


                    drawOption_U_B(guiGraphics, relX + 11, relY + 30 + i * 25, tempItem.level, tempItem.drop, tempItem.xp);
                }
            }
        }


        drawInformationWindow(guiGraphics, relX+infoWindowPos.x, relY+infoWindowPos.y);




        drawPrevNextWindow(guiGraphics, relX+11, relY+170);


        // level progress bar
        drawProgressWindow(guiGraphics, relX+173, relY+147);

    }


    private void drawProgressWindow(GuiGraphics guiGraphics, int x, int y){


        // The percentage is truncated to an int before it is scaled to a width.
        int perc = (int) Qdc_Quantum_Farming.MSBox.xpBox.calcNextLevelPerc();

        RenderSystem.setShaderTexture(0, bg);

        // The bar texture sits at v=271 and is 10 pixels tall. Only its first computed width is
        // drawn, so the bar fills left to right.
        guiGraphics.blit(bg, x, y, 0, 271, calcWidthFromPerc(perc), 10, 512,512);


    }

    // bar is 104 pixels wide at 100%
    private int calcWidthFromPerc(int perc){

        // Scales by 104/100 in float math. For example, perc 25 gives about 26 pixels, and the int
        // cast drops any fraction.
        return (int) (52f*2f/100f * perc);
    }


    private void drawPrevNextWindow(GuiGraphics guiGraphics, int x, int y){



        // These label positions fall inside the hit boxes in getItemHoverIndex. The prev label
        // starts at relX+14 and the next label at relX+111.
        if(hoverIndex == 1){

            writeString(guiGraphics, "<-Prev", x+3, y+0, Color.red.getRGB());
        }else{

            writeString(guiGraphics, "<-Prev", x+3, y+0, Color.white.getRGB());

        }

        if(hoverIndex == 2){

            writeString(guiGraphics, "Next->", x+89+11, y+0, Color.red.getRGB());
        }else{

            writeString(guiGraphics, "Next->", x+89+11, y+0, Color.white.getRGB());

        }

    }

    /**
     * Three label/value rows 20 pixels apart, with labels at x+3 and values at x+70.
     */
    private void drawInformationWindow(GuiGraphics guiGraphics, int x, int y){

        writeString(guiGraphics, "Cur Level:", x+3, y+0, Color.black.getRGB());
        writeString(guiGraphics, ""+Qdc_Quantum_Farming.MSBox.xpBox.getLevelByXp(), x+70, y+0, Color.red.getRGB());

        writeString(guiGraphics, "Cur xp:", x+3, y+20, Color.black.getRGB());
        writeString(guiGraphics, ""+Qdc_Quantum_Farming.MSBox.xpBox.xp, x+70, y+20, Color.red.getRGB());

        writeString(guiGraphics, "XP Left:", x+3, y+40, Color.black.getRGB());
        writeString(guiGraphics, ""+Qdc_Quantum_Farming.MSBox.xpBox.getXpTillNextLevel(), x+70, y+40, Color.red.getRGB());



    }

    /**
     * Draws an unlocked row: the background from v=221, with the level, name and xp in green.
     */
    private void drawOption_U_A(GuiGraphics guiGraphics, int x, int y, int level, Item item, int xp){

        RenderSystem.setShaderTexture(0, bg);

        // unlocked row background
        guiGraphics.blit(bg, x, y, 0, 221, 137, 23, 512,512);

        writeString(guiGraphics, "lvl", x+3, y+3, Color.white.getRGB());

        writeString(guiGraphics, level+"", x+3, y+13, Color.green.getRGB());

        ItemStack is = new ItemStack(item);
        drawIcon(guiGraphics, is, x+22, y+3);


        writeString(guiGraphics, item.getName(is).getString(), x+42, y+3, Color.green.getRGB());

        writeString(guiGraphics, "xp: ", x+42, y+13, Color.white.getRGB());
        writeString(guiGraphics, xp+"", x+60, y+13, Color.green.getRGB());
    }

    /**
     * Draws a locked row: the same layout as the unlocked row, but with the background from v=244
     * and the values in red.
     */
    private void drawOption_U_B(GuiGraphics guiGraphics, int x, int y, int level, Item item, int xp){



        RenderSystem.setShaderTexture(0, bg);

        // locked row background
        guiGraphics.blit(bg, x, y, 0, 244, 137, 23, 512,512);

        writeString(guiGraphics, "lvl", x+3, y+3, Color.white.getRGB());
        writeString(guiGraphics, level+"", x+3, y+13, Color.red.getRGB());

        ItemStack is = new ItemStack(item);
        drawIcon(guiGraphics, is, x+22, y+3);


        writeString(guiGraphics, item.getName(is).getString(), x+42, y+3, Color.red.getRGB());

        writeString(guiGraphics, "xp: ", x+42, y+13, Color.white.getRGB());
        writeString(guiGraphics, xp+"", x+60, y+13, Color.red.getRGB());

    }



    /**
     * Draws without a drop shadow. The overload below defaults the color to black.
     */
    private void writeString(GuiGraphics guiGraphics, String text, int x, int y, int color){

        guiGraphics.drawString(this.font, text, x, y, color, false);
    }


    private void writeString(GuiGraphics guiGraphics, String text, int x, int y){

        guiGraphics.drawString(this.font, text, x, y, Color.black.getRGB(), false);
    }


    private void drawIcon(GuiGraphics guiGraphics, ItemStack is, int x, int y){

        // renderFakeItem draws the stack icon without the count or damage overlays.
        guiGraphics.renderFakeItem(is, x,y);

    }

    private void playClickSound()
    {
        // Plays the UI button click at half volume and normal pitch.
        this.player.playSound((SoundEvent) SoundEvents.UI_BUTTON_CLICK.get(), 0.5f, 1);
    }


}
