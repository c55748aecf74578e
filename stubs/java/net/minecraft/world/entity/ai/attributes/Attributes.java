// Stand-in: Minecraft's attributes the mod modifies.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

public final class Attributes {
	/**
	 * Each holds only a default value, without the minimum and maximum that Minecraft's ranged
	 * attributes carry.
	 */
	public static final Holder<Attribute> MOVEMENT_SPEED = Holder.direct(new Attribute(0.1));
	public static final Holder<Attribute> BLOCK_BREAK_SPEED = Holder.direct(new Attribute(1));
	public static final Holder<Attribute> SAFE_FALL_DISTANCE = Holder.direct(new Attribute(3));
	public static final Holder<Attribute> BURNING_TIME = Holder.direct(new Attribute(1));
	public static final Holder<Attribute> ATTACK_SPEED = Holder.direct(new Attribute(4));
	public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute(1));
	public static final Holder<Attribute> ATTACK_KNOCKBACK = Holder.direct(new Attribute(0));
	public static final Holder<Attribute> JUMP_STRENGTH = Holder.direct(new Attribute(0.42));
	public static final Holder<Attribute> SNEAKING_SPEED = Holder.direct(new Attribute(0.3));
	public static final Holder<Attribute> FALL_DAMAGE_MULTIPLIER = Holder.direct(new Attribute(1));
	public static final Holder<Attribute> LUCK = Holder.direct(new Attribute(0));
}
