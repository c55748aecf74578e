// Stand-in: NeoForge's key mapping registration event.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
	public void register(KeyMapping mapping) {
		KeyMapping.BY_KEY.put(mapping.getKeyCode(), mapping);
	}
}
