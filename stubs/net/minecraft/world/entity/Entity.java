// Stand-in for Minecraft: position, motion, look, fire, attachments and tick count.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;

public abstract class Entity {
	protected Level level;
	private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	private int remainingFireTicks;
	private boolean removed;
	private Component customName;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	protected float width = 0.6F, height = 1.8F;
	public int tickCount;
	public boolean hasImpulse;

	protected Entity(Level level) { this.level = level; }
	public Level level() { return level; }
	public MinecraftServer getServer() { return level.getServer(); }
	/**
	 * Always empty here, unlike Minecraft, which uses the level's registries.
	 */
	public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
	public Component getName() { return customName != null ? customName : Component.literal(getClass().getSimpleName()); }
	public void setCustomName(Component name) { customName = name; }
	public Component getDisplayName() { return getName(); }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public Vec3 position() { return position; }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public Vec2 getRotationVector() { return new Vec2(xRot, yRot); }
	public Direction getDirection() { return Direction.fromYRot(yRot); }

	public Vec3 getLookAngle() {
		double p = Math.toRadians(xRot), y = Math.toRadians(-yRot);
		return new Vec3(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}

	public AABB getBoundingBox() { return new AABB(getX() - width / 2, getY(), getZ() - width / 2, getX() + width / 2, getY() + height, getZ() + width / 2); }
	public double distanceToSqr(Vec3 v) { return position.distanceToSqr(v); }
	/**
	 * Fixed at false here, and hurt deals no damage.
	 */
	public boolean isUnderWater() { return false; }
	public boolean hurt(DamageSource source, float amount) { return false; }
	public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
	public boolean isOnFire() { return remainingFireTicks > 0; }
	public void discard() { removed = true; }
	public boolean isRemoved() { return removed; }

	/**
	 * Only counts ticks and burns down fire, with no movement or other updates as in Minecraft.
	 */
	public void tick() {
		tickCount++;
		if (remainingFireTicks > 0)
			remainingFireTicks--;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue()); }
	public <T> void setData(Supplier<AttachmentType<T>> type, T data) { attachments.put(type.get(), data); }
}
