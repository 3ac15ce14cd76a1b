package com.zaltavex.qdc_merger.common._4_tile_entity_renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.classes.PosePoint;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.functions.BERFunctions;
import com.zaltavex.qdc_machines.core.init.ItemInit;
import com.zaltavex.qdc_merger.Qdc_Merger;
import com.zaltavex.qdc_merger.common._1_tile_entities.tile_entity_block_dispenser;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

import org.jetbrains.annotations.NotNull;

/**
 * Client renderer that draws a floating screen above each dispenser, turned toward the local
 * player. It shows the machine name, fixed labels, and the five particle values from the shared
 * Qdc_Merger.MSBox.particleBox. The angle and name fields are overwritten at the start of each
 * render call, so one renderer instance can serve every dispenser. The transforms are nested:
 * translate and rotate, draw the background, nudge along z, then scale by 1/4 and by 1/40 and flip
 * inside writeAllText.
 */
public class BlockDIspenserTileEntityRenderer implements BlockEntityRenderer<tile_entity_block_dispenser> {
    private final Color TITLE_COLOR = BERFunctions.COLORS.TITLE_COLOR;
    private final Color TEXT_COLOR = BERFunctions.COLORS.TEXT_COLOR;
    private final Color MAIN_ITEN_NAME_COLOR = BERFunctions.COLORS.MAIN_ITEN_NAME_COLOR;
    /**
     * Passed to BERFunctions.calcToPlayerAngle as a fixed correction added to the computed facing
     * angle.
     */
    private final float PLAYER_ANGLE_OFFSET = -90.0f;

    private final BlockEntityRendererProvider.Context context;
    private float lookToPlayerAngle = 0.0f;
    /**
     * writeAllText reads the machine name from this field rather than from a parameter, so it must
     * be assigned before writeAllText runs.
     */
    private String machineName = null;

    public BlockDIspenserTileEntityRenderer(BlockEntityRendererProvider.Context ctx) {
        context = ctx;
    }

    @Override
    public void render(@NotNull tile_entity_block_dispenser te, float pPartialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {

        Level level = te.getLevel();
        // With no level, neither lighting nor rendering is possible, so nothing is drawn.
        if (level == null) {
            return;
        }
        this.machineName = te.machineData._machineName;
        @SuppressWarnings("resource")
        Player player = Minecraft.getInstance().player;
        String toolTip = te.machineData._toolTip;
        Color toolTipColor = te.machineData._toolTipColor;
        Font font = this.context.getFont();
        // Light is sampled one block above the dispenser, where the screen floats. Block and sky
        // brightness are packed into one value.
        BlockPos pos = te.getBlockPos().above();
        int packedLight = LightTexture.pack(level.getBrightness(LightLayer.BLOCK, pos),
                level.getBrightness(LightLayer.SKY, pos));

        lookToPlayerAngle = BERFunctions.calcToPlayerAngle(player, pos, PLAYER_ANGLE_OFFSET);
        poseStack.pushPose();
        // 0.5 on x and z centres the screen over the block, and 1.7 raises it above the block's
        // base.
        poseStack.translate(0.5, 1.7F, 0.5);
        poseStack.mulPose(Axis.YN.rotationDegrees(lookToPlayerAngle));
        drawBackground(poseStack, pBuffer, level, packedLight);

        // Offsets the text plane 0.05 from the background model along local z, so the text is not
        // drawn in the same plane as the screen surface.
        poseStack.translate(0.0f, 0.0f, 0.05f);

        // Combined with the 1/40 scale in writeAllText, text is drawn at 1/160 of a block per font
        // unit.
        float scale = 1f / 4f;
        poseStack.scale(scale, scale, scale);
        writeAllText(toolTip, te.machineData._sizeString, te.machineData._speedString, te.machineData._mainItemName,
                toolTipColor, font, poseStack, pBuffer, packedLight);

        // Matches pushPose, so none of these transforms leak into other rendering.
        poseStack.popPose();
    }

    private void drawBackground(PoseStack poseStack, MultiBufferSource buffer, Level level, int packedLight) {

        // Draws the screen item at the current pose with the FIXED display context, using the
        // light sampled above the block.
        context.getItemRenderer().renderStatic(new ItemStack(ItemInit.QDC_MACHINE_SCREEN.get()), ItemDisplayContext.FIXED, packedLight,
                OverlayTexture.NO_OVERLAY, poseStack, buffer, level,0);
    }

    /**
     * Label and value positions come from BERFunctions.POSITIONS, with the titles in one column
     * and the values in another.
     */
    private final PosePoint machineNamePos = BERFunctions.POSITIONS.machineNamePos;

    private final PosePoint TITLE_TITLE = BERFunctions.POSITIONS.BLOCK_DISPENSER.TITLE.TITLE;
    private final PosePoint NATURE_TITLE = BERFunctions.POSITIONS.BLOCK_DISPENSER.TITLE.NATURE;
    private final PosePoint FOOD_TITLE = BERFunctions.POSITIONS.BLOCK_DISPENSER.TITLE.FOOD;
    private final PosePoint METAL_TITLE = BERFunctions.POSITIONS.BLOCK_DISPENSER.TITLE.METAL;
    private final PosePoint GEM_TITLE = BERFunctions.POSITIONS.BLOCK_DISPENSER.TITLE.GEM;
    private final PosePoint MANA_TITLE = BERFunctions.POSITIONS.BLOCK_DISPENSER.TITLE.MANA;

    private final PosePoint TITLE_VALUE = BERFunctions.POSITIONS.BLOCK_DISPENSER.VALUE.TITLE;
    private final PosePoint NATURE_VALUE = BERFunctions.POSITIONS.BLOCK_DISPENSER.VALUE.NATURE;
    private final PosePoint FOOD_VALUE = BERFunctions.POSITIONS.BLOCK_DISPENSER.VALUE.FOOD;
    private final PosePoint METAL_VALUE = BERFunctions.POSITIONS.BLOCK_DISPENSER.VALUE.METAL;
    private final PosePoint GEM_VALUE = BERFunctions.POSITIONS.BLOCK_DISPENSER.VALUE.GEM;
    private final PosePoint MANA_VALUE = BERFunctions.POSITIONS.BLOCK_DISPENSER.VALUE.MANA;

    private void writeAllText(String mainText, String sizeString, String speedString, String mainItemName, Color color, Font font, PoseStack ps, MultiBufferSource buffer, int pPackedLight) {
        float scale = 1f / 40f;
        ps.scale(scale, scale, scale);
        // The 180 degree turn about X flips the text, because font y runs downward while world y
        // runs upward.
        ps.mulPose(Axis.XP.rotationDegrees(180.f));

        BERFunctions.writeText(machineNamePos, this.machineName, TITLE_COLOR, font, ps, buffer, pPackedLight);


        BERFunctions.writeText(TITLE_TITLE, "PARTICLE", TITLE_COLOR, font, ps, buffer, pPackedLight);

        BERFunctions.writeText(NATURE_TITLE, "Nature:", MAIN_ITEN_NAME_COLOR, font, ps, buffer, pPackedLight);
        BERFunctions.writeText(FOOD_TITLE, "Food:", MAIN_ITEN_NAME_COLOR, font, ps, buffer, pPackedLight);
        BERFunctions.writeText(METAL_TITLE, "Metal:", MAIN_ITEN_NAME_COLOR, font, ps, buffer, pPackedLight);
        BERFunctions.writeText(GEM_TITLE, "Gem:", MAIN_ITEN_NAME_COLOR, font, ps, buffer, pPackedLight);
        BERFunctions.writeText(MANA_TITLE, "Mana:", MAIN_ITEN_NAME_COLOR, font, ps, buffer, pPackedLight);


        BERFunctions.writeText(TITLE_VALUE, "REGEN", TITLE_COLOR, font, ps, buffer, pPackedLight);

        // These values come from the shared particleBox, so every dispenser shows the same numbers
        // rather than per-block data.
        BERFunctions.writeText(NATURE_VALUE, Qdc_Merger.MSBox.particleBox.NATURE.stringVal, TEXT_COLOR, font, ps, buffer, pPackedLight);
        BERFunctions.writeText(FOOD_VALUE, Qdc_Merger.MSBox.particleBox.FOOD.stringVal, TEXT_COLOR, font, ps, buffer, pPackedLight);
        BERFunctions.writeText(METAL_VALUE, Qdc_Merger.MSBox.particleBox.METAL.stringVal, TEXT_COLOR, font, ps, buffer, pPackedLight);
        BERFunctions.writeText(GEM_VALUE, Qdc_Merger.MSBox.particleBox.GEM.stringVal, TEXT_COLOR, font, ps, buffer, pPackedLight);
        BERFunctions.writeText(MANA_VALUE, Qdc_Merger.MSBox.particleBox.MANA.stringVal, TEXT_COLOR, font, ps, buffer, pPackedLight);
    }
}
