// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

/** What one frame draws. No pixels are drawn: the text and items asked for are kept, in order, for a run to read. */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<String> texts = new ArrayList<>();
    private final List<ItemStack> items = new ArrayList<>();

    public PoseStack pose() { return pose; }

    /** The text drawn, in order. */
    public List<String> getTexts() { return texts; }

    /** The items drawn, in order. */
    public List<ItemStack> getItems() { return items; }

    public int drawString(Font font, String text, int x, int y, int color) { return drawString(font, text, x, y, color, true); }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        if (text != null) texts.add(text);
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text.getString(), x, y, color); }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return drawString(font, text.getString(), x, y, color, dropShadow); }

    public int m_280488_(Font font, String text, int x, int y, int color) { return drawString(font, text, x, y, color); }

    public void drawCenteredString(Font font, String text, int x, int y, int color) { drawString(font, text, x - font.width(text) / 2, y, color); }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawCenteredString(font, text.getString(), x, y, color); }

    public void renderItem(ItemStack stack, int x, int y) { items.add(stack); }

    public void renderItem(ItemStack stack, int x, int y, int seed) { items.add(stack); }

    public void m_280203_(ItemStack stack, int x, int y) { renderItem(stack, x, y); }

    public void renderFakeItem(ItemStack stack, int x, int y) { items.add(stack); }

    /**
     * Records only the stack's hover name as text, unlike Minecraft's renderTooltip, which shows
     * the item's full tooltip lines.
     */
    public void renderTooltip(Font font, ItemStack stack, int x, int y) { texts.add(stack.getHoverName().getString()); }

    public void renderTooltip(Font font, Component text, int x, int y) { texts.add(text.getString()); }

    /**
     * Draws nothing in this stub, unlike Minecraft's blit, which draws the texture region.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height, int textureWidth, int textureHeight) {}

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    /**
     * Also draws nothing, unlike Minecraft's fill, which paints the rectangle.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {}
}
