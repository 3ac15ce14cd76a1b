// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.function.Consumer;

/**
 * A player: inventory, the open menu, and the chat lines sent to them (kept so a run can read them).
 * Opening a menu makes the server menu, then the client menu through the menu type's factory with the
 * extra data the server wrote, then the screen bound to the menu type (client and server share this JVM).
 */
public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    private int containerCounter;
    private final List<Component> chat = new ArrayList<>();

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    public Component getName() { return Component.literal(name); }

    public Inventory getInventory() { return inventory; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case FEET -> inventory.armor.get(0);
            case LEGS -> inventory.armor.get(1);
            case CHEST -> inventory.armor.get(2);
            case HEAD -> inventory.armor.get(3);
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case FEET -> inventory.armor.set(0, stack);
            case LEGS -> inventory.armor.set(1, stack);
            case CHEST -> inventory.armor.set(2, stack);
            case HEAD -> inventory.armor.set(3, stack);
        }
    }

    // ---- saving: the inventory is kept with the player's data

    @Override
    public CompoundTag saveWithoutId(HolderLookup.Provider provider) {
        CompoundTag tag = super.saveWithoutId(provider);
        CompoundTag inv = new CompoundTag();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (!inventory.getItem(i).isEmpty()) inv.put(String.valueOf(i), inventory.getItem(i).save(provider));
        }
        tag.put("Inventory", inv);
        tag.putInt("SelectedItemSlot", inventory.selected);
        return tag;
    }

    @Override
    public void load(HolderLookup.Provider provider, CompoundTag tag) {
        super.load(provider, tag);
        CompoundTag inv = tag.getCompound("Inventory");
        for (String k : inv.getAllKeys()) inventory.setItem(Integer.parseInt(k), ItemStack.parseOptional(provider, inv.getCompound(k)));
        inventory.selected = tag.getInt("SelectedItemSlot");
    }

    // ---- chat

    @Override
    public void sendSystemMessage(Component message) { chat.add(message); }

    public void m_213846_(Component message) { sendSystemMessage(message); }

    /** The chat lines this player was sent, as text. */
    public List<String> getChatLines() {
        List<String> l = new ArrayList<>();
        for (Component c : chat) l.add(c.getString());
        return l;
    }

    // ---- menus

    public OptionalInt openMenu(MenuProvider provider) { return openMenu(provider, (Consumer<FriendlyByteBuf>) null); }

    public OptionalInt m_5893_(MenuProvider provider) { return openMenu(provider); }

    /** Forge: opens the menu with the position written into its extra data. */
    public OptionalInt openMenu(MenuProvider provider, BlockPos pos) { return openMenu(provider, buf -> buf.writeBlockPos(pos)); }

    /** Forge: opens the menu with extra data for the client's menu. */
    public OptionalInt openMenu(MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        if (containerMenu != null) closeContainer();
        int id = containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(id, inventory, this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        FriendlyByteBuf data = null;
        if (extraData != null) {
            data = new FriendlyByteBuf();
            extraData.accept(data);
        }
        net.minecraft.client.Minecraft.getInstance().openMenuScreen(menu.getType(), id, provider.getDisplayName(), data);
        return OptionalInt.of(id);
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
        if (mc.screen != null) mc.setScreen(null);
    }
}
