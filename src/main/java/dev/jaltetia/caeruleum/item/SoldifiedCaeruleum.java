/*
 * Edible item defined wholly by its properties; unlike the bottle, it keeps the default stack size
 * and has no override returning a glass bottle.
 */
package dev.jaltetia.caeruleum.item;

import dev.jaltetia.caeruleum.registry.ModDataComponents;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Solid caeruleum: an always-edible food carrying a 250 mB dose.
 */
public class SoldifiedCaeruleum extends Item {
    public SoldifiedCaeruleum() {
        // AddictionTest expects eating this to add 250 to intoxination.
        super(new Item.Properties()
                      .food(new FoodProperties.Builder().alwaysEdible().build())
                      .component(ModDataComponents.CAERULEUM_AMOUNT_MB.get(), 250));
    }
}
