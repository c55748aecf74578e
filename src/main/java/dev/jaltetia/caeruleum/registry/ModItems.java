/*
 * Registers the mod's items: the ice source block item, the bottle, the solidified item and the
 * caeruleum bucket.
 */
package dev.jaltetia.caeruleum.registry;

import dev.jaltetia.caeruleum.Caeruleum;
import dev.jaltetia.caeruleum.item.CaeruleumBottle;
import dev.jaltetia.caeruleum.item.SoldifiedCaeruleum;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("caeruleum");

	/**
	 * Its id matches the block's id so the item places that block.
	 */
	public static final DeferredItem<BlockItem> CAERULEUM_ICE_SOURCE_ITEM = ITEMS.registerSimpleBlockItem(
			"caeruleum_ice_source", Caeruleum.CAERULEUM_ICE_SOURCE
	);

	public static final DeferredItem<CaeruleumBottle> CAERULEUM_BOTTLE = ITEMS.register(
			"caeruleum_bottle", CaeruleumBottle::new
	);

	public static final DeferredItem<Item> SOLDIFIED_CAERULEUM = ITEMS.register(
			"soldified_caeruleum", SoldifiedCaeruleum::new
	);

	/**
	 * Places the source fluid, leaves an empty bucket when used in crafting, and stacks to 1.
	 */
	public static final DeferredItem<BucketItem> CAERULEUM_BUCKET = ITEMS.register(
			"caeruleum_bucket",
			() -> new BucketItem(
					ModFluids.CAERULEUM_SOURCE.get(),
					new Item.Properties()
							.craftRemainder(Items.BUCKET)
							.stacksTo(1)
			)
	);
}
