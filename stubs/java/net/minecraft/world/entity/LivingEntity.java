// Stand-in: Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.EffectCures.EffectCure;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes = new AttributeMap();
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
	private float health = 20;
	private InteractionHand usedHand;
	private int useItemRemaining;

	public LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	public void tick() {
		super.tick();
		if (usedHand != null && --useItemRemaining <= 0) {
			InteractionHand hand = usedHand;
			usedHand = null;
			ItemStack stack = getItemInHand(hand);
			setItemInHand(hand, stack.getItem().finishUsingItem(stack, level(), this));
		}
	}

	public void startUsingItem(InteractionHand hand) {
		usedHand = hand;
		// Fixed at 32 ticks, while Minecraft takes the count from the item's use duration.
		useItemRemaining = 32;
	}

	public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
		stack.shrink(1);
		return stack;
	}

	public abstract ItemStack getItemInHand(InteractionHand hand);

	public abstract void setItemInHand(InteractionHand hand, ItemStack stack);

	public AttributeMap getAttributes() {
		return attributes;
	}

	public boolean addEffect(MobEffectInstance effect) {
		effects.put(effect.effect(), effect);
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return effects.containsKey(effect);
	}

	public void removeEffectsCuredBy(EffectCure cure) {
		effects.values().removeIf(effect -> effect.effect().value().cures().contains(cure));
	}

	public ItemEntity spawnAtLocation(ItemStack stack) {
		if (stack.isEmpty()) return null;
		ItemEntity item = new ItemEntity(level(), position(), stack);
		level().addFreshEntity(item);
		return item;
	}

	public float getHealth() {
		return health;
	}

	/**
	 * Subtracts the full amount with no armor, invulnerability or death handling, unlike
	 * Minecraft.
	 */
	public boolean hurt(DamageSource source, float amount) {
		health -= amount;
		return true;
	}
}
