// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Makes a block entity renderer. */
@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /** What a renderer draws with. */
    class Context {
        private final Font font;
        private final ItemRenderer itemRenderer;

        public Context(Font font, ItemRenderer itemRenderer) {
            this.font = font;
            this.itemRenderer = itemRenderer;
        }

        public Font getFont() { return font; }

        public ItemRenderer getItemRenderer() { return itemRenderer; }
    }
}
