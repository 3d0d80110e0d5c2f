package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.phys.Vec3;

// Stand-in for Minecraft's entity; looks are not kept.
public class Entity {
    public boolean noPhysics;
    public boolean shiftKeyDown;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private boolean removed;
    /**
     * One passenger here, overwritten by a second rider; Minecraft keeps a list.
     */
    private Entity vehicle, passenger;

    public UUID getUUID() { return uuid; }
    public Vec3 position() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) {}
    public void setInvisible(boolean invisible) {}
    public void setNoGravity(boolean noGravity) {}
    public void setCustomNameVisible(boolean visible) {}
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public boolean isRemoved() { return removed; }
    public void remove(RemovalReason reason) { removed = true; }
    public Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }
    public boolean hasPassenger(Entity entity) { return passenger == entity; }

    /**
     * No checks or result here; Minecraft's startRiding can refuse and returns a boolean.
     */
    public void startRiding(Entity entity) {
        stopRiding();
        vehicle = entity;
        entity.passenger = this;
    }

    public void stopRiding() {
        if (vehicle != null) vehicle.passenger = null;
        vehicle = null;
    }

    public enum RemovalReason { DISCARDED }
}
