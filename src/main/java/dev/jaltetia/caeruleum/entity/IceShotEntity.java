/*
 * A gravity-free ice projectile built on the wind-charge base. On each server tick it leaves an
 * ice particle and a glassy sound behind it. When explode receives an impact point, it scatters
 * ice particles through a sphere, damages entities inside that sphere and turns replaceable or
 * snow blocks there into ice. The power given at construction sets everything: the sphere radius
 * is power times 8 blocks, and the damage and the ice-grade shells all scale from that radius.
 */
package dev.jaltetia.caeruleum.entity;

import dev.jaltetia.caeruleum.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.windcharge.AbstractWindCharge;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class IceShotEntity extends AbstractWindCharge {
    /**
     * For each trail and burst particle, one of these three block-particle options is picked at
     * random.
     */
    public static final List<BlockParticleOption> PARTICLES = List.of(
        new BlockParticleOption(ParticleTypes.BLOCK, Blocks.ICE.defaultBlockState()),
        new BlockParticleOption(ParticleTypes.BLOCK, Blocks.PACKED_ICE.defaultBlockState()),
        new BlockParticleOption(ParticleTypes.BLOCK, Blocks.BLUE_ICE.defaultBlockState())
    );

    /**
     * Fixed at construction, this scales both the radius and the damage in explode.
     */
    private final double power;

    public IceShotEntity(Level level, Entity owner, Vec3 position, double power) {
        super(ModEntities.ICE_SHOT.get(), level, owner, position.x, position.y, position.z);

        this.power = power;
    }

    public IceShotEntity(EntityType<IceShotEntity> type, Level level) {
        super(type, level);

        // With power 0 the radius in explode is 0, so no burst particles are sent and only the
        // center block is considered for ice.
        this.power = 0.0;
    }

    @Override
    protected void defineSynchedData(@NotNull SynchedEntityData.Builder pBuilder) {
        // intentionally left empty
    }

    @Override
    protected double getDefaultGravity() {
        // Zero gravity keeps the shot on a straight line instead of letting it arc down.
        return 0.0;
    }

    @Override
    public void tick() {
        super.tick();

        // Particles and sound are sent from the server so nearby clients see them, and the sound's
        // pitch varies between 1.5 and 2.0.
        if (!this.level().isClientSide) {
            ((ServerLevel) this.level()).sendParticles(
                PARTICLES.get(this.level().random.nextInt(PARTICLES.size())),
                this.position().x, this.position().y, this.position().z,
                1, 0.0, 0.0, 0.0, 0.0
            );

            this.level().playSound(
                null, this.getX(), this.getY(), this.getZ(), SoundEvents.GLASS_HIT, SoundSource.AMBIENT,
                0.5F, 1.5F + this.random.nextFloat() * 0.5F
            );
        }
    }

    @Override
    protected void explode(Vec3 origin) {
        // With power 1 the radius is 8, radiusSq is 64 and 32 burst particles are sent, so the
        // particle count grows with the square of the radius.
        var radius = (float) this.power * 8.0F;
        var radiusSq = radius * radius;
        var particleCount = (int) (radiusSq * 0.5);

        for (var i = 0; i < particleCount; i++) {
            var theta = this.random.nextDouble() * Math.PI * 2;
            // Taking acos of a uniform value in [-1, 1] together with a uniform theta spreads
            // directions evenly over the sphere. The cube root in r then spreads points evenly
            // through the volume instead of crowding them at the center.
            var phi = Math.acos(2 * this.random.nextDouble() - 1);
            var r = radius * Math.cbrt(this.random.nextDouble());

            // Because the particle count below is 0, the direction (dx, dy, dz) is sent as the
            // particle's motion at speed 3, so each flake flies outward from the origin.
            var dx = Math.sin(phi) * Math.cos(theta);
            var dy = Math.sin(phi) * Math.sin(theta);
            var dz = Math.cos(phi);

            ((ServerLevel) this.level()).sendParticles(
                PARTICLES.get(this.level().random.nextInt(PARTICLES.size())),
                origin.x + r * dx, origin.y + r * dy, origin.z + r * dz,
                0, dx, dy, dz, 3
            );
        }

        this.level().playSound(
            null, this.getX(), this.getY(), this.getZ(), SoundEvents.GLASS_BREAK,
            SoundSource.AMBIENT, 1.5F, 1.5F + this.random.nextFloat() * 0.5F
        );

        // The box is the cube around the sphere, and the distance check below cuts it down to the
        // sphere itself.
        var entities = this.level().getEntities(this, AABB.ofSize(origin, radius * 2.0F, radius * 2.0F, radius * 2.0F));

        for (var entity : entities) {
            if (entity == this) {
                continue;
            }

            var distSq = entity.distanceToSqr(origin);

            if (distSq > radiusSq) {
                continue;
            }

            // Damage falls linearly from power times 10 at the origin to 0 at the edge. With power
            // 1, an entity 4 blocks away takes (1 - 4/8) * 10 = 5.
            entity.hurt(this.level().damageSources().freeze(), (float) ((1.0 - (Math.sqrt(distSq) / radius)) * this.power * 10.0));
        }

        var center = BlockPos.containing(origin);
        // These truncated squared thresholds split the sphere into shells. With radius 8 they are
        // 5 and 23, so blue ice fills distances under about 0.3 of the radius, packed ice fills
        // distances under about 0.6, and plain ice fills the rest.
        var blueIceDistSq = (int) (radiusSq * 0.09);
        var packedIceDistSq = (int) (radiusSq * 0.36);

        // Offsets run over the integer cube around the center block and are compared by squared
        // length against radiusSq, so every cell whose offset lies within the sphere gets checked.
        for (var x = -(int) radius; x <= radius; x++) {
            for (var y = -(int) radius; y <= radius; y++) {
                for (var z = -(int) radius; z <= radius; z++) {
                    var distSq = x * x + y * y + z * z;

                    if (distSq > radiusSq) {
                        continue;
                    }

                    var pos = center.offset(x, y, z);

                    var block = this.level().getBlockState(pos);

                    // Solid blocks are kept, and only replaceable blocks such as air, plus
                    // snow-tagged blocks, are frozen.
                    if (!block.canBeReplaced() && !block.is(BlockTags.SNOW)) {
                        continue;
                    }

                    BlockState state = Blocks.ICE.defaultBlockState();

                    if (distSq < blueIceDistSq) {
                        state = Blocks.BLUE_ICE.defaultBlockState();
                    } else if (distSq < packedIceDistSq) {
                        state = Blocks.PACKED_ICE.defaultBlockState();
                    }

                    this.level().setBlockAndUpdate(pos, state);
                }
            }
        }

    }
}
