// Stand-in for Forge's mod loading: loads the mods of each META-INF/mods.toml on the class path.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.locale.Language;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	private static final String[] VANILLA = {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.entity.EntityType", "net.minecraft.world.effect.MobEffects", "net.minecraft.sounds.SoundEvents"};
	private static boolean loaded;

	/** Once per game: the game's registries, then each mods.toml's mods, lang files, @Mod classes, subscribers and registry entries. */
	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		try {
			ClassLoader loader = ModLoader.class.getClassLoader();
			for (String vanilla : VANILLA)
				Class.forName(vanilla, true, loader);
			ModList.get().add("minecraft");
			ModList.get().add("forge");
			List<Class<?>> classes = new ArrayList<>();
			for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
				List<Config> mods = new TomlParser().parse(toml).get("mods");
				for (Config mod : mods) {
					String modId = mod.get("modId");
					ModList.get().add(modId);
					try (InputStream lang = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
						if (lang != null)
							Language.getInstance().load(lang);
					}
				}
				Path root = Path.of(toml.toURI()).getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
						String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
						classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
					}
				}
			}
			Map<String, IEventBus> modBuses = new LinkedHashMap<>();
			for (Class<?> type : classes)
				if (type.isAnnotationPresent(Mod.class)) {
					IEventBus bus = FMLJavaModLoadingContext.begin().getModEventBus();
					type.getConstructor().newInstance();
					modBuses.put(type.getAnnotation(Mod.class).value(), bus);
				}
			for (Class<?> type : classes) {
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				// Subscribers are registered for any side here; Forge skips those whose listed
				// side does not match the running one.
				if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE)
					MinecraftForge.EVENT_BUS.register(type);
				else if (subscriber != null)
					modBuses.getOrDefault(subscriber.modid(), modBuses.values().iterator().next()).register(type);
			}
			for (ForgeRegistry<?> registry : ForgeRegistry.all())
				for (IEventBus bus : modBuses.values())
					bus.post(new RegisterEvent(registry.getRegistryKey()));
		} catch (Exception e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
	}
}
