/*
 * Bootstraps the mod: the constructor attaches every deferred register (blocks, items,
 * attachments, fluid types, fluids, block entities, data components, entity types) to the mod
 * event bus, adds client-only key binding and renderer listeners, and registers a server config.
 * The static @SubscribeEvent methods are picked up through the class-level mod-bus subscriber
 * annotation. They fill two creative tabs, expose fluid-handler capabilities for the ice source
 * block entity and the bottle item, and bind client rendering extensions to the fluid type. Those
 * later handlers call get() on registered holders, which relies on the registers having been
 * attached here first.
 */
package dev.jaltetia.caeruleum;

import dev.jaltetia.caeruleum.block.CaeruleumIceSourceBlock;
import dev.jaltetia.caeruleum.client.CaeruleumClient;
import dev.jaltetia.caeruleum.fluid.CaeruleumFluidExtensions;
import dev.jaltetia.caeruleum.item.CaeruleumBottleHandler;
import dev.jaltetia.caeruleum.registry.ModBlockEntities;
import dev.jaltetia.caeruleum.registry.ModDataAttachments;
import dev.jaltetia.caeruleum.registry.ModDataComponents;
import dev.jaltetia.caeruleum.registry.ModEntities;
import dev.jaltetia.caeruleum.registry.ModFluidTypes;
import dev.jaltetia.caeruleum.registry.ModFluids;
import dev.jaltetia.caeruleum.registry.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(Caeruleum.MODID)
@EventBusSubscriber(modid = Caeruleum.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Caeruleum {
    /**
     * Namespace shared by every deferred register and by both class annotations.
     */
    public static final String MODID = "caeruleum";

    /**
     * Entries added to this register only come into existence once it is attached to the mod bus
     * in the constructor.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);

    /**
     * Copies every blue ice property, then overrides light level to 15, the maximum block light,
     * for every state.
     */
    public static final DeferredBlock<CaeruleumIceSourceBlock> CAERULEUM_ICE_SOURCE = BLOCKS.registerBlock("caeruleum_ice_source", CaeruleumIceSourceBlock::new,
                                                                                                           BlockBehaviour.Properties.ofFullCopy(Blocks.BLUE_ICE)
                                                                                                                                    .lightLevel((state) -> 15));

    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public Caeruleum(IEventBus modEventBus, ModContainer modContainer) {
        // A register left out of this sequence would never be filled during registry events,
        // leaving its holders unbound and their get() calls failing.
        BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModDataAttachments.ATTACHMENT_TYPES.register(modEventBus);
        ModFluidTypes.FLUID_TYPES.register(modEventBus);
        ModFluids.FLUIDS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModDataComponents.DATA_COMPONENTS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        // The client listeners are added only on the physical client, so a dedicated server never
        // loads the client-only handler classes.
        if (FMLLoader.getDist() == Dist.CLIENT) {
            modEventBus.addListener(CaeruleumClient::registerBindings);
            modEventBus.addListener(CaeruleumClient::registerRenderers);
        }

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.SPEC);
    }

    // Add the mod's items to the food and drinks and natural blocks tabs
    @SubscribeEvent
    private static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // This event fires once per tab, so each tab check adds entries only to its own tab and
        // every other tab is left unchanged.
        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            event.accept(ModItems.CAERULEUM_BOTTLE);
            event.accept(ModItems.CAERULEUM_BUCKET);
            event.accept(ModItems.SOLDIFIED_CAERULEUM);
        }  else if (event.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
            event.accept(ModItems.CAERULEUM_ICE_SOURCE_ITEM);
        }
    }

    // Register fluid handlers for the ice source block entity and the bottle
    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The ice source block entity acts as its own fluid handler
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, ModBlockEntities.CAERULEUM_ICE_SOURCE.get(),
                                  (be, side) -> be);

        // A new handler is built around the queried stack on each capability lookup; the context
        // argument is ignored.
        event.registerItem(Capabilities.FluidHandler.ITEM, (stack, context) -> new CaeruleumBottleHandler(stack), ModItems.CAERULEUM_BOTTLE);
    }

    // Register client extensions for fluid World Rendering
    @SubscribeEvent
    public static void registerFluidTypeExtensions(RegisterClientExtensionsEvent event) {
        // This event only fires on the client, so the rendering extensions are never created on a
        // dedicated server.
        event.registerFluidType(new CaeruleumFluidExtensions(), ModFluidTypes.CAERULEUM_FLUID_TYPE.get());
    }
}
