// Stand-in: FML's loader.
package net.neoforged.fml.loading;

import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public final class FMLLoader {
	private static ModContainer container;
	private static Path modRoot;
	private static boolean production;
	private static Dist dist;

	public static boolean isProduction() {
		return production;
	}

	public static Dist getDist() {
		return dist;
	}

	public static ModContainer getModContainer() {
		return container;
	}

	public static Path getModRoot() {
		return modRoot;
	}

	// Finds the mod by its toml, scans its classes for @Mod and @EventBusSubscriber without loading the others, then fires the events.
	public static synchronized void load(Dist dist) {
		// Only the first call does anything, and later calls keep the first Dist.
		if (container != null) return;
		FMLLoader.dist = dist;
		try {
			URL toml = ClassLoader.getSystemResource("META-INF/neoforge.mods.toml");
			production = toml.getProtocol().equals("jar");
			modRoot = production ? FileSystems.newFileSystem(Path.of(((JarURLConnection) toml.openConnection()).getJarFileURL().toURI())).getPath("/")
					: Path.of(toml.toURI()).getParent().getParent();
			container = new ModContainer(new TomlParser().parse(toml).<List<Config>>get("mods").get(0).get("modId"));
			IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
			List<Class<?>> subscribers = new ArrayList<>();
			try (Stream<Path> files = Files.walk(modRoot)) {
				for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
					ClassNode node = new ClassNode();
					new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
					for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
						boolean isMod = annotation.desc.equals(Type.getDescriptor(Mod.class));
						if (!isMod && !annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class))) continue;
						Class<?> annotated = Class.forName(node.name.replace('/', '.'), false, FMLLoader.class.getClassLoader());
						// This needs a constructor that takes exactly (IEventBus, ModContainer).
						// NeoForge's mod container also accepts constructors with fewer or other
						// parameters, such as Dist.
						if (isMod) annotated.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
						else if (List.of(annotated.getAnnotation(EventBusSubscriber.class).value()).contains(dist)) subscribers.add(annotated);
					}
				}
			}
			for (Class<?> subscriber : subscribers) {
				for (Method method : subscriber.getDeclaredMethods()) {
					if (method.isAnnotationPresent(SubscribeEvent.class))
						listen(subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS, method, method.getParameterTypes()[0].asSubclass(Event.class));
				}
			}
			// Only these nine registries get a RegisterEvent, in this order. NeoForge posts one
			// for every registry.
			for (Registry<?> registry : List.of(NeoForgeRegistries.FLUID_TYPES, BuiltInRegistries.FLUID, BuiltInRegistries.BLOCK,
												BuiltInRegistries.DATA_COMPONENT_TYPE, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE,
												BuiltInRegistries.BLOCK_ENTITY_TYPE, NeoForgeRegistries.ATTACHMENT_TYPES, BuiltInRegistries.TRIGGER_TYPES)) {
				modBus.post(new RegisterEvent(registry));
			}
			modBus.post(new RegisterCapabilitiesEvent());
			modBus.post(new RegisterPayloadHandlersEvent());
			CreativeModeTabs.DISPLAY_ITEMS.keySet().forEach(key -> modBus.post(new BuildCreativeModeTabContentsEvent(key)));
			if (dist == Dist.CLIENT) {
				modBus.post(new RegisterClientExtensionsEvent());
				modBus.post(new RegisterKeyMappingsEvent());
				modBus.post(new EntityRenderersEvent.RegisterRenderers());
			}
		} catch (Exception e) {
			throw new IllegalStateException("Loading the mod failed", e);
		}
	}

	// The subscriber's bus, the game bus unless it names the mod bus, as in NeoForge 21.1.
	private static <T extends Event> void listen(IEventBus bus, Method method, Class<T> type) {
		method.setAccessible(true);
		bus.addListener(type, event -> {
			try {
				method.invoke(null, event);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}
}
