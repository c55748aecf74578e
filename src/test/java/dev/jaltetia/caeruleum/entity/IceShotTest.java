/*
 * Ice-shot tests: pressing G on the client fires an IceShotEntity that costs 5 intoxination
 * outside creative and has a 60-tick cooldown. On a hit it freezes nearby blocks in shells of blue
 * ice, packed ice and ice, plays glass sounds, and hurts living things less the farther they are.
 * A moving shot renders a growing trail of ice cubes.
 */
package dev.jaltetia.caeruleum.entity;

import java.util.*;

import dev.jaltetia.caeruleum.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.*;

import static org.junit.jupiter.api.Assertions.*;

class IceShotTest extends GameBase {
    private Level level() {
        return game.server.overworld;
    }

    /**
     * Counts IceShotEntity instances in a box a million blocks wide centred on the origin,
     * covering the whole test area.
     */
    private long shots() {
        return level().getEntities(null, AABB.ofSize(Vec3.ZERO, 1e6, 1e6, 1e6)).stream().filter(IceShotEntity.class::isInstance).count();
    }

    private void pressG() {
        KeyMapping.click(GLFW.GLFW_KEY_G);
        // One client tick lets the click be handled and the shot request be sent.
        game.tick();
    }

    private Block blockAt(int x, int y, int z) {
        return level().getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    @Test
    void pressingGShootsAnIceShotThatFreezesAndHurtsAroundTheHit() {
        // Waits 60 ticks before the first press, the cooldown length checked in the next test.
        serverTicks(60);
        level().setBlockAndUpdate(new BlockPos(0, 1, 6), Blocks.STONE.defaultBlockState());
        ServerPlayer target = game.server.newPlayer();
        target.setPos(new Vec3(2.5, 0, 4.5));
        setAddiction(250, 100);
        pressG();
        // One shot costs 5 of the 250.
        assertTrue(addiction().intoxination == 245 && shots() == 1);

        // Within four ticks the shot strikes the stone at z 6 and is removed.
        serverTicks(4);
        assertEquals(0, shots());
        assertTrue(level().sounds.containsAll(List.of(SoundEvents.GLASS_HIT, SoundEvents.GLASS_BREAK)));
        // The stone itself stays; freezing weakens with distance: blue ice beside it, packed ice
        // at z 3, plain ice at z 1, and nothing at z -2.
        assertSame(Blocks.STONE, blockAt(0, 1, 6));
        assertSame(Blocks.BLUE_ICE, blockAt(0, 1, 5));
        assertSame(Blocks.PACKED_ICE, blockAt(0, 1, 3));
        assertSame(Blocks.ICE, blockAt(0, 1, 1));
        assertSame(Blocks.AIR, blockAt(0, 1, -2));
        assertTrue(player.getHealth() < 20);
        // The shooter is hurt as well, and the target, placed near the hit, loses more health.
        assertTrue(target.getHealth() < player.getHealth());

        double intoxination = addiction().intoxination;
        // A second press straight away falls within the cooldown, so there is no shot and no cost.
        pressG();
        assertTrue(shots() == 0 && addiction().intoxination == intoxination);
    }

    @Test
    void cooldownEndsAtSixtyTicksAndAShotCostsFiveOutsideCreative() {
        serverTicks(60);
        setAddiction(100, 0);
        pressG();
        serverTicks(59);
        // The press after 59 ticks is refused; the one after 60 is accepted.
        pressG();
        assertEquals(1, shots());
        serverTicks(1);
        pressG();
        assertEquals(2, shots());

        serverTicks(60);
        // 4.999 is short of the 5 a shot costs; exactly 5 is enough and leaves 0.
        setAddiction(4.999, 0);
        pressG();
        assertEquals(2, shots());
        setAddiction(5, 0);
        pressG();
        assertTrue(shots() == 3 && addiction().intoxination == 0);

        // In creative, two presses with no ticks between both fire and cost nothing, so neither
        // the cooldown nor the cost applies.
        player.creative = true;
        pressG();
        pressG();
        assertTrue(shots() == 5 && addiction().intoxination == 0);
    }

    @Test
    void explosionFreezesReplaceableBlocksAndSnowInShellsAndDamageFadesToTheEdge() {
        IceShotEntity shot = new IceShotEntity(level(), player, Vec3.ZERO, 0.5);
        level().setBlockAndUpdate(new BlockPos(0, 11, 0), Blocks.STONE.defaultBlockState());
        level().setBlockAndUpdate(new BlockPos(0, 9, 0), Blocks.SNOW.defaultBlockState());
        ServerPlayer near = game.server.newPlayer();
        near.setPos(new Vec3(2.5, 10.5, 0.5));
        ServerPlayer edge = game.server.newPlayer();
        edge.setPos(new Vec3(4.5, 10.5, 0.5));

        // From the centre of block (0, 10, 0), block distance 0 gives blue ice, 1 and 2 give
        // packed ice (the snow counts as replaceable), about 2.24 and 4 give ice, about 4.12 stays
        // air, and stone is kept.
        shot.explode(new Vec3(0.5, 10.5, 0.5));
        assertSame(Blocks.BLUE_ICE, blockAt(0, 10, 0));
        assertSame(Blocks.PACKED_ICE, blockAt(2, 10, 0));
        assertSame(Blocks.PACKED_ICE, blockAt(0, 9, 0));
        assertSame(Blocks.ICE, blockAt(2, 11, 0));
        assertSame(Blocks.ICE, blockAt(4, 10, 0));
        assertSame(Blocks.AIR, blockAt(4, 11, 0));
        assertSame(Blocks.STONE, blockAt(0, 11, 0));
        // The player 2 blocks away loses 2.5 health, while the one 4 blocks away and the shooter
        // lose none.
        assertEquals(17.5, near.getHealth(), 1e-6);
        assertTrue(edge.getHealth() == 20 && player.getHealth() == 20);
        assertEquals(8, level().particles.size());
    }

    @Test
    void aMovingShotRendersAGrowingTrailOfIceCubes() {
        List<BlockRenderDispatcher.Rendered> rendered = game.getBlockRenderer().rendered;
        // The shot moves 1.5 blocks a tick along z.
        IceShotEntity shot = new IceShotEntity(level(), player, new Vec3(0.5, 1.5, 0.5), 1);
        shot.setDeltaMovement(new Vec3(0, 0, 1.5));
        level().addFreshEntity(shot);
        game.runTick();
        assertFalse(level().particles.isEmpty());
        // After one client tick, seven cubes are drawn, the first four being ice, packed ice, blue
        // ice, ice.
        assertEquals(7, rendered.size());
        assertEquals(List.of(Blocks.ICE, Blocks.PACKED_ICE, Blocks.BLUE_ICE, Blocks.ICE),
                     rendered.stream().limit(4).map(block -> block.state().getBlock()).toList());

        game.runTick();
        rendered.clear();
        game.runTick();
        // Two ticks later the trail has grown to 16 cubes.
        assertEquals(16, rendered.size());

        shot.setDeltaMovement(Vec3.ZERO);
        rendered.clear();
        game.runTick();
        // A stopped shot draws no trail.
        assertEquals(0, rendered.size());
    }
}
