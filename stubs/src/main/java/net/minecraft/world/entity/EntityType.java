// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of entity, with the factory that makes one. */
public class EntityType<T extends Entity> {
    /**
     * ITEM is registered with no factory, so create gives null for it in this stub, unlike
     * Minecraft, where the item type's factory builds a new ItemEntity.
     */
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = register("item", null);
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = register("player", null);
    public static final EntityType<net.minecraft.world.entity.ambient.Bat> BAT = register("bat", net.minecraft.world.entity.ambient.Bat::new);
    public static final EntityType<net.minecraft.world.entity.animal.Bee> BEE = register("bee", net.minecraft.world.entity.animal.Bee::new);
    public static final EntityType<net.minecraft.world.entity.animal.Cat> CAT = register("cat", net.minecraft.world.entity.animal.Cat::new);
    public static final EntityType<net.minecraft.world.entity.animal.Chicken> CHICKEN = register("chicken", net.minecraft.world.entity.animal.Chicken::new);
    public static final EntityType<net.minecraft.world.entity.animal.Cod> COD = register("cod", net.minecraft.world.entity.animal.Cod::new);
    public static final EntityType<net.minecraft.world.entity.animal.Cow> COW = register("cow", net.minecraft.world.entity.animal.Cow::new);
    public static final EntityType<net.minecraft.world.entity.animal.MushroomCow> MOOSHROOM = register("mooshroom", net.minecraft.world.entity.animal.MushroomCow::new);
    public static final EntityType<net.minecraft.world.entity.animal.Dolphin> DOLPHIN = register("dolphin", net.minecraft.world.entity.animal.Dolphin::new);
    public static final EntityType<net.minecraft.world.entity.animal.Fox> FOX = register("fox", net.minecraft.world.entity.animal.Fox::new);
    public static final EntityType<net.minecraft.world.entity.animal.Ocelot> OCELOT = register("ocelot", net.minecraft.world.entity.animal.Ocelot::new);
    public static final EntityType<net.minecraft.world.entity.animal.Panda> PANDA = register("panda", net.minecraft.world.entity.animal.Panda::new);
    public static final EntityType<net.minecraft.world.entity.animal.Parrot> PARROT = register("parrot", net.minecraft.world.entity.animal.Parrot::new);
    public static final EntityType<net.minecraft.world.entity.animal.Pig> PIG = register("pig", net.minecraft.world.entity.animal.Pig::new);
    public static final EntityType<net.minecraft.world.entity.animal.PolarBear> POLAR_BEAR = register("polar_bear", net.minecraft.world.entity.animal.PolarBear::new);
    public static final EntityType<net.minecraft.world.entity.animal.Pufferfish> PUFFERFISH = register("pufferfish", net.minecraft.world.entity.animal.Pufferfish::new);
    public static final EntityType<net.minecraft.world.entity.animal.Rabbit> RABBIT = register("rabbit", net.minecraft.world.entity.animal.Rabbit::new);
    public static final EntityType<net.minecraft.world.entity.animal.Salmon> SALMON = register("salmon", net.minecraft.world.entity.animal.Salmon::new);
    public static final EntityType<net.minecraft.world.entity.animal.Sheep> SHEEP = register("sheep", net.minecraft.world.entity.animal.Sheep::new);
    public static final EntityType<net.minecraft.world.entity.animal.Squid> SQUID = register("squid", net.minecraft.world.entity.animal.Squid::new);
    public static final EntityType<net.minecraft.world.entity.animal.TropicalFish> TROPICAL_FISH = register("tropical_fish", net.minecraft.world.entity.animal.TropicalFish::new);
    public static final EntityType<net.minecraft.world.entity.animal.Turtle> TURTLE = register("turtle", net.minecraft.world.entity.animal.Turtle::new);
    public static final EntityType<net.minecraft.world.entity.animal.Wolf> WOLF = register("wolf", net.minecraft.world.entity.animal.Wolf::new);
    public static final EntityType<net.minecraft.world.entity.animal.camel.Camel> CAMEL = register("camel", net.minecraft.world.entity.animal.camel.Camel::new);
    public static final EntityType<net.minecraft.world.entity.animal.horse.Donkey> DONKEY = register("donkey", net.minecraft.world.entity.animal.horse.Donkey::new);
    public static final EntityType<net.minecraft.world.entity.animal.horse.Horse> HORSE = register("horse", net.minecraft.world.entity.animal.horse.Horse::new);
    public static final EntityType<net.minecraft.world.entity.animal.horse.Llama> LLAMA = register("llama", net.minecraft.world.entity.animal.horse.Llama::new);
    public static final EntityType<net.minecraft.world.entity.animal.horse.Mule> MULE = register("mule", net.minecraft.world.entity.animal.horse.Mule::new);
    public static final EntityType<net.minecraft.world.entity.animal.horse.SkeletonHorse> SKELETON_HORSE = register("skeleton_horse", net.minecraft.world.entity.animal.horse.SkeletonHorse::new);
    public static final EntityType<net.minecraft.world.entity.animal.horse.ZombieHorse> ZOMBIE_HORSE = register("zombie_horse", net.minecraft.world.entity.animal.horse.ZombieHorse::new);
    public static final EntityType<net.minecraft.world.entity.monster.Blaze> BLAZE = register("blaze", net.minecraft.world.entity.monster.Blaze::new);
    public static final EntityType<net.minecraft.world.entity.monster.CaveSpider> CAVE_SPIDER = register("cave_spider", net.minecraft.world.entity.monster.CaveSpider::new);
    public static final EntityType<net.minecraft.world.entity.monster.Creeper> CREEPER = register("creeper", net.minecraft.world.entity.monster.Creeper::new);
    public static final EntityType<net.minecraft.world.entity.monster.Drowned> DROWNED = register("drowned", net.minecraft.world.entity.monster.Drowned::new);
    public static final EntityType<net.minecraft.world.entity.monster.ElderGuardian> ELDER_GUARDIAN = register("elder_guardian", net.minecraft.world.entity.monster.ElderGuardian::new);
    public static final EntityType<net.minecraft.world.entity.monster.EnderMan> ENDERMAN = register("enderman", net.minecraft.world.entity.monster.EnderMan::new);
    public static final EntityType<net.minecraft.world.entity.monster.Endermite> ENDERMITE = register("endermite", net.minecraft.world.entity.monster.Endermite::new);
    public static final EntityType<net.minecraft.world.entity.monster.Evoker> EVOKER = register("evoker", net.minecraft.world.entity.monster.Evoker::new);
    public static final EntityType<net.minecraft.world.entity.monster.Ghast> GHAST = register("ghast", net.minecraft.world.entity.monster.Ghast::new);
    public static final EntityType<net.minecraft.world.entity.monster.Guardian> GUARDIAN = register("guardian", net.minecraft.world.entity.monster.Guardian::new);
    public static final EntityType<net.minecraft.world.entity.monster.Husk> HUSK = register("husk", net.minecraft.world.entity.monster.Husk::new);
    public static final EntityType<net.minecraft.world.entity.monster.MagmaCube> MAGMA_CUBE = register("magma_cube", net.minecraft.world.entity.monster.MagmaCube::new);
    public static final EntityType<net.minecraft.world.entity.monster.Phantom> PHANTOM = register("phantom", net.minecraft.world.entity.monster.Phantom::new);
    public static final EntityType<net.minecraft.world.entity.monster.Pillager> PILLAGER = register("pillager", net.minecraft.world.entity.monster.Pillager::new);
    public static final EntityType<net.minecraft.world.entity.monster.Ravager> RAVAGER = register("ravager", net.minecraft.world.entity.monster.Ravager::new);
    public static final EntityType<net.minecraft.world.entity.monster.Shulker> SHULKER = register("shulker", net.minecraft.world.entity.monster.Shulker::new);
    public static final EntityType<net.minecraft.world.entity.monster.Silverfish> SILVERFISH = register("silverfish", net.minecraft.world.entity.monster.Silverfish::new);
    public static final EntityType<net.minecraft.world.entity.monster.Skeleton> SKELETON = register("skeleton", net.minecraft.world.entity.monster.Skeleton::new);
    public static final EntityType<net.minecraft.world.entity.monster.Slime> SLIME = register("slime", net.minecraft.world.entity.monster.Slime::new);
    public static final EntityType<net.minecraft.world.entity.monster.Spider> SPIDER = register("spider", net.minecraft.world.entity.monster.Spider::new);
    public static final EntityType<net.minecraft.world.entity.monster.Stray> STRAY = register("stray", net.minecraft.world.entity.monster.Stray::new);
    public static final EntityType<net.minecraft.world.entity.monster.Strider> STRIDER = register("strider", net.minecraft.world.entity.monster.Strider::new);
    public static final EntityType<net.minecraft.world.entity.monster.Vex> VEX = register("vex", net.minecraft.world.entity.monster.Vex::new);
    public static final EntityType<net.minecraft.world.entity.monster.Vindicator> VINDICATOR = register("vindicator", net.minecraft.world.entity.monster.Vindicator::new);
    public static final EntityType<net.minecraft.world.entity.monster.Witch> WITCH = register("witch", net.minecraft.world.entity.monster.Witch::new);
    public static final EntityType<net.minecraft.world.entity.monster.WitherSkeleton> WITHER_SKELETON = register("wither_skeleton", net.minecraft.world.entity.monster.WitherSkeleton::new);
    public static final EntityType<net.minecraft.world.entity.monster.Zoglin> ZOGLIN = register("zoglin", net.minecraft.world.entity.monster.Zoglin::new);
    public static final EntityType<net.minecraft.world.entity.monster.Zombie> ZOMBIE = register("zombie", net.minecraft.world.entity.monster.Zombie::new);
    public static final EntityType<net.minecraft.world.entity.monster.ZombieVillager> ZOMBIE_VILLAGER = register("zombie_villager", net.minecraft.world.entity.monster.ZombieVillager::new);
    public static final EntityType<net.minecraft.world.entity.monster.ZombifiedPiglin> ZOMBIFIED_PIGLIN = register("zombified_piglin", net.minecraft.world.entity.monster.ZombifiedPiglin::new);
    public static final EntityType<net.minecraft.world.entity.monster.hoglin.Hoglin> HOGLIN = register("hoglin", net.minecraft.world.entity.monster.hoglin.Hoglin::new);
    public static final EntityType<net.minecraft.world.entity.monster.piglin.Piglin> PIGLIN = register("piglin", net.minecraft.world.entity.monster.piglin.Piglin::new);
    public static final EntityType<net.minecraft.world.entity.monster.piglin.PiglinBrute> PIGLIN_BRUTE = register("piglin_brute", net.minecraft.world.entity.monster.piglin.PiglinBrute::new);

    private final EntityFactory<T> factory;

    /**
     * Only the factory is kept here; Minecraft's entity type also holds its spawn category, size,
     * tracking range and feature flags. create in this stub therefore skips the feature-flag check
     * that can make Minecraft's create return null.
     */
    private EntityType(EntityFactory<T> factory) { this.factory = factory; }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory) {
        return ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), new EntityType<>(factory));
    }

    public static ResourceLocation getKey(EntityType<?> type) { return ForgeRegistries.ENTITY_TYPES.getKey(type); }

    /** Makes a new entity of this type in the level (not yet added to it). */
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    public Holder.Reference<EntityType<?>> builtInRegistryHolder() { return ForgeRegistries.ENTITY_TYPES.registry().wrapAsHolder(this); }

    public String getDescriptionId() { return "entity." + getKey(this).getNamespace() + "." + getKey(this).getPath(); }

    @Override
    public String toString() { return getDescriptionId(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
