/*
 * Creates the one consume-caeruleum advancement trigger and registers it under the mod's trigger
 * id when the mod bus fires its registry event.
 */
package dev.jaltetia.caeruleum.advancement;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.RegisterEvent;

@EventBusSubscriber(modid = "caeruleum", bus = EventBusSubscriber.Bus.MOD)
public class ModCriteriaTriggers {

    public static final ConsumeCaeruleumTrigger CONSUME_CAERULEUM = new ConsumeCaeruleumTrigger();

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // The supplier returns the existing static field, so the registered trigger is the same
        // object that other code fires.
        event.register(Registries.TRIGGER_TYPE, ResourceLocation.fromNamespaceAndPath("caeruleum", "consume_caeruleum"), () -> CONSUME_CAERULEUM);
    }

}
