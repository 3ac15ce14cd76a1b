// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

/** A screen. Its hooks are called by their Mojang names; the m_ forms reach the same, and the f_ fields hold the same values. */
public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component title;
    protected Minecraft minecraft;
    public int width, height;
    public int f_96543_, f_96544_;
    protected Font font;
    protected Font f_96547_;
    private final List<Renderable> renderables = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.f_96547_ = minecraft.font;
        this.width = width;
        this.height = height;
        this.f_96543_ = width;
        this.f_96544_ = height;
        renderables.clear();
        children.clear();
        init();
    }

    protected void init() { m_7856_(); }

    protected void m_7856_() {}

    protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    protected void clearWidgets() {
        renderables.clear();
        children.clear();
    }

    public List<GuiEventListener> children() { return children; }

    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTick) { m_88315_(gg, mouseX, mouseY, partialTick); }

    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : new ArrayList<>(renderables)) r.render(gg, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean mouseClicked(double x, double y, int button) { return m_6375_(x, y, button); }

    public boolean m_6375_(double x, double y, int button) {
        // Stops at the first child that takes the click but never sets it as focused or dragging,
        // as Minecraft's screen does.
        for (GuiEventListener l : new ArrayList<>(children)) if (l.mouseClicked(x, y, button)) return true;
        return false;
    }

    @Override
    public boolean keyPressed(int key, int scanCode, int modifiers) {
        // Only Escape is handled; Minecraft's screen also passes keys to the focused child and
        // moves focus with Tab.
        if (key == 256 && shouldCloseOnEsc()) {
            onClose();
            return true;
        }
        return false;
    }

    public boolean keyReleased(int key, int scanCode, int modifiers) { return false; }

    public boolean shouldCloseOnEsc() { return true; }

    public boolean isPauseScreen() { return true; }

    public void onClose() { minecraft.setScreen(null); }

    public void removed() {}

    /**
     * Reads the hand-set field below, not the live keyboard state.
     */
    public static boolean hasShiftDown() { return shiftDown; }

    /** Whether shift is held, as the host's keyboard tells it. */
    public static boolean shiftDown;
}
