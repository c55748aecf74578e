// Stand-in: NeoForge's level render stage event.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;

public class RenderLevelStageEvent extends Event {
	private final Stage stage;
	private final DeltaTracker partialTick;

	public RenderLevelStageEvent(Stage stage, DeltaTracker partialTick) {
		this.stage = stage;
		this.partialTick = partialTick;
	}

	public Stage getStage() {
		return stage;
	}

	public DeltaTracker getPartialTick() {
		return partialTick;
	}

	public interface DeltaTracker {
		float getGameTimeDeltaPartialTick(boolean runsNormally);
	}

	public enum Stage {
		AFTER_ENTITIES, AFTER_LEVEL
	}
}
