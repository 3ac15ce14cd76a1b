// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

import java.util.UUID;

/** Something in a level at a position; it carries the capabilities attached to it. */
public abstract class Entity extends CapabilityProvider {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private float xRot, yRot;
    private boolean noGravity, removed, shiftKeyDown;
    private UUID uuid = UUID.randomUUID();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }
    public Level m_9236_() { return level; }
    public Level getCommandSenderWorld() { return level; }
    public Level m_20193_() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public String getStringUUID() { return uuid.toString(); }

    public Component getName() { return Component.translatable("entity.minecraft." + EntityType.getKey(type).getPath()); }
    public Component getDisplayName() { return getName(); }
    public Component m_5446_() { return getDisplayName(); }

    // ---- position and look

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public BlockPos getOnPos() { return BlockPos.containing(x, y - 0.2, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }

    public void moveTo(double x, double y, double z) { setPos(x, y, z); }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }

    /**
     * Every entity gets the same fixed eye height here, whereas Minecraft takes it from the
     * entity's type and pose.
     */
    public float getEyeHeight() { return 1.62f; }

    public Vec3 getEyePosition() { return new Vec3(x, y + getEyeHeight(), z); }

    /** The unit vector the entity looks along. */
    public Vec3 getLookAngle() {
        double p = Math.toRadians(xRot), w = Math.toRadians(-yRot);
        return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /** The horizontal direction the entity faces. */
    public Direction getDirection() {
        int i = Math.floorMod(Math.round(yRot / 90f), 4);
        return new Direction[] {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[i];
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20275_(double x, double y, double z) { return distanceToSqr(x, y, z); }

    public double distanceToSqr(Entity e) { return distanceToSqr(e.x, e.y, e.z); }

    // ---- state

    public boolean isNoGravity() { return noGravity; }
    public boolean m_20068_() { return isNoGravity(); }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }
    public boolean isCrouching() { return shiftKeyDown; }

    public boolean isRemoved() { return removed; }

    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; }
    public void kill() { discard(); }

    /**
     * Plays nothing in this stub; Minecraft plays the sound at the entity's position.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {}

    /** Chat to this entity: only players receive it. */
    public void sendSystemMessage(Component message) {}

    // ---- capabilities and saving

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return super.getCapability(cap, side); }

    /** Writes what the game keeps of an entity between sessions: here its capabilities. */
    public CompoundTag saveWithoutId(HolderLookup.Provider provider) {
        // Only the capabilities are written here; Minecraft also saves position, rotation, motion,
        // UUID and more, and load likewise restores only capabilities.
        CompoundTag tag = new CompoundTag();
        tag.put("ForgeCaps", serializeCaps(provider));
        return tag;
    }

    public void load(HolderLookup.Provider provider, CompoundTag tag) { deserializeCaps(provider, tag.getCompound("ForgeCaps")); }
}
