// Stand-in: FML's mixin launch.
package net.neoforged.fml.loading.mixin;

import java.lang.instrument.*;
import java.security.*;
import java.util.*;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.*;
import com.llamalad7.mixinextras.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

public final class MixinAgent {
	private static final List<String> SKIPPED = List.of("java/", "jdk/", "sun/", "org/spongepowered/", "com/llamalad7/",
														"org/objectweb/", "net/neoforged/fml/loading/mixin/");

	public static void premain(String args, Instrumentation inst) {
		MixinBootstrap.init();
		Config toml = new TomlParser().parse(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml"));
		for (Config mixin : toml.<List<Config>>getOrElse("mixins", List.of())) {
			Mixins.addConfiguration(mixin.get("config"));
		}
		IMixinTransformer transformer = MixinService.factory.createTransformer();
		MixinExtrasBootstrap.init();
		MixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
		inst.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || SKIPPED.stream().anyMatch(name::startsWith)) return null;
				try {
					byte[] out = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'), bytes);
					return out == bytes ? null : out;
				} catch (Throwable t) {
					// A failed transform is only printed, and the class loads unchanged. In FML, a
					// failed mixin stops loading.
					t.printStackTrace();
					return null;
				}
			}
		});
	}
}
