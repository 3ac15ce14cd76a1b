/*
 * Screen for the tree planter machine that draws all of its own panels around a window origin
 * centred on the screen. It shows a sidebar of seven selectable items, meters for size and speed,
 * a status line and the work area size. In m_7856_ it takes the tree planter block entity from
 * Qdc_Machines.lastMachineOpened, centres windowPos, builds the item list and marks the entry that
 * matches the entity's current sapling as active. Each background draw renders the panels, works
 * out hoverIndex from the mouse, then writes the tooltip and work-area text, all read live from
 * the block entity's fields. A click reuses the hoverIndex from the latest draw, calls updateSeed
 * on the block entity and refreshes which entry is active.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_tree_planter;
import com.zaltavex.qdc_machines.common._3_containers.container_tree_planter;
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

public class Gui_tree_planter extends AbstractContainerScreen<container_tree_planter> {

    /**
     * Text drawn in the title bar by drawMainWindow.
     */
    private final String machineName = "Tree Planter";
    /**
     * Sidebar entries; their order matches SIDE_BAR.sideBarItemsPosList index for index, and
     * initMachineItems replaces the whole list.
     */
    public List<MachineItem> machineItems = new ArrayList<MachineItem>();

    public int selectionIndex = -1;
    /**
     * Item the planter is set to, or null when it has none; compared by reference against each
     * entry's item.
     */
    public Item curItem = null;
    /**
     * Top-left corner of the main window in screen coordinates; every draw helper adds it to the
     * panel-relative positions it receives.
     */
    private Point windowPos = new Point(0, 0);
    /**
     * Index into machineItems of the entry under the mouse, or -1 when the mouse is over none of
     * them.
     */
    private int hoverIndex = -1;
    private String toolTip = "";
    private String workAreaInfo = "";

    /**
     * Stays null unless lastMachineOpened was a tree planter when m_7856_ ran.
     */
    tile_entity_tree_planter blockEntity = null;

    public Gui_tree_planter(container_tree_planter screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    protected void m_7856_() {
        // The block entity comes from a shared field on Qdc_Machines rather than from the
        // container, and is kept only when it has the tree planter type.
        if (Qdc_Machines.lastMachineOpened instanceof tile_entity_tree_planter) {
            blockEntity = (tile_entity_tree_planter) Qdc_Machines.lastMachineOpened;
        }

        // Centres the window: half of f_96543_ minus half the window width, so with f_96543_ = 400
        // and MAIN_WINDOW.size.x = 200 the origin x is 200 - 100 = 100; y is done the same way
        // with f_96544_.
        this.windowPos.x = this.f_96543_ / 2
                - MachinesGuiFunctions.MAIN_WINDOW.size.x / 2;
        this.windowPos.y = this.f_96544_ / 2
                - MachinesGuiFunctions.MAIN_WINDOW.size.y / 2;

        // The list must be built before updateActiveItem runs, because that method only walks the
        // entries that already exist.
        this.initMachineItems();
        this.updateActiveItem();
        super.m_7856_();
    }

    /**
     * Syncs curItem from the block entity's sapplingItem through m_41720_, or sets it to null when
     * no sapling is set. It then sets isActive on every entry so that at most the entries holding
     * that exact item are active.
     */
    private void updateActiveItem() {
        if (blockEntity.sapplingItem != null) {
            this.curItem = blockEntity.sapplingItem.m_41720_();
        } else {
            this.curItem = null;
        }

        for (int i = 0; i < this.machineItems.size(); i++) {
            if (this.curItem != null) {
                if (this.machineItems.get(i).item == this.curItem) {
                    this.machineItems.get(i).isActive = true;
                } else {
                    this.machineItems.get(i).isActive = false;
                }
            } else {
                this.machineItems.get(i).isActive = false;
            }

        }
    }

    /**
     * Recreates the seven entries in a fixed order, which is also the order of the sidebar slots
     * and of the hover indexes.
     */
    private void initMachineItems() {
        this.machineItems = new ArrayList<MachineItem>();
        this.machineItems.add(new MachineItem(Items.f_41827_));
        this.machineItems.add(new MachineItem(Items.f_42801_));
        this.machineItems.add(new MachineItem(Items.f_271375_));
        this.machineItems.add(new MachineItem(Items.f_41828_));
        this.machineItems.add(new MachineItem(Items.f_41826_));
        this.machineItems.add(new MachineItem(Items.f_42799_));
        this.machineItems.add(new MachineItem(Items.f_42800_));
    }

    /**
     * Selection depends on the hoverIndex saved by the last background draw, not on the x and y
     * passed in. An entry is taken only when it is discovered and differs from curItem. When
     * curItem is null, any discovered entry is taken.
     */
    @Override
    public boolean m_6375_(double x, double y, int button) {
        if (this.hoverIndex > -1) {
            MachineItem curMachItem = this.machineItems.get(this.hoverIndex);
            if (this.curItem != null) {
                if (curMachItem.item != this.curItem && curMachItem.isDiscovered) {
                    this.curItem = curMachItem.item;
                    // Sends the new item to the block entity and then recomputes the active flags,
                    // so the sidebar highlight moves to the clicked entry.
                    this.blockEntity.updateSeed(this.curItem);
                    this.updateActiveItem();
                }
            } else {
                if (curMachItem.isDiscovered) {
                    this.curItem = curMachItem.item;
                    this.blockEntity.updateSeed(this.curItem);
                    this.updateActiveItem();
                }

            }
        }

        // The click is always passed to the base screen, whether or not a selection changed.
        return super.m_6375_(x, y, button);
    }

    /**
     * Order matters here: the sidebar is drawn before handleMouseHover, so its highlight uses the
     * hover index from the previous call. The tooltip is drawn after it, so it uses the index
     * computed in this call.
     */
    @Override
    protected void m_7286_(GuiGraphics gg, float partialTick, int pMouseX, int pMouseY) {
        this.drawMainWindow(gg);
        this.drawSideBar(gg);
        this.drawInventory(gg);
        this.drawSizeCoreWindow(gg);
        this.drawSpeedCoreWindow(gg);
        this.handleMouseHover(pMouseX, pMouseY);
        this.drawToolTip(gg);
        this.drawWorkAreaInfo(gg);
    }

    /**
     * Colour for the status line, set together with toolTip by generateToolTip or drawToolTip.
     */
    private Color toolTipColor = Color.white;

    /**
     * Builds the status line by priority: no sapling selected, then no redstone power, then no
     * charges, then working or idle. Working and idle both append tickPerc, so a tickPerc of 40
     * while working gives "Working... 40%" in green.
     */
    private void generateToolTip() {
        if (this.curItem != null) {
            if (!this.blockEntity.powered) {
                this.toolTip = "No redstone signal!!";
                this.toolTipColor = Color.red;
            } else if (!this.blockEntity.hasCharges) {
                this.toolTip = "No Particles!!!!";
                this.toolTipColor = Color.red;
            } else if (this.blockEntity.isWorking) {
                this.toolTip = "Working... " + this.blockEntity.tickPerc + "%";
                this.toolTipColor = Color.green;
            } else {
                this.toolTip = "Idle... " + this.blockEntity.tickPerc + "%";
                this.toolTipColor = Color.blue;
            }
        } else {
            this.toolTip = "No sapling selected!!";
            this.toolTipColor = Color.red;
        }
    }

    /**
     * While an entry is hovered, its own toolTip replaces the machine status, in green if the
     * entry is discovered and red if not. Otherwise the status is rebuilt on every frame.
     */
    private void drawToolTip(GuiGraphics gg) {
        if (this.hoverIndex > -1) {
            this.toolTip = this.machineItems.get(this.hoverIndex).toolTip;
            if (this.machineItems.get(this.hoverIndex).isDiscovered) {
                this.toolTipColor = Color.green;
            } else {
                this.toolTipColor = Color.red;
            }
        } else {
            this.generateToolTip();
        }
        this.writeString(gg, this.toolTip, MachinesGuiFunctions.TOOL_TIP.textPos.x,
                MachinesGuiFunctions.TOOL_TIP.textPos.y, this.toolTipColor);

    }

    /**
     * Draws only the frames: the main window, title bar with name, sidebar, inventory, tooltip
     * bar, both core panels and the work-area box. Both core panels share CORE_AREA.size and
     * differ only in position.
     */
    private void drawMainWindow(GuiGraphics gg) {
        this.drawRectangleWithBorder(gg, MachinesGuiFunctions.MAIN_WINDOW.drawPos.x,
                MachinesGuiFunctions.MAIN_WINDOW.drawPos.y, MachinesGuiFunctions.MAIN_WINDOW.drawSize.x,
                MachinesGuiFunctions.MAIN_WINDOW.drawSize.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.fill,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.border);

        this.drawRectangleWithBorder(gg, MachinesGuiFunctions.TITLE.pos.x, MachinesGuiFunctions.TITLE.pos.y,
                MachinesGuiFunctions.TITLE.size.x, MachinesGuiFunctions.TITLE.size.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
        this.writeString(gg, machineName, MachinesGuiFunctions.TITLE.textPos.x, MachinesGuiFunctions.TITLE.textPos.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);

        this.drawRectangleWithBorder(gg, MachinesGuiFunctions.SIDE_BAR.pos.x, MachinesGuiFunctions.SIDE_BAR.pos.y,
                MachinesGuiFunctions.SIDE_BAR.size.x, MachinesGuiFunctions.SIDE_BAR.size.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);

        this.drawRectangleWithBorder(gg, MachinesGuiFunctions.INVENTORY.pos.x, MachinesGuiFunctions.INVENTORY.pos.y,
                MachinesGuiFunctions.INVENTORY.size.x, MachinesGuiFunctions.INVENTORY.size.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);

        this.drawRectangleWithBorder(gg, MachinesGuiFunctions.TOOL_TIP.pos.x, MachinesGuiFunctions.TOOL_TIP.pos.y,
                MachinesGuiFunctions.TOOL_TIP.size.x, MachinesGuiFunctions.TOOL_TIP.size.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);

        this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.pos.x,
                MachinesGuiFunctions.CORE_AREA.CORE_SIZE.pos.y,
                MachinesGuiFunctions.CORE_AREA.size.x, MachinesGuiFunctions.CORE_AREA.size.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
        this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.x,
                MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.y,
                MachinesGuiFunctions.CORE_AREA.size.x, MachinesGuiFunctions.CORE_AREA.size.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);

        this.drawRectangleWithBorder(gg, MachinesGuiFunctions.WORK_AREA_INFO.pos.x,
                MachinesGuiFunctions.WORK_AREA_INFO.pos.y,
                MachinesGuiFunctions.WORK_AREA_INFO.size.x, MachinesGuiFunctions.WORK_AREA_INFO.size.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
    }

    /**
     * Expects sideBarItemsPosList to hold at least as many positions as machineItems has entries.
     */
    private void drawSideBar(GuiGraphics gg) {
        for (int i = 0; i < this.machineItems.size(); i++) {
            this.drawSideBarItem(gg, MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i), i);
        }
    }

    /**
     * Uses two nested rectangles. The outer one is blue when hovered and white otherwise. The
     * inner one is inset 2 pixels on each side (size minus 4) and is green for a discovered active
     * entry, white for a discovered inactive one and red for an undiscovered one. With an item
     * size of 26 the inner box is 22 wide, starting at x + 2, and the icon starts at x + 5.
     */
    private void drawSideBarItem(GuiGraphics gg, Point pos, int index) {
        if (this.hoverIndex == index) {
            this.drawRectangle(gg, pos.x, pos.y, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x,
                    MachinesGuiFunctions.SIDE_BAR.ITEM.size.y, Color.blue);
        } else {
            this.drawRectangle(gg, pos.x, pos.y, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x,
                    MachinesGuiFunctions.SIDE_BAR.ITEM.size.y, Color.white);
        }

        if (this.machineItems.get(index).isDiscovered) {
            if (this.machineItems.get(index).isActive) {
                this.drawRectangle(gg, pos.x + 2, pos.y + 2, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x - 4,
                        MachinesGuiFunctions.SIDE_BAR.ITEM.size.y - 4, Color.green);
            } else {
                this.drawRectangle(gg, pos.x + 2, pos.y + 2, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x - 4,
                        MachinesGuiFunctions.SIDE_BAR.ITEM.size.y - 4, Color.white);
            }
        } else {
            this.drawRectangle(gg, pos.x + 2, pos.y + 2, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x - 4,
                    MachinesGuiFunctions.SIDE_BAR.ITEM.size.y - 4, Color.red);
        }

        this.drawItemIcon(gg, this.machineItems.get(index).item, pos.x + 5, pos.y + 5);
    }

    /**
     * Draws only empty slot backgrounds, each shifted by 62 across and 17 down from its listed
     * position.
     */
    private void drawInventory(GuiGraphics gg) {
        this.writeString(gg, "Inventory", MachinesGuiFunctions.INVENTORY.textPos.x,
                MachinesGuiFunctions.INVENTORY.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);
        for (int i = 0; i < MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.size(); i++) {
            this.drawRectangleWithBorder(gg, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(i).x + 62,
                    MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(i).y + 17,
                    MachinesGuiFunctions.INVENTORY.ITEM.bgSize.x, MachinesGuiFunctions.INVENTORY.ITEM.bgSize.y,
                    Color.white, Color.gray);
        }
    }

    /**
     * Lights each meter segment whose index is at most blockEntity.size. A size of 2 lights
     * segments 0, 1 and 2, so a size of 0 still lights one segment and a negative size lights
     * none.
     */
    private void drawSizeCoreWindow(GuiGraphics gg) {
        this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.pos.x + 1,
                MachinesGuiFunctions.CORE_AREA.CORE_SIZE.pos.y + 1,
                MachinesGuiFunctions.CORE_AREA.placeholderSize.x,
                MachinesGuiFunctions.CORE_AREA.placeholderSize.y,
                Color.white, Color.gray);
        this.writeString(gg, "Work Area Core", MachinesGuiFunctions.CORE_AREA.CORE_SIZE.textPos.x,
                MachinesGuiFunctions.CORE_AREA.CORE_SIZE.textPos.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);

        for (int i = 0; i < MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.size(); i++) {
            if (i <= this.blockEntity.size) {
                this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.get(i).x,
                        MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.get(i).y,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.activeColor,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
            } else {
                this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.get(i).x,
                        MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.get(i).y,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.inactiveColor,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
            }
        }

    }

    /**
     * Uses the same meter rule as the size core but reads blockEntity.speed. A speed of 1 lights
     * segments 0 and 1.
     */
    private void drawSpeedCoreWindow(GuiGraphics gg) {
        this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.x + 1,
                MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.y + 1,
                MachinesGuiFunctions.CORE_AREA.placeholderSize.x,
                MachinesGuiFunctions.CORE_AREA.placeholderSize.y,
                Color.white, Color.gray);
        this.writeString(gg, "Speed Core", MachinesGuiFunctions.CORE_AREA.CORE_SPEED.textPos.x,
                MachinesGuiFunctions.CORE_AREA.CORE_SPEED.textPos.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);

        for (int i = 0; i < MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.size(); i++) {
            if (i <= this.blockEntity.speed) {
                this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).x,
                        MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).y,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.activeColor,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
            } else {
                this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).x,
                        MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).y,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.inactiveColor,
                        MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
            }
        }

    }

    /**
     * Shows "5 x 5" when the block entity has no workAreaSize yet. Otherwise it shows its width
     * and depth, rebuilt on each draw.
     */
    private void drawWorkAreaInfo(GuiGraphics gg) {
        if (this.blockEntity.workAreaSize == null) {
            this.workAreaInfo = "Working Area: 5 x 5";
        } else {
            this.workAreaInfo = "Working Area: " + this.blockEntity.workAreaSize.width + " x "
                    + this.blockEntity.workAreaSize.depth;
        }
        this.writeString(gg, this.workAreaInfo, MachinesGuiFunctions.WORK_AREA_INFO.textPos.x,
                MachinesGuiFunctions.WORK_AREA_INFO.textPos.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.WORK_AREA.textColor);
    }

    /**
     * Runs the base render first, then m_280072_ with the same mouse position.
     */
    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(gg, mouseX, mouseY, partialTick);
        this.m_280072_(gg, mouseX, mouseY);
    }

    // Labels are drawn by the screen itself, so the default ones are suppressed
    @Override
    protected void m_280003_(GuiGraphics gg, int mouseX, int mouseY) {
    }

    /**
     * Mouse coordinates are absolute, so each entry's panel-relative position is offset by
     * windowPos before testing. Both edges count as inside: with windowPos.x 100, entry x 10 and
     * width 20, x from 110 to 130 matches. The first match wins, so a point on an edge shared by
     * two entries goes to the lower index.
     */
    private void handleMouseHover(int x, int y) {
        for (int i = 0; i < this.machineItems.size(); i++) {
            if (x >= this.windowPos.x + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).x
                    && x <= this.windowPos.x + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).x
                            + MachinesGuiFunctions.SIDE_BAR.ITEM.size.x
                    && y >= this.windowPos.y + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).y
                    && y <= this.windowPos.y + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).y
                            + MachinesGuiFunctions.SIDE_BAR.ITEM.size.y) {
                this.hoverIndex = i;
                return;
            }
        }
        this.hoverIndex = -1;
    }

    /**
     * Each wrapper below passes windowPos to GuiDrawFunctions, so every coordinate in this screen
     * is given relative to the window origin.
     */
    private void drawItemIcon(GuiGraphics gg, Item item, int x, int y) {
        GuiDrawFunctions.drawItemIcon(gg, this.f_96547_, this.windowPos, item, x, y);
    }

    private void drawRectangleWithBorder(GuiGraphics gg, int xPos, int yPos, int width, int height, Color fillColor, Color borderColor) {
        GuiDrawFunctions.drawRectangleWithBorder(gg, this.windowPos, xPos, yPos, width, height, fillColor, borderColor);
    }
    
    private void drawRectangle(GuiGraphics gg, int xPos, int yPos, int width, int height, Color color) {
        GuiDrawFunctions.drawRectangle(gg, windowPos, xPos, yPos, width, height, color);
    }

    /**
     * f_96547_ is passed along for drawing the text; the position is relative to windowPos like
     * every other call.
     */
    private void writeString(GuiGraphics pose, String message, int x, int y, Color color) {
        GuiDrawFunctions.writeString(pose, this.f_96547_, this.windowPos, message, x, y, color);
    }
}
