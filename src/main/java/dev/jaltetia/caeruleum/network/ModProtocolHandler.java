/*
 * Handles the mod's two network payloads: addiction values pushed to the client, and the ice-shot
 * request sent from the client to the server. The payload types are registered once under protocol
 * version "1" on the mod event bus. The server handler checks and spends per-player attachment
 * state before it spawns a projectile.
 */
package dev.jaltetia.caeruleum.network;

import dev.jaltetia.caeruleum.addiction.AddictionParams;
import dev.jaltetia.caeruleum.addiction.AddictionSimulation;
import dev.jaltetia.caeruleum.entity.IceShotEntity;
import dev.jaltetia.caeruleum.registry.ModDataAttachments;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "caeruleum", bus = EventBusSubscriber.Bus.MOD)
public class ModProtocolHandler {
	/**
	 * Runs on the client when addiction values arrive; enqueueWork moves the write onto the main
	 * thread, and the received object replaces the player's ADDICTION attachment.
	 */
	public static void handleAddictionParamsClient(AddictionParams params, IPayloadContext context) {
		context.enqueueWork(() -> context.player().setData(ModDataAttachments.ADDICTION, params));
	}
	
	// Константа кулдауна: 3 секунды (60 тиков)
	private static final int COOLDOWN_TICKS = 60;
	private static final double INTOX_COST = 5.0; // Стоимость выброса

	/**
	 * Survival example: last use at tick 100 and current tick 150 gives 50 < 60, so the request is
	 * dropped; at tick 160 it passes, and 7.0 intoxination drops to 2.0; below 5.0 it is dropped.
	 */
	public static void handleIceShotAbility(IceShotPacket payload, IPayloadContext context) {
		ServerPlayer player = (ServerPlayer) context.player();

		// Если игрок в Креативе, пропускаем все проверки и списание
		boolean isCreative = player.isCreative();

		if (!isCreative) {
			int lastUse = player.getData(ModDataAttachments.ICE_SHOT_COOLDOWN);
			if (player.tickCount - lastUse < COOLDOWN_TICKS) {
				return;
			}

			AddictionParams params = player.getData(ModDataAttachments.ADDICTION);
			if (params.intoxination < INTOX_COST) {
				return; // Недостаточно интоксинации
			}

			// Тратим интоксинацию и обновляем время кулдауна
			params.intoxination -= INTOX_COST;
			player.setData(ModDataAttachments.ICE_SHOT_COOLDOWN, player.tickCount);
		}

		// Узнаем текущий уровень "кайфа" — он задаёт силу снаряда
		double currentHigh = AddictionSimulation.getHigh(player);

		// Спавним снаряд и запускаем
		IceShotEntity iceShot = new IceShotEntity(player.level(), player, player.getEyePosition(), currentHigh);

		// Базируем вектор полета на камере игрока
		iceShot.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);

		player.level().addFreshEntity(iceShot);
	}

	@SubscribeEvent
	public static void register(RegisterPayloadHandlersEvent event) {
		// Client and server must register the same version string for these payloads to be
		// accepted.
		PayloadRegistrar registrar = event.registrar("1");

		// Direction matters: addiction values only flow server-to-client, and ice-shot requests
		// only flow client-to-server, which is why the server handler can cast to ServerPlayer.
		registrar.playToClient(AddictionParams.TYPE, AddictionParams.STREAM_CODEC, ModProtocolHandler::handleAddictionParamsClient);
        registrar.playToServer(IceShotPacket.TYPE, IceShotPacket.STREAM_CODEC, ModProtocolHandler::handleIceShotAbility);
	}
}
