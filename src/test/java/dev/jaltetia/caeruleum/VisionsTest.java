/*
 * Client-side rendering tests: withdrawal makes the client draw bottle visions, four entries a
 * frame, and run a blur post-effect whose radius stays below five times the withdrawal; both stop
 * after addiction ends. BottleAnimation poses are also checked at the start and end of their
 * progress.
 */
package dev.jaltetia.caeruleum;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import dev.jaltetia.caeruleum.addiction.*;
import dev.jaltetia.caeruleum.client.CaeruleumClient.*;
import net.minecraft.client.*;
import org.joml.*;
import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.*;

class VisionsTest extends GameBase {
    /**
     * Runs 40 ticks so any visions finish, clears the records, then requires 50 more ticks to draw
     * nothing and process no blur.
     */
    private void assertNothingDrawnOnceVisionsEnd() {
        runTicks(40);
        game.renderBuffers().bufferSource().drawn.clear();
        game.gameRenderer.blurEffect.processed = 0;
        runTicks(50);
        assertTrue(game.renderBuffers().bufferSource().drawn.isEmpty() && game.gameRenderer.blurEffect.processed == 0);
    }

    private void runTicks(int ticks) {
        for (int i = 0; i < ticks; i++) game.runTick();
    }

    @Test
    void withdrawalOnTheClientBringsBottleVisionsAndBlur() {
        assertNothingDrawnOnceVisionsEnd();
        List<float[]> drawn = game.renderBuffers().bufferSource().drawn;
        setAddiction(0, 1e6);
        float lastY = Float.NaN;
        for (int frame = 0; frame < 45; frame++) {
            drawn.clear();
            game.runTick();
            assertEquals(4, drawn.size());
            // In the first drawn entry, indices 6 and 7 must each be at most 0.5, and index 1 must
            // change every frame.
            assertTrue(drawn.get(0)[6] <= 0.5f && drawn.get(0)[7] <= 0.5f);
            assertNotEquals(lastY, lastY = drawn.get(0)[1]);
        }
        Minecraft.PostChain blur = game.gameRenderer.blurEffect;
        assertTrue(blur.processed > 0 && blur.uniforms.get("Radius") < 5 * AddictionSimulation.getWithdrawal(game.player));
        // Blurs began at frames 1, 21 and 41: 16 frames of the last remain; a restart every tick would leave 20.
        setAddiction(0, 0);
        int blurredFrames = blur.processed;
        runTicks(30);
        assertEquals(16, blur.processed - blurredFrames);
        assertNothingDrawnOnceVisionsEnd();
    }

    /**
     * Applies the animation at a given progress to a fresh pose stack and checks where the origin
     * ends up, within 0.001.
     */
    private static void assertPose(BottleAnimation animation, float progress, float y, float z) {
        PoseStack poseStack = new PoseStack();
        animation.applyTo(poseStack, progress);
        Vector3f origin = poseStack.last().pose().transformPosition(new Vector3f());
        assertEquals(0, origin.distance(0, y, z), 1e-3);
    }

    @Test
    void bottleAnimationsSwingFromStartToEnd() {
        assertPose(BottleAnimation.DRINKING, 0, -2.732f, 0.366f);
        assertPose(BottleAnimation.DRINKING, 1, 0, -0.5f);
        assertPose(BottleAnimation.GUARDIAN, 0, -3, 0);
        assertPose(BottleAnimation.GUARDIAN, 1, 3, 0);
    }
}
