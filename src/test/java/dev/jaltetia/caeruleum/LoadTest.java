/*
 * Start-up tests after the game boots: each registry holds the mod's entries under the caeruleum
 * namespace, the G key mapping and server config are registered, packets travel both ways, and
 * tick decay and spout filling of plain food work. They also check that the creative tabs list the
 * items and that the server config file is written with defaults, read back after edits, and reset
 * when a value is out of range or of the wrong type.
 */
package dev.jaltetia.caeruleum;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.file.*;
import com.simibubi.create.content.fluids.spout.*;
import dev.jaltetia.caeruleum.addiction.*;
import dev.jaltetia.caeruleum.advancement.*;
import dev.jaltetia.caeruleum.client.*;
import dev.jaltetia.caeruleum.network.*;
import dev.jaltetia.caeruleum.registry.*;
import net.minecraft.client.*;
import net.minecraft.client.main.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.registries.*;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.*;

import static org.junit.jupiter.api.Assertions.*;

class LoadTest extends GameBase {
    /**
     * Checks by identity that the entry at caeruleum:path is the object the holder supplies; the
     * path serves as the failure message.
     */
    private static <T> void registered(Registry<T> registry, String path, Supplier<? extends T> holder) {
        assertSame(holder.get(), registry.get(ResourceLocation.fromNamespaceAndPath("caeruleum", path)), path);
    }

    @Test
    void loaderRegistersEveryEntryAndAppliesTheMixins() {
        registered(BuiltInRegistries.BLOCK, "caeruleum_ice_source", Caeruleum.CAERULEUM_ICE_SOURCE);
        registered(BuiltInRegistries.BLOCK, "caeruleum", ModFluids.CAERULEUM_BLOCK);
        registered(BuiltInRegistries.ITEM, "caeruleum_ice_source", ModItems.CAERULEUM_ICE_SOURCE_ITEM);
        registered(BuiltInRegistries.ITEM, "caeruleum_bottle", ModItems.CAERULEUM_BOTTLE);
        registered(BuiltInRegistries.ITEM, "soldified_caeruleum", ModItems.SOLDIFIED_CAERULEUM);
        registered(BuiltInRegistries.ITEM, "caeruleum_bucket", ModItems.CAERULEUM_BUCKET);
        registered(NeoForgeRegistries.FLUID_TYPES, "caeruleum", ModFluidTypes.CAERULEUM_FLUID_TYPE);
        registered(BuiltInRegistries.FLUID, "caeruleum", ModFluids.CAERULEUM_SOURCE);
        registered(BuiltInRegistries.FLUID, "flowing_caeruleum", ModFluids.CAERULEUM_FLOWING);
        registered(BuiltInRegistries.BLOCK_ENTITY_TYPE, "caeruleum_ice_source", ModBlockEntities.CAERULEUM_ICE_SOURCE);
        registered(BuiltInRegistries.ENTITY_TYPE, "ice_shot", ModEntities.ICE_SHOT);
        registered(BuiltInRegistries.DATA_COMPONENT_TYPE, "caeruleum", ModDataComponents.CAERULEUM_AMOUNT_MB);
        registered(NeoForgeRegistries.ATTACHMENT_TYPES, "addiction", ModDataAttachments.ADDICTION);
        registered(NeoForgeRegistries.ATTACHMENT_TYPES, "ice_shot_cooldown", ModDataAttachments.ICE_SHOT_COOLDOWN);
        // The trigger constant is used without get(), so a lambda adapts it to Supplier for the
        // helper.
        registered(BuiltInRegistries.TRIGGER_TYPES, "consume_caeruleum", () -> ModCriteriaTriggers.CONSUME_CAERULEUM);
        // The ice-shot key mapping must be the one bound to GLFW key G.
        assertSame(CaeruleumClient.ICE_SHOT_KEYBIND.get(), KeyMapping.BY_KEY.get(GLFW.GLFW_KEY_G));
        // The mod's first registered config must be Config.SPEC.
        assertSame(Config.SPEC, FMLLoader.getModContainer().configs.get(0).spec());

        // Server to client: sending AddictionParams updates the client player's attachment; the
        // ice-shot packet then goes the other way and must send without throwing.
        player.connection.send(new AddictionParams(3, 4));
        assertEquals(3, game.player.getData(ModDataAttachments.ADDICTION).intoxination);
        game.getConnection().send(IceShotPacket.INSTANCE);

        // One tick must lower intoxination 100, showing the per-tick update runs; plain bread must
        // count as fillable by the spout.
        setAddiction(100, 0);
        serverTicks(1);
        assertTrue(addiction().intoxination < 100);
        assertTrue(FillingBySpout.canItemBeFilled(game.server.overworld, new ItemStack(Items.BREAD)));
    }

    @Test
    void creativeTabsListTheModsItems() {
        Map<Object, List<Item>> tabs = new HashMap<>();
        // Maps each tab the mod adds to, to the items it lists; BUILDING_BLOCKS is reached but
        // receives nothing, and the food tab's order is bottle, bucket, solid.
        CreativeModeTabs.DISPLAY_ITEMS.forEach((tab, stacks) -> tabs.put(tab, stacks.stream().map(ItemStack::getItem).toList()));
        assertEquals(Map.of(CreativeModeTabs.FOOD_AND_DRINKS, List.of(ModItems.CAERULEUM_BOTTLE.get(), ModItems.CAERULEUM_BUCKET.get(), ModItems.SOLDIFIED_CAERULEUM.get()),
                            CreativeModeTabs.NATURAL_BLOCKS, List.of(ModItems.CAERULEUM_ICE_SOURCE_ITEM.get()),
                            CreativeModeTabs.BUILDING_BLOCKS, List.of()), tabs);
    }

    @Test
    void serverConfigIsWrittenThenReadBackWithinItsRanges() throws Exception {
        // The first boot writes this file with the defaults and their comment lines.
        Path file = runDir.resolve("serverconfig/caeruleum-server.toml");
        String written = Files.readString(file);
        for (String line : List.of("intoxicationHalfLifeTicks = 6000", "exposureHalfLifeTicks = 24000", "exposureGain = 0.4",
                                   "withdrawalOffset = 20.0", "nauseaMeanTicks = 2400", "nauseaDurationMultiplier = 200.0",
                                   "dropMeanTicks = 600", "squashPowerBase = 2.0", "# Exposure gained per millibucket absorbed (0..1).")) {
            assertTrue(written.contains(line), line);
        }

        // After a restart, exposureGain 0.8 makes a 100 mB dose give exposure 80; the text value
        // for dropMeanTicks is not a number, so 600 is used.
        Files.writeString(file, written.replace("exposureGain = 0.4", "exposureGain = 0.8").replace("dropMeanTicks = 600", "dropMeanTicks = \"often\""));
        ServerPlayer restarted = Main.start(runDir).getConnection().server();
        AddictionSimulation.consumedDose(restarted, 100);
        assertEquals(80, restarted.getData(ModDataAttachments.ADDICTION).exposure, 1e-9);
        assertEquals(600, Config.DROP_MEAN_TICKS.get());

        // 5 is outside the 0..1 range, so on restart exposureGain reverts to 0.4 both in memory
        // and in the rewritten file.
        Files.writeString(file, Files.readString(file).replace("exposureGain = 0.8", "exposureGain = 5"));
        Main.start(runDir);
        assertEquals(0.4, Config.EXPOSURE_GAIN.get());
        try (CommentedFileConfig config = CommentedFileConfig.of(file)) {
            config.load();
            assertEquals(0.4, config.<Double>get("exposureGain"));
        }
    }
}
