// Stand-in: Minecraft's entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.syncher.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;

public class Entity {
	private final EntityType<?> type;
	private final Level level;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float xRot;
	private float yRot;
	private boolean removed;
	public int tickCount;
	protected final RandomSource random = RandomSource.create();
	protected final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		// The builder is thrown away here, while Minecraft keeps the built data behind
		// getEntityData.
		defineSynchedData(new SynchedEntityData.Builder());
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	/**
	 * Only counts ticks, unlike Minecraft, whose tick also runs baseTick for fire, fluids and
	 * portals.
	 */
	public void tick() {
		tickCount++;
	}

	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public void setPos(Vec3 position) {
		this.position = position;
	}

	public Vec3 getEyePosition() {
		return position.add(0, type.height() * 0.85, 0);
	}

	public AABB getBoundingBox() {
		return new AABB(getX() - type.width() / 2, getY(), getZ() - type.width() / 2,
						getX() + type.width() / 2, getY() + type.height(), getZ() + type.width() / 2);
	}

	public double distanceToSqr(Vec3 point) {
		return position.distanceToSqr(point);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public float getXRot() {
		return xRot;
	}

	public float getYRot() {
		return yRot;
	}

	protected double getDefaultGravity() {
		return 0.0;
	}

	public RandomSource getRandom() {
		return random;
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public void discard() {
		removed = true;
	}

	public boolean isRemoved() {
		return removed;
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		AttachmentType<T> attachment = type.get();
		return (T) attachments.computeIfAbsent(attachment, key -> attachment.defaultValue.get());
	}

	public <T> void setData(Supplier<AttachmentType<T>> type, T data) {
		attachments.put(type.get(), data);
	}
}
