// Stand-in: Minecraft's client main.
package net.minecraft.client.main;

import java.nio.file.*;

import net.minecraft.client.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.loading.*;

public class Main {
	/**
	 * Runs a fixed number of ticks, default 100, instead of Minecraft's window loop.
	 */
	public static void main(String[] args) {
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
		Minecraft game = start(Path.of("run"));
		ServerPlayer player = game.getConnection().server();
		System.out.println("Loaded mod " + FMLLoader.getModContainer().getModId() + "; player joined; running " + ticks + " ticks");
		for (int tick = 1; tick <= ticks; tick++) {
			game.runTick();
			for (String message : player.messages) System.out.println("tick " + tick + ": " + message);
			player.messages.clear();
		}
	}

	public static Minecraft start(Path runDir) {
		FMLLoader.load(Dist.CLIENT);
		MinecraftServer server = new MinecraftServer(runDir);
		return new Minecraft(server, server.newPlayer());
	}
}
