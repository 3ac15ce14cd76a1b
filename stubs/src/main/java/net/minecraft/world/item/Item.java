// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** An item kind. */
public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item asItem() { return this; }

    public Holder.Reference<Item> builtInRegistryHolder() { return ForgeRegistries.ITEMS.registry().wrapAsHolder(this); }

    public Holder.Reference<Item> m_204114_() { return builtInRegistryHolder(); }

    public static int getId(Item item) { return item == null ? 0 : ForgeRegistries.ITEMS.registry().getId(item); }

    public static Item byId(int id) {
        Item i = ForgeRegistries.ITEMS.registry().byId(id);
        return i != null ? i : Items.AIR;
    }

    public String getDescriptionId() {
        var id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath();
    }

    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }

    public Component m_7626_(ItemStack stack) { return getName(stack); }

    public int getDefaultMaxStackSize() { return maxStackSize; }

    public int getMaxDamage() { return maxDamage; }

    public boolean canBeDepleted() { return maxDamage > 0; }

    public boolean isEnchantable(ItemStack stack) { return maxStackSize == 1 && canBeDepleted(); }

    /** How well the item takes enchantments; 0 takes none. Tools give their material's value. */
    public int getEnchantmentValue() { return 0; }

    public boolean isFoil(ItemStack stack) { return stack.isEnchanted(); }

    /**
     * Always passes with the held stack, whatever the item; the game's Item.use instead starts
     * eating when the item is food.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    /** Forge: the mod that added the item of the stack. */
    public String getCreatorModId(ItemStack stack) {
        // Only the item's own registry namespace is used; Forge's default also credits the mod of
        // a book's enchantment, a potion or a spawn egg's entity.
        var id = ForgeRegistries.ITEMS.getKey(stack.getItem());
        return id == null ? null : id.getNamespace();
    }

    @Override
    public String toString() {
        var id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? super.toString() : id.getPath();
    }

    /** Item settings, chained. */
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;

        public Properties stacksTo(int size) {
            this.maxStackSize = size;
            return this;
        }

        public Properties durability(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }

    }
}
