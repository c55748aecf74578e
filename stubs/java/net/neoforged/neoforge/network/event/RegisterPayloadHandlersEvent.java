// Stand-in: NeoForge's payload registration event.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.network.registration.*;

public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
	public PayloadRegistrar registrar(String version) {
		// The version is ignored here. NeoForge matches it across sides.
		return new PayloadRegistrar();
	}
}
