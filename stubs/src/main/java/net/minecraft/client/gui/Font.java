// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import org.joml.Matrix4f;

import java.util.ArrayList;
import java.util.List;

/** The text font: fixed-width glyphs. Text drawn into the world (by block entity renderers) is kept in order. */
public class Font {
    public final int lineHeight = 9;

    private final List<String> worldText = new ArrayList<>();

    public enum DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }

    public int width(String text) { return text == null ? 0 : text.length() * 6; }

    public int width(Component text) { return width(text.getString()); }

    public int drawInBatch(String text, float x, float y, int color, boolean dropShadow, Matrix4f pose, MultiBufferSource buffer, DisplayMode mode, int backgroundColor, int packedLight) {
        worldText.add(text);
        return (int) x + width(text);
    }

    public int drawInBatch(Component text, float x, float y, int color, boolean dropShadow, Matrix4f pose, MultiBufferSource buffer, DisplayMode mode, int backgroundColor, int packedLight) {
        return drawInBatch(text.getString(), x, y, color, dropShadow, pose, buffer, mode, backgroundColor, packedLight);
    }

    /** The text drawn into the world so far. */
    public List<String> getWorldText() { return worldText; }
}
