// Stand-in: Minecraft's wind charge.
package net.minecraft.world.entity.projectile.windcharge;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class AbstractWindCharge extends Entity {
	private static final double STEP = 0.25;

	private Entity owner;

	protected AbstractWindCharge(EntityType<? extends AbstractWindCharge> type, Level level) {
		super(type, level);
	}

	protected AbstractWindCharge(EntityType<? extends AbstractWindCharge> type, Level level, Entity owner, double x, double y, double z) {
		this(type, level);
		this.owner = owner;
		setPos(new Vec3(x, y, z));
	}

	/**
	 * Ignores the inaccuracy and the shooter's own motion, both of which Minecraft adds.
	 */
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(yRot);
		Vec3 direction = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch + Math.toRadians(roll)), Math.cos(yaw) * Math.cos(pitch));
		setDeltaMovement(direction.normalize().scale(velocity));
	}

	protected abstract void explode(Vec3 origin);

	public void tick() {
		super.tick();
		if (level().isClientSide) return;
		Vec3 motion = getDeltaMovement();
		// Steps of at most 0.25 blocks take the place of Minecraft's ray-traced hit test.
		int steps = Math.max(1, (int) Math.ceil(motion.length() / STEP));
		for (int i = 0; i < steps; i++) {
			setPos(position().add(motion.scale(1.0 / steps)));
			boolean hitBlock = !level().getBlockState(BlockPos.containing(position())).canBeReplaced();
			boolean hitEntity = level().getEntities(this, getBoundingBox()).stream().anyMatch(entity -> entity != owner);
			if (hitBlock || hitEntity) {
				explode(position());
				discard();
				return;
			}
		}
		setDeltaMovement(motion.add(0, -getDefaultGravity(), 0));
	}
}
