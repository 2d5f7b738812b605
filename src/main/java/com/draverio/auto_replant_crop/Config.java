/*
 * Defines the mod's common configuration with ForgeConfigSpec and mirrors it into plain static
 * fields that AutoReplantHandler reads on every break. The spec entries are added in declaration
 * order to the shared BUILDER, SPEC is built from them, and Auto_replant_crop registers SPEC. When
 * a ModConfigEvent for SPEC arrives, onLoad copies the flag and mode values. It also turns the
 * four string lists into sets of ResourceLocation IDs and block TagKeys, dropping blank or
 * unparsable entries with a warning.
 */
package com.draverio.auto_replant_crop;

import com.mojang.logging.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = Auto_replant_crop.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Every value below is added to this one builder, so the definitions must stay above SPEC; a
     * value defined after the build call would not be part of the spec.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Read by the exhaustive switch in isCropAllowed, so a new constant needs a case there or that
     * switch stops compiling.
     */
    public enum FilterMode {
        OFF,
        WHITELIST,
        BLACKLIST
    }

    private static final ForgeConfigSpec.BooleanValue ENABLED = BUILDER
        .comment("Enable/disable auto replant.")
        .define("enabled", true);

    private static final ForgeConfigSpec.BooleanValue REQUIRE_MATURE_CROP = BUILDER
        .comment("Only replant when the crop is fully grown.")
        .define("requireMatureCrop", true);

    private static final ForgeConfigSpec.BooleanValue CONSUME_SEED = BUILDER
        .comment("Consume one seed/crop item from player inventory for replant.")
        .define("consumeSeed", true);

    private static final ForgeConfigSpec.BooleanValue PLAY_FEEDBACK_SOUND = BUILDER
        .comment("Play a planting sound after successful auto replant.")
        .define("playFeedbackSound", true);

    /**
     * BLACKLIST is the default, and together with the empty default lists it accepts every
     * CropBlock.
     */
    private static final ForgeConfigSpec.EnumValue<FilterMode> CROP_FILTER_MODE = BUILDER
        .comment("Crop filter mode: OFF (all CropBlock), WHITELIST (only listed), BLACKLIST (all except listed).")
        .defineEnum("cropFilterMode", FilterMode.BLACKLIST);

    /**
     * Config::isString makes the spec reject list elements that are not strings; the text itself
     * is only checked later by parseBlockIds.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CROP_WHITELIST_BLOCKS = BUILDER
        .comment("Whitelist of crop block IDs. Example: minecraft:wheat")
        .defineList("cropWhitelistBlocks", List.of(), Config::isString);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CROP_BLACKLIST_BLOCKS = BUILDER
        .comment("Blacklist of crop block IDs. Example: modid:custom_crop")
        .defineList("cropBlacklistBlocks", List.of(), Config::isString);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CROP_WHITELIST_TAGS = BUILDER
        .comment("Whitelist of crop block tags. Prefix with '#'. Example: #forge:crops")
        .defineList("cropWhitelistTags", List.of(), Config::isString);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CROP_BLACKLIST_TAGS = BUILDER
        .comment("Blacklist of crop block tags. Prefix with '#'. Example: #modid:no_auto_replant")
        .defineList("cropBlacklistTags", List.of(), Config::isString);

    /**
     * Built after all define calls; this is the object the mod registers and the one onLoad
     * compares against.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * Until onLoad runs these hold Java defaults, so enabled is false and the handler returns at
     * its first check; the sets start empty rather than null.
     */
    public static boolean enabled;
    public static boolean requireMatureCrop;
    public static boolean consumeSeed;
    public static boolean playFeedbackSound;
    public static FilterMode cropFilterMode;
    public static Set<ResourceLocation> cropWhitelistBlocks = Set.of();
    public static Set<ResourceLocation> cropBlacklistBlocks = Set.of();
    public static Set<TagKey<Block>> cropWhitelistTags = Set.of();
    public static Set<TagKey<Block>> cropBlacklistTags = Set.of();

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // The event covers both the initial load and later reloads; this identity check ignores
        // events for any other spec.
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }

        enabled = ENABLED.get();
        requireMatureCrop = REQUIRE_MATURE_CROP.get();
        consumeSeed = CONSUME_SEED.get();
        playFeedbackSound = PLAY_FEEDBACK_SOUND.get();
        cropFilterMode = CROP_FILTER_MODE.get();

        // Each list is parsed again on every load and replaces the previous set entirely rather
        // than merging into it.
        cropWhitelistBlocks = parseBlockIds(CROP_WHITELIST_BLOCKS.get(), "cropWhitelistBlocks");
        cropBlacklistBlocks = parseBlockIds(CROP_BLACKLIST_BLOCKS.get(), "cropBlacklistBlocks");
        cropWhitelistTags = parseBlockTags(CROP_WHITELIST_TAGS.get(), "cropWhitelistTags");
        cropBlacklistTags = parseBlockTags(CROP_BLACKLIST_TAGS.get(), "cropBlacklistTags");
    }

    private static boolean isString(Object value) {
        return value instanceof String;
    }

    /**
     * Entries are trimmed, and null or blank ones are skipped silently. A string for which
     * m_135820_ returns null is logged with its untrimmed text and key name. Set.copyOf returns an
     * unmodifiable set and duplicates collapse: ' minecraft:wheat ' and 'minecraft:wheat' trim to
     * the same text and yield at most one element.
     */
    private static Set<ResourceLocation> parseBlockIds(List<? extends String> values, String keyName) {
        Set<ResourceLocation> parsed = new HashSet<>();
        for (String raw : values) {
            if (raw == null) {
                continue;
            }

            String candidate = raw.trim();
            if (candidate.isEmpty()) {
                continue;
            }

            ResourceLocation id = ResourceLocation.m_135820_(candidate);
            if (id == null) {
                LOGGER.warn("Ignoring invalid resource location '{}' in config key '{}'", raw, keyName);
                continue;
            }

            parsed.add(id);
        }

        return Set.copyOf(parsed);
    }

    /**
     * Works like parseBlockIds, except one leading '#' is dropped after trimming. So
     * '#forge:crops' and 'forge:crops' give the same key, a lone '#' becomes empty and is skipped,
     * and '##x' passes one '#' on to the parser.
     */
    private static Set<TagKey<Block>> parseBlockTags(List<? extends String> values, String keyName) {
        Set<TagKey<Block>> parsed = new HashSet<>();
        for (String raw : values) {
            if (raw == null) {
                continue;
            }

            String candidate = raw.trim();
            if (candidate.startsWith("#")) {
                candidate = candidate.substring(1);
            }

            if (candidate.isEmpty()) {
                continue;
            }

            ResourceLocation id = ResourceLocation.m_135820_(candidate);
            if (id == null) {
                LOGGER.warn("Ignoring invalid tag '{}' in config key '{}'", raw, keyName);
                continue;
            }

            // The parsed ID is wrapped as a TagKey over Registries.f_256747_, the form that
            // matchesAnyTag passes to m_204336_.
            parsed.add(TagKey.m_203882_(Registries.f_256747_, id));
        }

        return Set.copyOf(parsed);
    }
}
