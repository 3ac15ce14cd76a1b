/*
 * Builds the assembler window for the biome portal items, using the portal tablet as its icon. It
 * holds two recipes, each with two particle items and four required parts.
 */
package com.zaltavex.qdc_global.qdc_assembler.mod_windows;

import com.zaltavex.qdc_biome_portal.core.init.ItemInit;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_global.qdc_assembler.classes.ModWindow;
import com.zaltavex.qdc_global.qdc_assembler.classes.QdcRecipe;

import net.minecraft.world.item.Items;

public class qdc_biome_portal_window {


	/**
	 * Field initializers run before the constructor body, so window already exists when build adds
	 * recipes to it.
	 */
	public ModWindow window = new ModWindow(ItemInit.PORTAL_TABLET.get(), "Qdc Biome Portal");
	
	public qdc_biome_portal_window() {
		this.build();
	}
	
	public void build() {
		QdcRecipe qr = new QdcRecipe(ItemInit.PORTAL_TABLET.get());
		qr.addParticleItem(Items.QUARTZ, 2);
		qr.addParticleItem(Items.IRON_INGOT, 3);
		qr.addRequiredItem(Qdc_Api.QdcItems.compactTransmitter);
		qr.addRequiredItem(Qdc_Api.QdcItems.compactReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.compactCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.machineCores.core_iron);
		qr.build();
		this.window.addRecipe(qr);
		
		// Uses the same particle items and iron machine core as the tablet, but takes the normal
		// transmitter, reciever and core in place of the compact ones.
		qr = new QdcRecipe(ItemInit.PORTAL_CORE.get());
		qr.addParticleItem(Items.QUARTZ, 2);
		qr.addParticleItem(Items.IRON_INGOT, 3);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.machineCores.core_iron);
		qr.build();
		this.window.addRecipe(qr);
	}
}
