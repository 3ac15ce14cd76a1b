/*
 * Client-side container screen for a timed reward: while the shared Qdc state says a reward is
 * ready it shows a free reward panel, a premium panel and a claim button, and otherwise a
 * countdown panel. Every background pass re-centres the 200 by 200 window, refreshes the free-slot
 * check and then records which button the mouse is over, and mouseClicked acts on that recorded
 * hover. Claiming writes the reward items into the player's empty inventory slots and sends each
 * placement to the server. It then clears the ready flag, the rewards and the time snapshot in
 * Qdc, so the next frame falls back to the countdown.
 */
package com.zaltavex.qdc_core.common.gui;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.common.containers.container_Revelation;
import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_core.network.NetworkHandler;
import com.zaltavex.qdc_core.network.packets.saveInventoryPacket;
import com.zaltavex.qdc_core.time_functions.TimeFunctions;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.PacketDistributor;

@OnlyIn(Dist.CLIENT)
public class gui_Revelation extends AbstractContainerScreen<container_Revelation>
{
	public enum btnType {
	  CLAIM
	}
	/**
	 * Button under the mouse as of the last renderBg, or null; both the claim button drawing and
	 * mouseClicked read it.
	 */
	private btnType curHoverItem = null ;
	private Player player;
	private Inventory inv;
	/**
	 * Set by checkForInventorySpace; it decides both how the claim button looks and whether a
	 * click claims anything.
	 */
	private boolean hasEnoughInventorySpace = false;
	/**
	 * Indices of the empty inventory slots found by the last check, in ascending order;
	 * btnClaimClick puts the rewards into these. Null until the first check runs.
	 */
	private List<Integer> emptySlotIndex = null;
	public gui_Revelation(container_Revelation screenContainer, Inventory inv, Component titleIn)
	{
		super(screenContainer, inv, titleIn);
		player = inv.player;
		this.inv = inv;
	}
	/**
	 * Only used to centre the window in renderBg; every panel position below is relative to
	 * windowPos.
	 */
	private Point windowSize = new Point(200,200);//specify the real size of the window
	private Point windowPos = new Point(0,0);//specify the real pos of the window	
	@Override
	protected void init() 
	{
		super.init();	 
	}
	@Override
    public void removed()
    { 
      super.removed();
    }	
    @Override
    public boolean isPauseScreen() 
    {
    	// Returning true lets the game pause while this screen is open in single player.
    	return true;
    }
    public void render(GuiGraphics gg,int mouseX, int mouseY, float partialTicks) 
    {
      super.render(gg,mouseX, mouseY, partialTicks);  
    }    
    @Override
	protected void renderBg(GuiGraphics gg,float partialTicks, int x, int y) 
	{	  
	   //window position, centred on the screen
	  windowPos.x=((width/2)-(windowSize.x/2));
      // Recomputed each frame so a resized window stays centred; with a scaled screen of 480 by
      // 270 the origin is (140, 35).
      windowPos.y=((height/2)-(windowSize.y/2));
	    
	  if(Qdc.isRevelationReady==true){
		   checkForInventorySpace();
		   	   
	   drawMainWindow(gg); 
	 }else{
	   drawWaitingWindow(gg);
	 }	  
	  // Hover is taken after drawing, so drawMainWindow highlights the claim button using the
	  // previous frame's hover; x and y here are the mouse coordinates.
	  curHoverItem=getItemHoverIndex(x,y);
	}
	private Point basicRewardWindowPos = new Point(5,5);//position of the free reward panel
	private Point basicRewardWindowSize = new Point(200,40);//size of the free reward panel
	
	private Point premiumRewardWindowPos = new Point(5,50);//position of the premium reward panel
	private Point premiumRewardWindowSize = new Point(200,40);//size of the premium reward panel
	
	private Point claimButtonPos = new Point(50,100);//position of the claim button
	private Point claimButtonSize = new Point(100,20);//size of the claim button
	
	private Point waitingWindowPos = new Point(5,80);//position of the waiting panel
	private Point waitingWindowSize = new Point(200,40);//size of the waiting panel
	private String timeLeftString = "";
	public void drawWaitingWindow(GuiGraphics gg) 
	{ 	  
	  // Rebuilt every frame so the countdown text stays current.
	  timeLeftString = TimeFunctions.generateTimeLeftString();	  
	  //draw the background window first
	  drawRectangleWithBorder(gg,waitingWindowPos.x, waitingWindowPos.y, waitingWindowSize.x, waitingWindowSize.y, Color.black, Color.white);
	  // A 15-pixel title strip is drawn over the top of the panel just drawn, so its border
	  // overlaps the panel's top edge.
	  drawRectangleWithBorder(gg,waitingWindowPos.x, waitingWindowPos.y, waitingWindowSize.x, 15, Color.gray, Color.white);	    	  
	  // x+100 is the horizontal centre of the 200-wide panel; the same offset centres every title
	  // and item name.
	  writeStringCentred(gg,"Time left till next reward:", (waitingWindowPos.x)+(100),  (waitingWindowPos.y)+(3), Color.green);
	  
	  writeStringCentred(gg,timeLeftString, (waitingWindowPos.x)+(100),  (waitingWindowPos.y)+(22), Color.green);	    
	}	
	public void drawMainWindow(GuiGraphics gg) 
	{ 	  
	  //first draw the main window
	  //draw the background window first
	  drawRectangleWithBorder(gg,basicRewardWindowPos.x, basicRewardWindowPos.y, basicRewardWindowSize.x,basicRewardWindowSize.y, Color.black, Color.white);
	  // Entry 0 of Qdc.revelationRewards is the free reward and is drawn in this panel only while
	  // the list is set.
	  drawRectangleWithBorder(gg,basicRewardWindowPos.x, basicRewardWindowPos.y, basicRewardWindowSize.x, 15, Color.gray, Color.white);	    
	  //draw the title over the background
	  writeStringCentred(gg,"Free Reward", (basicRewardWindowPos.x)+(100),  (basicRewardWindowPos.y)+(3), Color.green);
    //draw the free reward if there are rewards
	    if(Qdc.revelationRewards!=null){
	      //draw the icon background
	      drawRectangleWithBorder(gg,(basicRewardWindowPos.x)+5, (basicRewardWindowPos.y)+17, 20, 20, Color.white, Color.green);//item icon background
	            
	        //draw item Icon inside the box
	       drawItemIcon(gg,Qdc.revelationRewards.get(0), (basicRewardWindowPos.x)+(7), (basicRewardWindowPos.y)+(19));
	       //draw item name
	       writeStringCentred(gg,GlobalFuncs.getItemName(Qdc.revelationRewards.get(0)), (basicRewardWindowPos.x)+(100),  (basicRewardWindowPos.y)+(22), Color.white);	            
	   }  
	 
	  //draw the background window first
	  drawRectangleWithBorder(gg,premiumRewardWindowPos.x, premiumRewardWindowPos.y, premiumRewardWindowSize.x,premiumRewardWindowSize.y, Color.black, Color.white);
	  drawRectangleWithBorder(gg,premiumRewardWindowPos.x, premiumRewardWindowPos.y, premiumRewardWindowSize.x, 15, Color.gray, Color.white);	    
	  //draw the title over the background
	  writeStringCentred(gg,"Patreon Reward", (premiumRewardWindowPos.x)+(100),  (premiumRewardWindowPos.y)+(3), Color.green);
	  //draw the items 
	    if(Qdc.isPremium==true){
	      // Entry 1 is the premium item, read only when the player is premium and the list is
	      // non-null.
	      if(Qdc.revelationRewards!=null){
	        //draw the icon background
	        drawRectangleWithBorder(gg,(premiumRewardWindowPos.x)+5, (premiumRewardWindowPos.y)+17, 20, 20, Color.white, Color.green);//item icon background
	              
	          //draw item Icon inside the box
	         drawItemIcon(gg,Qdc.revelationRewards.get(1), (premiumRewardWindowPos.x)+(7), (premiumRewardWindowPos.y)+(19));
	         //draw item name
	         writeStringCentred(gg,GlobalFuncs.getItemName(Qdc.revelationRewards.get(1)), (premiumRewardWindowPos.x)+(100),  (premiumRewardWindowPos.y)+(22), Color.white);	            
	     }
	    }else{
	      // Players who are not premium see this message in place of the second item.
	      writeStringCentred(gg,"Become a Patreon for extra rewards!", (premiumRewardWindowPos.x)+(100),  (premiumRewardWindowPos.y)+(18), Color.red);
	      writeStringCentred(gg,"https://www.patreon.com/sample_creator", (premiumRewardWindowPos.x)+(100),  (premiumRewardWindowPos.y)+(28), Color.red);
	    }
	    //now draw the claim reward button
	    if(hasEnoughInventorySpace==false){
	      // The warning box is 40 pixels tall, while getItemHoverIndex still tests only the
	      // 20-pixel button area; clicking there does nothing because mouseClicked also requires
	      // hasEnoughInventorySpace.
	      drawRectangleWithBorder(gg,claimButtonPos.x, claimButtonPos.y, claimButtonSize.x,40, Color.black,Color.red);         
	      writeStringCentred(gg,"Not Enough", (claimButtonPos.x)+(50),  (claimButtonPos.y)+(8), Color.red);
	      writeStringCentred(gg,"Inventory", (claimButtonPos.x)+(50),  (claimButtonPos.y)+(18), Color.red);
	      writeStringCentred(gg,"Space!", (claimButtonPos.x)+(50),  (claimButtonPos.y)+(28), Color.red);
	    }
	    else if(curHoverItem==btnType.CLAIM)
	    {
	      // Hovered state: red border and text instead of green.
	      drawRectangleWithBorder(gg,claimButtonPos.x, claimButtonPos.y, claimButtonSize.x, claimButtonSize.y, Color.gray, Color.red);   
		  writeStringCentred(gg,"Claim Rewards!", (claimButtonPos.x)+(50),  (claimButtonPos.y)+(5), Color.red);
	    }else{
		  drawRectangleWithBorder(gg,claimButtonPos.x, claimButtonPos.y, claimButtonSize.x, claimButtonSize.y, Color.gray, Color.green);   
	      writeStringCentred(gg,"Claim Rewards!", (claimButtonPos.x)+(50),  (claimButtonPos.y)+(5), Color.green);
	    }    
	}
	/**
	 * One free slot is needed for a free-only claim and two for premium. For example, a premium
	 * player with slots 3 and 7 empty stops at 7 with [3, 7] and gets true; with only slot 3 empty
	 * the list ends with one entry and the flag is false.
	 */
	private void checkForInventorySpace() {
	  emptySlotIndex = new ArrayList<Integer>();
	  int numOfRewards=1;
	  if(Qdc.isPremium==true){
	    numOfRewards=2;
	  }
	  //check all slots in inventory for free slot
	  int numOfSlots=36;
	  // Slots 0 to 35 are scanned, and a slot counts as free only when its item is air.
	  for(int i=0; i < numOfSlots; i++){
	    if(inv.getItem(i).getItem() == Items.AIR){
	      emptySlotIndex.add(i);
	      if(emptySlotIndex.size()==numOfRewards){
	        break;//quit loop we are done
	      }
	    }	    
	  }
	  if(emptySlotIndex.size()==numOfRewards){
	    hasEnoughInventorySpace=true;
	  }else{
	    hasEnoughInventorySpace=false;
	  }  
	}
	@Override
	protected void renderLabels(GuiGraphics gg, int mouseX, int mouseY) 
	{
	  //no labels are drawn on this screen
	}
	private void drawItemIcon(GuiGraphics gg, Item item, int x,int y )
  {	  
    GuiDrawFunctions.drawItemIcon(gg, this.font, windowPos, item, x, y);
  }	
	private void drawRectangleWithBorder(GuiGraphics gg, int xPos,int yPos,int width,int height,Color fillColor,Color borderColor){
	  GuiDrawFunctions.drawRectangleWithBorder(gg, windowPos, xPos, yPos, width, height, fillColor,borderColor);
	}
	private void drawRectangle(GuiGraphics gg, int xPos,int yPos,int width,int height,Color color){
	  GuiDrawFunctions.drawRectangle(gg, windowPos, xPos, yPos, width, height,color);
	}
	private void writeString(GuiGraphics gg, String text, int x,int y, Color color){
	      GuiDrawFunctions.writeString(gg, this.font, windowPos, text, x, y, color);
	}
	private void writeStringCentred(GuiGraphics gg, String text, int x,int y, Color color){
	      GuiDrawFunctions.writeStringCentred(gg, this.font, windowPos, text, x, y, color);
	}	
	@Override
	public boolean mouseClicked(double mouseX, double mouseY,int mouseButton) 
	{
		// Uses curHoverItem from the last renderBg rather than the click coordinates passed in.
		if(curHoverItem!=null)
		{
			//check the buttons
			switch(curHoverItem)
			{
				case CLAIM:
				{
					if(Qdc.revelationRewards!=null && hasEnoughInventorySpace==true) {
				      btnClaimClick();
				    }	          
				  break;
				}
				default:{		
				  break;
				}
			}
		}
		// Returns false whatever was clicked.
		return false;	
	}
	private void btnClaimClick() 
	{	  
	  if(Qdc.revelationRewards!=null){
	    // Sets the stack locally so the screen shows it at once, and sends the same slot and stack
	    // to the server in a saveInventoryPacket.
	    inv.setItem(emptySlotIndex.get(0),new ItemStack(Qdc.revelationRewards.get(0)));
	    NetworkHandler.INSTANCE.send(new saveInventoryPacket(emptySlotIndex.get(0),new ItemStack(Qdc.revelationRewards.get(0))),PacketDistributor.SERVER.noArg());	    
	    if(Qdc.isPremium==true){	      
          // Index 1 exists here only because checkForInventorySpace required two free slots while
          // isPremium was true.
          inv.setItem(emptySlotIndex.get(1),new ItemStack(Qdc.revelationRewards.get(1)));
          NetworkHandler.INSTANCE.send(new saveInventoryPacket(emptySlotIndex.get(1),new ItemStack(Qdc.revelationRewards.get(1))),PacketDistributor.SERVER.noArg());
	    }
  	  }
	  // Clearing these makes the next renderBg take the waiting branch and stops mouseClicked from
	  // claiming again.
	  Qdc.revelationRewards=null;
	  Qdc.revelationTimeSnapshot=-1L;
	  Qdc.isRevelationReady=false; 
	  playClickSound();//play a cool click sound when you press a button
	}
	private btnType getItemHoverIndex(int x, int y)
	{
	  // Bounds are inclusive: with windowPos at (140,35), the button spans x 190 to 290 and y 135
	  // to 155.
	  if ((x >= (windowPos.x) + (claimButtonPos.x)) && (x <= (windowPos.x) + (claimButtonPos.x) + (claimButtonSize.x)) )
	  {
        if ( (y >= (windowPos.y) + (claimButtonPos.y)) && (y <= (windowPos.y) + (claimButtonPos.y) + (claimButtonSize.y)))
        { 
          return btnType.CLAIM;	
        } 	  
      }
	  return null;	
	}
	private void playClickSound() {
	  player.playSound(SoundEvents.UI_BUTTON_CLICK.get(),0.5F, 1.0F);			    
	}
}
