// Stand-in: Minecraft's attribute map.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.*;

public class AttributeMap {
	private final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();

	/**
	 * Never null here; Minecraft gives null for absent attributes.
	 */
	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return instances.computeIfAbsent(attribute, key -> new AttributeInstance(key.value()));
	}
}
