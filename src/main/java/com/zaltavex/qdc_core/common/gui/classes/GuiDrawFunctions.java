/*
 * Static drawing helpers that add a window origin, passed in as a Point, to every position, so
 * callers give coordinates relative to their own panel. Rectangles are drawn by blitting a
 * solid-colour texture chosen from the requested Color. Text goes through the GuiGraphics font
 * calls using the colour's packed RGB, and items are rendered from a fresh ItemStack.
 */
package com.zaltavex.qdc_core.common.gui.classes;

import java.awt.Color;
import java.awt.Point;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GuiDrawFunctions
{
	   /**
	    * Each constant points at a single-colour background texture in the zaltavex namespace;
	    * getImageFromColor maps a Color to one of them.
	    */
	   private static ResourceLocation BG_GRAY = ResourceLocation.fromNamespaceAndPath("zaltavex","textures/gui/bg/gray.png");
	   private static ResourceLocation BG_WHITE = ResourceLocation.fromNamespaceAndPath("zaltavex","textures/gui/bg/white.png");
	   private static ResourceLocation BG_BLACK = ResourceLocation.fromNamespaceAndPath("zaltavex","textures/gui/bg/black.png");
	   private static ResourceLocation BG_BLUE  = ResourceLocation.fromNamespaceAndPath("zaltavex","textures/gui/bg/blue.png");
	   private static ResourceLocation BG_GREEN = ResourceLocation.fromNamespaceAndPath("zaltavex","textures/gui/bg/green.png");
	   private static ResourceLocation BG_RED = ResourceLocation.fromNamespaceAndPath("zaltavex","textures/gui/bg/red.png");
	   private static ResourceLocation BG_YELLOW = ResourceLocation.fromNamespaceAndPath("zaltavex","textures/gui/bg/yellow.png");
		
	   /**
	    * The border is one pixel wide because the fill is drawn second, inset by one pixel on
	    * every side: a 20 by 20 box at (5,17) gets a border-coloured 20 by 20 block and then an 18
	    * by 18 fill at (6,18). A width or height of 2 leaves no fill.
	    */
	   public static void drawRectangleWithBorder(GuiGraphics gg, Point windowPos, int xPos,int yPos,int width,int height,Color fillColor,Color borderColor)
	   {	      
	     //first draw the border
		 drawRectangle(gg,windowPos,xPos, yPos, width, height, borderColor);
	     //fill in the fill colour
		 drawRectangle(gg,windowPos,xPos+1, yPos+1, width-2, height-2, fillColor);
	   }
	   public static void drawRectangle(GuiGraphics gg, Point windowPos, int xPos,int yPos,int width,int height,Color color)
	   {
          // Copies the top-left width by height region of the colour texture, treated as 1024 by
          // 512, so one solid texture can cover any rectangle up to that size.
          gg.blit(getImageFromColor(color),(windowPos.x+xPos), (windowPos.y+yPos), 0.0F, 0.0F, width, height, 1024,512);
	   }
	   public static void drawItemIcon(GuiGraphics gg, Font font, Point windowPos,Item item, int x,int y )
	    {	       
           gg.renderItem(new ItemStack(item), (windowPos.x)+(x), (windowPos.y)+(y),0);
	    }
	   public static void writeStringCentred(GuiGraphics gg, Font font, Point windowPos, String text, int x,int y, Color color)
	   {  	       
		  gg.drawCenteredString(font, text, (windowPos.x)+(x), (windowPos.y)+(y), color.getRGB());   	      
	   }
	   public static void writeString(GuiGraphics gg, Font font, Point windowPos, String text, int x,int y, Color color)
	   {  	       
		  gg.drawString(font, text, (windowPos.x)+(x), (windowPos.y)+(y), color.getRGB(), false);   	      
	   }
	   /**
	    * Colours are matched by object identity against the java.awt.Color constants, so a Color
	    * built with new Color(...) falls through to the black texture even when its RGB equals one
	    * of them.
	    */
	   private static ResourceLocation getImageFromColor(Color color) 
		{
			if(color==Color.gray || color == Color.GRAY)
			{return BG_GRAY;}
			if(color==Color.white || color == Color.WHITE)
			{return BG_WHITE;}
			if(color==Color.black || color == Color.BLACK)
			{return BG_BLACK;}
			if(color==Color.blue || color == Color.BLUE)
			{return BG_BLUE;}
			if(color==Color.green || color == Color.GREEN)
			{return BG_GREEN;}
			if(color==Color.red || color == Color.RED)
			{return BG_RED;}		
			if(color==Color.yellow || color == Color.YELLOW)
			{return BG_YELLOW;}
			//use black as the failsafe since we should see black on the screen if that ever happens
			return BG_BLACK;
		}
}
