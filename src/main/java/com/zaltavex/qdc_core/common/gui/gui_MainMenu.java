/*
 * Draws a fixed 170 by 145 panel centred on the screen with seven stacked buttons, highlights the
 * one under the mouse, and acts on clicks. Six buttons open a container menu through
 * Qdc.serverPlayer, and one toggles the particle HUD flag in Qdc.MSBox.guiDataBox and saves it.
 * Each frame, renderBg recomputes the panel origin, draws the buttons using the hover state found
 * on the previous frame, and then runs the hit test to refresh curHoverItem. mouseClicked never
 * reads the click coordinates; it acts on the curHoverItem the last frame stored, so a render pass
 * must run before clicks have any effect.
 */
package com.zaltavex.qdc_core.common.gui;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.common.containers.container_Assembler;
import com.zaltavex.qdc_core.common.containers.container_Converter;
import com.zaltavex.qdc_core.common.containers.container_Disassembler;
import com.zaltavex.qdc_core.common.containers.container_MainMenu;
import com.zaltavex.qdc_core.common.containers.container_QdcAssembler;
import com.zaltavex.qdc_core.common.containers.container_ResearchMissionBase;
import com.zaltavex.qdc_core.common.containers.container_Revelation;
import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_core.time_functions.TimeFunctions;

import java.awt.Color;
import java.awt.Point;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

//Main menu screen that opens the sub menus and toggles the particle HUD
@OnlyIn(Dist.CLIENT)
public class gui_MainMenu extends AbstractContainerScreen<container_MainMenu> {

    //gui button types
    public enum btnType {
        /**
         * The order of these constants does not set the on-screen order; the Point fields below do
         * that, placing QDC_ASSEMBLER third and GUI_SETTINGS last.
         */
        RESEARCH_MISSION_LOG,
        ASSEMBLER,
        DISASSEMBLER,
        CONVERTER,
        GUI_SETTINGS,
        QUANTUM_REVELATION,
        QDC_ASSEMBLER
    };

    //button the mouse is currently hovering over
    private btnType curHoverItem = null;

    /**
     * Taken from the constructor's inventory; it plays the click sound and is the argument to
     * saveData when the HUD setting is toggled.
     */
    private Player player;
    private Inventory inv;

    //Button Positions
    private int buttonXPosition = 10;

    /**
     * Offsets are relative to windowPos, not to the screen, and step by 20 so each 15-pixel-tall
     * button is followed by a gap; the hit test adds windowPos to these same values.
     */
    private Point missionLogPos = new Point(buttonXPosition,5);
    private Point assemblerPos = new Point(buttonXPosition,25);
    private Point qdcAssemblerPos = new Point(buttonXPosition,45);
    private Point disassemblerPos = new Point(buttonXPosition,65);
    private Point converterPos = new Point(buttonXPosition,85);
    private Point revelationPos = new Point(buttonXPosition,105);
    private Point guiSettingsPos = new Point(buttonXPosition,125);
    /**
     * Every button shares this 150 by 15 size. With buttonXPosition 10 in a 170-wide window this
     * leaves a 10-pixel margin on each side. The last button, at y 125, ends at 140, 5 pixels
     * above the window's bottom edge at 145.
     */
    private Point buttonSize = new Point(150,15);

    /**
     * Only stores the player and inventory; the window origin depends on the screen width and
     * height, which renderBg reads on every frame instead.
     */
    public gui_MainMenu(container_MainMenu screenContainer, Inventory inv, Component titleIn) {

        super(screenContainer, inv, titleIn);

        player = inv.player;
        this.inv = inv;

    }

    /**
     * windowSize fixes the panel extent; windowPos starts at the origin and is overwritten on each
     * renderBg call, so a resized screen recentres the panel on the next frame.
     */
    private Point windowSize = new Point(170,145);
    private Point windowPos = new Point(0,0);


    //Overridden Methods
    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void removed() {

        super.removed();

    }
    //Pause the game while the menu is open
    public boolean isPauseScreen() {
        return true;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        //Render children of Screen
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
    }

    /**
     * Called once per frame with the mouse position in x and y; the hover test runs after drawing,
     * so the red highlight trails the pointer by one frame.
     */
    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int x, int y) {

        //Update postion of main window
        windowPos.x = width/2 - windowSize.x/2;
        // Integer division centres the panel. For a 480 by 270 screen the origin is 480/2 - 85 =
        // 155 and 270/2 - 72 = 63, since 145/2 truncates to 72.
        windowPos.y = height/2 - windowSize.y/2;

        //Render Main Window
        drawMainWindow(guiGraphics);

        //define which item the mouse is hovering over
        curHoverItem = getItemHoverIndex(x,y);

    }

    /**
     * Holds the word shown inside the HUD button label.
     */
    private String hudTag = "off";

    //Main Window Method
    public void drawMainWindow(GuiGraphics gg) {

        //Render Main Window
        drawRectangleWithBorder(gg,0,0,windowSize.x,windowSize.y,Color.black,Color.white);

        //Research Mission Log
        if (curHoverItem == btnType.RESEARCH_MISSION_LOG) {
            // A hovered button gets a red border and red text, and the others get white. The label
            // is centred at x + 75, half of the 150 button width, and sits 2 pixels below the
            // button's top.
            drawRectangleWithBorder(gg,missionLogPos.x,missionLogPos.y,buttonSize.x,buttonSize.y,Color.black,Color.red);
            writeStringCentred(gg,"Research Mission Log", missionLogPos.x + 75, missionLogPos.y + 2, Color.red);
        } else {
            drawRectangleWithBorder(gg,missionLogPos.x,missionLogPos.y,buttonSize.x,buttonSize.y,Color.black,Color.white);
            writeStringCentred(gg,"Research Mission Log", missionLogPos.x + 75, missionLogPos.y + 2, Color.white);
        }

        //Assembler
        if (curHoverItem == btnType.ASSEMBLER) {
            drawRectangleWithBorder(gg,assemblerPos.x,assemblerPos.y,buttonSize.x,buttonSize.y,Color.black,Color.red);
            writeStringCentred(gg,"Item Assembler", assemblerPos.x + 75, assemblerPos.y + 2, Color.red);
        } else {
            drawRectangleWithBorder(gg,assemblerPos.x,assemblerPos.y,buttonSize.x,buttonSize.y,Color.black,Color.white);
            writeStringCentred(gg,"Item Assembler", assemblerPos.x + 75, assemblerPos.y + 2, Color.white);
        }

        //QDC Mods Assembler
        if (curHoverItem == btnType.QDC_ASSEMBLER) {
            drawRectangleWithBorder(gg,qdcAssemblerPos.x,qdcAssemblerPos.y,buttonSize.x,buttonSize.y,Color.black,Color.red);
            writeStringCentred(gg,"QDC Mods Assembler", qdcAssemblerPos.x + 75, qdcAssemblerPos.y + 2, Color.red);
        } else {
            drawRectangleWithBorder(gg,qdcAssemblerPos.x,qdcAssemblerPos.y,buttonSize.x,buttonSize.y,Color.black,Color.white);
            writeStringCentred(gg,"QDC Mods Assembler", qdcAssemblerPos.x + 75, qdcAssemblerPos.y + 2, Color.white);
        }

        //Disassembler
        if (curHoverItem == btnType.DISASSEMBLER) {
            drawRectangleWithBorder(gg,disassemblerPos.x,disassemblerPos.y,buttonSize.x,buttonSize.y,Color.black,Color.red);
            writeStringCentred(gg,"Item Disassembler", disassemblerPos.x + 75, disassemblerPos.y + 2, Color.red);
        } else {
            drawRectangleWithBorder(gg,disassemblerPos.x,disassemblerPos.y,buttonSize.x,buttonSize.y,Color.black,Color.white);
            writeStringCentred(gg,"Item Disassembler", disassemblerPos.x + 75, disassemblerPos.y + 2, Color.white);
        }

        //Particle Converter
        if (curHoverItem == btnType.CONVERTER) {
            drawRectangleWithBorder(gg,converterPos.x,converterPos.y,buttonSize.x,buttonSize.y,Color.black,Color.red);
            writeStringCentred(gg,"Particle Converter", converterPos.x + 75, converterPos.y + 2, Color.red);
        } else {
            drawRectangleWithBorder(gg,converterPos.x,converterPos.y,buttonSize.x,buttonSize.y,Color.black,Color.white);
            writeStringCentred(gg,"Particle Converter", converterPos.x + 75, converterPos.y + 2, Color.white);
        }

        //Quantum Revelation
        if (curHoverItem == btnType.QUANTUM_REVELATION) {
            drawRectangleWithBorder(gg,revelationPos.x,revelationPos.y,buttonSize.x,buttonSize.y,Color.black,Color.red);
            // Hover is checked before readiness, so a ready revelation shows red rather than green
            // while the mouse is over it; TimeFunctions rebuilds the remaining-time text on every
            // frame in all three branches.
            writeStringCentred(gg,"Quantum Revelation [" + TimeFunctions.generateTimeLeftString() + "]", revelationPos.x + 75, revelationPos.y + 2, Color.red);
        } else if (Qdc.isRevelationReady) {
            drawRectangleWithBorder(gg,revelationPos.x,revelationPos.y,buttonSize.x,buttonSize.y,Color.black,Color.white);
            writeStringCentred(gg,"Quantum Revelation [" + TimeFunctions.generateTimeLeftString() + "]", revelationPos.x + 75, revelationPos.y + 2, Color.green);
        } else {
            drawRectangleWithBorder(gg,revelationPos.x,revelationPos.y,buttonSize.x,buttonSize.y,Color.black,Color.white);
            writeStringCentred(gg,"Quantum Revelation [" + TimeFunctions.generateTimeLeftString() + "]", revelationPos.x + 75, revelationPos.y + 2, Color.white);
        }

        // Recomputed on each draw from showGui, so the label reflects a toggle from the click
        // handler by the next frame.
        if (Qdc.MSBox.guiDataBox.showGui) {hudTag = "on";} else {hudTag = "off";}

        //Particle HUD
        if (curHoverItem == btnType.GUI_SETTINGS) {
            drawRectangleWithBorder(gg,guiSettingsPos.x,guiSettingsPos.y,buttonSize.x,buttonSize.y,Color.black,Color.red);
            writeStringCentred(gg,"Particle HUD [" + hudTag + "]", guiSettingsPos.x + 75, guiSettingsPos.y + 2, Color.red);
        } else {
            drawRectangleWithBorder(gg,guiSettingsPos.x,guiSettingsPos.y,buttonSize.x,buttonSize.y,Color.black,Color.white);
            writeStringCentred(gg,"Particle HUD [" + hudTag + "]", guiSettingsPos.x + 75, guiSettingsPos.y + 2, Color.white);
        }
    }

    /**
     * Left empty so none of the default container title or inventory labels are drawn over the
     * panel.
     */
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {

    }

    private void drawItemIcon(GuiGraphics gg, Item item, int x, int y) {
        GuiDrawFunctions.drawItemIcon(gg, font, windowPos, item, x, y);
    }

    /**
     * These wrappers pass windowPos along with window-relative coordinates, which keeps every call
     * in drawMainWindow free of the panel's screen position.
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

    //Mouse Click Method
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {

        //Check Main Window Buttons
        if (curHoverItem != null) {

            // Acts on the button recorded during the last render rather than on mouseX and mouseY;
            // when curHoverItem is null, the click skips the switch and reaches the return.
            switch (curHoverItem) {

                //Research Mission Log
                case RESEARCH_MISSION_LOG:

                    // Each menu case builds a one-off MenuProvider whose createMenu ignores the
                    // supplied inventory and player and builds the container from the window id
                    // alone; the display name is a fixed literal matching the button text.
                    MenuProvider containerProvider1 = new MenuProvider() {
                        @Override
                        public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                            return new container_ResearchMissionBase(windowID);
                        }
                        @Override
                        public Component getDisplayName() {
                            return Component.literal("Research Mission Log");
                        }
                    };

                    // If Qdc holds no server player, the click does nothing for this button; none
                    // of the menu-opening cases play the click sound.
                    if (Qdc.serverPlayer != null) {
                        Qdc.serverPlayer.openMenu(containerProvider1);
                    }

                    break;

                //Assembler
                case ASSEMBLER:

                    MenuProvider containerProvider2 = new MenuProvider() {
                        @Override
                        public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                            return new container_Assembler(windowID);
                        }
                        @Override
                        public Component getDisplayName() {
                            return Component.literal("Item Assembler");
                        }
                    };

                    if (Qdc.serverPlayer != null) {
                        Qdc.serverPlayer.openMenu(containerProvider2);
                    }

                    break;

                //Disassembler
                case DISASSEMBLER:

                    MenuProvider containerProvider3 = new MenuProvider() {
                        @Override
                        public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                            return new container_Disassembler(windowID);
                        }
                        @Override
                        public Component getDisplayName() {
                            return Component.literal("Item Disassembler");
                        }
                    };

                    if (Qdc.serverPlayer != null) {
                        Qdc.serverPlayer.openMenu(containerProvider3);
                    }

                    break;

                //Particle Converter
                case CONVERTER:

                    MenuProvider containerProvider4 = new MenuProvider() {
                        @Override
                        public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                            return new container_Converter(windowID);
                        }
                        @Override
                        public Component getDisplayName() {
                            return Component.literal("Particle Converter");
                        }
                    };

                    if (Qdc.serverPlayer != null) {
                        Qdc.serverPlayer.openMenu(containerProvider4);
                    }

                    break;

                //GUI Settings
                case GUI_SETTINGS:
                    // The flip and its chat message are separate from the save. The message needs
                    // a server player, but saveData and the click sound run either way, so the new
                    // setting is stored even when no message is sent.
                    if (Qdc.MSBox.guiDataBox.showGui) {
                        Qdc.MSBox.guiDataBox.showGui = false;
                        if (Qdc.serverPlayer != null) {
                            Qdc.serverPlayer.sendSystemMessage(Component.literal("Particle HUD Disabled."));
                        }
                    } else {
                        Qdc.MSBox.guiDataBox.showGui = true;
                        if (Qdc.serverPlayer != null) {
                            Qdc.serverPlayer.sendSystemMessage(Component.literal("Particle HUD Enabled."));
                        }
                    }

                    Qdc.MSBox.guiDataBox.saveData(player);
                    playClickSound();
                    break;

                //Quantum Revelation
                case QUANTUM_REVELATION:

                    MenuProvider containerProvider6 = new MenuProvider() {
                        @Override
                        public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                            return new container_Revelation(windowID);
                        }
                        @Override
                        public Component getDisplayName() {
                            return Component.literal("Quantum Revelation");
                        }
                    };

                    if (Qdc.serverPlayer != null) {
                        Qdc.serverPlayer.openMenu(containerProvider6);
                    }

                    break;

                // Follows the same pattern as the other menu cases, opening the QDC mods assembler
                // container.
                case QDC_ASSEMBLER:

                    MenuProvider containerProvider7 = new MenuProvider() {
                        @Override
                        public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
                            return new container_QdcAssembler(windowID);
                        }
                        @Override
                        public Component getDisplayName() {
                            return Component.literal("QDC Mods Assembler");
                        }
                    };

                    if (Qdc.serverPlayer != null) {
                        Qdc.serverPlayer.openMenu(containerProvider7);
                    }

                    break;

            }

        }

        // Returns false whether or not a button was acted on.
        return false;

    }

    //Return the current button being hovered over
    private btnType getItemHoverIndex(int x, int y) {

        // Bounds are inclusive on both ends, so each button accepts 151 by 16 pixels. For the
        // first button with the panel at (155, 63), that is x 165 to 315 and y 68 to 83. Checks
        // run top to bottom and the first match wins, while the 4-pixel gaps between buttons fall
        // through to null.
        if (x >= windowPos.x + missionLogPos.x && x <= windowPos.x + missionLogPos.x + buttonSize.x  && y >= windowPos.y + missionLogPos.y && y <= windowPos.y + missionLogPos.y + buttonSize.y) {
            return btnType.RESEARCH_MISSION_LOG;
        }

        if (x >= windowPos.x + assemblerPos.x && x <= windowPos.x + assemblerPos.x + buttonSize.x  && y >= windowPos.y + assemblerPos.y && y <= windowPos.y + assemblerPos.y + buttonSize.y) {
            return btnType.ASSEMBLER;
        }

        if (x >= windowPos.x + qdcAssemblerPos.x && x <= windowPos.x + qdcAssemblerPos.x + buttonSize.x  && y >= windowPos.y + qdcAssemblerPos.y && y <= windowPos.y + qdcAssemblerPos.y + buttonSize.y) {
            return btnType.QDC_ASSEMBLER;
        }

        if (x >= windowPos.x + disassemblerPos.x && x <= windowPos.x + disassemblerPos.x + buttonSize.x  && y >= windowPos.y + disassemblerPos.y && y <= windowPos.y + disassemblerPos.y + buttonSize.y) {
            return btnType.DISASSEMBLER;
        }

        if (x >= windowPos.x + converterPos.x && x <= windowPos.x + converterPos.x + buttonSize.x  && y >= windowPos.y + converterPos.y && y <= windowPos.y + converterPos.y + buttonSize.y) {
            return btnType.CONVERTER;
        }

        if (x >= windowPos.x + revelationPos.x && x <= windowPos.x + revelationPos.x + buttonSize.x  && y >= windowPos.y + revelationPos.y && y <= windowPos.y + revelationPos.y + buttonSize.y) {
            return btnType.QUANTUM_REVELATION;
        }

        if (x >= windowPos.x + revelationPos.x && x <= windowPos.x + revelationPos.x + buttonSize.x  && y >= windowPos.y + revelationPos.y && y <= windowPos.y + revelationPos.y + buttonSize.y) {
            return btnType.QUANTUM_REVELATION;
        }

        if (x >= windowPos.x + guiSettingsPos.x && x <= windowPos.x + guiSettingsPos.x + buttonSize.x  && y >= windowPos.y + guiSettingsPos.y && y <= windowPos.y + guiSettingsPos.y + buttonSize.y) {
            return btnType.GUI_SETTINGS;
        }

        // Null means the pointer is outside every button, including the panel margins and gaps;
        // drawMainWindow then draws every button unhighlighted and mouseClicked ignores the click.
        return null;

    }

    //Play button click sound
    private void playClickSound() {
        // Plays the UI click sound on the local player at half volume and normal pitch; only the
        // HUD toggle calls it.
        player.playSound(SoundEvents.UI_BUTTON_CLICK.get(), 0.5F, 1.0F);
    }

}
