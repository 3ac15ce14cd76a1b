package com.zaltavex.qdc_machines.common._4_tile_entity_renderers.functions;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.classes.PosePoint;

import java.awt.Color;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Shared helpers of the floating machine screens (mob trap, and the merger's block dispenser).
 * getItemName is also called by the block entities on the server, so nothing here touches a
 * client class before a drawing method runs.
 */
public class BERFunctions {

    public class COLORS {
        public static final Color TITLE_COLOR = Color.cyan;
        public static final Color TEXT_COLOR = Color.white;
        public static final Color MAIN_ITEN_NAME_COLOR = Color.yellow;
    }

    /**
     * The screen spans one block. Icon points are in icon space (0.25 scale, 4 units per block, y
     * up, 0,0 at the centre); text points are in text space (0.00625 scale, 160 units per block, y
     * down), so the screen runs from -80 to 80 on both text axes.
     */
    public class POSITIONS {
        //icons
        public static final PosePoint SIZE_ICON_POS = new PosePoint(-1.25f, 0.25f);
        public static final PosePoint SPEED_ICON_POS = new PosePoint(0.9f, 0.25f);

        //text
        public static final PosePoint machineNamePos = new PosePoint(-70f, -70f);
        public static final PosePoint sizeTitlePos = new PosePoint(-70f, -45f);
        public static final PosePoint speetTitlePos = new PosePoint(10f, -45f);
        public static final PosePoint sizeValuePos = new PosePoint(-55f, 20f);

        public class BLOCK_DISPENSER {
            public class TITLE {
                public static final PosePoint TITLE = new PosePoint(-70f, -50f);
                public static final PosePoint NATURE = new PosePoint(-70f, -35f);
                public static final PosePoint FOOD = new PosePoint(-70f, -20f);
                public static final PosePoint METAL = new PosePoint(-70f, -5f);
                public static final PosePoint GEM = new PosePoint(-70f, 10f);
                public static final PosePoint MANA = new PosePoint(-70f, 25f);
            }

            public class VALUE {
                public static final PosePoint TITLE = new PosePoint(10f, -50f);
                public static final PosePoint NATURE = new PosePoint(10f, -35f);
                public static final PosePoint FOOD = new PosePoint(10f, -20f);
                public static final PosePoint METAL = new PosePoint(10f, -5f);
                public static final PosePoint GEM = new PosePoint(10f, 10f);
                public static final PosePoint MANA = new PosePoint(10f, 25f);
            }
        }
    }

    /**
     * The display name of the stack, or "" when there is none.
     */
    public static String getItemName(ItemStack stack) {
        if (stack == null || stack.isEmpty()) {
            return "";
        }
        return stack.getItem().getName(stack).getString();
    }

    /**
     * Angle in degrees around the Y axis from the block to the player, plus the model's offset.
     * Used with Axis.YN, an offset of -90 turns a screen facing south toward the player.
     */
    public static float calcToPlayerAngle(Player player, BlockPos pos, float offset) {
        double dx = player.position().x - (pos.getX() + 0.5);
        double dz = player.position().z - (pos.getZ() + 0.5);
        return (float) Math.toDegrees(Math.atan2(dz, dx)) + offset;
    }

    /**
     * Draws the stack flat on the screen, centred on pos (icon space).
     */
    public static void drawIcon(PosePoint pos, BlockEntityRendererProvider.Context context, ItemStack stack, PoseStack poseStack, MultiBufferSource buffer, Level level, int packedLight) {
        poseStack.pushPose();
        poseStack.translate(pos.x, pos.y, 0f);
        context.getItemRenderer().renderStatic(stack, ItemDisplayContext.FIXED,
                packedLight, OverlayTexture.NO_OVERLAY, poseStack,
                buffer, level, 0);
        poseStack.popPose();
    }

    /**
     * Writes text with its top-left corner at pos (text space), without shadow.
     */
    public static void writeText(PosePoint pos, String text, Color color, Font font, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        font.drawInBatch(text, pos.x, pos.y, color.getRGB(), false, poseStack.last().pose(), buffer, Font.DisplayMode.NORMAL, 0, packedLight);
    }
}
