// Stand-in: Minecraft's integrated server.
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import com.google.gson.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.loading.*;

public class MinecraftServer {
	public final ServerLevel overworld = new ServerLevel();
	public final Map<ResourceLocation, JsonObject> advancements = new LinkedHashMap<>();

	/**
	 * Only loads server configs and the mod's advancement files; Minecraft also loads worlds,
	 * datapacks and other resources.
	 */
	public MinecraftServer(Path runDir) {
		Path data = FMLLoader.getModRoot().resolve("data");
		try {
			for (ModConfig config : FMLLoader.getModContainer().configs) {
				if (config.type() == ModConfig.Type.SERVER) config.spec().load(runDir.resolve("serverconfig").resolve(config.fileName()));
			}
			loadAdvancements(data);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void loadAdvancements(Path data) throws IOException {
		try (Stream<Path> files = Files.exists(data) ? Files.walk(data) : Stream.empty()) {
			for (Path file : files.filter(path -> path.toString().endsWith(".json")).toList()) {
				String[] parts = data.relativize(file).toString().replace('\\', '/').split("/", 3);
				if (parts.length < 3 || !parts[1].equals("advancement")) continue;
				try (Reader reader = Files.newBufferedReader(file)) {
					advancements.put(ResourceLocation.fromNamespaceAndPath(parts[0], parts[2].replace(".json", "")), JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		}
	}

	public ServerPlayer newPlayer() {
		ServerPlayer player = new ServerPlayer(this, overworld);
		overworld.addFreshEntity(player);
		return player;
	}

	/**
	 * Ticks only the overworld.
	 */
	public void tick() {
		overworld.tick();
	}
}
