// Stand-in: Minecraft's server player.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public Connection connection = new Connection(null);
	public final List<String> messages = new ArrayList<>();
	public final Set<ResourceLocation> advancements = new HashSet<>();

	public ServerPlayer(MinecraftServer server, Level level) {
		super(level);
		this.server = server;
	}

	/**
	 * Records the text with a prefix instead of sending it; newlines become " | ".
	 */
	public void sendSystemMessage(Component message, boolean overlay) {
		messages.add((overlay ? "[action bar] " : "[chat] ") + message.getString().replace("\n", " | "));
	}

	/**
	 * Saves into a plain map keyed by attachment id, not NBT.
	 */
	public Map<String, Object> saveAttachments() {
		Map<String, Object> saved = new HashMap<>();
		attachments.forEach((type, value) -> {
			if (type.serializer != null) {
				saved.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), ((AttachmentType<Object>) type).serializer.encode(value));
			}
		});
		return saved;
	}

	public void loadAttachments(Map<String, Object> saved) {
		saved.forEach((id, data) -> {
			AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(id));
			if (type != null && type.serializer != null) attachments.put(type, type.serializer.decode(data));
		});
	}

	public record Connection(Player remote) {
		public void send(CustomPacketPayload payload) {
			PayloadRegistrar.deliver(payload, false, remote);
		}
	}
}
