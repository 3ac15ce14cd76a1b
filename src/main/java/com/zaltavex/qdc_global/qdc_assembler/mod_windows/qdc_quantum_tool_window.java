/*
 * Fills an assembler window with quantum tool recipes, led by a quantum apple core that every
 * shovel recipe here then requires. The core takes an apple, 8 stone and the API's normalCore.
 * Each shovel takes one unit of its tier's material plus the matching vanilla shovel, and then
 * build() is called on the recipe before window.addRecipe receives it.
 */
package com.zaltavex.qdc_global.qdc_assembler.mod_windows;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_global.qdc_assembler.classes.ModWindow;
import com.zaltavex.qdc_global.qdc_assembler.classes.QdcRecipe;
import com.zaltavex.qdc_quantum_tool.core.init.ItemInit;

import net.minecraft.world.item.Items;

/**
 * The window of Qdc Quantum Tool.
 */




public class qdc_quantum_tool_window {

	
	
	/**
	 * The window icon is the quantum diamond shovel, which is also the output of one of the
	 * recipes added below.
	 */
	public ModWindow window = new ModWindow(ItemInit.QUANTUM_DIAMOND_SHOVEL.get(), "Qdc Quantum Tool");
	
	
	/**
	 * Field initializers run before this body, so window exists when build() adds the seven
	 * recipes.
	 */
	public qdc_quantum_tool_window() {
		build();
	}
	
	public void build() {

		QdcRecipe qr;
		
		// The apple core is added first, ahead of the six shovel recipes that list it as their
		// required item.
		qr = new QdcRecipe(ItemInit.QUANTUM_APPLE_CORE.get());
		qr.addParticleItem(Items.APPLE,1);
		qr.addParticleItem(Items.STONE,8);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.build();
		window.addRecipe(qr);

		qr = new QdcRecipe(ItemInit.QUANTUM_WOODEN_SHOVEL.get());
		qr.addParticleItem(Items.OAK_PLANKS,1);
		qr.addParticleItem(Items.WOODEN_SHOVEL,1);
		qr.addRequiredItem(ItemInit.QUANTUM_APPLE_CORE.get());
		qr.build();
		window.addRecipe(qr);

		qr = new QdcRecipe(ItemInit.QUANTUM_STONE_SHOVEL.get());
		qr.addParticleItem(Items.STONE,1);
		qr.addParticleItem(Items.STONE_SHOVEL,1);
		qr.addRequiredItem(ItemInit.QUANTUM_APPLE_CORE.get());
		qr.build();
		window.addRecipe(qr);

		qr = new QdcRecipe(ItemInit.QUANTUM_IRON_SHOVEL.get());
		qr.addParticleItem(Items.IRON_INGOT,1);
		qr.addParticleItem(Items.IRON_SHOVEL,1);
		qr.addRequiredItem(ItemInit.QUANTUM_APPLE_CORE.get());
		qr.build();
		window.addRecipe(qr);
		
		
		qr = new QdcRecipe(ItemInit.QUANTUM_GOLD_SHOVEL.get());
		qr.addParticleItem(Items.GOLD_INGOT,1);
		qr.addParticleItem(Items.GOLDEN_SHOVEL,1);
		qr.addRequiredItem(ItemInit.QUANTUM_APPLE_CORE.get());
		qr.build();
		window.addRecipe(qr);
		
		
		qr = new QdcRecipe(ItemInit.QUANTUM_DIAMOND_SHOVEL.get());
		qr.addParticleItem(Items.DIAMOND,1);
		qr.addParticleItem(Items.DIAMOND_SHOVEL,1);
		qr.addRequiredItem(ItemInit.QUANTUM_APPLE_CORE.get());
		qr.build();
		window.addRecipe(qr);
		
		
		// The netherite shovel uses a diamond as its material, so it differs from the diamond
		// recipe only in its vanilla netherite shovel input.
		qr = new QdcRecipe(ItemInit.QUANTUM_NETHERITE_SHOVEL.get());
		qr.addParticleItem(Items.DIAMOND,1);
		qr.addParticleItem(Items.NETHERITE_SHOVEL,1);
		qr.addRequiredItem(ItemInit.QUANTUM_APPLE_CORE.get());
		qr.build();
		window.addRecipe(qr);
		
		
		
	}
}
