/*
 * Client-side container screen that turns the player's inventory into particle totals. The
 * constructor snapshots all 36 slots into a tile grid, with each tile's particle data and
 * discovery flag. Each frame, renderBg re-centres the window and works out what the mouse is over:
 * a tile index, -2 for the single-item "disassemble all" panel, or -3 for the whole-inventory
 * panel. It then draws every panel from that state. mouseClicked acts on the hover value from the
 * last frame. It credits particles and discovery counts, shrinks stacks locally, sends each
 * changed slot to the server and saves the mod data.
 */
package com.zaltavex.qdc_core.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.discoveryBox.classes.DiscoveryItem;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_core.common.containers.container_Disassembler;
import com.zaltavex.qdc_core.common.gui.classes.inventoryItem;
import com.zaltavex.qdc_core.network.NetworkHandler;
import com.zaltavex.qdc_core.network.packets.saveInventoryPacket;

import java.awt.Color;
import java.awt.Point;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.PacketDistributor;

/**
 * Extends the vanilla container screen but draws its own layout in renderBg and suppresses the
 * default labels.
 */
@OnlyIn(Dist.CLIENT)
public class gui_Disassembler
        extends AbstractContainerScreen<container_Disassembler> {
    /**
     * A single sheet holds every panel and tile graphic; each blit picks a region of it by its u/v
     * offset.
     */
    private final ResourceLocation bg = ResourceLocation.fromNamespaceAndPath("zaltavex",
            "textures/gui/qdc_core/disassembler_bg.png");

    /**
     * Shared icons for the particle types; drawIcon(ParticleType) maps each type to one of these
     * stacks.
     */
    private final ItemStack nature_stack = new ItemStack(Items.POPPY);
    private final ItemStack food_stack = new ItemStack(Items.APPLE);
    private final ItemStack metal_stack = new ItemStack(Items.IRON_INGOT);
    private final ItemStack gem_stack = new ItemStack(Items.DIAMOND);
    private final ItemStack mana_stack = new ItemStack(Items.EXPERIENCE_BOTTLE);

    private final int particleIconGap = 63;
    private final int particleValueGap = 63;

    private final int particleIconY = 2;
    private final int particleIconX = 2;
    private final int natureIconX = particleIconX;
    private final int foodIconX = natureIconX + particleIconGap; // 65
    private final int metalIconX = foodIconX + particleIconGap; // 128
    private final int gemIconX = metalIconX + particleIconGap; // 191
    private final int manaIconX = gemIconX + particleIconGap; // 254

    private final int particleValueY = 5;
    private final int particleValueX = 20;
    private final int natureValueX = particleValueX;
    private final int foodValueX = natureValueX + particleValueGap; // 85
    private final int metalValueX = foodValueX + particleValueGap; // 148
    private final int gemValueX = metalValueX + particleValueGap; // 211
    private final int manaValueX = gemValueX + particleValueGap; // 274

    /**
     * A tile is 20x29 with a 2-pixel gap, so tiles repeat every 22 pixels across and every 31
     * pixels down.
     */
    private final int inventoryItemWidth = 20;
    private final int inventoryItemHeight = 29;
    private final int inventoryItemGap = 2;
    private final Point inventoryStartPos = new Point(10, 100);
    /**
     * Tile origins relative to the window, filled row by row, 9 per row, by calcInventoryPoints.
     */
    private final Point[] inventoryPoints = new Point[36];
    /**
     * Hover sentinel shared by the draw methods and mouseClicked: 0-35 is a tile, -1 is nothing,
     * -2 is the "Disassemble all" item panel and -3 is the whole-inventory panel.
     */
    private int inventoryItemHoverIndex = -1;
    /**
     * Kept in step by keyPressed/keyReleased so a click can tell whether shift is held.
     */
    private boolean isShiftKeyDown = false;
    /**
     * Works out to (8, 47), above the tile grid that starts at y 100.
     */
    private final Point itemDescriptionPosition = new Point(inventoryStartPos.x - 2,
            inventoryStartPos.y - 100 + 47);

    private final int desc_particleIconGap = 52;
    private final int desc_particleValueGap = 52;

    /**
     * The description row's icons start at x 10, y 78, and its values at x 27, y 82.
     */
    private final int desc_particleIconX = itemDescriptionPosition.x + 2;
    private final int desc_particleIconY = itemDescriptionPosition.y + 31;

    /**
     * Filled in the constructor: icon columns at 10, 62, 114, 166 and 218, and value columns 17
     * pixels further right.
     */
    private final int[] desc_IconX = new int[5];
    private final int desc_particleValueX = itemDescriptionPosition.x + 19;
    private final int desc_particleValueY = itemDescriptionPosition.y + 35;
    private final int[] desc_ValueX = new int[5];

    /**
     * Indices 0-26 hold inventory slots 9-35 and indices 27-35 hold hotbar slots 0-8, so the
     * hotbar appears as the bottom grid row.
     */
    private inventoryItem[] inventoryItems = new inventoryItem[36];

    private final int sideMenuStartY = 100;

    private final Point discoveryStartPos = new Point(220, 150);
    /**
     * Both panels share sellAllSize as their hit box: x 220-445 for each, y 100-140 for the item
     * panel and y 75-95 for the whole-inventory panel, whose height is reduced by 20.
     */
    private final Point disassembleAlItemlStartPos = new Point(220, 100);
    private final Point disassembleAllStartPos = new Point(220, 75);

    /**
     * Both stacks are restored from guiDataBox in the constructor, so their panels reappear when
     * the screen is reopened.
     */
    private ItemStack newDicoveryItem = null;
    private ItemStack diassembleAllItem = null;

    /**
     * renderBg overwrites this every frame, so the value loaded in the constructor lasts only
     * until the first frame is drawn.
     */
    private Point windowLocation = new Point(0, 0);

    private final Point sellAllSize = new Point(225, 40);

    private final Player player;

    public gui_Disassembler(container_Disassembler screenContainer, Inventory inv,
            Component comp) {
        super(screenContainer, inv, comp);
        player = inv.player;
        // The saved location is used only when one exists; otherwise the default (0, 0) stays.
        if (Qdc.MSBox.guiDataBox.guiDisassemblerWindowLocation != null) {
            windowLocation = Qdc.MSBox.guiDataBox.guiDisassemblerWindowLocation;
        }
        newDicoveryItem = Qdc.MSBox.guiDataBox.lastDiscoveredItem;
        diassembleAllItem = Qdc.MSBox.guiDataBox.lastDisassembledItem;
        // Each column is the previous one plus the 52-pixel gap, giving five columns for the five
        // particle slots drawn in the description.
        desc_IconX[0] = desc_particleIconX;
        desc_IconX[1] = desc_IconX[0] + desc_particleIconGap;
        desc_IconX[2] = desc_IconX[1] + desc_particleIconGap;
        desc_IconX[3] = desc_IconX[2] + desc_particleIconGap;
        desc_IconX[4] = desc_IconX[3] + desc_particleIconGap;
        desc_ValueX[0] = desc_particleValueX;
        desc_ValueX[1] = desc_ValueX[0] + desc_particleValueGap;
        desc_ValueX[2] = desc_ValueX[1] + desc_particleValueGap;
        desc_ValueX[3] = desc_ValueX[2] + desc_particleValueGap;
        desc_ValueX[4] = desc_ValueX[3] + desc_particleValueGap;
        // Order matters: the particle lookup reads inventoryItems, so the items must be built
        // first.
        calcInventoryPoints();
        getPlayerInventoryItems(inv);
        loadPlayerInventoryItemParticles();
    }

    /**
     * Example: tile 10 is row 1, column 1, so its origin is (1*22 + 10, 1*31 + 100) = (32, 131).
     */
    private final void calcInventoryPoints() {
        int counter = 0;
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 9; x++) {
                inventoryPoints[counter] = new Point((x * (inventoryItemWidth + inventoryItemGap))
                        + inventoryStartPos.x,
                        (y * (inventoryItemHeight + inventoryItemGap)) + inventoryStartPos.y);
                counter++;
            }
        }
    }

    /**
     * The first constructor argument is the real inventory slot number; later packets send it back
     * so the server updates the right slot even though the display order differs.
     */
    private void getPlayerInventoryItems(Inventory inv) {
        for (int i = 9; i < 36; i++) {
            inventoryItems[i - 9] = new inventoryItem(i, null, inv.getItem(i),
                    Qdc.MSBox.isItemDiscovered(inv.getItem(i).getItem()));
        }
        for (int i = 0; i < 9; i++) {
            inventoryItems[i + 27] = new inventoryItem(i, null, inv.getItem(i),
                    Qdc.MSBox.isItemDiscovered(inv.getItem(i).getItem()));
        }
    }

    /**
     * A tile whose lookup gives null can't be hovered or clicked. If its stack is non-empty,
     * drawInventory draws it with the third tile style.
     */
    private void loadPlayerInventoryItemParticles() {
        for (int i = 0; i < inventoryItems.length; i++) {
            inventoryItems[i].itemParticles = Qdc.MSBox.itemBox
                    .getItemParticles(inventoryItems[i].itemStack);
        }
    }

    /**
     * Only items whose particle data allows discovery become the "New Discovery" panel. They are
     * registered with a count of 0, and the copy is also stored in guiDataBox so it survives
     * reopening.
     */
    private void updateNewDiscovery(int index, ItemStack is) {
        if (inventoryItems[index].itemParticles.canBeDiscovered) {
            newDicoveryItem = is.copy();
            inventoryItems[index].isDiscovered = true;
            Qdc.MSBox.setItemDiscovered(new DiscoveryItem(is.getItem(), 0));
            Qdc.MSBox.guiDataBox.lastDiscoveredItem = is.copy();
        }
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void removed() {
        super.removed();
    }

    /**
     * Returning true makes this a pausing screen, so a single-player game halts while it is open.
     */
    @Override
    public boolean isPauseScreen() {
        return true;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // The superclass render calls renderBg with the mouse position, so hover detection and all
        // custom drawing happen there.
        super.render(graphics, mouseX, mouseY, partialTicks);
    }

    /**
     * Left empty so the default title and inventory labels aren't drawn over the custom layout.
     */
    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX,
            int mouseY) {
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTicks, int x, int y) {
        // The window is centred on a 420x240 area. Example: a 854x480 screen gives (217, 120).
        windowLocation.x = this.width / 2 - 210;
        windowLocation.y = this.height / 2 - 120;
        drawParticleBar(graphics);
        // Must run before drawInventory and drawItemDescription, which read the hover index it
        // sets.
        getItemHoverIndex(x, y);
        drawInventory(graphics);
        drawItemDescription(graphics);
        drawDisassembleAllInventory(graphics);
        drawDisassembleAllItems(graphics);
        drawDiscoveredItem(graphics);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Runs for every key, and the GUI data is saved each time, whether or not an arrow key was
        // pressed.
        updateWindowLocation(keyCode);
        // 340 and 344 are the GLFW left and right shift key codes.
        if (keyCode == 340 || keyCode == 344) {
            isShiftKeyDown = true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean keyReleased(int keyCode, int scanCode, int modifiers) {
        // Clears the flag on release of either shift key. Holding both and releasing one clears it
        // anyway.
        if (keyCode == 340 || keyCode == 344) {
            isShiftKeyDown = false;
        }
        return super.keyReleased(keyCode, scanCode, modifiers);
    }

    private Point imgPos = new Point(0, 0);

    /**
     * Arrow keys nudge imgPos one pixel per press, using the GLFW arrow key codes 262-265.
     */
    private void updateWindowLocation(int keyCode) {
        switch (keyCode) {
            case 262:
                imgPos.x++;
                // Right Arrow
                break;
            case 263:
                imgPos.x--;
                // Left Arrow
                break;
            case 264:
                imgPos.y++;
                // Down Arrow
                break;
            case 265:
                imgPos.y--;
                // Up Arrow
                break;
        }
        Qdc.MSBox.guiDataBox.saveData(player);
    }

    /**
     * Responds to any mouse button using the hover index from the last rendered frame, and always
     * returns false.
     */
    @Override
    public boolean mouseClicked(double mousePos_X, double mousePos_Y, int button) {
        if (inventoryItemHoverIndex > -1) {
            // The copy is taken before the count changes and becomes the target of the
            // "Disassemble all" panel. guiDataBox holds the same copy.
            diassembleAllItem = inventoryItems[inventoryItemHoverIndex].itemStack.copy();
            Qdc.MSBox.guiDataBox.lastDisassembledItem = diassembleAllItem;
            // Main-mod items and already-discovered items skip discovery; the flag is set
            // afterwards even when updateNewDiscovery declined the item.
            if (!GlobalFuncs.isMainModItem(inventoryItems[inventoryItemHoverIndex].itemStack.getItem())
                    && !inventoryItems[inventoryItemHoverIndex].isDiscovered) {
                updateNewDiscovery(inventoryItemHoverIndex,
                        inventoryItems[inventoryItemHoverIndex].itemStack);
                inventoryItems[inventoryItemHoverIndex].isDiscovered = true;
            }
            int curcount = inventoryItems[inventoryItemHoverIndex].itemStack.getCount();
            // With shift held, the whole stack goes at once. Example: 16 items add the particles
            // times 16, add 16 to the discovery count and set the stack to 0.
            if (isShiftKeyDown) {
                Qdc.MSBox.addParticles(
                        removeMana(inventoryItems[inventoryItemHoverIndex].itemParticles),
                        curcount);
                Qdc.MSBox.discoveryBox.increaseItemCount(new DiscoveryItem(
                        inventoryItems[inventoryItemHoverIndex].itemStack.getItem(), curcount));
                inventoryItems[inventoryItemHoverIndex].itemStack.setCount(0);
                NetworkHandler.INSTANCE.send(
                        new saveInventoryPacket(inventoryItems[inventoryItemHoverIndex].inventoryIndex,
                                inventoryItems[inventoryItemHoverIndex].itemStack),
                        PacketDistributor.SERVER.noArg());
                // Clearing the particles makes the emptied tile unhoverable, so it can't be
                // clicked again.
                inventoryItems[inventoryItemHoverIndex].itemParticles = null;
                playClickSound();
                Qdc.MSBox.saveData(player);
            } else {
                // Without shift, one item is disassembled. Example: a stack of 16 credits one
                // item's particles and drops to 15.
                Qdc.MSBox.addParticles(
                        removeMana(inventoryItems[inventoryItemHoverIndex].itemParticles));
                Qdc.MSBox.discoveryBox
                        .increaseItemCount(new DiscoveryItem(inventoryItems[inventoryItemHoverIndex].itemStack
                                .getItem(), 1));
                inventoryItems[inventoryItemHoverIndex].itemStack.setCount(curcount - 1);
                NetworkHandler.INSTANCE.send(
                        new saveInventoryPacket(inventoryItems[inventoryItemHoverIndex].inventoryIndex,
                                inventoryItems[inventoryItemHoverIndex].itemStack),
                        PacketDistributor.SERVER.noArg());
                // Only when the last item is used does the tile lose its particle data; otherwise
                // it stays clickable.
                if (curcount == 1) {
                    inventoryItems[inventoryItemHoverIndex].itemParticles = null;
                }
                playClickSound();
                Qdc.MSBox.saveData(player);
            }
        } else if (inventoryItemHoverIndex == -2) {
            int amount = 0;
            for (int i = 0; i < inventoryItems.length; i++) {
                inventoryItem ii = inventoryItems[i];
                if (ii.itemStack.getItem() == diassembleAllItem.getItem()) {
                    amount = ii.itemStack.getCount();
                    Qdc.MSBox.particleBox.addParticles(removeMana(ii.itemParticles), amount);
                    Qdc.MSBox.discoveryBox
                            .increaseItemCount(new DiscoveryItem(inventoryItems[i].itemStack.getItem(),
                                    amount));
                    ii.itemStack.setCount(0);
                    NetworkHandler.INSTANCE.send(
                            new saveInventoryPacket(inventoryItems[i].inventoryIndex, ii.itemStack),
                            PacketDistributor.SERVER.noArg());
                    ii.itemParticles = null;
                }
            }
            playClickSound();
            Qdc.MSBox.saveData(player);
        } else if (inventoryItemHoverIndex == -3) {
            int amount = 0;
            for (int i = 0; i < inventoryItems.length; i++) {
                inventoryItem ii = inventoryItems[i];
                if (Qdc.MSBox.getItemParticles(ii.itemStack.getItem()) != null) {
                    if (!GlobalFuncs.isMainModItem(inventoryItems[i].itemStack.getItem())
                            && !inventoryItems[i].isDiscovered) {
                        updateNewDiscovery(i, inventoryItems[i].itemStack);
                        inventoryItems[i].isDiscovered = true;
                    }
                    amount = ii.itemStack.getCount();
                    Qdc.MSBox.particleBox.addParticles(removeMana(ii.itemParticles), amount);
                    Qdc.MSBox.discoveryBox.increaseItemCount(new DiscoveryItem(inventoryItems[i].itemStack.getItem(), amount));
                    ii.itemStack.setCount(0);
                    NetworkHandler.INSTANCE.send(
                            new saveInventoryPacket(inventoryItems[i].inventoryIndex, ii.itemStack),
                            PacketDistributor.SERVER.noArg());
                    ii.itemParticles = null;
                }
            }
            playClickSound();
            Qdc.MSBox.saveData(player);
        }
        return false;
    }

    /**
     * Builds a new collection holding every entry except MANA and MANA_MAX, so disassembly never
     * credits mana. The input collection isn't modified.
     */
    private ParticleCollection removeMana(ParticleCollection pc) {
        ParticleCollection res = new ParticleCollection();
        for (ParticleItem pi : pc.particleList) {
            if (pi.type != ENUMS.ParticleType.MANA
                    && pi.type != ENUMS.ParticleType.MANA_MAX) {
                res.add(pi);
            }
        }
        return res;
    }

    /**
     * Recomputed from scratch each frame with strict bounds, so border pixels don't count. Tile 0
     * spans x from windowX+11 to windowX+29. The two panel checks come after the tile loop and
     * override its result.
     */
    private void getItemHoverIndex(int x, int y) {
        inventoryItemHoverIndex = -1;
        for (int i = 0; i < inventoryPoints.length; i++) {
            // Tiles without particle data are skipped, so empty or unknown slots never become
            // clickable.
            if (inventoryItems[i].itemParticles != null
                    && x > inventoryPoints[i].x + windowLocation.x
                    && x < inventoryPoints[i].x + windowLocation.x
                            + inventoryItemWidth
                    && y > inventoryPoints[i].y + windowLocation.y
                    && y < inventoryPoints[i].y + windowLocation.y
                            + inventoryItemHeight) {
                inventoryItemHoverIndex = i;
                break;
            }
        }

        // The item panel is only hoverable once an item has been remembered, matching when
        // drawDisassembleAllItems draws it.
        if (diassembleAllItem != null
                && x > disassembleAlItemlStartPos.x + windowLocation.x
                && x < disassembleAlItemlStartPos.x
                        + windowLocation.x + sellAllSize.x
                && y > disassembleAlItemlStartPos.y + windowLocation.y
                && y < disassembleAlItemlStartPos.y
                        + windowLocation.y + sellAllSize.y) {
            inventoryItemHoverIndex = -2;
        }

        if (x > disassembleAllStartPos.x + windowLocation.x
                && x < disassembleAllStartPos.x
                        + windowLocation.x + sellAllSize.x
                && y > disassembleAllStartPos.y + windowLocation.y
                && y < disassembleAllStartPos.y
                        + windowLocation.y + sellAllSize.y - 20) {
            inventoryItemHoverIndex = -3;
        }
    }

    /**
     * Drawn at screen coordinates, not offset by windowLocation, so the totals bar stays at the
     * top-left corner.
     */
    private void drawParticleBar(GuiGraphics graphics) {
        RenderSystem.setShaderTexture(0, bg);
        graphics.blit(bg, 0, 0, 0.0F, 0.0F, 350, 21, 512, 512);
        drawIcon(graphics, nature_stack, natureIconX, 0);
        drawIcon(graphics, food_stack, foodIconX, particleIconY);
        drawIcon(graphics, metal_stack, metalIconX, particleIconY);
        drawIcon(graphics, gem_stack, gemIconX, particleIconY);
        drawIcon(graphics, mana_stack, manaIconX, particleIconY);
        writeString(graphics, Qdc.MSBox.particleBox.NATURE.stringVal, natureValueX,
                particleValueY);
        writeString(graphics, Qdc.MSBox.particleBox.FOOD.stringVal, foodValueX,
                particleValueY);
        writeString(graphics, Qdc.MSBox.particleBox.METAL.stringVal, metalValueX,
                particleValueY);
        writeString(graphics, Qdc.MSBox.particleBox.GEM.stringVal, gemValueX,
                particleValueY);
        // Mana is shown as current/maximum; the other particle types show only their value.
        writeString(graphics,
                Qdc.MSBox.particleBox.MANA.stringVal
                        + "/" + Qdc.MSBox.particleBox.MANA_MAX.stringVal,
                manaValueX, particleValueY, Color.WHITE.getRGB());
    }

    private void drawInventory(GuiGraphics graphics) {
        RenderSystem.setShaderTexture(0, bg);
        // Hovered tiles use style B. Tiles with particle data, or empty slots, use style A.
        // Non-empty stacks without particle data use style C.
        for (int i = 0; i < inventoryPoints.length; i++) {
            if (inventoryItems[i].itemParticles != null) {
                if (inventoryItemHoverIndex == i) {
                    drawParticleItemSpaceB(graphics, inventoryPoints[i].x
                            + windowLocation.x,
                            inventoryPoints[i].y + windowLocation.y);
                } else {
                    drawParticleItemSpaceA(graphics, inventoryPoints[i].x
                            + windowLocation.x,
                            inventoryPoints[i].y + windowLocation.y);
                }
            } else {
                if (inventoryItems[i].itemStack.isEmpty()) {
                    drawParticleItemSpaceA(graphics, inventoryPoints[i].x
                            + windowLocation.x,
                            inventoryPoints[i].y + windowLocation.y);
                } else {
                    drawParticleItemSpaceC(graphics, inventoryPoints[i].x
                            + windowLocation.x,
                            inventoryPoints[i].y + windowLocation.y);
                }
            }
        }
        // Icons and counts are drawn after every tile background so they sit on top.
        drawPlayerInventoryItems(graphics);
        drawPlayerInventoryItemsCount(graphics);
    }

    private void drawPlayerInventoryItems(GuiGraphics graphics) {
        for (int i = 0; i < 36; i++) {
            if (!inventoryItems[i].itemStack.isEmpty()) {
                drawInventoryIcon(graphics, inventoryItems[i].itemStack,
                        inventoryPoints[i].x + windowLocation.x,
                        inventoryPoints[i].y + windowLocation.y);
            }
        }
    }

    private void drawPlayerInventoryItemsCount(GuiGraphics graphics) {
        for (int i = 0; i < 36; i++) {
            if (!inventoryItems[i].itemStack.isEmpty()) {
                writeInventoryItemAmount(graphics, i);
            }
        }
    }

    private void drawItemDescription(GuiGraphics graphics) {
        RenderSystem.setShaderTexture(0, bg);
        graphics.blit(bg, itemDescriptionPosition.x + windowLocation.x,
                itemDescriptionPosition.y + windowLocation.y, 0.0F, 50.0F, 220, 50, 512, 512);
        writeString(graphics, "Disassembler",
                itemDescriptionPosition.x + windowLocation.x + 5,
                itemDescriptionPosition.y + windowLocation.y + 4,
                Color.white.getRGB());
        // Only real tiles have a description; the -2 and -3 panel values skip this block.
        if (inventoryItemHoverIndex > -1) {
            drawIcon(graphics, inventoryItems[inventoryItemHoverIndex].itemStack,
                    itemDescriptionPosition.x + windowLocation.x + 5,
                    itemDescriptionPosition.y + windowLocation.y + 14);
            writeString(graphics,
                    inventoryItems[inventoryItemHoverIndex].itemStack.getDisplayName()
                            .getString(),
                    itemDescriptionPosition.x + windowLocation.x + 23,
                    itemDescriptionPosition.y + windowLocation.y + 18);
            // slot advances only for drawn entries, so mana entries leave no gaps. Example:
            // [NATURE, MANA, METAL] puts NATURE in column 0 (x 10) and METAL in column 1 (x 62).
            // At most five entries are shown.
            int slot = 0;
            for (int i = 0; i < inventoryItems[inventoryItemHoverIndex].itemParticles.particleList
                    .size() && slot < desc_IconX.length; i++) {
                ENUMS.ParticleType pt = inventoryItems[inventoryItemHoverIndex].itemParticles.particleList
                        .get(i).type;
                if (pt != ENUMS.ParticleType.MANA && pt != ENUMS.ParticleType.MANA_MAX) {
                    drawIcon(graphics,
                            inventoryItems[inventoryItemHoverIndex].itemParticles.particleList
                                    .get(i).type,
                            desc_IconX[slot] + windowLocation.x,
                            desc_particleIconY + windowLocation.y);
                    writeString(graphics,
                            inventoryItems[inventoryItemHoverIndex].itemParticles.particleList
                                    .get(i).stringVal,
                            desc_ValueX[slot] + windowLocation.x,
                            desc_particleValueY + windowLocation.y);
                    slot++;
                }
            }
        }
    }

    private void drawDiscoveredItem(GuiGraphics graphics) {
        if (newDicoveryItem != null) {
            RenderSystem.setShaderTexture(0, bg);
            graphics.blit(bg, discoveryStartPos.x + windowLocation.x,
                    discoveryStartPos.y + windowLocation.y, 0.0F, 104.0F, 200, 40, 512, 512);
            writeString(graphics, "New Discovery",
                    discoveryStartPos.x + windowLocation.x + 5,
                    discoveryStartPos.y + windowLocation.y + 4,
                    Color.white.getRGB());
            drawIcon(graphics, newDicoveryItem, discoveryStartPos.x + windowLocation.x + 5,
                    discoveryStartPos.y + windowLocation.y + 16);
            writeString(graphics,
                    newDicoveryItem.getDisplayName().getString(),
                    discoveryStartPos.x + windowLocation.x + 25,
                    discoveryStartPos.y + windowLocation.y + 20);
        }
    }

    private void drawDisassembleAllItems(GuiGraphics graphics) {
        if (diassembleAllItem != null) {
            RenderSystem.setShaderTexture(0, bg);
            // The hovered panel uses the region at v 188; the normal one uses v 146.
            if (inventoryItemHoverIndex == -2) {
                graphics.blit(bg, disassembleAlItemlStartPos.x + windowLocation.x,
                        disassembleAlItemlStartPos.y + windowLocation.y, 0.0F, 188.0F, 200, 40, 512, 512);
            } else {
                graphics.blit(bg, disassembleAlItemlStartPos.x + windowLocation.x,
                        disassembleAlItemlStartPos.y + windowLocation.y, 0.0F, 146.0F, 200, 40, 512, 512);
            }
            writeString(graphics, "Disassemble all: ",
                    disassembleAlItemlStartPos.x + windowLocation.x + 5,
                    disassembleAlItemlStartPos.y + windowLocation.y + 4,
                    Color.white.getRGB());
            drawIcon(graphics, diassembleAllItem,
                    disassembleAlItemlStartPos.x + windowLocation.x + 5,
                    disassembleAlItemlStartPos.y + windowLocation.y + 16);
            writeString(graphics,
                    diassembleAllItem.getDisplayName().getString(),
                    disassembleAlItemlStartPos.x + windowLocation.x + 25,
                    disassembleAlItemlStartPos.y + windowLocation.y + 20);
        }
    }

    private void drawDisassembleAllInventory(GuiGraphics graphics) {
        RenderSystem.setShaderTexture(0, bg);
        // -3 is the lowest hover value, so this is the normal look, and the v 253 region appears
        // only while the panel is hovered.
        if (inventoryItemHoverIndex > -3) {
            graphics.blit(bg, disassembleAllStartPos.x + windowLocation.x,
                    disassembleAllStartPos.y + windowLocation.y, 0.0F, 230.0F, 200, 20, 512, 512);
        } else {
            graphics.blit(bg, disassembleAllStartPos.x + windowLocation.x,
                    disassembleAllStartPos.y + windowLocation.y, 0.0F, 253.0F, 200, 20, 512, 512);
        }
        writeString(graphics, "Disassemble Whole Inventory: ",
                disassembleAllStartPos.x + windowLocation.x + 5,
                disassembleAllStartPos.y + windowLocation.y + 4,
                Color.white.getRGB());
    }

    /**
     * The three tile styles sit side by side on the sheet at u 0, 24 and 48, each 20x29, matching
     * the tile size.
     */
    private void drawParticleItemSpaceA(GuiGraphics graphics, int x, int y) {
        graphics.blit(bg, x, y, 0.0F, 52.0F, 20, 29, 1024, 1024);
    }

    private void drawParticleItemSpaceB(GuiGraphics graphics, int x, int y) {
        graphics.blit(bg, x, y, 24.0F, 52.0F, 20, 29, 1024, 1024);
    }

    private void drawParticleItemSpaceC(GuiGraphics graphics, int x, int y) {
        graphics.blit(bg, x, y, 48.0F, 52.0F, 20, 29, 1024, 1024);
    }

    private void writeInventoryItemAmount(GuiGraphics graphics, int index) {
        int amount = inventoryItems[index].itemStack.getCount();
        // Counts are shown only above 1, in black, inset 2 pixels from the tile corner.
        if (amount > 1) {
            graphics.drawString(font, "" + amount,
                    inventoryPoints[index].x + windowLocation.x + 2,
                    inventoryPoints[index].y + windowLocation.y + 2,
                    Color.black.getRGB(), false);
        }
    }

    private void writeString(GuiGraphics graphics, String string, int x, int y, int color) {
        graphics.drawString(font, string, x, y, color, false);
    }

    private void writeString(GuiGraphics graphics, String string, int x, int y) {
        graphics.drawString(font, string, x, y, Color.WHITE.getRGB(), false);
    }

    /**
     * Types the switch doesn't handle, such as MANA_MAX, fall back to a skeleton skull icon.
     */
    private void drawIcon(GuiGraphics graphics, ENUMS.ParticleType type, int x, int y) {
        ItemStack is = new ItemStack(Items.SKELETON_SKULL);
        int offset = 0; // Raises the nature icon by one pixel
        switch (type) {
            case NATURE:
                is = nature_stack;
                // Only the nature icon gets the -1 offset, which raises it one pixel.
                offset = -1;
                break;
            case FOOD:
                is = food_stack;
                break;
            case METAL:
                is = metal_stack;
                break;
            case GEM:
                is = gem_stack;
                break;
            case MANA:
                is = mana_stack;
                break;
            default:
                break;
        }
        graphics.renderFakeItem(is, x, y + offset);
    }

    private void drawIcon(GuiGraphics graphics, ItemStack is, int x, int y) {
        graphics.renderFakeItem(is, x, y);
    }

    private void drawInventoryIcon(GuiGraphics graphics, ItemStack is, int x, int y) {
        // The item icon sits 2 pixels in and 11 pixels down, below the count text drawn at y + 2.
        graphics.renderFakeItem(is, x + 2, y + 11);
    }

    private void playClickSound() {
        // Volume 0.5 and normal pitch, played for every disassembly click.
        player.playSound(SoundEvents.UI_BUTTON_CLICK.get(), 0.5F, 1.0f);
    }

}
