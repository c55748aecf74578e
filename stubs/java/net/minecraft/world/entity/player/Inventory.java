// Stand-in: Minecraft's player inventory.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.*;

public class Inventory {
	public static final int INVENTORY_SIZE = 36;

	private final ItemStack[] items = new ItemStack[INVENTORY_SIZE];
	public ItemStack offhand = ItemStack.EMPTY;
	public int selected;

	public Inventory() {
		Arrays.fill(items, ItemStack.EMPTY);
	}

	/**
	 * Reaches only the 36 main slots, while Minecraft's getItem also reaches armor and offhand.
	 */
	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	public ItemStack getSelected() {
		return items[selected];
	}
}
