package com.zaltavex.qdc_machines.common._4_tile_entity_renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_mob_trap;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.classes.PosePoint;
import com.zaltavex.qdc_machines.common._4_tile_entity_renderers.functions.BERFunctions;
import com.zaltavex.qdc_machines.core.init.ItemInit;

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
 * Draws a floating screen 2.7 blocks above the mob trap that turns to face the local player. It
 * shows the two icons, titles and the egg amount.
 */
public class MobTrapTileEntityRenderer implements BlockEntityRenderer<tile_entity_mob_trap> {

    /**
     * The colors are read from BERFunctions.COLORS once, when the renderer is built.
     */
    private final Color TITLE_COLOR = BERFunctions.COLORS.TITLE_COLOR;
    private final Color TEXT_COLOR = BERFunctions.COLORS.TEXT_COLOR;
    private final Color MAIN_ITEN_NAME_COLOR = BERFunctions.COLORS.MAIN_ITEN_NAME_COLOR;

    //The amount the player look angle is offset relative to the model
    private final float PLAYER_ANGLE_OFFSET = -90.0F;

    //ber render context
    private final BlockEntityRendererProvider.Context context;

    //angle from the model to the player
    private float lookToPlayerAngle = 0;
    //name of the machine
    private String machineName = null;

    public MobTrapTileEntityRenderer(BlockEntityRendererProvider.Context ctx) {
        this.context = ctx;
    }

    /**
     * Light is taken from the block above the trap rather than from packedLight, so the screen is
     * lit like the space it floats in. machineName must be set before writeAllText reads it.
     */
    @Override
    public void render(@NotNull tile_entity_mob_trap te, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, int packedOverlay) {

        // A null stack skips its icon in drawIcons.
        ItemStack eggStack = te.itemHandler1.getStackInSlot(0), spawnEggStack = te.getFirstSpawnEgg();

        Level level = te.getLevel();
        // Without a level there is no light to read or world to render in, so nothing is drawn.
        if (level == null) return;

        //get the machines name
        machineName = te.machineData._machineName;

        //get the player
        Player player = Minecraft.getInstance().player;

        //get the tooltip
        String toolTip = te.machineData._toolTip;
        //get the text color
        Color toolTipColor = te.machineData._toolTipColor;

        //text renderer
        Font font = context.getFont();

        //position above the block
        BlockPos pos = te.getBlockPos().above();

        //pack light
        int packedLight2 = LightTexture.pack(level.getBrightness(LightLayer.BLOCK, pos), level.getBrightness(LightLayer.SKY, pos));

        //the players angle to the model
        lookToPlayerAngle = BERFunctions.calcToPlayerAngle(player, pos, PLAYER_ANGLE_OFFSET);

        //push pose
        poseStack.pushPose();

        //Move
        poseStack.translate(0.5, 2.7f, 0.5);
        //rotate
        poseStack.mulPose(Axis.YN.rotationDegrees(lookToPlayerAngle));

        //draw the background
        drawBackground(poseStack, buffer, level, packedLight2);
        //move a bit forward so stuff can be drawn in front of the background
        poseStack.translate(0f, 0f, 0.05f);
        //draw icons
        drawIcons(eggStack, spawnEggStack, poseStack, buffer, level, packedLight2);
        //write all text
        writeAllText(toolTip, te.machineData._sizeString, toolTipColor, font, poseStack, buffer, packedLight2);


        //pop the pose
        poseStack.popPose();


    }

    //draw the machine screen
    private void drawBackground(PoseStack poseStack, MultiBufferSource buffer, Level level, int packedLight) {

        //draw the background
        context.getItemRenderer().renderStatic(new ItemStack(ItemInit.QDC_MACHINE_SCREEN.get()), ItemDisplayContext.FIXED,
                packedLight, OverlayTexture.NO_OVERLAY, poseStack,
                buffer, level, 0);

    }


    //icon positions
    private final PosePoint eggIconPos = BERFunctions.POSITIONS.SIZE_ICON_POS;
    /**
     * The spawn egg icon is drawn at SPEED_ICON_POS, and the egg icon at SIZE_ICON_POS.
     */
    private final PosePoint speedIconPos = BERFunctions.POSITIONS.SPEED_ICON_POS;

    //iva d rather use the icon ops but its already written
    //draw the icons
    private void drawIcons(ItemStack eggItemStack, ItemStack spawnEggStack, PoseStack ps, MultiBufferSource buffer, Level level, int packedLight) {
        //Scale the icons
        float scale = 0.25f;
        // This scale is never popped before writeAllText, so the text is drawn inside it too.
        ps.scale(scale, scale, scale);

        //draw the egg icon
        if (eggItemStack != null) BERFunctions.drawIcon(eggIconPos, context, eggItemStack, ps, buffer, level, packedLight);
        //draw the spawn egg icon
        if (spawnEggStack != null) BERFunctions.drawIcon(speedIconPos, context, spawnEggStack, ps, buffer, level, packedLight);
    }

    /**
     * Text positions are in the space of writeAllText: the 0.25 icon scale times the 0.025 text
     * scale gives 0.00625, so 160 units equal one block. The Y axis there is flipped.
     */
    private final PosePoint machineNamePos = BERFunctions.POSITIONS.machineNamePos;
    private final PosePoint sizeTitlePos = BERFunctions.POSITIONS.sizeTitlePos, speetTitlePos = BERFunctions.POSITIONS.speetTitlePos, sizeValuePos = BERFunctions.POSITIONS.sizeValuePos;

    //write all the text
    private void writeAllText(String mainText, String eggAmount, Color color, Font font, PoseStack ps, MultiBufferSource buffer, int packedLight) {

        //Scale the text
        float scale = 0.025f;
        // This scales on top of the earlier 0.25. Changing either scale also moves every text
        // position.
        ps.scale(scale, scale, scale);
        //Flip the text rendering its upside down by default
        ps.mulPose(Axis.XP.rotationDegrees(180f));

        //title text
        BERFunctions.writeText(machineNamePos, machineName, TITLE_COLOR, font, ps, buffer, packedLight);

        //The text for the title of the eggs
        BERFunctions.writeText(sizeTitlePos, "Eggs", TITLE_COLOR, font, ps, buffer, packedLight);

        //The text for the title of the spawn eggs
        BERFunctions.writeText(speetTitlePos, "Spawn Eggs", TITLE_COLOR, font, ps, buffer, packedLight);

        //the text for the egg amount
        BERFunctions.writeText(sizeValuePos, eggAmount, TEXT_COLOR, font, ps, buffer, packedLight);


    }

}
