/*
 * Client-side screen for a converter container. It draws a bar of five particle totals across the
 * top of the screen and, in a window centred on the screen, six option tiles in two groups of
 * three, five columns of plus/minus buttons with their digits and result text, and a Convert
 * button. The constructor fixes every layout point as an offset from the window's origin. Each
 * frame, renderBg recentres windowLocation, recomputes which element the mouse is over, then
 * draws. mouseClicked acts on the hover state left by the last frame and passes choices to the
 * ConverterManager, playing a click sound when an action is accepted.
 */
package com.zaltavex.qdc_core.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.common.containers.container_Converter;
import com.zaltavex.qdc_core.common.gui.classes.ConverterManager;

import java.awt.Color;
import java.awt.Point;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Bound to container_Converter; the superclass holds that menu, and only the client loads this
 * class.
 */
@OnlyIn(Dist.CLIENT)
public class gui_Converter extends AbstractContainerScreen<container_Converter> {
   /**
    * One sprite sheet that every blit in this class reads from; each draw picks a different source
    * rectangle (u, v) of it.
    */
   private final ResourceLocation bg = ResourceLocation.fromNamespaceAndPath("zaltavex", "textures/gui/qdc_core/converter_bg.png");
   /**
    * Icons for the top bar, built once here so they are not recreated on every frame.
    */
   private final ItemStack nature_stack;
   private final ItemStack food_stack;
   private final ItemStack metal_stack;
   private final ItemStack gem_stack;
   private final ItemStack mana_stack;
   /**
    * Entries in the top bar are spaced 63 pixels apart, so icons land at x 2, 65, 128, 191, 254
    * and values at x 20, 83, 146, 209, 272.
    */
   private final int particleIconGap;
   private final int particleValueGap;
   private final int particleIconY;
   private final int particleIconX;
   private final int natureIconX;
   private final int foodIconX;
   private final int metalIconX;
   private final int gemIconX;
   private final int manaIconX;
   private final int particleValueY;
   private final int particleValueX;
   private final int natureValueX;
   private final int foodValueX;
   private final int metalValueX;
   private final int gemValueX;
   private final int manaValueX;
   /**
    * Layout points are offsets from windowLocation, and each nested point is its parent plus a
    * gap: windowPos (25,25) plus optionWindowGap (10,10) gives optionWindowPos (35,35), plus
    * upWindowGap gives upWindowPos (40,40), plus downWindowGap gives downWindowPos (40,130).
    */
   public final Point windowPos;
   public final Point optionWindowGap;
   public final Point optionWindowPos;
   public final Point upWindowGap;
   public final Point downWindowGap;
   public final Point upWindowPos;
   public final Point downWindowPos;
   public final Point optionSize;
   public final Point optionGap;
   /**
    * Top-left corners of the six option tiles, three in the upper panel and three in the lower;
    * the index is shared with optionIcons, selectionIndex and hoverIndex.
    */
   public final Point[] OptionsPos;
   public final Point iconPos_A;
   public final Point iconPos_B;
   /**
    * For tile i, [i][0] is drawn at iconPos_A on the left of the tile and [i][1] at iconPos_B on
    * the right.
    */
   public final ItemStack[][] optionIcons;
   public final Point windowTitelPos;
   /**
    * Number of plus/minus columns; it sizes the button and digit arrays, so the manager's strParts
    * must have at least this many entries.
    */
   public final int numOfSeg;
   public ConverterManager conversionManager;
   public final Point convertWindowPos;
   public final Point buttonWindowGap;
   public final Point buttonWindowPos;
   public final Point[] plusButtonPos;
   public final Point[] minusButtonPos;
   public final Point[] fromStrPartsPos;
   public final Point[] toStrPartsPos;
   public final Point buttonSize;
   public final int strPartsVerticalGap;
   public final int buttonGap;
   public final int buttonVerticalGap;
   public final int toSectionGap;
   public final Point fromIconPos;
   public final Point toIconPos;
   public final Point fromTextPos;
   public final Point toTextPos;
   public final Point mainButtonSize;
   public final Point mainButtonGap;
   public final Point mainButtonPos;
   /**
    * Index of the chosen option tile; it starts at 0 to match setConversionIndex(0) in the
    * constructor.
    */
   public int selectionIndex;
   /**
    * A value of -1 means the mouse is over no element of that kind; getItemHoverIndex rewrites
    * these on every frame and mouseClicked reads them.
    */
   public int hoverIndex;
   public int plusHoverIndex;
   public int minusHoverIndex;
   public boolean isMainButtonHover;
   public final Player player;
   /**
    * Screen position of the layout origin; every drawn and hit-tested point except the top bar is
    * shifted by it.
    */
   private Point windowLocation;

   public gui_Converter(container_Converter pContainerMenu, Inventory inv, Component title) {
      super(pContainerMenu, inv, title);
      this.nature_stack = new ItemStack(Items.POPPY);
      this.food_stack = new ItemStack(Items.APPLE);
      this.metal_stack = new ItemStack(Items.IRON_INGOT);
      this.gem_stack = new ItemStack(Items.DIAMOND);
      this.mana_stack = new ItemStack(Items.EXPERIENCE_BOTTLE);
      this.particleIconGap = 63;
      this.particleValueGap = 63;
      this.particleIconY = 2;
      this.particleIconX = 2;
      this.natureIconX = 2;
      this.foodIconX = this.natureIconX + this.particleIconGap;
      this.metalIconX = this.foodIconX + this.particleIconGap;
      this.gemIconX = this.metalIconX + this.particleIconGap;
      this.manaIconX = this.gemIconX + this.particleIconGap;
      this.particleValueY = 5;
      this.particleValueX = 20;
      this.natureValueX = 20;
      this.foodValueX = this.natureValueX + this.particleValueGap;
      this.metalValueX = this.foodValueX + this.particleValueGap;
      this.gemValueX = this.metalValueX + this.particleValueGap;
      this.manaValueX = this.gemValueX + this.particleValueGap;
      this.windowPos = new Point(25, 25);
      this.optionWindowGap = new Point(10, 10);
      this.upWindowGap = new Point(5, 5);
      this.downWindowGap = new Point(0, 90);
      this.optionSize = new Point(75, 23);
      this.optionGap = new Point(2, 2);
      this.iconPos_A = new Point(4, 2);
      this.iconPos_B = new Point(50, 2);
      this.numOfSeg = 5;
      // The manager is built with the same count, 5, as numOfSeg.
      this.conversionManager = new ConverterManager(5);
      this.convertWindowPos = new Point(180, 55);
      this.buttonWindowGap = new Point(10, 10);
      this.buttonSize = new Point(18, 18);
      this.strPartsVerticalGap = 12;
      this.buttonGap = 5;
      this.buttonVerticalGap = 39;
      this.toSectionGap = 60;
      this.mainButtonSize = new Point(120, 17);
      this.mainButtonGap = new Point(2, 15);
      this.selectionIndex = 0;
      this.hoverIndex = -1;
      this.plusHoverIndex = -1;
      this.minusHoverIndex = -1;
      this.isMainButtonHover = false;
      this.windowLocation = new Point(0, 0);
      this.player = inv.player;
      // Keeps the manager's conversion in step with selectionIndex 0, so the highlighted tile and
      // the From/To icons agree when the screen opens.
      this.conversionManager.setConversionIndex(0);
      // The field takes the shared Point object itself, not a copy, so the writes to
      // windowLocation in renderBg also change that shared object.
      if (Qdc.MSBox.guiDataBox.guiConverterWindowLocation != null) {
         this.windowLocation = Qdc.MSBox.guiDataBox.guiConverterWindowLocation;
      }

      // Evaluated after windowPos and the gaps are set, since each point is derived from the one
      // before it.
      this.optionWindowPos = new Point(this.windowPos.x + this.optionWindowGap.x, this.windowPos.y + this.optionWindowGap.y);
      this.upWindowPos = new Point(this.optionWindowPos.x + this.upWindowGap.x, this.optionWindowPos.y + this.upWindowGap.y);
      this.downWindowPos = new Point(this.upWindowPos.x + this.downWindowGap.x, this.upWindowPos.y + this.downWindowGap.y);
      // Tiles stack down by optionSize.y + optionGap.y = 25, giving [0..2] at (42,42), (42,67),
      // (42,92) and [3..5] at (42,132), (42,157), (42,182).
      this.OptionsPos = new Point[6];
      this.OptionsPos[0] = new Point(this.upWindowPos.x + this.optionGap.x, this.upWindowPos.y + this.optionGap.y);
      this.OptionsPos[1] = new Point(this.OptionsPos[0].x, this.OptionsPos[0].y + this.optionSize.y + this.optionGap.y);
      this.OptionsPos[2] = new Point(this.OptionsPos[1].x, this.OptionsPos[1].y + this.optionSize.y + this.optionGap.y);
      this.OptionsPos[3] = new Point(this.downWindowPos.x + this.optionGap.x, this.downWindowPos.y + this.optionGap.y);
      this.OptionsPos[4] = new Point(this.OptionsPos[3].x, this.OptionsPos[3].y + this.optionSize.y + this.optionGap.y);
      this.OptionsPos[5] = new Point(this.OptionsPos[4].x, this.OptionsPos[4].y + this.optionSize.y + this.optionGap.y);
      this.optionIcons = new ItemStack[6][2];
      this.optionIcons[0][0] = new ItemStack(Items.POPPY);
      this.optionIcons[0][1] = new ItemStack(Items.APPLE);
      this.optionIcons[1][0] = new ItemStack(Items.APPLE);
      this.optionIcons[1][1] = new ItemStack(Items.IRON_INGOT);
      this.optionIcons[2][0] = new ItemStack(Items.IRON_INGOT);
      this.optionIcons[2][1] = new ItemStack(Items.DIAMOND);
      this.optionIcons[3][0] = new ItemStack(Items.POPPY);
      this.optionIcons[3][1] = new ItemStack(Items.APPLE);
      this.optionIcons[4][0] = new ItemStack(Items.APPLE);
      this.optionIcons[4][1] = new ItemStack(Items.IRON_INGOT);
      this.optionIcons[5][0] = new ItemStack(Items.IRON_INGOT);
      this.optionIcons[5][1] = new ItemStack(Items.DIAMOND);
      // Works out to (190,65), the anchor for all buttons, digits and result text.
      this.buttonWindowPos = new Point(this.convertWindowPos.x + this.buttonWindowGap.x, this.convertWindowPos.y + this.buttonWindowGap.y);
      this.plusButtonPos = new Point[this.numOfSeg];
      this.minusButtonPos = new Point[this.numOfSeg];
      this.fromStrPartsPos = new Point[this.numOfSeg];
      this.toStrPartsPos = new Point[3 * this.numOfSeg];

      int i;
      // For column i, the plus button sits at (190+23i, 75), the minus button at (190+23i, 104),
      // and the digit between them at (196+23i, 95); for example, column 4 has its plus button at
      // x 282.
      for(i = 0; i < this.numOfSeg; ++i) {
         this.plusButtonPos[i] = new Point(this.buttonWindowPos.x + (this.buttonSize.x + 5) * i, this.buttonWindowPos.y + 10);
         this.fromStrPartsPos[i] = new Point(this.buttonWindowPos.x + (this.buttonSize.x + this.buttonGap) * i + 6, this.buttonWindowPos.y + this.buttonSize.y + 12);
         this.minusButtonPos[i] = new Point(this.buttonWindowPos.x + (this.buttonSize.x + 5) * i, this.buttonWindowPos.y + 39);
         this.toStrPartsPos[i] = new Point(this.buttonWindowPos.x + (this.buttonSize.x + this.buttonGap) * i + 6, this.buttonWindowPos.y + this.buttonSize.y + this.toSectionGap);
      }

      // Puts the "Converter" title at (135,42), up and to the left of the button area.
      this.windowTitelPos = new Point(this.buttonWindowPos.x - 55, this.buttonWindowPos.y - 23);

      // Sets every one of the 3 * numOfSeg = 15 result positions on row y 143, 8 pixels apart from
      // x 196, so entry 14 sits at x 308.
      for(i = 0; i < this.toStrPartsPos.length; ++i) {
         this.toStrPartsPos[i] = new Point(this.buttonWindowPos.x + 8 * i + 6, this.buttonWindowPos.y + this.buttonSize.y + this.toSectionGap);
      }

      // The icons and labels are placed relative to the first digit column and result slot:
      // fromIcon (166,89), toIcon (166,137), fromText (138,95), toText (148,143).
      this.fromIconPos = new Point(this.fromStrPartsPos[0].x - 30, this.fromStrPartsPos[0].y - 6);
      this.toIconPos = new Point(this.toStrPartsPos[0].x - 30, this.toStrPartsPos[0].y - 6);
      this.fromTextPos = new Point(this.fromIconPos.x - 28, this.fromIconPos.y + 6);
      this.toTextPos = new Point(this.toIconPos.x - 18, this.toIconPos.y + 6);
      // Puts the Convert button at (192,158), 15 pixels below the "To:" row.
      this.mainButtonPos = new Point(this.plusButtonPos[0].x + this.mainButtonGap.x, this.toTextPos.y + this.mainButtonGap.y);
   }

   public boolean keyPressed(int pKeyCode, int pScanCode, int pModifiers) {
      return super.keyPressed(pKeyCode, pScanCode, pModifiers);
   }

   public boolean keyReleased(int pKeyCode, int pScanCode, int pModifiers) {
      return super.keyReleased(pKeyCode, pScanCode, pModifiers);
   }

   protected void init() {
      super.init();
   }

   public void removed() {
      super.removed();
   }

   /**
    * Returning true pauses a single-player game while this screen is open.
    */
   public boolean isPauseScreen() {
      return true;
   }

   /**
    * The superclass render calls renderBg, where this screen does all of its drawing and hover
    * tracking.
    */
   public void render(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
      super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
   }

   /**
    * Left empty to replace the default title and inventory labels, so only the text drawn in
    * renderBg appears.
    */
   protected void renderLabels(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
   }

   /**
    * Recentres the layout on every frame so that it follows window resizes; on an 854x480 screen
    * the origin becomes (252,120). Hover state is computed before any drawing, so the highlights
    * use this frame's mouse position.
    */
   protected void renderBg(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
      this.windowLocation.x = this.width / 2 - 175;
      this.windowLocation.y = this.height / 2 - 120;
      this.drawParticleBar(pGuiGraphics);
      this.drawWindow(pGuiGraphics);
      this.getItemHoverIndex(pMouseX, pMouseY);
      this.drawOptions(pGuiGraphics);
      this.drawConversionWindow(pGuiGraphics);
      this.drawFromToIcons(pGuiGraphics);
      this.drawConvertButton(pGuiGraphics);
   }

   /**
    * Relies on the hover fields from the most recent renderBg, not on pMouseX/pMouseY, and does
    * not read pButton. It returns false in every case and does not call the superclass.
    */
   public boolean mouseClicked(double pMouseX, double pMouseY, int pButton) {
      if (this.plusHoverIndex > -1) {
         // The manager is refreshed before the check, and the click sound plays only when
         // isValidNumberModification accepts the change for this column.
         this.conversionManager.refresh();
         if (this.conversionManager.isValidNumberModification(this.plusHoverIndex, true)) {
            this.playClickSound();
         }
      }

      if (this.minusHoverIndex > -1) {
         this.conversionManager.refresh();
         if (this.conversionManager.isValidNumberModification(this.minusHoverIndex, false)) {
            this.playClickSound();
         }
      }

      // A clicked tile becomes the selection both here and in the manager, which changes the
      // From/To icons drawn next frame.
      if (this.hoverIndex > -1) {
         this.selectionIndex = this.hoverIndex;
         this.conversionManager.setConversionIndex(this.hoverIndex);
      }

      // The conversion is tried only while the button is hovered; on success the manager is reset
      // and then refreshed, in that order, before the sound plays.
      if (this.isMainButtonHover && this.conversionManager.doConversion(this.player)) {
         this.conversionManager.reset();
         this.conversionManager.refresh();
         this.playClickSound();
      }

      return false;
   }

   /**
    * Clears all four hover values, then tests each rectangle with strict comparisons, so a pointer
    * exactly on an edge counts as outside. With origin (252,120), tile 0 spans screen x 294 to
    * 369, so it is hit for x 295..368 and y 163..184. A later match overwrites an earlier one.
    */
   private void getItemHoverIndex(int pMouseX, int pMouseY) {
      this.hoverIndex = -1;
      this.plusHoverIndex = -1;
      this.minusHoverIndex = -1;
      this.isMainButtonHover = false;

      int i;
      for(i = 0; i < this.OptionsPos.length; ++i) {
         if (pMouseX > this.OptionsPos[i].x + this.windowLocation.x && pMouseX < this.OptionsPos[i].x + this.windowLocation.x + this.optionSize.x && pMouseY > this.OptionsPos[i].y + this.windowLocation.y && pMouseY < this.OptionsPos[i].y + this.windowLocation.y + this.optionSize.y) {
            this.hoverIndex = i;
         }
      }

      // Plus button i covers x from 190+23i to 208+23i and y from 75 to 93 before the origin
      // shift.
      for(i = 0; i < this.numOfSeg; ++i) {
         if (pMouseX > this.plusButtonPos[i].x + this.windowLocation.x && pMouseX < this.plusButtonPos[i].x + this.windowLocation.x + this.buttonSize.x && pMouseY > this.plusButtonPos[i].y + this.windowLocation.y && pMouseY < this.plusButtonPos[i].y + this.windowLocation.y + this.buttonSize.y) {
            this.plusHoverIndex = i;
         }
      }

      for(i = 0; i < this.numOfSeg; ++i) {
         if (pMouseX > this.minusButtonPos[i].x + this.windowLocation.x && pMouseX < this.minusButtonPos[i].x + this.windowLocation.x + this.buttonSize.x && pMouseY > this.minusButtonPos[i].y + this.windowLocation.y && pMouseY < this.minusButtonPos[i].y + this.windowLocation.y + this.buttonSize.y) {
            this.minusHoverIndex = i;
         }
      }

      // The Convert button's area is 120x17, the same size as its sprite.
      if (pMouseX > this.mainButtonPos.x + this.windowLocation.x && pMouseX < this.mainButtonPos.x + this.windowLocation.x + this.mainButtonSize.x && pMouseY > this.mainButtonPos.y + this.windowLocation.y && pMouseY < this.mainButtonPos.y + this.windowLocation.y + this.mainButtonSize.y) {
         this.isMainButtonHover = true;
      }

   }

   /**
    * Drawn at fixed screen coordinates, not shifted by windowLocation. It copies the 350x21 strip
    * at the top-left of the 512x512 sheet, draws the nature icon at y 0 and the other icons at y
    * 2, writes values at y 5, and shows mana as current "/" maximum.
    */
   private void drawParticleBar(GuiGraphics pGuiGraphics) {
      RenderSystem.clearColor(1.0F, 1.0F, 1.0F, 1.0F);
      RenderSystem.setShaderTexture(0, this.bg);
      pGuiGraphics.blit(this.bg, 0, 0, 0.0F, 0.0F, 350, 21, 512, 512);
      this.drawIcon(pGuiGraphics, this.nature_stack, this.natureIconX, 0);
      this.drawIcon(pGuiGraphics, this.food_stack, this.foodIconX, 2);
      this.drawIcon(pGuiGraphics, this.metal_stack, this.metalIconX, 2);
      this.drawIcon(pGuiGraphics, this.gem_stack, this.gemIconX, 2);
      this.drawIcon(pGuiGraphics, this.mana_stack, this.manaIconX, 2);
      this.writeString(pGuiGraphics, Qdc.MSBox.particleBox.NATURE.stringVal, this.natureValueX, 5);
      this.writeString(pGuiGraphics, Qdc.MSBox.particleBox.FOOD.stringVal, this.foodValueX, 5);
      this.writeString(pGuiGraphics, Qdc.MSBox.particleBox.METAL.stringVal, this.metalValueX, 5);
      this.writeString(pGuiGraphics, Qdc.MSBox.particleBox.GEM.stringVal, this.gemValueX, 5);
      this.writeString(pGuiGraphics, Qdc.MSBox.particleBox.MANA.stringVal + "/" + Qdc.MSBox.particleBox.MANA_MAX.stringVal, this.manaValueX, 5, Color.WHITE.getRGB());
   }

   /**
    * Uses isMainButtonHover from this frame: the hovered state gets the sprite at v 416 and a red
    * label, otherwise the sprite at v 398 and a white label, with the text placed 35 right and 6
    * down inside the button.
    */
   private void drawConvertButton(GuiGraphics pGuiGraphics) {
      if (this.isMainButtonHover) {
         this.drawMainButton_B(pGuiGraphics, this.mainButtonPos.x + this.windowLocation.x, this.mainButtonPos.y + this.windowLocation.y);
         this.writeString(pGuiGraphics, "Convert", this.mainButtonPos.x + 35 + this.windowLocation.x, this.mainButtonPos.y + 6 + this.windowLocation.y, Color.red.getRGB());
      } else {
         this.drawMainButton_A(pGuiGraphics, this.mainButtonPos.x + this.windowLocation.x, this.mainButtonPos.y + this.windowLocation.y);
         this.writeString(pGuiGraphics, "Convert", this.mainButtonPos.x + 35 + this.windowLocation.x, this.mainButtonPos.y + 6 + this.windowLocation.y, Color.white.getRGB());
      }

   }

   /**
    * Copies a 120x17 rectangle from (0,398), with the sheet size given as 1024x512.
    */
   private void drawMainButton_A(GuiGraphics pGuiGraphics, int pX, int pY) {
      RenderSystem.setShaderTexture(0, this.bg);
      pGuiGraphics.blit(this.bg, pX, pY, 0.0F, 398.0F, 120, 17, 1024, 512);
   }

   private void drawMainButton_B(GuiGraphics pGuiGraphics, int pX, int pY) {
      RenderSystem.setShaderTexture(0, this.bg);
      pGuiGraphics.blit(this.bg, pX, pY, 0.0F, 416.0F, 120, 17, 1024, 512);
   }

   /**
    * The icons come from the manager's curConversion, so selecting a tile changes them through
    * setConversionIndex.
    */
   private void drawFromToIcons(GuiGraphics pGuiGraphics) {
      this.drawIcon(pGuiGraphics, this.conversionManager.curConversion.iconFrom, this.fromIconPos.x + this.windowLocation.x, this.fromIconPos.y + this.windowLocation.y);
      this.drawIcon(pGuiGraphics, this.conversionManager.curConversion.iconTo, this.toIconPos.x + this.windowLocation.x, this.toIconPos.y + this.windowLocation.y);
      this.writeString(pGuiGraphics, "From:", this.fromTextPos.x + this.windowLocation.x, this.fromTextPos.y + this.windowLocation.y);
      this.writeString(pGuiGraphics, "To:", this.toTextPos.x + this.windowLocation.x, this.toTextPos.y + this.windowLocation.y);
   }

   /**
    * Each column draws a plus and a minus sprite with its glyph 6 pixels in, in red when hovered,
    * and writes strParts[i] between them. The loop over resultStrParts indexes toStrPartsPos,
    * which has 15 entries, so the manager must supply at most 15 result parts.
    */
   private void drawConversionWindow(GuiGraphics pGuiGraphics) {
      for(int i = 0; i < this.numOfSeg; ++i) {
         if (this.plusHoverIndex == i) {
            this.drawButtonBg_B(pGuiGraphics, this.plusButtonPos[i].x + this.windowLocation.x, this.plusButtonPos[i].y + this.windowLocation.y);
            this.writeString(pGuiGraphics, "+", this.plusButtonPos[i].x + 6 + this.windowLocation.x, this.plusButtonPos[i].y + 6 + this.windowLocation.y, Color.red.getRGB());
         } else {
            this.drawButtonBg_A(pGuiGraphics, this.plusButtonPos[i].x + this.windowLocation.x, this.plusButtonPos[i].y + this.windowLocation.y);
            this.writeString(pGuiGraphics, "+", this.plusButtonPos[i].x + 6 + this.windowLocation.x, this.plusButtonPos[i].y + 6 + this.windowLocation.y);
         }

         if (this.minusHoverIndex == i) {
            this.drawButtonBg_B(pGuiGraphics, this.minusButtonPos[i].x + this.windowLocation.x, this.minusButtonPos[i].y + this.windowLocation.y);
            this.writeString(pGuiGraphics, "-", this.minusButtonPos[i].x + 6 + this.windowLocation.x, this.minusButtonPos[i].y + 6 + this.windowLocation.y, Color.red.getRGB());
         } else {
            this.drawButtonBg_A(pGuiGraphics, this.minusButtonPos[i].x + this.windowLocation.x, this.minusButtonPos[i].y + this.windowLocation.y);
            this.writeString(pGuiGraphics, "-", this.minusButtonPos[i].x + 6 + this.windowLocation.x, this.minusButtonPos[i].y + 6 + this.windowLocation.y);
         }

         this.writeString(pGuiGraphics, this.conversionManager.strParts[i], this.fromStrPartsPos[i].x + this.windowLocation.x, this.fromStrPartsPos[i].y + this.windowLocation.y);
      }

      for(int i = 0; i < this.conversionManager.resultStrParts.length; ++i) {
         this.writeString(pGuiGraphics, this.conversionManager.resultStrParts[i], this.toStrPartsPos[i].x + this.windowLocation.x, this.toStrPartsPos[i].y + this.windowLocation.y);
      }

   }

   /**
    * The two button sprites are 17x17 and sit side by side at v 381: the normal one at u 0 and the
    * hovered one at u 18.
    */
   private void drawButtonBg_A(GuiGraphics pGuiGraphics, int pX, int pY) {
      RenderSystem.setShaderTexture(0, this.bg);
      pGuiGraphics.blit(this.bg, pX, pY, 0.0F, 381.0F, 17, 17, 512, 512);
   }

   private void drawButtonBg_B(GuiGraphics pGuiGraphics, int pX, int pY) {
      RenderSystem.setShaderTexture(0, this.bg);
      pGuiGraphics.blit(this.bg, pX, pY, 18.0F, 381.0F, 17, 17, 512, 512);
   }

   /**
    * Copies the 360x200 window panel from (0,30), with the sheet height given as 563.
    */
   private void drawWindow(GuiGraphics pGuiGraphics) {
      RenderSystem.setShaderTexture(0, this.bg);
      pGuiGraphics.blit(this.bg, this.windowPos.x + this.windowLocation.x, this.windowPos.y + this.windowLocation.y, 0.0F, 30.0F, 360, 200, 512, 563);
      this.writeString(pGuiGraphics, "Converter", this.windowTitelPos.x + this.windowLocation.x, this.windowTitelPos.y + this.windowLocation.y, Color.white.getRGB());
   }

   /**
    * Binds the sheet once because the drawOption_* helpers do not bind it themselves. Selected
    * takes precedence over hovered, which takes precedence over normal. Tiles 0..2 and 3..5 use
    * separate sprite rows. Icons are drawn last so that they sit on top of the tiles.
    */
   private void drawOptions(GuiGraphics pGuiGraphics) {
      RenderSystem.setShaderTexture(0, this.bg);

      int i;
      for(i = 0; i < 3; ++i) {
         if (this.selectionIndex == i) {
            this.drawOption_U_B(pGuiGraphics, this.OptionsPos[i].x + this.windowLocation.x, this.OptionsPos[i].y + this.windowLocation.y);
         } else if (this.hoverIndex == i) {
            this.drawOption_U_C(pGuiGraphics, this.OptionsPos[i].x + this.windowLocation.x, this.OptionsPos[i].y + this.windowLocation.y);
         } else {
            this.drawOption_U_A(pGuiGraphics, this.OptionsPos[i].x + this.windowLocation.x, this.OptionsPos[i].y + this.windowLocation.y);
         }
      }

      for(i = 3; i < 6; ++i) {
         if (this.selectionIndex == i) {
            this.drawOption_D_B(pGuiGraphics, this.OptionsPos[i].x + this.windowLocation.x, this.OptionsPos[i].y + this.windowLocation.y);
         } else if (this.hoverIndex == i) {
            this.drawOption_D_C(pGuiGraphics, this.OptionsPos[i].x + this.windowLocation.x, this.OptionsPos[i].y + this.windowLocation.y);
         } else {
            this.drawOption_D_A(pGuiGraphics, this.OptionsPos[i].x + this.windowLocation.x, this.OptionsPos[i].y + this.windowLocation.y);
         }
      }

      this.drawIcons(pGuiGraphics);
   }

   /**
    * Both icons of each tile are placed relative to that tile's corner, shifted by the window
    * origin.
    */
   private void drawIcons(GuiGraphics pGuiGraphics) {
      for(int i = 0; i < 6; ++i) {
         this.drawIcon(pGuiGraphics, this.optionIcons[i][0], this.OptionsPos[i].x + this.windowLocation.x + this.iconPos_A.x, this.OptionsPos[i].y + this.windowLocation.y + this.iconPos_A.y);
         this.drawIcon(pGuiGraphics, this.optionIcons[i][1], this.OptionsPos[i].x + this.windowLocation.x + this.iconPos_B.x, this.OptionsPos[i].y + this.windowLocation.y + this.iconPos_B.y);
      }

   }

   /**
    * Upper tile sprites are 75x23, matching optionSize: normal at v 222, selected at v 246,
    * hovered at v 271.
    */
   private void drawOption_U_A(GuiGraphics pGuiGraphics, int pX, int pY) {
      pGuiGraphics.blit(this.bg, pX, pY, 0.0F, 222.0F, 75, 23, 512, 512);
   }

   private void drawOption_U_B(GuiGraphics pGuiGraphics, int pX, int pY) {
      pGuiGraphics.blit(this.bg, pX, pY, 0.0F, 246.0F, 75, 23, 512, 512);
   }

   private void drawOption_U_C(GuiGraphics pGuiGraphics, int pX, int pY) {
      pGuiGraphics.blit(this.bg, pX, pY, 0.0F, 271.0F, 75, 23, 512, 512);
   }

   /**
    * Lower tile sprites use the same size: normal at v 298, selected at v 322, hovered at v 348.
    */
   private void drawOption_D_A(GuiGraphics pGuiGraphics, int pX, int pY) {
      pGuiGraphics.blit(this.bg, pX, pY, 0.0F, 298.0F, 75, 23, 512, 512);
   }

   private void drawOption_D_B(GuiGraphics pGuiGraphics, int pX, int pY) {
      pGuiGraphics.blit(this.bg, pX, pY, 0.0F, 322.0F, 75, 23, 512, 512);
   }

   private void drawOption_D_C(GuiGraphics pGuiGraphics, int pX, int pY) {
      pGuiGraphics.blit(this.bg, pX, pY, 0.0F, 348.0F, 75, 23, 512, 512);
   }

   /**
    * Wraps the text as a literal component and draws it with no shadow in the given colour.
    */
   private void writeString(GuiGraphics pGuiGraphics, String pText, int pX, int pY, int pColor) {
      pGuiGraphics.drawString(this.font, Component.literal(pText), pX, pY, pColor, false);
   }

   /**
    * Same as the overload above with the colour fixed to white.
    */
   private void writeString(GuiGraphics pGuiGraphics, String pText, int pX, int pY) {
      pGuiGraphics.drawString(this.font, Component.literal(pText), pX, pY, Color.WHITE.getRGB(), false);
   }

   /**
    * renderFakeItem draws only the item itself, with no stack count or other overlays.
    */
   private void drawIcon(GuiGraphics pGuiGraphics, ItemStack pStack, int pX, int pY) {
      pGuiGraphics.renderFakeItem(pStack, pX, pY);
   }

   /**
    * Plays the UI button click at the player, at volume 0.5 and pitch 1.0.
    */
   private void playClickSound() {
      this.player.playSound((SoundEvent)SoundEvents.UI_BUTTON_CLICK.get(), 0.5F, 1.0F);
   }
}
