package dev.jaltetia.caeruleum.item;

import dev.jaltetia.caeruleum.registry.ModDataComponents;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * A drink of 250 mB of caeruleum. It is always edible, so finishing it goes through
 * LivingEntity.eat, where the dose is taken; the emptied bottle is left in hand.
 */
public class CaeruleumBottle extends Item {
    public CaeruleumBottle() {
        super(new Item.Properties()
                      .food(new FoodProperties.Builder().alwaysEdible().build())
                      .component(ModDataComponents.CAERULEUM_AMOUNT_MB.get(), 250)
                      .stacksTo(1));
    }

    @Override
    public @NotNull ItemStack finishUsingItem(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity) {
        ItemStack result = super.finishUsingItem(stack, level, entity);

        return result.isEmpty() ? new ItemStack(Items.GLASS_BOTTLE) : result;
    }
}
