// Stand-in for Fabric Loader: load() calls each main entrypoint in fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
    private static FabricLoader instance;

    private final Path gameDir;

    private FabricLoader(Path gameDir) {
        this.gameDir = gameDir;
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public static void load(Path gameDir) throws Exception {
        instance = new FabricLoader(gameDir);
        try (Reader reader = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"))) {
            JsonElement modJson = JsonParser.parseReader(reader);
            // Only the main entrypoints of this one fabric.mod.json run here; Fabric Loader also
            // runs other entrypoint types from every mod.
            for (JsonElement entrypoint : modJson.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
    }
}
