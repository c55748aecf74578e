/*
 * Declares the per-entity data attachments the mod stores. The network handler reads and writes
 * both of them.
 */
package dev.jaltetia.caeruleum.registry;

import dev.jaltetia.caeruleum.addiction.AddictionParams;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModDataAttachments {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
			DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "caeruleum");

	// 0.0 стартовое значение интоксинации/аддикции
	public static final Supplier<AttachmentType<AddictionParams>> ADDICTION = ATTACHMENT_TYPES.register(
			"addiction", () -> AttachmentType.builder(() -> new AddictionParams(0.0, 0.0))
					.serialize(AddictionParams.CODEC)
					.build()
	);

	// Кулдаун для способности Ice Shot (игровой тик)
	public static final Supplier<AttachmentType<Integer>> ICE_SHOT_COOLDOWN = ATTACHMENT_TYPES.register(
			"ice_shot_cooldown", () -> AttachmentType.builder(() -> 0)
					.build()
	);
}
