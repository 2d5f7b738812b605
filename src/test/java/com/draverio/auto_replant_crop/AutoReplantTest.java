/*
 * Runs each case once per loader. start() lays a fresh Forge bus, empties Fabric's BEFORE
 * listeners, writes the settings into that loader's config file and loads the mod from gameDir.
 * plant() sets a crop over farmland, and breakBlock answers false when the mod stopped the break.
 * The level, the player and the seed stacks last for one test method, so its later steps see the
 * earlier seed counts and drops.
 */
package com.draverio.auto_replant_crop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

// Each loader starts the mod from its own files and config file; a server player breaks crops.
class AutoReplantTest {
    private static final Block WHEAT = Blocks.f_50092_;
    private static final Block CARROTS = Blocks.f_50249_;

    @TempDir
    Path gameDir;

    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private final ItemStack wheatSeeds = new ItemStack(Items.f_42404_, 5);
    /**
     * Each plant() takes its own x from 0 up, so no spot is reused.
     */
    private int nextX;

    /**
     * Seeds sit in slots 3 and 4, not in the selected slot 0, so the main hand is empty.
     */
    AutoReplantTest() {
        player.m_150109_().items[3] = wheatSeeds;
        player.m_150109_().items[4] = new ItemStack(Items.f_42619_, 5);
    }

    // A new game, with no listeners left from an earlier one; the settings, TOML lines, go into the loader's config file
    private void start(String loader, String... settings) throws Exception {
        // Without these resets, a second start() in one test would leave the earlier mod's
        // listeners running as well.
        MinecraftForge.EVENT_BUS = new EventBus();
        PlayerBlockBreakEvents.BEFORE.clear();
        Path config = Files.createDirectories(gameDir.resolve("config"));
        if (loader.equals("forge")) {
            Files.writeString(config.resolve("auto_replant_crop-common.toml"), String.join("\n", settings));
            ModLoader.load(gameDir);
        } else {
            if (settings.length > 0) {
                // Quotes each key to make JSON: enabled = false gives {"enabled": false}, and two
                // settings join as {"cropFilterMode": "WHITELIST", "cropWhitelistTags": [...]}.
                // With no settings the file stays as it is.
                Files.writeString(config.resolve("auto_replant_crop.json"), "{\"" + String.join(", \"", settings).replace(" = ", "\": ") + "}");
            }
            FabricLoader.load(gameDir);
        }
    }

    private BlockPos plant(Block crop, int age) {
        BlockPos pos = new BlockPos(nextX++, 64, 0);
        // Farmland goes one block below, since BlockState.m_60710_ lets a crop stand only there.
        level.blocks.put(new BlockPos(pos.x(), 63, 0), Blocks.FARMLAND.m_49966_());
        level.blocks.put(pos, new BlockState(crop, age));
        return pos;
    }

    // Plants the crop at that age on farmland and breaks it: replanted, or broken to air
    private boolean replanted(Block crop, int age) {
        BlockPos pos = plant(crop, age);
        boolean broken = player.breakBlock(pos);
        // A kept block must be back at the crop's default state, and a broken one must be air.
        assertEquals(broken ? Blocks.AIR.m_49966_() : crop.m_49966_(), level.m_8055_(pos));
        return !broken;
    }

    @ParameterizedTest
    @ValueSource(strings = {"forge", "fabric"})
    void replantsAMatureCropForOneSeed(String loader) throws Exception {
        start(loader);
        BlockPos pos = plant(WHEAT, 7);

        // The break is stopped: the crop is back at age 0 and slot 3 goes from 5 seeds to 4, while
        // one wheat and one seed still drop.
        assertFalse(player.breakBlock(pos));
        assertEquals(new BlockState(WHEAT, 0), level.m_8055_(pos));
        assertEquals(4, wheatSeeds.count());
        assertEquals("[1 minecraft:wheat, 1 minecraft:wheat_seeds]", level.drops.toString());
        assertEquals(List.of(SoundEvents.f_11839_), level.sounds);
    }

    @ParameterizedTest
    @ValueSource(strings = {"forge", "fabric"})
    void replantRules(String loader) throws Exception {
        start(loader);
        // Age 6 is under wheat's max of 7, and the player carries no potato, so both crops break.
        assertFalse(replanted(WHEAT, 6));
        assertFalse(replanted(Blocks.f_50250_, 7));
        // x -1 lies outside plant()'s columns and has no farmland below, so the crop breaks and no
        // seed is spent.
        BlockPos bare = new BlockPos(-1, 64, 0);
        level.blocks.put(bare, new BlockState(WHEAT, 7));
        assertTrue(player.breakBlock(bare));
        assertEquals(5, wheatSeeds.count());

        // The offhand's two seeds are used before the five in slot 3.
        player.offhand = new ItemStack(Items.f_42404_, 2);
        BlockPos pos = plant(WHEAT, 7);
        assertFalse(player.breakBlock(pos));
        assertEquals(1, player.offhand.count());
        assertEquals(5, wheatSeeds.count());
        // Breaking the fresh age-0 replant is stopped as well, with no new drops and no seed
        // spent.
        int drops = level.drops.size();
        assertFalse(player.breakBlock(pos));
        assertEquals(new BlockState(WHEAT, 0), level.m_8055_(pos));
        assertEquals(1, player.offhand.count());
        assertEquals(drops, level.drops.size());

        // In creative mode the crop breaks and the offhand seed stays.
        player.m_150110_().f_35937_ = true;
        assertTrue(replanted(WHEAT, 7));
        assertEquals(1, player.offhand.count());
    }

    @ParameterizedTest
    @ValueSource(strings = {"forge", "fabric"})
    void settingsFilterCropsAndSwitchTheReplant(String loader) throws Exception {
        // Every stub crop is in minecraft:crops, so wheat passes this whitelist.
        start(loader, "cropFilterMode = \"WHITELIST\"", "cropWhitelistTags = [\"#minecraft:crops\"]");
        assertTrue(replanted(WHEAT, 7));
        start(loader, "cropFilterMode = \"WHITELIST\"", "cropWhitelistBlocks = [\"minecraft:carrots\"]");
        assertFalse(replanted(WHEAT, 7));
        assertTrue(replanted(CARROTS, 7));
        // The stub ResourceLocation rejects the uppercase Wheat id, but the valid entry beside it
        // still blocks wheat in the default mode.
        start(loader, "cropBlacklistBlocks = [\"minecraft:Wheat\", \"minecraft:wheat\"]");
        assertFalse(replanted(WHEAT, 7));
        assertTrue(replanted(CARROTS, 7));
        start(loader, "enabled = false");
        assertFalse(replanted(CARROTS, 7));
        // With maturity not required, age 2 replants but age 0 still breaks.
        start(loader, "requireMatureCrop = false");
        assertTrue(replanted(WHEAT, 2));
        assertFalse(replanted(WHEAT, 0));
    }

    @Test
    void fabricConfigFile() throws Exception {
        start("fabric");
        Path file = gameDir.resolve("config/auto_replant_crop.json");
        assertTrue(Files.readString(file).contains("\"cropFilterMode\": \"BLACKLIST\""));

        // The JSON file is cut off, so its enabled false does not apply and wheat still replants.
        Files.writeString(file, "{\"enabled\": false,");
        start("fabric");
        assertTrue(replanted(WHEAT, 7));
        // An unknown mode acts as a blacklist: wheat breaks and carrots replant.
        start("fabric", "cropFilterMode = \"sideways\"", "cropBlacklistBlocks = [\"minecraft:wheat\"]");
        assertFalse(replanted(WHEAT, 7));
        assertTrue(replanted(CARROTS, 7));
    }
}
