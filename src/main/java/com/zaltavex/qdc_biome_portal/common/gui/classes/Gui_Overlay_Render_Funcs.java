/*
 * Draws the portal tablet icon at screen position (0, 100) when the capability check reports an
 * active portal for the current player. The icon stack is built once, when the class first loads,
 * so the tablet item must already be registered by then.
 */
package com.zaltavex.qdc_biome_portal.common.gui.classes;

import com.zaltavex.qdc_biome_portal.capabilities.box.CapabilityFunctions;
import com.zaltavex.qdc_biome_portal.core.init.ItemInit;
import com.zaltavex.qdc_core.Qdc;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Gui_Overlay_Render_Funcs extends Screen {

	private static ItemStack icon = new ItemStack(ItemInit.PORTAL_TABLET.get());
		
	protected Gui_Overlay_Render_Funcs(Component title) {
		super(title);
	}
	
	public static void drawOverlay(Minecraft mc, GuiGraphics guiGraphics) {

		if(CapabilityFunctions.isPortalActive(Qdc.curPlayer)) {
			guiGraphics.renderFakeItem(icon, 0, 100);	
		}
	}


}
