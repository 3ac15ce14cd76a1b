/*
 * Draws the item merger screen from plain rectangles, item icons and text rather than a texture,
 * and lets the player pick a recipe by clicking its sidebar entry. init links the screen to the
 * block entity held in Qdc_Machines.lastMachineOpened and centres the window. Each frame, renderBg
 * draws the frame, the sidebar, the inventory slots and the primary, secondary and result panels,
 * then recomputes hoverIndex from the mouse. mouseClicked reads that hoverIndex and passes it to
 * blockEntity.updateRecipe. The private draw helpers hand windowPos to GuiDrawFunctions, so the
 * layout positions from ItemMergerGuiFunctions are given relative to the window's top-left corner.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_item_merger;
import com.zaltavex.qdc_machines.common._3_containers.container_item_merger;
import com.zaltavex.qdc_machines.common.boxes.classes.item_merger_recipe;

import java.awt.Color;
import java.awt.Point;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;

import static com.zaltavex.qdc_machines.common.gui.functions.ItemMergerGuiFunctions.*;
import com.zaltavex.qdc_machines.common.gui.functions.ItemMergerGuiFunctions.*;

public class Gui_item_merger extends AbstractContainerScreen<container_item_merger> {


    /**
     * Title text that drawMainWindow writes into the title bar.
     */
    private final String machineName = "Item Merger";

    public int selectionIndex = -1;
    public Item curItem = null;

    /**
     * Top-left corner of the centred window, set in init; every draw helper and the hover hit test
     * add it to the window-relative layout positions.
     */
    private Point windowPos = new Point(0, 0);

    /**
     * Index into recipeBox.recipeList of the sidebar entry under the mouse, or -1 for none;
     * rewritten every frame by handleMouseHover, then read by drawSideBarItem for the highlight
     * and by mouseClicked for selection.
     */
    private int hoverIndex = -1;


    /**
     * Source of the recipe names, item counts and meter maxima that the panel draw methods read,
     * and the target of updateRecipe on click.
     */
    tile_entity_item_merger blockEntity = null;


    public Gui_item_merger(container_item_merger screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);

    }


    @Override
    protected void init() {

        // lastMachineOpened is a shared static that may hold another machine type; the instanceof
        // check keeps the cast from throwing, leaving blockEntity unchanged in that case.
        if (Qdc_Machines.lastMachineOpened instanceof tile_entity_item_merger) {

            blockEntity = (tile_entity_item_merger) Qdc_Machines.lastMachineOpened;
        }


        // Centres the window, e.g. a screen width of 400 and a MAIN_WINDOW.size.x of 200 give
        // windowPos.x = 400/2 - 200/2 = 100.
        windowPos.x = this.width / 2 - MAIN_WINDOW.size.x / 2;
        windowPos.y = this.height / 2 - MAIN_WINDOW.size.y / 2;


        super.init();


    }


    /**
     * hoverIndex comes from the most recent renderBg pass, so a click selects the entry
     * highlighted in the last drawn frame; the event is still handed to super so normal slot
     * clicks keep working.
     */
    public boolean mouseClicked(double x, double y, int button) {

        //Any mouse button selects the hovered recipe
        if (hoverIndex > -1) {
            blockEntity.updateRecipe(hoverIndex);
        }


        return super.mouseClicked(x, y, button);
    }


    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int x, int y) {


        // Order sets the layering: drawMainWindow paints the empty panel backgrounds first, and
        // the later calls draw sidebar entries, slot frames, meters and labels on top of them.
        drawMainWindow(guiGraphics);
        drawSideBar(guiGraphics);
        drawInventory(guiGraphics);
        drawPrimaryWindow(guiGraphics);
        drawSecondaryWindow(guiGraphics);
        drawResultWindow(guiGraphics);

        // Runs after drawing, so the highlight shown in this frame reflects the hover state from
        // the previous frame; x and y are the mouse coordinates passed into renderBg.
        handleMouseHover(x, y);
    }


    /**
     * Paints only the empty framed areas (outer window, title bar with its text, sidebar,
     * inventory and the three core areas); their contents come from the draw calls that follow in
     * renderBg.
     */
    private void drawMainWindow(GuiGraphics gg) {

        //Draw Main Window
        drawRectangleWithBorder(gg,
                MAIN_WINDOW.drawPos.x,
                MAIN_WINDOW.drawPos.y,
                MAIN_WINDOW.drawSize.x,
                MAIN_WINDOW.drawSize.y,
                WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.fill,
                WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.border);


        //Draw Title
        drawRectangleWithBorder(gg,
                TITLE.pos.x,
                TITLE.pos.y,
                TITLE.size.x,
                TITLE.size.y,
                WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                WINDOW_PROPERTIES.COLOR.GLOBAL.border);


        //Draw Title Text
        writeString(gg,
                machineName,
                TITLE.textPos.x,
                TITLE.textPos.y,
                WINDOW_PROPERTIES.COLOR.TITLE.textColor);


        //Draw Side Bar
        drawRectangleWithBorder(gg,
                SIDE_BAR.pos.x,
                SIDE_BAR.pos.y,
                SIDE_BAR.size.x,
                SIDE_BAR.size.y,
                WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                WINDOW_PROPERTIES.COLOR.GLOBAL.border);


        //Draw Inventory Window
        drawRectangleWithBorder(gg,
                INVENTORY.pos.x,
                INVENTORY.pos.y,
                INVENTORY.size.x,
                INVENTORY.size.y,
                WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                WINDOW_PROPERTIES.COLOR.GLOBAL.border);


        //Draw Core Areas
        // PRIMARY
        drawRectangleWithBorder(gg,
                CORE_AREA.PRIMARY.pos.x,
                CORE_AREA.PRIMARY.pos.y,
                CORE_AREA.size.x,
                CORE_AREA.size.y,
                WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                WINDOW_PROPERTIES.COLOR.GLOBAL.border);


        // SECONDARY
        drawRectangleWithBorder(gg,
                CORE_AREA.SECONDARY.pos.x,
                CORE_AREA.SECONDARY.pos.y,
                CORE_AREA.size.x,
                CORE_AREA.size.y,
                WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                WINDOW_PROPERTIES.COLOR.GLOBAL.border);


        // RESULT
        drawRectangleWithBorder(gg,
                CORE_AREA.RESULT.pos.x,
                CORE_AREA.RESULT.pos.y,
                CORE_AREA.size.x,
                CORE_AREA.size.y,
                WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                WINDOW_PROPERTIES.COLOR.GLOBAL.border);


    }


    /**
     * Each recipe uses two consecutive points in sideBarItemsPosList: the first places the frame
     * and primary icon, the second the secondary icon. Recipe i therefore uses points 2i and 2i+1,
     * e.g. recipe 2 uses points 4 and 5, so the list needs at least twice as many points as there
     * are recipes.
     */
    private void drawSideBar(GuiGraphics gg) {


        int secondaryIndex = 0;

        //Runs though all recipes and draws them to the side bar
        for (int i = 0; i < Qdc_Machines.recipeBox.recipeList.size(); i++) {

            //Draws sidebar items
            drawSideBarItem(gg,
                    SIDE_BAR.sideBarItemsPosList.get(secondaryIndex),
                    SIDE_BAR.sideBarItemsPosList.get(secondaryIndex + 1),
                    i,
                    Qdc_Machines.recipeBox.recipeList.get(i));

            secondaryIndex += 2;


        }


    }


    /**
     * pos places the frame and the primary icon, posB only the secondary icon. When hovered, a
     * green rectangle is overdrawn by a white one inset 2 pixels on every side (hence the -4 on
     * the size), leaving a 2-pixel green border; otherwise both rectangles are white and no border
     * shows.
     */
    private void drawSideBarItem(GuiGraphics gg, Point pos, Point posB, int index, item_merger_recipe recipe) {


        //If current index is hovered
        if (hoverIndex == index) {

            //Draw item with hover border
            drawRectangle(gg,
                    pos.x,
                    pos.y,
                    SIDE_BAR.ITEM.borderSize.x,
                    SIDE_BAR.ITEM.borderSize.y,
                    Color.green);

            //Draw item with hover fill
            drawRectangle(gg,
                    pos.x + 2,
                    pos.y + 2,
                    SIDE_BAR.ITEM.borderSize.x - 4,
                    SIDE_BAR.ITEM.borderSize.y - 4,
                    Color.white);


        } else {

            //Draw item
            drawRectangle(gg,
                    pos.x,
                    pos.y,
                    SIDE_BAR.ITEM.borderSize.x,
                    SIDE_BAR.ITEM.borderSize.y,
                    Color.white);

            //Draw item fill
            drawRectangle(gg,
                    pos.x + 2,
                    pos.y + 2,
                    SIDE_BAR.ITEM.borderSize.x - 4,
                    SIDE_BAR.ITEM.borderSize.y - 4,
                    Color.white);


        }


        //Draw icons
        drawItemIcon(gg, recipe.primaryItem, pos.x + 5, pos.y + 5);
        // Both icons sit 5 pixels right of and below their point.
        drawItemIcon(gg, recipe.secondaryItem, posB.x + 5, posB.y + 5);


    }


    /**
     * Draws one framed slot for every stored inventory position, each shifted 62 right and 17 down
     * from its stored point.
     */
    private void drawInventory(GuiGraphics gg) {

        //DRAW TEXT
        writeString(gg,
                "Inventory",
                INVENTORY.textPos.x,
                INVENTORY.textPos.y,
                WINDOW_PROPERTIES.COLOR.TITLE.textColor);


        for (int i = 0; i < INVENTORY.inventoryItemsPosList.size(); i++) {


            drawRectangleWithBorder(gg,
                    INVENTORY.inventoryItemsPosList.get(i).x + 62,
                    INVENTORY.inventoryItemsPosList.get(i).y + 17,
                    INVENTORY.ITEM.bgSize.x,
                    INVENTORY.ITEM.bgSize.y,
                    Color.white,
                    Color.gray);

        }

    }


    /**
     * Draws an inset placeholder, the primary ingredient's name from recipeData, and a meter of
     * primaryMax segments. The loop is 1-based, so segment i uses segPosList entry i-1, and
     * segPosList needs at least primaryMax entries. E.g. primaryMax 8 and primaryItemCount 3 give
     * segments 1–3 active and 4–8 inactive.
     */
    private void drawPrimaryWindow(GuiGraphics gg) {

        //DRAW ITEM PLACEHOLDER
        drawRectangleWithBorder(gg,
                CORE_AREA.PRIMARY.pos.x + 1,
                CORE_AREA.PRIMARY.pos.y + 1,
                CORE_AREA.placeholderSize.x,
                CORE_AREA.placeholderSize.y,
                Color.white,
                Color.gray);


        //DRAW TEXT
        writeString(gg,
                blockEntity.recipeData.primaryName,
                CORE_AREA.PRIMARY.textPos.x,
                CORE_AREA.PRIMARY.textPos.y,
                WINDOW_PROPERTIES.COLOR.TITLE.textColor);


        //DRAW METER SEGMENTS
        for (int i = 1; i <= blockEntity.primaryMax; i++) {

            // A count above primaryMax only fills every segment, since the loop stops at
            // primaryMax; a count of 0 or less leaves all segments inactive.
            if (i <= blockEntity.primaryItemCount) {

                //Active Segments
                drawRectangleWithBorder(
                        gg,
                        CORE_AREA.PRIMARY.METER.segPosList.get(i - 1).x,
                        CORE_AREA.PRIMARY.METER.segPosList.get(i - 1).y,
                        CORE_AREA.METER_PROPERTIES.segSize.x,
                        CORE_AREA.METER_PROPERTIES.segSize.y,
                        CORE_AREA.METER_PROPERTIES.activeColor,
                        CORE_AREA.METER_PROPERTIES.borderColor

                );


            } else {

                //Inactive Segments
                drawRectangleWithBorder(
                        gg,
                        CORE_AREA.PRIMARY.METER.segPosList.get(i - 1).x,
                        CORE_AREA.PRIMARY.METER.segPosList.get(i - 1).y,
                        CORE_AREA.METER_PROPERTIES.segSize.x,
                        CORE_AREA.METER_PROPERTIES.segSize.y,
                        CORE_AREA.METER_PROPERTIES.inactiveColor,
                        CORE_AREA.METER_PROPERTIES.borderColor

                );


            }


        }


    }


    /**
     * Same placeholder, name and meter layout as the primary panel, driven by secondaryName,
     * secondaryMax and secondaryItemCount.
     */
    private void drawSecondaryWindow(GuiGraphics gg) {

        //DRAW ITEM PLACEHOLDER
        drawRectangleWithBorder(gg,
                CORE_AREA.SECONDARY.pos.x + 1,
                CORE_AREA.SECONDARY.pos.y + 1,
                CORE_AREA.placeholderSize.x,
                CORE_AREA.placeholderSize.y,
                Color.white,
                Color.gray);


        //DRAW TEXT
        writeString(gg,
                blockEntity.recipeData.secondaryName,
                CORE_AREA.SECONDARY.textPos.x,
                CORE_AREA.SECONDARY.textPos.y,
                WINDOW_PROPERTIES.COLOR.TITLE.textColor);


        //DRAW METER SEGMENTS
        for (int i = 1; i <= blockEntity.secondaryMax; i++) {

            // Segments up to secondaryItemCount use the active colour; the rest use the inactive
            // colour.
            if (i <= blockEntity.secondaryItemCount) {

                //Active Segments
                drawRectangleWithBorder(
                        gg,
                        CORE_AREA.SECONDARY.METER.segPosList.get(i - 1).x,
                        CORE_AREA.SECONDARY.METER.segPosList.get(i - 1).y,
                        CORE_AREA.METER_PROPERTIES.segSize.x,
                        CORE_AREA.METER_PROPERTIES.segSize.y,
                        CORE_AREA.METER_PROPERTIES.activeColor,
                        CORE_AREA.METER_PROPERTIES.borderColor

                );


            } else {

                //Inactive Segments
                drawRectangleWithBorder(
                        gg,
                        CORE_AREA.SECONDARY.METER.segPosList.get(i - 1).x,
                        CORE_AREA.SECONDARY.METER.segPosList.get(i - 1).y,
                        CORE_AREA.METER_PROPERTIES.segSize.x,
                        CORE_AREA.METER_PROPERTIES.segSize.y,
                        CORE_AREA.METER_PROPERTIES.inactiveColor,
                        CORE_AREA.METER_PROPERTIES.borderColor

                );


            }

        }

    }


    /**
     * The result panel has a placeholder and the result name only, with no meter.
     */
    private void drawResultWindow(GuiGraphics gg) {


        //DRAW ITEM PLACEHOLDER
        drawRectangleWithBorder(gg,
                CORE_AREA.RESULT.pos.x + 1,
                CORE_AREA.RESULT.pos.y + 1,
                CORE_AREA.placeholderSize.x,
                CORE_AREA.placeholderSize.y,
                Color.white,
                Color.gray);


        //DRAW TEXT
        writeString(gg,
                blockEntity.recipeData.resultName,
                CORE_AREA.RESULT.textPos.x,
                CORE_AREA.RESULT.textPos.y,
                WINDOW_PROPERTIES.COLOR.TITLE.textColor);


    }


    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        // Drawn after super.render so tooltips appear above the slots and background.
        renderTooltip(guiGraphics, mouseX, mouseY);

    }


    /**
     * Hit tests only the first point of each recipe's pair, so only the frame area counts, not the
     * secondary icon. Bounds are inclusive on both edges. E.g. windowPos (100,50), point (10,20)
     * and borderSize (26,24) give x 110–136 and y 70–94. The first match wins and returns at once.
     */
    private void handleMouseHover(int x, int y) {


        int secondaryIndex = 0;

        //Finds the side bar recipe under the mouse, -1 if none
        for (int i = 0; i < Qdc_Machines.recipeBox.recipeList.size(); i++) {

            if (x >= windowPos.x + SIDE_BAR.sideBarItemsPosList.get(secondaryIndex).x &&
                    x <= windowPos.x + SIDE_BAR.sideBarItemsPosList.get(secondaryIndex).x + SIDE_BAR.ITEM.borderSize.x &&
                    y >= windowPos.y + SIDE_BAR.sideBarItemsPosList.get(secondaryIndex).y &&
                    y <= windowPos.y + SIDE_BAR.sideBarItemsPosList.get(secondaryIndex).y + SIDE_BAR.ITEM.borderSize.y) {


                //Mouse is hovering over the current index
                hoverIndex = i;
                return;


            }

            secondaryIndex += 2;


        }

        // Reached only when no entry contains the mouse, including when the recipe list is empty.
        hoverIndex = -1;


    }


    /**
     * Left empty so the default title and inventory labels of AbstractContainerScreen are not
     * drawn over the custom layout.
     */
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int i, int i1) {
    }


    // BELOW FUNCTIONS

    private void drawItemIcon(GuiGraphics gg, Item item, int x, int y) {

        // These wrappers add windowPos, and the font where text is involved, so callers pass
        // window-relative coordinates only.
        GuiDrawFunctions.drawItemIcon(gg, this.font, windowPos, item, x, y);

    }

    private void drawRectangleWithBorder(GuiGraphics gg, int xPos, int yPos, int width, int height, Color fillColor, Color borderColor) {

        GuiDrawFunctions.drawRectangleWithBorder(gg, windowPos, xPos, yPos, width, height, fillColor, borderColor);

    }

    private void drawRectangle(GuiGraphics gg, int xPos, int yPos, int width, int height, Color color) {

        GuiDrawFunctions.drawRectangle(gg, windowPos, xPos, yPos, width, height, color);

    }

    private void writeString(GuiGraphics gg, String text, int x, int y, Color color) {

        GuiDrawFunctions.writeString(gg, this.font, windowPos, text, x, y, color);

    }


}
