/*
 * Builds one assembler window whose icon and only recipe output are the same dispenser block item.
 * The recipe takes one piston and four iron ingots, plus the API's normalCore, normalReciever and
 * normalTransmitter as required items.
 */
package com.zaltavex.qdc_global.qdc_assembler.mod_windows;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_global.qdc_assembler.classes.ModWindow;
import com.zaltavex.qdc_global.qdc_assembler.classes.QdcRecipe;
import com.zaltavex.qdc_merger.core.init.ItemInit;

import net.minecraft.world.item.Items;

/**
 * The window of the QDC Pushy Pully Mergy.
 */




public class qdc_merger_window {

	
	
	public ModWindow window = new ModWindow(ItemInit.BLOCK_DISPENSER.get(), "Qdc Pushy Pully Mergy");
	
	
	/**
	 * Field initializers run before this body, so window already exists when build() adds to it.
	 */
	public qdc_merger_window() {
		build();
	}
	
	public void build() {

		QdcRecipe qr;
		
		qr = new QdcRecipe(ItemInit.BLOCK_DISPENSER.get());
		qr.addParticleItem(Items.PISTON,1);
		qr.addParticleItem(Items.IRON_INGOT,4);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		qr.build();
		window.addRecipe(qr);
		
	}
}
