// Stand-in: Minecraft's dropped item.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/**
 * Never moves, merges or is picked up, unlike Minecraft's dropped items.
 */
public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay;

	public ItemEntity(EntityType<ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, Vec3 position, ItemStack item) {
		this(EntityType.ITEM, level);
		setPos(position);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setDefaultPickUpDelay() {
		pickupDelay = 10;
	}
}
