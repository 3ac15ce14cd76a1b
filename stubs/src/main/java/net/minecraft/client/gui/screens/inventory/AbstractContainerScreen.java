// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

/**
 * A screen over a menu: background, slots, labels. A click on a slot is done on the player's open (server) menu;
 * both menus read the same slots here.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth = 176, imageHeight = 166;
    protected int leftPos, topPos;
    protected int titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY = 72;
    protected Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = inventory.player.getDisplayName();
    }

    @Override
    public T getMenu() { return menu; }

    public int getXSize() { return imageWidth; }
    public int getYSize() { return imageHeight; }
    public int getGuiLeft() { return leftPos; }
    public int getGuiTop() { return topPos; }

    @Override
    protected void m_7856_() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        renderBg(gg, partialTick, mouseX, mouseY);
        super.m_88315_(gg, mouseX, mouseY, partialTick);
        hoveredSlot = slotAt(mouseX, mouseY);
        for (Slot s : menu.slots) if (s.isActive() && s.hasItem()) gg.renderItem(s.getItem(), leftPos + s.x, topPos + s.y);
        renderLabels(gg, mouseX, mouseY);
    }

    protected void renderBg(GuiGraphics gg, float partialTick, int mouseX, int mouseY) { m_7286_(gg, partialTick, mouseX, mouseY); }

    protected void m_7286_(GuiGraphics gg, float partialTick, int mouseX, int mouseY) {}

    protected void renderLabels(GuiGraphics gg, int mouseX, int mouseY) { m_280003_(gg, mouseX, mouseY); }

    protected void m_280003_(GuiGraphics gg, int mouseX, int mouseY) {
        gg.drawString(font, title, titleLabelX, titleLabelY, 0x404040, false);
        gg.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
    }

    protected void renderTooltip(GuiGraphics gg, int x, int y) { m_280072_(gg, x, y); }

    protected void m_280072_(GuiGraphics gg, int x, int y) {
        if (hoveredSlot != null && hoveredSlot.hasItem()) gg.renderTooltip(font, hoveredSlot.getItem(), x, y);
    }

    private Slot slotAt(double x, double y) {
        for (Slot s : menu.slots) {
            if (s.isActive() && x >= leftPos + s.x - 1 && x < leftPos + s.x + 17 && y >= topPos + s.y - 1 && y < topPos + s.y + 17) return s;
        }
        return null;
    }

    @Override
    public boolean m_6375_(double x, double y, int button) {
        if (super.m_6375_(x, y, button)) return true;
        Slot slot = slotAt(x, y);
        if (slot == null) return false;
        // Only pickup or shift quick-move; Minecraft's screen also handles dragging, double-click
        // collecting, middle-click cloning and clicks outside the window.
        slotClicked(slot, slot.index, button, hasShiftDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
        return true;
    }

    protected void slotClicked(Slot slot, int slotId, int button, ClickType type) {
        var player = minecraft.player;
        // Calls clicked on the menu directly; Minecraft instead hands the click to the game mode,
        // which applies it to the client menu and sends it to the server.
        AbstractContainerMenu target = player.containerMenu != null ? player.containerMenu : menu;
        target.clicked(slotId, button, type, player);
    }

    @Override
    public boolean keyPressed(int key, int scanCode, int modifiers) {
        // Ignores shouldCloseOnEsc, which Minecraft honours here.
        if (key == 256 || key == 69) {
            onClose();
            return true;
        }
        return false;
    }

    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public void onClose() {
        minecraft.player.closeContainer();
        super.onClose();
    }
}
