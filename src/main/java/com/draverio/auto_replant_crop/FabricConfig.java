/*
 * Loads the mod's JSON settings into public static fields that the break handler reads on every
 * break. load parses the file with Gson into ConfigData and falls back to a fresh ConfigData when
 * the file is absent, empty or invalid. It then converts each value: the filter mode is parsed
 * case-insensitively, and the block and tag lists become immutable sets, with bad entries logged
 * and skipped. A missing file is created from the defaults, while an unreadable one stays on disk
 * untouched.
 */
package com.draverio.auto_replant_crop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FabricConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger(AutoReplantCropFabric.MOD_ID);
    /**
     * Pretty printing only affects the default file that save writes.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public enum FilterMode {
        OFF,
        WHITELIST,
        BLACKLIST
    }

    /**
     * Global state that load replaces wholesale; the initial values match ConfigData's defaults,
     * so the handler behaves the same even if load never ran.
     */
    public static boolean enabled = true;
    public static boolean requireMatureCrop = true;
    public static boolean consumeSeed = true;
    public static boolean playFeedbackSound = true;
    public static FilterMode cropFilterMode = FilterMode.BLACKLIST;
    public static Set<class_2960> cropWhitelistBlocks = Set.of();
    public static Set<class_2960> cropBlacklistBlocks = Set.of();
    public static Set<class_6862<class_2248>> cropWhitelistTags = Set.of();
    public static Set<class_6862<class_2248>> cropBlacklistTags = Set.of();

    private FabricConfig() {
    }

    public static void load(Path configPath) {
        ConfigData data = new ConfigData();
        if (Files.exists(configPath)) {
            try (Reader reader = Files.newBufferedReader(configPath)) {
                ConfigData loaded = GSON.fromJson(reader, ConfigData.class);
                // Gson returns null for an empty file, and this check then keeps the defaults.
                if (loaded != null) {
                    data = loaded;
                }
            } catch (IOException | JsonSyntaxException ex) {
                LOGGER.warn("Cannot read config '{}', using defaults", configPath, ex);
            }
        }

        enabled = data.enabled;
        requireMatureCrop = data.requireMatureCrop;
        consumeSeed = data.consumeSeed;
        playFeedbackSound = data.playFeedbackSound;
        // Each key is converted on its own, so a bad entry under one key does not affect the
        // others.
        cropFilterMode = parseFilterMode(data.cropFilterMode);
        cropWhitelistBlocks = parseBlockIds(data.cropWhitelistBlocks, "cropWhitelistBlocks");
        cropBlacklistBlocks = parseBlockIds(data.cropBlacklistBlocks, "cropBlacklistBlocks");
        cropWhitelistTags = parseBlockTags(data.cropWhitelistTags, "cropWhitelistTags");
        cropBlacklistTags = parseBlockTags(data.cropBlacklistTags, "cropBlacklistTags");

        // Checked again rather than reused, so a file that existed but failed to parse is never
        // overwritten.
        if (!Files.exists(configPath)) {
            save(configPath, data);
        }
    }

    private static void save(Path configPath, ConfigData data) {
        try {
            // Creates the config directory if needed; any failure is only logged, and the
            // in-memory values stay in effect.
            Files.createDirectories(configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(configPath)) {
                GSON.toJson(data, writer);
            }
        } catch (IOException ex) {
            LOGGER.warn("Cannot write default config '{}'", configPath, ex);
        }
    }

    /**
     * Trims and upper-cases with Locale.ROOT, so " whitelist " becomes WHITELIST; a null value
     * falls back to BLACKLIST silently, and an unknown name falls back to BLACKLIST with a
     * warning.
     */
    private static FilterMode parseFilterMode(String raw) {
        if (raw == null) {
            return FilterMode.BLACKLIST;
        }
        try {
            return FilterMode.valueOf(raw.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException ex) {
            LOGGER.warn("Invalid cropFilterMode '{}', using BLACKLIST", raw);
            return FilterMode.BLACKLIST;
        }
    }

    /**
     * A null list gives an empty set. Null and blank entries are skipped silently, entries that
     * method_12829 rejects by returning null are skipped with a warning, and duplicates collapse
     * in the HashSet. Set.copyOf makes the stored filter unmodifiable.
     */
    private static Set<class_2960> parseBlockIds(List<String> values, String keyName) {
        if (values == null) {
            return Set.of();
        }
        Set<class_2960> parsed = new HashSet<>();
        for (String raw : values) {
            if (raw == null) {
                continue;
            }
            String candidate = raw.trim();
            if (candidate.isEmpty()) {
                continue;
            }
            class_2960 id = class_2960.method_12829(candidate);
            if (id == null) {
                LOGGER.warn("Ignoring invalid identifier '{}' in key '{}'", raw, keyName);
                continue;
            }
            parsed.add(id);
        }
        return Set.copyOf(parsed);
    }

    // Accepts tag ids with or without a leading '#'
    private static Set<class_6862<class_2248>> parseBlockTags(List<String> values, String keyName) {
        if (values == null) {
            return Set.of();
        }
        Set<class_6862<class_2248>> parsed = new HashSet<>();
        for (String raw : values) {
            if (raw == null) {
                continue;
            }
            String candidate = raw.trim();
            // Only one leading '#' is removed, after trimming: " #example:crops " becomes
            // "example:crops", and a lone "#" becomes empty and is skipped.
            if (candidate.startsWith("#")) {
                candidate = candidate.substring(1);
            }
            if (candidate.isEmpty()) {
                continue;
            }
            class_2960 id = class_2960.method_12829(candidate);
            if (id == null) {
                LOGGER.warn("Ignoring invalid tag '{}' in key '{}'", raw, keyName);
                continue;
            }
            // Each id is wrapped as a tag key over the registry key field_41254.
            parsed.add(class_6862.method_40092(class_7924.field_41254, id));
        }
        return Set.copyOf(parsed);
    }

    /**
     * Gson target that mirrors the JSON keys, with initializers that supply the defaults written
     * to a new file. The mode and lists stay raw strings here and are checked in load, so an
     * invalid entry is logged and skipped rather than failing the whole parse.
     */
    private static final class ConfigData {
        boolean enabled = true;
        boolean requireMatureCrop = true;
        boolean consumeSeed = true;
        boolean playFeedbackSound = true;
        String cropFilterMode = "BLACKLIST";
        List<String> cropWhitelistBlocks = List.of();
        List<String> cropBlacklistBlocks = List.of();
        List<String> cropWhitelistTags = List.of();
        List<String> cropBlacklistTags = List.of();
    }
}
