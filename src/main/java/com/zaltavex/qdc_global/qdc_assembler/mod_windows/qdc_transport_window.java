/*
 * Fills an assembler window with the transport recipes: item controller, extractor and placer
 * blocks, corner, side and extender pieces, player transport blocks and an antigravity wand built
 * from two halves. Each entry gets particle items with counts and, where it has any, required
 * items. Then build() is called on the recipe before window.addRecipe takes it. The wand's own
 * recipe requires the top and bottom wand items, which are the outputs of the two recipes added
 * just before it.
 */
package com.zaltavex.qdc_global.qdc_assembler.mod_windows;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_global.qdc_assembler.classes.ModWindow;
import com.zaltavex.qdc_global.qdc_assembler.classes.QdcRecipe;
import com.zaltavex.qdc_transport.core.init.ItemInit;

import net.minecraft.world.item.Items;

/**
 * The window of Qdc Transport.
 */




public class qdc_transport_window {

	
	
	/**
	 * The icon is the extender split block item, which is also the output of a recipe added below.
	 */
	public ModWindow window = new ModWindow(ItemInit.BLOCK_ITEM_EXTENDER_SPLIT.get(), "Qdc Transport");
	
	
	/**
	 * Field initializers run before this body, so window exists when build() adds the twelve
	 * recipes.
	 */
	public qdc_transport_window() {
		build();
	}
	
	public void build() {

		QdcRecipe qr;
		
		// The controller, extractor and placer each require exactly one different normal part, in
		// turn normalCore, normalTransmitter and normalReciever.
		qr = new QdcRecipe(ItemInit.BLOCK_ITEM_CONTROLLER.get());
		qr.addParticleItem(Items.IRON_INGOT,4);
		qr.addParticleItem(Items.REDSTONE,1);
		qr.addParticleItem(Items.GLASS,1);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.build();
		window.addRecipe(qr);

		
		qr = new QdcRecipe(ItemInit.BLOCK_ITEM_EXTRACTOR.get());
		qr.addParticleItem(Items.IRON_INGOT,4);
		qr.addParticleItem(Items.GLASS,2);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);	
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.BLOCK_ITEM_PLACER.get());
		qr.addParticleItem(Items.IRON_INGOT,2);
		qr.addParticleItem(Items.GLASS,1);
		qr.addParticleItem(Items.CHEST,1);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.build();
		window.addRecipe(qr);	
		
		// The four split and extender pieces take particle items only and have no required items.
		// The three split variants share 1 iron ingot, 2 glass and 1 redstone, while the direct
		// extender takes 1 glass.
		qr = new QdcRecipe(ItemInit.BLOCK_ITEM_CORNER_SPLIT.get());
		qr.addParticleItem(Items.IRON_INGOT,1);
		qr.addParticleItem(Items.GLASS,2);
		qr.addParticleItem(Items.REDSTONE,1);
		qr.build();
		window.addRecipe(qr);
		
		
		qr = new QdcRecipe(ItemInit.BLOCK_ITEM_DIRECT_EXTENDER.get());
		qr.addParticleItem(Items.IRON_INGOT,1);
		qr.addParticleItem(Items.GLASS,1);
		qr.addParticleItem(Items.REDSTONE,1);
		qr.build();
		window.addRecipe(qr);

		
		qr = new QdcRecipe(ItemInit.BLOCK_ITEM_EXTENDER_SPLIT.get());
		qr.addParticleItem(Items.IRON_INGOT,1);
		qr.addParticleItem(Items.GLASS,2);
		qr.addParticleItem(Items.REDSTONE,1);
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.BLOCK_ITEM_SIDE_SPLIT.get());
		qr.addParticleItem(Items.IRON_INGOT,1);
		qr.addParticleItem(Items.GLASS,2);
		qr.addParticleItem(Items.REDSTONE,1);
		qr.build();
		window.addRecipe(qr);
		

		// The transporter and the platform both take 6 stone, 1 iron ingot and normalCore, and
		// differ only in normalTransmitter versus normalReciever.
		qr = new QdcRecipe(ItemInit.BLOCK_PLAYER_TRANSPORTER.get());
		qr.addParticleItem(Items.STONE,6);
		qr.addParticleItem(Items.IRON_INGOT,1);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.build();
		window.addRecipe(qr);

		
		qr = new QdcRecipe(ItemInit.BLOCK_PLAYER_TRANSPORT_PLATFORM.get());
		qr.addParticleItem(Items.STONE,6);
		qr.addParticleItem(Items.IRON_INGOT,1);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.build();
		window.addRecipe(qr);
		
		// The wand halves use compact parts: the top pairs compactReciever with compactCore and
		// the bottom pairs compactTransmitter with compactCore, each alongside 4 redstone and 1
		// iron ingot.
		qr = new QdcRecipe(ItemInit.ITEM_ANTIGRAVITY_WAND_TOP.get());
		qr.addParticleItem(Items.REDSTONE,4);
		qr.addParticleItem(Items.IRON_INGOT,1);
		qr.addRequiredItem(Qdc_Api.QdcItems.compactReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.compactCore);
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.ITEM_ANTIGRAVITY_WAND_BOTTOM.get());
		qr.addParticleItem(Items.REDSTONE,4);
		qr.addParticleItem(Items.IRON_INGOT,1);
		qr.addRequiredItem(Qdc_Api.QdcItems.compactTransmitter);
		qr.addRequiredItem(Qdc_Api.QdcItems.compactCore);		
		qr.build();
		window.addRecipe(qr);
		
		// The full wand costs another 4 redstone and 1 iron ingot. Counting both halves, it uses
		// 12 redstone, 3 iron ingots, two compactCore items, one compactReciever and one
		// compactTransmitter.
		qr = new QdcRecipe(ItemInit.ITEM_ANTIGRAVITY_WAND.get());
		qr.addParticleItem(Items.REDSTONE,4);
		qr.addParticleItem(Items.IRON_INGOT,1);
		qr.addRequiredItem(ItemInit.ITEM_ANTIGRAVITY_WAND_TOP.get());
		qr.addRequiredItem(ItemInit.ITEM_ANTIGRAVITY_WAND_BOTTOM.get());
		qr.build();
		window.addRecipe(qr);
		
	}
}
