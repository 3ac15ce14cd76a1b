/*
 * Draws a custom screen for a crop harvester block entity and lets the player pick which item it
 * should work with by clicking a sidebar of eight item slots. m_7856_ finds the block entity,
 * centers the window and builds the slot list. m_7286_ then redraws every panel on each call from
 * fields read off the block entity, and refreshes hoverIndex from the mouse position. m_6375_ uses
 * that hoverIndex to send a new choice to the block entity through updateSeed. Drawing goes
 * through helpers that pass windowPos along, so all layout coordinates from MachinesGuiFunctions
 * are relative to the window's top-left corner.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_crop_harvester;
import com.zaltavex.qdc_machines.common._3_containers.container_crop_harvester;
import com.zaltavex.qdc_machines.common.gui.classes.MachineItem;
import com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Gui_crop_harvester extends AbstractContainerScreen<container_crop_harvester> {

    /**
     * Title text written in the title bar by drawMainWindow.
     */
    private final String machineName = "Crop Harvester";
    /**
     * One entry per sidebar slot, rebuilt by initMachineItems; index i is drawn at
     * SIDE_BAR.sideBarItemsPosList.get(i), so that list needs at least as many entries.
     */
    public List<MachineItem> machineItems = new ArrayList<>();
    public int selectionIndex = -1;
    /**
     * Item currently chosen for the machine, or null when none is chosen; compared by reference
     * with each MachineItem.item.
     */
    public Item curItem = null;

    /**
     * Window origin in screen coordinates, set in m_7856_ and added to every window-relative
     * position.
     */
    private Point windowPos = new Point(0, 0);
    /**
     * Index into machineItems of the slot under the mouse, or -1 when the mouse is over no slot;
     * written by handleMouseHover and read by drawing and clicks.
     */
    private int hoverIndex = -1;
    /**
     * Rebuilt on every draw, either from the hovered slot or from generateToolTip.
     */
    private String toolTip = "";
    private String workAreaInfo = "";
    /**
     * Only assigned in m_7856_, and only when Qdc_Machines.lastMachineOpened is a
     * tile_entity_crop_harvester.
     */
    tile_entity_crop_harvester blockEntity = null;

    public Gui_crop_harvester(container_crop_harvester screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    /**
     * Links the screen to the last opened harvester, centers the window, then builds the slot list
     * and marks the active slot. For example, if f_96543_ is 400 and MAIN_WINDOW.size.x is 200,
     * windowPos.x becomes 200 - 100 = 100. initMachineItems must run before updateActiveItem,
     * which walks the list it builds.
     */
    @Override
    protected void m_7856_() {
        if (Qdc_Machines.lastMachineOpened instanceof tile_entity_crop_harvester) {
            blockEntity = (tile_entity_crop_harvester) Qdc_Machines.lastMachineOpened;
        }
        windowPos.x = ((this.f_96543_ / 2) - ((MachinesGuiFunctions.MAIN_WINDOW.size.x) / 2));
        windowPos.y = ((this.f_96544_ / 2) - ((MachinesGuiFunctions.MAIN_WINDOW.size.y) / 2));
        initMachineItems();
        updateActiveItem();
        super.m_7856_();
    }

    /**
     * Syncs curItem with the block entity's seedItem, then marks only the matching slot as active.
     * When seedItem is null, curItem becomes null and every slot is marked inactive, so at most
     * one slot is ever green.
     */
    private void updateActiveItem() {
        if (blockEntity.seedItem != null) {
            curItem = blockEntity.seedItem.m_41720_();
        } else {
            curItem = null;
        }
        for (int i = 0; i < machineItems.size(); i++) {
            if (curItem != null) {
                if (machineItems.get(i).item == curItem) {
                    machineItems.get(i).isActive = (true);
                } else {
                    machineItems.get(i).isActive = (false);
                }
            } else {
                machineItems.get(i).isActive = (false);
            }
        }
    }

    /**
     * Replaces the list with eight fresh entries in a fixed order, and that order fixes which
     * sidebar position each item takes.
     */
    private void initMachineItems() {
        machineItems = (new ArrayList<>());
        machineItems.add(new MachineItem(Items.f_42405_));
        machineItems.add(new MachineItem(Items.f_42619_));
        machineItems.add(new MachineItem(Items.f_42620_));
        machineItems.add(new MachineItem(Items.f_42028_));
        machineItems.add(new MachineItem(Items.f_42046_));
        machineItems.add(new MachineItem(Items.f_41982_));
        machineItems.add(new MachineItem(Items.f_41909_));
        machineItems.add(new MachineItem(Items.f_41910_));
    }

    /**
     * A click changes the selection only when a slot is hovered, that slot is discovered and its
     * item differs from curItem. If nothing is selected yet, any discovered slot is accepted.
     * Clicking the slot that is already selected, or an undiscovered one, changes nothing. The
     * event is always passed on to the superclass, and its result is returned.
     */
    @Override
    public boolean m_6375_(double x, double y, int button) {
        if (hoverIndex > -1) {
            MachineItem curMachItem = machineItems.get(hoverIndex);
            if (curItem != null) {
                if (curMachItem.item != curItem) {
                    if (curMachItem.isDiscovered) {
                        curItem = curMachItem.item;
                        // Sends the new choice to the block entity, then re-reads seedItem through
                        // updateActiveItem so the green highlight follows what the block entity
                        // now holds.
                        blockEntity.updateSeed(curItem);
                        updateActiveItem();
                    }
                }
            } else {
                if (curMachItem.isDiscovered) {
                    curItem = curMachItem.item;
                    blockEntity.updateSeed(curItem);
                    updateActiveItem();
                }

            }
        }
        return super.m_6375_(x, y, button);
    }

    /**
     * Draws back to front: panel frames first, then contents, then text. handleMouseHover runs
     * after drawSideBar, so the blue hover highlight shows the hoverIndex from the previous call.
     * The tooltip, drawn afterwards, uses the value just computed.
     */
    @Override
    protected void m_7286_(GuiGraphics gg, float partialTick, int x, int y) {
        drawMainWindow(gg);
        drawSideBar(gg);
        drawInventory(gg);
        drawSizeCoreWindow(gg);
        drawSpeedCoreWindow(gg);
        handleMouseHover(x, y);
        drawToolTip(gg);
        drawWorkAreaInfo(gg);
    }

    private Color toolTipColor = Color.white;

    /**
     * Checks the machine's state in a fixed order and reports only the first problem found. For
     * example, a machine that is both unpowered and missing a chest shows only "No redstone
     * signal!!". When all checks pass, it shows tickPerc in green while isWorking is true and in
     * blue otherwise. With no crop selected, none of these checks run.
     */
    private void generateToolTip() {
        if (curItem != null) {
            if (!blockEntity.powered) {
                toolTip = ("No redstone signal!!");
                toolTipColor = Color.red;
            } else if (!blockEntity.hasChest) {
                toolTip = ("Chest not found!!");
                toolTipColor = Color.red;
            } else if (!blockEntity.hasCharges) {
                toolTip = ("No Particles!!!!");
                toolTipColor = Color.red;
            } else if (blockEntity.isFull) {
                toolTip = ("Chest is full!!");
                toolTipColor = Color.red;
            } else {
                if (blockEntity.isWorking) {
                    toolTip = ("Working... " + blockEntity.tickPerc + "%");
                    toolTipColor = Color.green;
                } else {
                    toolTip = ("Idle... " + blockEntity.tickPerc + "%");
                    toolTipColor = Color.blue;
                }
            }
        } else {
            toolTip = ("No crop selected!!");
            toolTipColor = Color.red;
        }
    }

    /**
     * A hovered slot takes priority: its own toolTip is shown, green if discovered and red if not.
     * With no slot hovered, the machine status from generateToolTip is shown instead.
     */
    private void drawToolTip(GuiGraphics gg) {

        if (hoverIndex > -1) {
            toolTip = (machineItems.get(hoverIndex).toolTip);
            if (machineItems.get(hoverIndex).isDiscovered) {
                toolTipColor = Color.green;
            } else {
                toolTipColor = Color.red;
            }
        } else {
            generateToolTip();
        }
        writeString(gg, toolTip, MachinesGuiFunctions.TOOL_TIP.textPos.x, MachinesGuiFunctions.TOOL_TIP.textPos.y, toolTipColor);
    }

    /**
     * Draws the outer window and the empty frame of each panel. The draw methods that follow fill
     * these panels in, so this must be called first in m_7286_.
     */
    private void drawMainWindow(GuiGraphics gg) {
        drawRectangleWithBorder(gg, MachinesGuiFunctions.MAIN_WINDOW.drawPos.x, MachinesGuiFunctions.MAIN_WINDOW.drawPos.y, MachinesGuiFunctions.MAIN_WINDOW.drawSize.x, MachinesGuiFunctions.MAIN_WINDOW.drawSize.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.border);
        drawRectangleWithBorder(gg, MachinesGuiFunctions.TITLE.pos.x, MachinesGuiFunctions.TITLE.pos.y, MachinesGuiFunctions.TITLE.size.x, MachinesGuiFunctions.TITLE.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
        writeString(gg, machineName, MachinesGuiFunctions.TITLE.textPos.x, MachinesGuiFunctions.TITLE.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);
        drawRectangleWithBorder(gg, MachinesGuiFunctions.SIDE_BAR.pos.x, MachinesGuiFunctions.SIDE_BAR.pos.y, MachinesGuiFunctions.SIDE_BAR.size.x, MachinesGuiFunctions.SIDE_BAR.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
        drawRectangleWithBorder(gg, MachinesGuiFunctions.INVENTORY.pos.x, MachinesGuiFunctions.INVENTORY.pos.y, MachinesGuiFunctions.INVENTORY.size.x, MachinesGuiFunctions.INVENTORY.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
        drawRectangleWithBorder(gg, MachinesGuiFunctions.TOOL_TIP.pos.x, MachinesGuiFunctions.TOOL_TIP.pos.y, MachinesGuiFunctions.TOOL_TIP.size.x, MachinesGuiFunctions.TOOL_TIP.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
        // Both core panels use CORE_AREA.size and differ only in position.
        drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.pos.x, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.pos.y, MachinesGuiFunctions.CORE_AREA.size.x, MachinesGuiFunctions.CORE_AREA.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
        drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.y, MachinesGuiFunctions.CORE_AREA.size.x, MachinesGuiFunctions.CORE_AREA.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
        drawRectangleWithBorder(gg, MachinesGuiFunctions.WORK_AREA_INFO.pos.x, MachinesGuiFunctions.WORK_AREA_INFO.pos.y, MachinesGuiFunctions.WORK_AREA_INFO.size.x, MachinesGuiFunctions.WORK_AREA_INFO.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
    }

    /**
     * Draws one slot per machineItems entry at the matching index of sideBarItemsPosList.
     */
    private void drawSideBar(GuiGraphics gg) {
        for (int i = (0); i < machineItems.size(); i++) {
            drawSideBarItem(gg, MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i), i);
        }
    }

    /**
     * Each slot has three layers: an outer square (blue while hovered, white otherwise), an inner
     * square inset by 2 on each side, and the item icon inset by 5. For example, an ITEM.size of
     * 20 gives an inner square of 16 starting at offset 2. The inner square is red for
     * undiscovered slots, green for the active slot and white otherwise.
     */
    private void drawSideBarItem(GuiGraphics gg, Point pos, int index) {
        if (hoverIndex == index) {
            drawRectangle(gg, pos.x, pos.y, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y, Color.blue);
        } else {
            drawRectangle(gg, pos.x, pos.y, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y, Color.white);
        }
        if (machineItems.get(index).isDiscovered) {
            if (machineItems.get(index).isActive) {
                drawRectangle(gg, pos.x + 2, pos.y + 2, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x - 4, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y - 4, Color.green);
            } else {
                drawRectangle(gg, pos.x + 2, pos.y + 2, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x - 4, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y - 4, Color.white);
            }
        } else {
            drawRectangle(gg, pos.x + 2, pos.y + 2, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x - 4, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y - 4, Color.red);
        }
        drawItemIcon(gg, machineItems.get(index).item, pos.x + 5, pos.y + 5);
    }

    /**
     * Draws only the empty slot backgrounds, with a fixed offset of 62 and 17 added to each stored
     * position. No item stacks are drawn here.
     */
    private void drawInventory(GuiGraphics gg) {
        writeString(gg, "Inventory", MachinesGuiFunctions.INVENTORY.textPos.x, MachinesGuiFunctions.INVENTORY.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);
        for (int i = (0); i < MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.size(); i++) {
            drawRectangleWithBorder(gg, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(i).x + 62, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(i).y + 17, MachinesGuiFunctions.INVENTORY.ITEM.bgSize.x, MachinesGuiFunctions.INVENTORY.ITEM.bgSize.y, Color.white, Color.gray);
        }
    }

    /**
     * Lights each meter segment whose index is at most blockEntity.size. For example, a size of 2
     * lights segments 0, 1 and 2, and a size of 0 still lights the first segment.
     */
    private void drawSizeCoreWindow(GuiGraphics gg) {
        drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.pos.x + 1, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.pos.y + 1, MachinesGuiFunctions.CORE_AREA.placeholderSize.x, MachinesGuiFunctions.CORE_AREA.placeholderSize.y, Color.white, Color.gray);
        writeString(gg, "Work Area Core", MachinesGuiFunctions.CORE_AREA.CORE_SIZE.textPos.x, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);
        for (int i = (0); i < MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.size(); i++) {
            if (i <= blockEntity.size) {
                drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.get(i).x, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.get(i).y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.activeColor, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
            } else {
                drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.get(i).x, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.get(i).y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.inactiveColor, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
            }
        }
    }

    /**
     * Uses the same meter rule as drawSizeCoreWindow, driven by blockEntity.speed: segments 0
     * through speed are drawn in activeColor.
     */
    private void drawSpeedCoreWindow(GuiGraphics gg) {
        drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.x + 1, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.y + 1, MachinesGuiFunctions.CORE_AREA.placeholderSize.x, MachinesGuiFunctions.CORE_AREA.placeholderSize.y, Color.white, Color.gray);
        writeString(gg, "Speed Core", MachinesGuiFunctions.CORE_AREA.CORE_SPEED.textPos.x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);
        for (int i = (0); i < MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.size(); i++) {
            if (i <= blockEntity.speed) {
                drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.activeColor, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
            } else {
                drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.inactiveColor, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
            }
        }
    }

    /**
     * Rebuilt on every draw. When the block entity has no workAreaSize yet, it falls back to a
     * fixed "5 x 5" label.
     */
    private void drawWorkAreaInfo(GuiGraphics gg) {
        if (blockEntity.workAreaSize == null) {
            workAreaInfo = ("Working Area: 5 x 5");
        } else {
            workAreaInfo = ("Working Area: " + blockEntity.workAreaSize.width + " x " + blockEntity.workAreaSize.depth);
        }
        writeString(gg, workAreaInfo, MachinesGuiFunctions.WORK_AREA_INFO.textPos.x, MachinesGuiFunctions.WORK_AREA_INFO.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.WORK_AREA.textColor);
    }

    /**
     * Runs the superclass version first, then m_280072_ with the same mouse position, so whatever
     * that call draws sits on top of the screen.
     */
    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(gg, mouseX, mouseY, partialTick);
        m_280072_(gg, mouseX, mouseY);

    }

    /**
     * Tests each slot's box, moved by windowPos into screen coordinates. Both edges count as
     * inside, and the first matching slot wins. For example, with windowPos.x at 100, a slot at x
     * 4 and a size of 20, mouse x from 104 through 124 hits that slot. If no slot matches,
     * hoverIndex is reset to -1.
     */
    private void handleMouseHover(int x, int y) {
        for (int i = (0); i < machineItems.size(); i++) {
            if (x >= windowPos.x + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).x && x <= windowPos.x + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).x + MachinesGuiFunctions.SIDE_BAR.ITEM.size.x && y >= windowPos.y + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).y && y <= windowPos.y + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).y + MachinesGuiFunctions.SIDE_BAR.ITEM.size.y) {
                hoverIndex = i;
                return;
            }
        }
        hoverIndex = -1;
    }

    /**
     * Left empty, so the superclass version of this method draws nothing on this screen.
     */
    @Override
    protected void m_280003_(GuiGraphics gg, int mouseX, int mouseY) {
    }

    /**
     * The wrappers below all pass windowPos to GuiDrawFunctions together with window-relative
     * coordinates, matching the offset that handleMouseHover applies.
     */
    private void drawItemIcon(GuiGraphics gg, Item item, int x, int y) {
        GuiDrawFunctions.drawItemIcon(gg, f_96547_, windowPos, item, x, y);
    }

    private void drawRectangleWithBorder(GuiGraphics gg, int xPos, int yPos, int width, int height, Color fillColor, Color borderColor) {
        GuiDrawFunctions.drawRectangleWithBorder(gg, windowPos, xPos, yPos, width, height, fillColor, borderColor);
    }

    private void drawRectangle(GuiGraphics gg, int xPos, int yPos, int width, int height, Color color) {
        GuiDrawFunctions.drawRectangle(gg, windowPos, xPos, yPos, width, height, color);
    }

    /**
     * Passes the screen's f_96547_ along with the text, the window origin and the color.
     */
    private void writeString(GuiGraphics gg, String text, int x, int y, Color color) {
        GuiDrawFunctions.writeString(gg, f_96547_, windowPos, text, x, y, color);
    }
}
