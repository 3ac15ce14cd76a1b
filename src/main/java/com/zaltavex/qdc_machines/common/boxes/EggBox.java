/*
 * Maps living entities to their vanilla spawn-egg items and gives each spawn egg a heart capacity.
 * getSpawnEgg keeps no state: it is a chain of instanceof tests that returns the item for the
 * first match. getEggEnergy and isSpawnEgg share the static eggList. Whichever of them is called
 * first fills that list through setupEggs and add, and both then scan it in insertion order. The
 * entity chain and the hearts table are kept apart, so an egg can appear in one without the other.
 */
package com.zaltavex.qdc_machines.common.boxes;

import com.zaltavex.qdc_machines.common.boxes.classes.eggItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Panda;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.animal.Pufferfish;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class EggBox
{
	/** returns the item for a qualifing entity
	 * 
	 * @param e - entity
	 * @return - spawn egg item or null
	 */
	public static Item getSpawnEgg(Entity e)
	{
			// Tests run top to bottom and the first instanceof hit wins, so a subclass must be
			// tested before its parent: CaveSpider comes before Spider and ElderGuardian before
			// Guardian. A null entity fails every instanceof test and falls through to return
			// null.
			if ( e instanceof Bee ) return Items.BEE_SPAWN_EGG;
			if ( e instanceof Blaze ) return Items.BLAZE_SPAWN_EGG;
			if ( e instanceof Camel ) return Items.CAMEL_SPAWN_EGG;
			if ( e instanceof CaveSpider ) return Items.CAVE_SPIDER_SPAWN_EGG;
			if ( e instanceof Creeper ) return Items.CREEPER_SPAWN_EGG;
			if ( e instanceof Dolphin ) return Items.DOLPHIN_SPAWN_EGG;
			if ( e instanceof Drowned ) return Items.DROWNED_SPAWN_EGG;
			if ( e instanceof ElderGuardian ) return Items.ELDER_GUARDIAN_SPAWN_EGG;
			if ( e instanceof EnderMan ) return Items.ENDERMAN_SPAWN_EGG;
			if ( e instanceof Endermite ) return Items.ENDERMITE_SPAWN_EGG;
			if ( e instanceof Evoker ) return Items.EVOKER_SPAWN_EGG;
			if ( e instanceof Ghast ) return Items.GHAST_SPAWN_EGG;
			if ( e instanceof Guardian ) return Items.GUARDIAN_SPAWN_EGG;
			if ( e instanceof Hoglin ) return Items.HOGLIN_SPAWN_EGG;
			if ( e instanceof Husk ) return Items.HUSK_SPAWN_EGG;
			if ( e instanceof Llama ) return Items.LLAMA_SPAWN_EGG;
			// MagmaCube is tested before Slime, which it extends, so magma cubes keep their own
			// egg instead of the slime egg.
			if ( e instanceof MagmaCube ) return Items.MAGMA_CUBE_SPAWN_EGG;		
			if ( e instanceof Panda ) return Items.PANDA_SPAWN_EGG;
			if ( e instanceof Phantom ) return Items.PHANTOM_SPAWN_EGG;
			if ( e instanceof Piglin ) return Items.PIGLIN_SPAWN_EGG;
			if ( e instanceof PiglinBrute ) return Items.PIGLIN_BRUTE_SPAWN_EGG;
			if ( e instanceof Pillager ) return Items.PILLAGER_SPAWN_EGG;
			if ( e instanceof PolarBear ) return Items.POLAR_BEAR_SPAWN_EGG;
			if ( e instanceof Ravager ) return Items.RAVAGER_SPAWN_EGG;
			if ( e instanceof Shulker ) return Items.SHULKER_SPAWN_EGG;
			if ( e instanceof Silverfish ) return Items.SILVERFISH_SPAWN_EGG;
			if ( e instanceof Skeleton ) return Items.SKELETON_SPAWN_EGG;
			if ( e instanceof Slime ) return Items.SLIME_SPAWN_EGG;
			if ( e instanceof Spider ) return Items.SPIDER_SPAWN_EGG;
			if ( e instanceof Stray) return Items.STRAY_SPAWN_EGG;
			if ( e instanceof Vex ) return Items.VEX_SPAWN_EGG;
			if ( e instanceof Vindicator ) return Items.VINDICATOR_SPAWN_EGG;
			if ( e instanceof Witch ) return Items.WITCH_SPAWN_EGG;
			if ( e instanceof WitherSkeleton ) return Items.WITHER_SKELETON_SPAWN_EGG;
			if ( e instanceof Wolf ) return Items.WOLF_SPAWN_EGG;
			if ( e instanceof Zoglin ) return Items.ZOGLIN_SPAWN_EGG;
			if ( e instanceof ZombieVillager ) return Items.ZOMBIE_VILLAGER_SPAWN_EGG;
			if ( e instanceof ZombifiedPiglin ) return Items.ZOMBIFIED_PIGLIN_SPAWN_EGG;
			//after its subclasses, so they keep their own eggs
			if ( e instanceof Zombie ) return Items.ZOMBIE_SPAWN_EGG;
				
		//Ambient
			if ( e instanceof Bat ) return Items.BAT_SPAWN_EGG;
			
			if ( e instanceof Cat ) return Items.CAT_SPAWN_EGG;
			if ( e instanceof Chicken ) return Items.CHICKEN_SPAWN_EGG;
			if ( e instanceof Cod ) return Items.COD_SPAWN_EGG;
			// Any Cow subclass without an earlier branch of its own also stops here and gets the
			// cow egg.
			if ( e instanceof Cow ) return Items.COW_SPAWN_EGG;
			if ( e instanceof Donkey ) return Items.DONKEY_SPAWN_EGG;
			if ( e instanceof Fox ) return Items.FOX_SPAWN_EGG;
			if ( e instanceof Horse ) return Items.HORSE_SPAWN_EGG;
			if ( e instanceof Mule ) return Items.MULE_SPAWN_EGG;
			if ( e instanceof Ocelot ) return Items.OCELOT_SPAWN_EGG;
			if ( e instanceof Parrot ) return Items.PARROT_SPAWN_EGG;
			if ( e instanceof Pig ) return Items.PIG_SPAWN_EGG;
			if ( e instanceof Pufferfish ) return Items.PUFFERFISH_SPAWN_EGG;
			if ( e instanceof Rabbit ) return Items.RABBIT_SPAWN_EGG;
			if ( e instanceof Salmon ) return Items.SALMON_SPAWN_EGG;
			if ( e instanceof Sheep ) return Items.SHEEP_SPAWN_EGG;
			if ( e instanceof SkeletonHorse ) return Items.SKELETON_HORSE_SPAWN_EGG;
			if ( e instanceof Squid ) return Items.SQUID_SPAWN_EGG;
			if ( e instanceof Strider) return Items.STRIDER_SPAWN_EGG;
			if ( e instanceof TropicalFish ) return Items.TROPICAL_FISH_SPAWN_EGG;
			if ( e instanceof Turtle ) return Items.TURTLE_SPAWN_EGG;
			// Any entity not matched by this point, players included, falls through to the null
			// return.
			if ( e instanceof ZombieHorse ) return Items.ZOMBIE_HORSE_SPAWN_EGG;

		//there is a no spawn egg for player
		
		return null;
	}
	
	
	
	
	
	/**
	 * Lazily built table of egg and heart pairs. It stays null until the first getEggEnergy or
	 * isSpawnEgg call runs setupEggs, and nothing in this class resets it afterwards.
	 */
	private static List<eggItem> eggList=null; 

	/** returns how many hearts the egg can hold... -1 mean not spawn egg
	 */
	public static float getEggEnergy(Item item)
	{
		// Builds the table on first use, so later calls go straight to the scan.
		if (eggList==null) setupEggs();
		
		// Linear scan in insertion order. The first entry whose isSame accepts the item supplies
		// the value, so a duplicate added later in setupEggs would never be read.
		for(eggItem ei:eggList)
		{
			if (ei.isSame(item)) return ei.energy;
		}
		
		// -1 marks an item that is not in the table. Every stored value is at least 3, so any
		// negative result reliably means "not a listed egg".
		return -1f;
	}
	
	
	/**
	 * Same lookup as getEggEnergy but answers membership only. It agrees with getEggEnergy(item)
	 * != -1 because no stored value equals -1.
	 */
	public static boolean isSpawnEgg(Item item)
	{
		// The lazy setup is repeated here because either public lookup may be the first call made.
		if (eggList==null) setupEggs();
		
		for(eggItem ei:eggList)
		{
			if (ei.isSame(item)) return true;
		}
		
		return false;
	}
	
	private static void setupEggs()
	{
		// The list must be assigned before any add call, because add writes through eggList and
		// would throw on a null reference.
		eggList = new ArrayList<eggItem>();
			
			// Each value is a heart capacity stored as a float. For example, Ravager gets 100 and
			// ElderGuardian 80, while Cod gets 3.
			add(Items.BEE_SPAWN_EGG ,10);
			add(Items.BLAZE_SPAWN_EGG ,20);
			add(Items.CAMEL_SPAWN_EGG ,16);
			add(Items.CAVE_SPIDER_SPAWN_EGG ,12);
			add(Items.CREEPER_SPAWN_EGG ,20);
			add(Items.DOLPHIN_SPAWN_EGG ,10);
			add(Items.DROWNED_SPAWN_EGG ,20);
			add(Items.ELDER_GUARDIAN_SPAWN_EGG ,80);
			add(Items.ENDERMAN_SPAWN_EGG ,40);
			add(Items.ENDERMITE_SPAWN_EGG ,8);
			// 12*2 evaluates to 24 hearts, the same value used for the pillager and vindicator
			// entries.
			add(Items.EVOKER_SPAWN_EGG ,12*2);
			add(Items.GHAST_SPAWN_EGG ,10);
			add(Items.GUARDIAN_SPAWN_EGG ,30);
			add(Items.HOGLIN_SPAWN_EGG ,40);
			add(Items.HUSK_SPAWN_EGG ,20);
			add(Items.LLAMA_SPAWN_EGG ,15);
			add(Items.MAGMA_CUBE_SPAWN_EGG ,16);
			add(Items.PANDA_SPAWN_EGG ,20);
			add(Items.PHANTOM_SPAWN_EGG ,20);
			add(Items.PIGLIN_SPAWN_EGG ,16);
			add(Items.PIGLIN_BRUTE_SPAWN_EGG ,50);
			add(Items.PILLAGER_SPAWN_EGG ,12*2);
			add(Items.POLAR_BEAR_SPAWN_EGG ,30);
			add(Items.RAVAGER_SPAWN_EGG ,100);
			add(Items.SHULKER_SPAWN_EGG ,30);
			add(Items.SILVERFISH_SPAWN_EGG ,8);
			add(Items.SKELETON_SPAWN_EGG ,20);
			add(Items.SLIME_SPAWN_EGG ,16);
			add(Items.SPIDER_SPAWN_EGG ,16);
			add(Items.STRAY_SPAWN_EGG ,20);
			add(Items.VEX_SPAWN_EGG ,14);
			add(Items.VINDICATOR_SPAWN_EGG ,12*2);
			add(Items.WITCH_SPAWN_EGG ,26);
			add(Items.WITHER_SKELETON_SPAWN_EGG ,20);
			add(Items.WOLF_SPAWN_EGG ,8);
			add(Items.ZOGLIN_SPAWN_EGG ,40);
			add(Items.ZOMBIE_SPAWN_EGG ,20);
			add(Items.ZOMBIE_VILLAGER_SPAWN_EGG ,20);
			add(Items.ZOMBIFIED_PIGLIN_SPAWN_EGG ,20);
			add(Items.BAT_SPAWN_EGG ,6);
			add(Items.CAT_SPAWN_EGG ,10);
			add(Items.CHICKEN_SPAWN_EGG ,4);
			add(Items.COD_SPAWN_EGG ,3);
			add(Items.COW_SPAWN_EGG ,10);
			add(Items.DONKEY_SPAWN_EGG ,15);
			add(Items.FOX_SPAWN_EGG ,10);
			add(Items.HORSE_SPAWN_EGG ,15);
			// Mooshroom has an entry here although getSpawnEgg has no Mooshroom branch, so this
			// item counts as a spawn egg even though no entity lookup returns it.
			add(Items.MOOSHROOM_SPAWN_EGG ,10);
			add(Items.MULE_SPAWN_EGG ,15);
			add(Items.OCELOT_SPAWN_EGG ,10);
			add(Items.PARROT_SPAWN_EGG ,6);
			add(Items.PIG_SPAWN_EGG ,10);
			add(Items.PUFFERFISH_SPAWN_EGG ,3);
			add(Items.RABBIT_SPAWN_EGG ,3);
			add(Items.SALMON_SPAWN_EGG ,3);
			add(Items.SHEEP_SPAWN_EGG ,8);
			add(Items.SKELETON_HORSE_SPAWN_EGG ,15);
			add(Items.SQUID_SPAWN_EGG ,10);
			add(Items.STRIDER_SPAWN_EGG ,20);
			add(Items.TROPICAL_FISH_SPAWN_EGG ,3);
			add(Items.TURTLE_SPAWN_EGG ,30);
			add(Items.ZOMBIE_HORSE_SPAWN_EGG ,15);
	}
	
	/**
	 * Appends one pair without checking for duplicates. It needs eggList to be non-null, so it
	 * only works once setupEggs has created the list.
	 */
	private static void add(Item egg,float hearts)
	{
		eggList.add(new eggItem(egg,hearts));
	}
}
