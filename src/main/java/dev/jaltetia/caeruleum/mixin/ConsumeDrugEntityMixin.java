/*
 * Hooks into living entities to drive caeruleum addiction. Eating an item tagged with a caeruleum
 * amount records a dose on the server, and each tick advances the simulation. When a player starts
 * using food or a potion that has no drug in it, withdrawal may first swap a drug item from the
 * inventory into the hand.
 */
package dev.jaltetia.caeruleum.mixin;

import dev.jaltetia.caeruleum.addiction.AddictionSimulation;
import dev.jaltetia.caeruleum.registry.ModDataComponents;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class ConsumeDrugEntityMixin {
    @Inject(
        method = "eat(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/food/FoodProperties;)Lnet/minecraft/world/item/ItemStack;",
        at = @At("HEAD")
    )
    public void addDrugFromComponent(Level level, ItemStack stack, FoodProperties food, CallbackInfoReturnable<ItemStack> cir) {
        // Items without the component count as 0 and record no dose.
        int caeruleum = stack.getOrDefault(ModDataComponents.CAERULEUM_AMOUNT_MB, 0);
        LivingEntity entity = (LivingEntity) (Object) this;

        if (caeruleum != 0 && !level.isClientSide) {
            AddictionSimulation.consumedDose(entity, caeruleum);
        }

    }

    @Inject(method = "startUsingItem", at = @At("HEAD"))
    public void replaceConsumableOnWithdrawal(InteractionHand hand, CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;

        if (entity.level().isClientSide) {
            return;
        }

        ItemStack stack = entity.getItemInHand(hand);

        // Only players using untagged food or potions are subject to the swap, and tagged items
        // pass straight through.
        if (!stack.has(ModDataComponents.CAERULEUM_AMOUNT_MB) && entity instanceof Player player && (stack.has(DataComponents.FOOD) || stack.has(DataComponents.POTION_CONTENTS))) {
            double withdrawal = AddictionSimulation.squash(AddictionSimulation.getWithdrawal(player));

            // The squashed withdrawal acts as the swap chance. If it is 0.3, a random float above
            // 0.3 skips the swap about 70% of the time.
            if (player.getRandom().nextFloat() > withdrawal) {
                return;
            }

            int slot = caeruleum$findDrugInInventory(player.getInventory());

            if (slot == -1) {
                return;
            }

            ItemStack drugStack = player.getInventory().getItem(slot);
            // Swapping the stacks rather than copying them keeps item counts intact. Because this
            // runs at the head of startUsingItem, the rest of that method uses the drug now in the
            // hand.
            player.getInventory().setItem(slot, stack);
            player.setItemInHand(hand, drugStack);
        }
    }

    @Inject(method = "tick", at = @At("HEAD"))
    public void simulateAddiction(CallbackInfo ci) {
        // This runs for every living entity on both client and server, with no side check here.
        AddictionSimulation.simulateAddictionTick((LivingEntity) (Object) this);
    }

    @Unique
    private int caeruleum$findDrugInInventory(Inventory inventory) {
        // Scans the main inventory slots in order and returns the first one holding a tagged item,
        // or -1 when none does.
        for (int slot = 0; slot < Inventory.INVENTORY_SIZE; slot++) {
            ItemStack stack = inventory.getItem(slot);

            if (stack.has(ModDataComponents.CAERULEUM_AMOUNT_MB)) {
                return slot;
            }
        }

        return -1;
    }
}
