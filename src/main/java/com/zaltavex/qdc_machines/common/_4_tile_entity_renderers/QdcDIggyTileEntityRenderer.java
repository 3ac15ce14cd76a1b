/*
 * Draws the item held in the diggy's first slot as a floating model inside its block that bobs up
 * and down and pulses in size with game time. Nothing is drawn when that slot is empty, the item
 * fails the diggy validity check or the block entity has no level. Drawing happens between a push
 * and a pop of the pose stack, so the move and scale do not leak into later renders.
 */
package com.zaltavex.qdc_machines.common._4_tile_entity_renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zaltavex.qdc_machines.common._1_tile_entities.functions.qdcDiggyFunctions;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_qdc_diggy;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class QdcDIggyTileEntityRenderer implements BlockEntityRenderer<tile_entity_qdc_diggy> {

    //ber render context
    private final BlockEntityRendererProvider.Context context;

    public QdcDIggyTileEntityRenderer(BlockEntityRendererProvider.Context ctx) {
        this.context = ctx;
    }


    @Override
    public void render(@NotNull tile_entity_qdc_diggy te, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, int packedOverlay) {

        //what item to render
        ItemStack stack = te.itemHandler.getStackInSlot(0);
        if (stack.isEmpty()) return;
        if (!qdcDiggyFunctions.isValidItemForDiggy(stack)) return;

        //math and stuff
        Level level = te.getLevel();
        if (level == null) return;
        // Adding partialTick makes the motion smooth between whole game ticks.
        double relativeGameTime = level.getGameTime() + partialTick;

        //calculate the frequencys
        double offset = Math.sin(relativeGameTime / 10) / 6;
        // Offset and scale share the same sine of time/10, so the item is biggest at its highest
        // point. Offset spans ±1/6 block and scale 0.5 to 1.0, with one cycle about every 63
        // ticks.
        double scale = 0.75 + Math.sin(relativeGameTime / 10) / 4;

        //push pose
        poseStack.pushPose();

        //hover frequency
        //Move
        poseStack.translate(0.5, 0.3 + offset, 0.5);

        //Scale the item
        float scaleFloat = (float) scale;
        poseStack.scale(scaleFloat, scaleFloat, scaleFloat);

        //draw the item
        context.getItemRenderer().renderStatic(stack, ItemDisplayContext.FIXED,
                packedLight, OverlayTexture.NO_OVERLAY, poseStack,
                buffer, level, 0);

        //pop the pose
        poseStack.popPose();
    }
}
