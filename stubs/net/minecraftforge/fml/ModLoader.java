// Stand-in for Forge's mod loading: mods.toml's @Mod classes, their bus subscribers and configs.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public final class ModLoader {
    public static void load(Path gameDir) throws Exception {
        URL modsToml = ModLoader.class.getResource("/META-INF/mods.toml");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
            }
        }

        List<UnmodifiableConfig> mods = new TomlParser().parse(modsToml).get("mods");
        for (UnmodifiableConfig mod : mods) {
            String modId = mod.get("modId");
            ModLoadingContext.current = new ModLoadingContext(modId);
            EventBus modBus = new EventBus();
            for (Class<?> type : classes) {
                Mod main = type.getAnnotation(Mod.class);
                if (main != null && main.value().equals(modId)) {
                    type.getDeclaredConstructor().newInstance();
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            for (ModConfig config : ModLoadingContext.current.configs) {
                Path file = gameDir.resolve("config").resolve(config.getFileName());
                // A missing file reads as empty, so every value takes its default; Forge writes
                // the file with its defaults.
                config.getSpec().setConfig(new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
                // Only the Loading event is posted here; Forge fires more lifecycle events on the
                // mod bus, such as common setup.
                modBus.post(new ModConfigEvent.Loading(config));
            }
        }
    }
}
