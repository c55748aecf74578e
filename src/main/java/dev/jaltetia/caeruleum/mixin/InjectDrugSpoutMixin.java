/*
 * Extends the Create spout so any food item can take caeruleum. Food with under 250 mB already
 * added is accepted as fillable. It costs 50 mB when the spout holds caeruleum and no other
 * filling applies. Each fill splits one item off and raises that item's stored amount by 50.
 */
package dev.jaltetia.caeruleum.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.simibubi.create.content.fluids.spout.FillingBySpout;

import dev.jaltetia.caeruleum.registry.ModDataComponents;
import dev.jaltetia.caeruleum.registry.ModFluidTypes;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("UnstableApiUsage")
@Mixin(FillingBySpout.class)
public class InjectDrugSpoutMixin {
    @Inject(
        method = "canItemBeFilled",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void allowFillingAnyFood(Level world, ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        int alreadyPresentDrug = stack.getOrDefault(ModDataComponents.CAERULEUM_AMOUNT_MB, 0);

        // This returns true for such food whatever fluid the spout holds, while other items keep
        // the original check.
        if (stack.has(DataComponents.FOOD) && alreadyPresentDrug < 250) {
            cir.setReturnValue(true);
        }
    }

    @Inject(
        method = "getRequiredAmountForItem",
        at = @At("RETURN"),
        cancellable = true
    )
    private static void requireDrugOnFilling(Level world, ItemStack stack, FluidStack availableFluid, CallbackInfoReturnable<Integer> cir) {
        int alreadyPresentDrug = stack.getOrDefault(ModDataComponents.CAERULEUM_AMOUNT_MB, 0);

        // It only steps in when the original found no filling (-1), so existing spout recipes keep
        // their amounts.
        if (cir.getReturnValue() == -1 && stack.has(DataComponents.FOOD) && alreadyPresentDrug < 250 && availableFluid.is(ModFluidTypes.CAERULEUM_FLUID_TYPE.get())) {
            cir.setReturnValue(50);
        }
    }

    @WrapOperation(
        method = "fillItem",
        at = @At(
            value = "INVOKE",
            target = "Lcom/simibubi/create/content/fluids/transfer/GenericItemFilling;fillItem(Lnet/minecraft/world/level/Level;ILnet/minecraft/world/item/ItemStack;Lnet/neoforged/neoforge/fluids/FluidStack;)Lnet/minecraft/world/item/ItemStack;"
        )
    )
    private static ItemStack fillAnyFoodWithDrug(Level world, int requiredAmount, ItemStack stack, FluidStack availableFluid, Operation<ItemStack> original) {
        int alreadyPresentDrug = stack.getOrDefault(ModDataComponents.CAERULEUM_AMOUNT_MB, 0);

        // Starting from 0, five fills reach 250 and the item stops qualifying, and an item at 200
        // also ends at 250.
        if (stack.has(DataComponents.FOOD) && alreadyPresentDrug < 250 && availableFluid.is(ModFluidTypes.CAERULEUM_FLUID_TYPE.get())) {
            // split removes one item from the caller's stack, so a stack of 16 leaves 15 behind
            // and only the single returned item carries the new amount.
            var split = stack.split(1);

            split.set(ModDataComponents.CAERULEUM_AMOUNT_MB, 50 + alreadyPresentDrug);
            // The spout's fluid is reduced by the same 50 mB that was added, whatever
            // requiredAmount is.
            availableFluid.shrink(50);

            return split;
        } else {
            return original.call(world, requiredAmount, stack, availableFluid);
        }
    }
}
