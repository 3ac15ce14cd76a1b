/*
 * Fills one assembler window with quantum farming recipes: a farming book, then quantum seed
 * variants for six tool tiers (wooden, stone, iron, gold, diamond and netherite). The constructor
 * calls build(), which reuses one QdcRecipe variable for every entry. For each recipe it sets the
 * output item, adds vanilla particle items with counts, adds QUANTUM_SEEDS as the required item,
 * calls build() on the recipe, and then passes it to window.addRecipe. Every recipe in this window
 * lists that same seeds item as its only required item.
 */
package com.zaltavex.qdc_global.qdc_assembler.mod_windows;

import com.zaltavex.qdc_global.qdc_assembler.classes.ModWindow;
import com.zaltavex.qdc_global.qdc_assembler.classes.QdcRecipe;
import com.zaltavex.qdc_quantum_farming.core.init.ItemInit;

import net.minecraft.world.item.Items;

/**
 * The window of Qdc Quantum Farming.
 */


public class qdc_quantum_farming_window {

	
	
	/**
	 * The window uses the farming book as its icon, and the book is also the output of the first
	 * recipe added in build().
	 */
	public ModWindow window = new ModWindow(ItemInit.QUANTUM_FARMING_BOOK.get(), "Qdc Quantum Farming");
	
	
	/**
	 * Field initializers run before this body, so window is non-null when build() fills it; each
	 * new instance gets its own window, filled once here.
	 */
	public qdc_quantum_farming_window() {
		build();
	}
	
	/**
	 * Each call passes a full set of 31 recipes to this window's addRecipe, so calling it again
	 * beyond the constructor hands the same set over a second time.
	 */
	public void build() {

		// qr is reassigned for every entry, and each recipe object goes to addRecipe only after
		// its own build() call, so no recipe object is shared between entries.
		QdcRecipe qr;
		
		// The book takes a single vanilla book as its particle input.
		qr = new QdcRecipe(ItemInit.QUANTUM_FARMING_BOOK.get());
		qr.addParticleItem(Items.BOOK,1);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);

		// Seed recipes follow one pattern per tool shape, using the tier's material: shovel 1
		// material and 2 sticks, hoe 2 and 2, sword 3 and 1, pickaxe 3 and 2, axe 3 and 2. The
		// wooden tier uses oak planks as its material.
		qr = new QdcRecipe(ItemInit.QUANTUM_WOODDEN_SHOVEL_SEEDS.get());
		qr.addParticleItem(Items.OAK_PLANKS,1);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_WOODDEN_HOE_SEEDS.get());
		qr.addParticleItem(Items.OAK_PLANKS,2);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_WOODDEN_SWORD_SEEDS.get());
		qr.addParticleItem(Items.OAK_PLANKS,3);
		qr.addParticleItem(Items.STICK,1);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		// Pickaxe and axe seeds take identical particle inputs, so within a tier only the output
		// item tells these two recipes apart.
		qr = new QdcRecipe(ItemInit.QUANTUM_WOODDEN_PICKAXE_SEEDS.get());
		qr.addParticleItem(Items.OAK_PLANKS,3);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_WOODDEN_AXE_SEEDS.get());
		qr.addParticleItem(Items.OAK_PLANKS,3);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		// The stone tier uses cobblestone rather than stone as its material; for example, the hoe
		// seeds below need 2 cobblestone and 2 sticks.
		qr = new QdcRecipe(ItemInit.QUANTUM_STONE_SHOVEL_SEEDS.get());
		qr.addParticleItem(Items.COBBLESTONE,1);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_STONE_HOE_SEEDS.get());
		qr.addParticleItem(Items.COBBLESTONE,2);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_STONE_SWORD_SEEDS.get());
		qr.addParticleItem(Items.COBBLESTONE,3);
		qr.addParticleItem(Items.STICK,1);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_STONE_PICKAXE_SEEDS.get());
		qr.addParticleItem(Items.COBBLESTONE,3);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_STONE_AXE_SEEDS.get());
		qr.addParticleItem(Items.COBBLESTONE,3);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);

		// The iron tier uses iron ingots with the same shape counts, so the sword seeds cost 3
		// ingots and 1 stick.
		qr = new QdcRecipe(ItemInit.QUANTUM_IRON_SHOVEL_SEEDS.get());
		qr.addParticleItem(Items.IRON_INGOT,1);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_IRON_HOE_SEEDS.get());
		qr.addParticleItem(Items.IRON_INGOT,2);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_IRON_SWORD_SEEDS.get());
		qr.addParticleItem(Items.IRON_INGOT,3);
		qr.addParticleItem(Items.STICK,1);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_IRON_PICKAXE_SEEDS.get());
		qr.addParticleItem(Items.IRON_INGOT,3);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_IRON_AXE_SEEDS.get());
		qr.addParticleItem(Items.IRON_INGOT,3);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		// The gold tier uses gold ingots with the same counts as the other tiers.
		qr = new QdcRecipe(ItemInit.QUANTUM_GOLD_SHOVEL_SEEDS.get());
		qr.addParticleItem(Items.GOLD_INGOT,1);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_GOLD_HOE_SEEDS.get());
		qr.addParticleItem(Items.GOLD_INGOT,2);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_GOLD_SWORD_SEEDS.get());
		qr.addParticleItem(Items.GOLD_INGOT,3);
		qr.addParticleItem(Items.STICK,1);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_GOLD_PICKAXE_SEEDS.get());
		qr.addParticleItem(Items.GOLD_INGOT,3);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_GOLD_AXE_SEEDS.get());
		qr.addParticleItem(Items.GOLD_INGOT,3);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		// The diamond tier uses diamonds with the same counts, and its inputs are reused by the
		// netherite tier below.
		qr = new QdcRecipe(ItemInit.QUANTUM_DIAMOND_SHOVEL_SEEDS.get());
		qr.addParticleItem(Items.DIAMOND,1);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_DIAMOND_HOE_SEEDS.get());
		qr.addParticleItem(Items.DIAMOND,2);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_DIAMOND_SWORD_SEEDS.get());
		qr.addParticleItem(Items.DIAMOND,3);
		qr.addParticleItem(Items.STICK,1);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_DIAMOND_PICKAXE_SEEDS.get());
		qr.addParticleItem(Items.DIAMOND,3);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_DIAMOND_AXE_SEEDS.get());
		qr.addParticleItem(Items.DIAMOND,3);
		qr.addParticleItem(Items.STICK,2);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		// Netherite seeds repeat the diamond tier's inputs and add one netherite ingot. For
		// example, the shovel seeds take 1 diamond, 2 sticks and 1 netherite ingot, 4 particle
		// items in all.
		qr = new QdcRecipe(ItemInit.QUANTUM_NETHERITE_SHOVEL_SEEDS.get());
		qr.addParticleItem(Items.DIAMOND,1);
		qr.addParticleItem(Items.STICK,2);
		qr.addParticleItem(Items.NETHERITE_INGOT,1);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_NETHERITE_HOE_SEEDS.get());
		qr.addParticleItem(Items.DIAMOND,2);
		qr.addParticleItem(Items.STICK,2);
		qr.addParticleItem(Items.NETHERITE_INGOT,1);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_NETHERITE_SWORD_SEEDS.get());
		qr.addParticleItem(Items.DIAMOND,3);
		qr.addParticleItem(Items.STICK,1);
		qr.addParticleItem(Items.NETHERITE_INGOT,1);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_NETHERITE_PICKAXE_SEEDS.get());
		qr.addParticleItem(Items.DIAMOND,3);
		qr.addParticleItem(Items.STICK,2);
		qr.addParticleItem(Items.NETHERITE_INGOT,1);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_NETHERITE_AXE_SEEDS.get());
		qr.addParticleItem(Items.DIAMOND,3);
		qr.addParticleItem(Items.STICK,2);
		qr.addParticleItem(Items.NETHERITE_INGOT,1);
		qr.addRequiredItem(ItemInit.QUANTUM_SEEDS.get());
		qr.build();
		window.addRecipe(qr);
		
	}
}
