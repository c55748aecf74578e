/*
 * Base class for game tests: before each test it boots a fresh game in a JUnit temporary directory
 * and keeps the server-side player, then gives helpers to read or set that player's addiction
 * data, tick the server and eat an item.
 */
package dev.jaltetia.caeruleum;

import java.nio.file.*;

import dev.jaltetia.caeruleum.addiction.*;
import dev.jaltetia.caeruleum.registry.*;
import net.minecraft.client.*;
import net.minecraft.client.main.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

public abstract class GameBase {
    @TempDir
    protected Path runDir;
    protected Minecraft game;
    protected ServerPlayer player;

    @BeforeEach
    void start() {
        game = Main.start(runDir);
        player = game.getConnection().server();
    }

    protected AddictionParams addiction() {
        return player.getData(ModDataAttachments.ADDICTION);
    }

    /**
     * Writes into the object addiction() returns, so the next server tick acts on these values.
     */
    protected void setAddiction(double intoxination, double exposure) {
        addiction().intoxination = intoxination;
        addiction().exposure = exposure;
    }

    protected void serverTicks(int ticks) {
        for (int i = 0; i < ticks; i++) game.server.tick();
    }

    protected void consume(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.startUsingItem(InteractionHand.MAIN_HAND);
        // 32 ticks covers the standard eating time, so the item is finished before consume
        // returns.
        serverTicks(32);
    }
}
