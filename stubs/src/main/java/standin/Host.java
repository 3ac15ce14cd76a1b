// Stand-in for the host program (Forge loading the mod into Minecraft, client and server in one JVM): not
// rebuilt. It does Forge's and Minecraft's part and no more, so the mod's own code runs: load the mod, fill the
// registries, make a level and a player, run ticks, and turn a player's actions into the calls and events the
// game would make.
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Host {
    /** The class Forge loads for the mod id that META-INF/mods.toml names. */
    public static final String MOD_CLASS = "com.zaltavex.qdc_core.Qdc";

    public static final String PLAYER_NAME = "Dev";

    public final Object mod;
    public final IEventBus modBus;
    public final MinecraftServer server = new MinecraftServer();
    public final RegistryAccess registryAccess = new RegistryAccess();
    public final ServerLevel level;
    public ServerPlayer player;
    public final ItemRenderer itemRenderer = new ItemRenderer();
    private final Map<BlockEntity, BlockEntityRenderer<BlockEntity>> renderers = new HashMap<>();
    private CompoundTag savedPlayerData;

    private Host() throws ReflectiveOperationException {
        // Minecraft's bootstrap: the vanilla registries are filled before any mod loads.
        Blocks.AIR.getName();
        Items.AIR.getName(ItemStack.EMPTY);
        EntityType.PLAYER.getDescriptionId();
        ChestBlockEntity.TYPE.getClass();
        Enchantments.REGISTRY.getValues();

        // Forge: the mod-loading context, then the mod's construction.
        String modId = readModId();
        Class<?> modClass = Class.forName(MOD_CLASS);
        Mod mark = modClass.getAnnotation(Mod.class);
        if (mark == null || !mark.value().equals(modId)) {
            throw new IllegalStateException(MOD_CLASS + " is not the @Mod(\"" + modId + "\") that META-INF/mods.toml names");
        }
        modBus = FMLJavaModLoadingContext.begin().getModEventBus();
        mod = modClass.getConstructor().newInstance();

        // Registration, in the order the game fills its registries, then capabilities, then client setup.
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS.getRegistryKey()));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS.getRegistryKey()));
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES.getRegistryKey()));
        modBus.post(new RegisterEvent(ForgeRegistries.MENU_TYPES.getRegistryKey()));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLClientSetupEvent());

        // The world: its registries, a few crafting recipes (world data) and biomes by region.
        registryAccess.add(Enchantments.REGISTRY);
        addVanillaRecipes(server.getRecipeManager());
        Registry<Biome> biomes = new Registry<>(Registries.BIOME);
        List<Holder<Biome>> biomeList = new ArrayList<>();
        for (String b : new String[] {"plains", "forest", "desert", "taiga", "savanna", "jungle"}) {
            biomeList.add(biomes.wrapAsHolder(biomes.register(new ResourceLocation("minecraft", b), new Biome())));
        }
        level = new ServerLevel(server, registryAccess, (x, z) -> biomeList.get(Math.floorMod(Math.floorDiv(x, 32) * 7 + Math.floorDiv(z, 32) * 3, biomeList.size())));
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
    }

    /** Starts the mod in a new host. The mod's state is static, so one host runs per JVM. */
    public static Host start() {
        try {
            return new Host();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The mod could not be loaded", e);
        }
    }

    private static String readModId() {
        try (InputStream in = Host.class.getResourceAsStream("/META-INF/mods.toml")) {
            if (in == null) throw new IllegalStateException("META-INF/mods.toml is missing");
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) throw new IllegalStateException("META-INF/mods.toml names no modId");
            return m.group(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void addVanillaRecipes(RecipeManager recipes) {
        shapeless(recipes, "oak_planks", new ItemStack(Items.OAK_PLANKS, 4), Items.OAK_LOG);
        shaped(recipes, "stick", new ItemStack(Items.STICK, 4), Items.OAK_PLANKS, Items.OAK_PLANKS);
        shaped(recipes, "crafting_table", new ItemStack(Items.CRAFTING_TABLE), Items.OAK_PLANKS, Items.OAK_PLANKS, Items.OAK_PLANKS, Items.OAK_PLANKS);
        shaped(recipes, "chest", new ItemStack(Items.CHEST), Items.OAK_PLANKS, Items.OAK_PLANKS, Items.OAK_PLANKS, Items.OAK_PLANKS, Items.AIR,
                Items.OAK_PLANKS, Items.OAK_PLANKS, Items.OAK_PLANKS, Items.OAK_PLANKS);
        shaped(recipes, "torch", new ItemStack(Items.TORCH, 4), Items.COAL, Items.STICK);
        shaped(recipes, "wooden_pickaxe", new ItemStack(Items.WOODEN_PICKAXE), Items.OAK_PLANKS, Items.OAK_PLANKS, Items.OAK_PLANKS, Items.AIR, Items.STICK, Items.AIR, Items.AIR, Items.STICK, Items.AIR);
        shaped(recipes, "stone_pickaxe", new ItemStack(Items.STONE_PICKAXE), Items.COBBLESTONE, Items.COBBLESTONE, Items.COBBLESTONE, Items.AIR, Items.STICK, Items.AIR, Items.AIR, Items.STICK, Items.AIR);
        shaped(recipes, "iron_pickaxe", new ItemStack(Items.IRON_PICKAXE), Items.IRON_INGOT, Items.IRON_INGOT, Items.IRON_INGOT, Items.AIR, Items.STICK, Items.AIR, Items.AIR, Items.STICK, Items.AIR);
        shaped(recipes, "iron_block", new ItemStack(Items.IRON_BLOCK), nine(Items.IRON_INGOT));
        shapeless(recipes, "iron_ingot_from_iron_block", new ItemStack(Items.IRON_INGOT, 9), Items.IRON_BLOCK);
        shaped(recipes, "gold_block", new ItemStack(Items.GOLD_BLOCK), nine(Items.GOLD_INGOT));
        shapeless(recipes, "gold_ingot_from_gold_block", new ItemStack(Items.GOLD_INGOT, 9), Items.GOLD_BLOCK);
        shaped(recipes, "diamond_block", new ItemStack(Items.DIAMOND_BLOCK), nine(Items.DIAMOND));
        shapeless(recipes, "diamond", new ItemStack(Items.DIAMOND, 9), Items.DIAMOND_BLOCK);
        shaped(recipes, "bread", new ItemStack(Items.BREAD), Items.WHEAT, Items.WHEAT, Items.WHEAT);
    }

    private static ItemLike[] nine(ItemLike item) {
        return new ItemLike[] {item, item, item, item, item, item, item, item, item};
    }

    private static void shaped(RecipeManager recipes, String id, ItemStack result, ItemLike... grid) {
        NonNullList<Ingredient> ings = NonNullList.create();
        for (ItemLike i : grid) ings.add(i == Items.AIR ? Ingredient.EMPTY : Ingredient.of(i));
        recipes.add(new RecipeHolder<>(new ResourceLocation("minecraft", id), new ShapedRecipe(ings, result)));
    }

    private static void shapeless(RecipeManager recipes, String id, ItemStack result, ItemLike... items) {
        NonNullList<Ingredient> ings = NonNullList.create();
        for (ItemLike i : items) ings.add(Ingredient.of(i));
        recipes.add(new RecipeHolder<>(new ResourceLocation("minecraft", id), new ShapelessRecipe(result, ings)));
    }

    // ---- players

    /** A player joins: a new player entity, its capabilities attached, its saved data read, then the login event. */
    public ServerPlayer login() {
        ServerPlayer p = newPlayer();
        if (savedPlayerData != null) p.load(registryAccess, savedPlayerData);
        player = p;
        Minecraft.getInstance().setPlayer(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    private ServerPlayer newPlayer() {
        ServerPlayer p = new ServerPlayer(level, PLAYER_NAME);
        p.setPos(0.5, 64, 0.5);
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(Entity.class, p, p));
        level.addFreshEntity(p);
        return p;
    }

    /** The player leaves: the logout event, then the game keeps the player's data until the next login. */
    public void logout() {
        Minecraft.getInstance().setScreen(null);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        savedPlayerData = player.saveWithoutId(registryAccess);
        player.discard();
        Minecraft.getInstance().setPlayer(null);
        player = null;
    }

    /** The player dies and respawns: a new player entity replaces the old one (Forge's clone event). */
    public ServerPlayer respawn() {
        ServerPlayer old = player;
        ServerPlayer p = newPlayer();
        player = p;
        Minecraft.getInstance().setPlayer(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, true));
        old.discard();
        return p;
    }

    /** A world save (each level fires one). */
    public void save() {
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Save(level));
    }

    public List<String> chat() {
        return player.getChatLines();
    }

    /** Turns the player to look towards a direction (horizontal, or straight up or down). */
    public void face(Direction d) {
        player.setXRot(d == Direction.UP ? -90 : d == Direction.DOWN ? 90 : 0);
        switch (d) {
            case SOUTH -> player.setYRot(0);
            case WEST -> player.setYRot(90);
            case NORTH -> player.setYRot(180);
            case EAST -> player.setYRot(270);
            default -> {}
        }
    }

    public void hold(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    }

    // ---- ticks

    /** Runs game ticks: tick events, block entity tickers, random ticks, entities standing on blocks. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tickTime();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            tickBlockEntities();
            tickRandomly();
            for (Entity e : level.getAllEntities()) {
                if (e.isRemoved()) continue;
                BlockPos below = e.getOnPos();
                BlockState s = level.getBlockState(below);
                if (!s.isAir()) s.getBlock().stepOn(level, below, s, e);
                if (e instanceof ServerPlayer p) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
                if (e instanceof LivingEntity l && !e.isRemoved()) MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(l));
                if (e instanceof ServerPlayer p) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
    }

    /** Runs ticks with the given wall-clock pause after each, for the mod's timers that read the clock. */
    public void tickFor(int ticks, long millisPerTick) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            tick(1);
            Thread.sleep(millisPerTick);
        }
    }

    @SuppressWarnings("unchecked")
    private void tickBlockEntities() {
        for (BlockEntity be : level.getBlockEntities()) {
            if (be.isRemoved()) continue;
            BlockState state = level.getBlockState(be.getBlockPos());
            if (!(state.getBlock() instanceof EntityBlock eb)) continue;
            BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) eb.getTicker(level, state, be.getType());
            if (ticker != null) ticker.tick(level, be.getBlockPos(), state, be);
        }
    }

    /** Three random ticks per 4096 blocks each game tick, as the game's default. */
    private void tickRandomly() {
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(level.getBlockStates().entrySet())) {
            if (e.getValue().isRandomlyTicking() && level.getRandom().nextInt(4096) < 3) randomTick(e.getKey());
        }
    }

    /** One random tick of the block at pos (crop growth and the like). */
    public void randomTick(BlockPos pos) {
        level.getBlockState(pos).randomTick(level, pos, level.getRandom());
    }

    // ---- blocks

    /** Sets a block directly, as world generation or a command would. */
    public void setBlock(BlockPos pos, Block block) {
        level.setBlockAndUpdate(pos, block.defaultBlockState());
    }

    /** The player places a block item at pos (an empty position), facing the way the player looks. */
    public boolean place(BlockPos pos, Item item) {
        hold(new ItemStack(item));
        return useOn(pos, Direction.UP);
    }

    /** Right-click on a block with whatever the player holds (an empty hand too). */
    public boolean use(BlockPos pos) {
        return useOn(pos, Direction.UP);
    }

    /**
     * Right-click on a block face: the block's use with the held item, then its use without an item, then the item's
     * use on the block, then the item's use, until one of them acts.
     */
    public boolean useOn(BlockPos pos, Direction face) {
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack stack = player.getItemInHand(hand);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        BlockState state = level.getBlockState(pos);
        boolean sneaking = player.isShiftKeyDown() && !stack.isEmpty();
        if (!sneaking) {
            ItemInteractionResult r = state.useItemOn(stack, level, player, hand, hit);
            if (r.result().consumesAction()) return true;
            if (r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && state.useWithoutItem(level, player, hit).consumesAction()) return true;
        }
        if (!stack.isEmpty() && stack.getItem().useOn(new UseOnContext(level, player, hand, stack, hit)).consumesAction()) return true;
        return useItem();
    }

    /** Right-click in the air with the held item. */
    public boolean useItem() {
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack stack = player.getItemInHand(hand);
        if (stack.isEmpty()) return false;
        InteractionResultHolder<ItemStack> r = stack.getItem().use(level, player, hand);
        if (r.getObject() != stack) player.setItemInHand(hand, r.getObject());
        return r.getResult().consumesAction();
    }

    /** The player breaks the block at pos: Forge's break event (which may cancel it), then removal and drops. */
    public boolean breakBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        BlockEntity be = level.getBlockEntity(pos);
        BlockState destroyed = state.getBlock().playerWillDestroy(level, pos, state, player);
        level.removeBlock(pos, false);
        Block.dropResources(destroyed, level, pos, be);
        return true;
    }

    /** A redstone signal at pos (0 turns it off). */
    public void power(BlockPos pos, int signal) {
        level.setPower(pos, signal);
    }

    /** The item entities lying in the world. */
    public List<ItemStack> droppedItems() {
        List<ItemStack> l = new ArrayList<>();
        for (ItemEntity e : level.getEntitiesOfClass(ItemEntity.class, new net.minecraft.world.phys.AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7))) l.add(e.getItem());
        return l;
    }

    // ---- entities

    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T e = type.create(level);
        e.setPos(x, y, z);
        level.addFreshEntity(e);
        return e;
    }

    /** The player hits a mob: the damage event, and the death event when its health is gone. */
    public void attack(LivingEntity target, float damage) {
        DamageSource source = new DamageSource("player", player);
        LivingDamageEvent event = new LivingDamageEvent(target, source, damage);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        target.setHealth(target.getHealth() - event.getAmount());
        if (target.isDeadOrDying()) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(target, source));
            target.discard();
        }
    }

    // ---- client: keys, tooltips, HUD, screens, block entity renderers

    public void pressKey(int key) {
        if (key == 340) Screen.shiftDown = true;
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, 1, 0));
        if (screen() != null) screen().keyPressed(key, 0, 0);
    }

    public void releaseKey(int key) {
        if (key == 340) Screen.shiftDown = false;
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, 0, 0));
        if (screen() != null) screen().keyReleased(key, 0, 0);
    }

    /** The tooltip lines of a stack: its name, then what listeners add. */
    public List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        lines.add(stack.getHoverName());
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines));
        List<String> l = new ArrayList<>();
        for (Component c : lines) l.add(c.getString());
        return l;
    }

    /** One frame of the in-game overlay; returns the text drawn. */
    public List<String> renderHud() {
        GuiGraphics gg = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.Chat(gg, 0f));
        return gg.getTexts();
    }

    public Screen screen() {
        return Minecraft.getInstance().screen;
    }

    /** One frame of the open screen with the mouse at (x, y); returns what it drew. */
    public GuiGraphics renderScreen(int mouseX, int mouseY) {
        GuiGraphics gg = new GuiGraphics();
        screen().render(gg, mouseX, mouseY, 0f);
        return gg;
    }

    public List<String> screenText() {
        return renderScreen(-1, -1).getTexts();
    }

    /** The player moves the mouse to (x, y), where the game draws a frame, and clicks there. */
    public boolean click(double x, double y) {
        renderScreen((int) x, (int) y);
        return screen().mouseClicked(x, y, 0);
    }

    /** Clicks the screen's button with this label; false if it has none. */
    public boolean clickButton(String label) {
        for (GuiEventListener l : screen().children()) {
            if (l instanceof AbstractWidget w && w.visible && w.getMessage().getString().equals(label)) {
                return screen().mouseClicked(w.getX() + w.getWidth() / 2.0, w.getY() + w.getHeight() / 2.0, 0);
            }
        }
        return false;
    }

    public void closeScreen() {
        if (screen() != null) screen().onClose();
    }

    /** One frame of every block entity that has a registered renderer. */
    @SuppressWarnings("unchecked")
    public void renderBlockEntities() {
        for (BlockEntity be : level.getBlockEntities()) {
            BlockEntityRenderer<BlockEntity> r = renderers.computeIfAbsent(be, b -> {
                BlockEntityRendererProvider<BlockEntity> p = BlockEntityRenderers.get((net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) b.getType());
                return p == null ? null : p.create(new BlockEntityRendererProvider.Context(Minecraft.getInstance().font, itemRenderer));
            });
            if (r != null) r.render(be, 0f, new PoseStack(), MultiBufferSource.NONE, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY);
        }
    }

    /** Starts the mod, logs a player in, runs a few seconds of ticks, saves, logs out, and prints what happened. */
    public static void main(String[] args) throws InterruptedException {
        Host host = start();
        System.out.println("[host] mod " + MOD_CLASS + " started: " + ForgeRegistries.ITEMS.getValues().size() + " items, "
                + ForgeRegistries.BLOCKS.getValues().size() + " blocks, " + ForgeRegistries.BLOCK_ENTITY_TYPES.getValues().size()
                + " block entity types, " + ForgeRegistries.MENU_TYPES.getValues().size() + " menu types");
        host.login();
        System.out.println("[host] player " + PLAYER_NAME + " logged in");
        host.tickFor(120, 50);
        System.out.println("[host] after 6 s of ticks, chat:");
        for (String line : host.chat()) System.out.println("[chat] " + line);
        for (int slot = 0; slot < 9; slot++) {
            ItemStack s = host.player.getInventory().items.get(slot);
            if (s.isEmpty()) continue;
            System.out.println("[host] hotbar: " + s + "; the player uses it");
            host.player.getInventory().selected = slot;
            host.useItem();
            if (host.screen() != null) System.out.println("[screen] " + host.screenText());
            host.closeScreen();
            break;
        }
        System.out.println("[host] HUD: " + host.renderHud());
        host.save();
        host.logout();
        System.out.println("[host] world saved, player logged out");
    }
}
