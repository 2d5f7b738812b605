/*
 * Replants a crop in place when a player breaks it on the server, and cancels the normal break.
 * onInitialize loads FabricConfig and registers a Fabric break-before listener that passes only
 * class_3218 worlds and class_3222 players on to onCropBreak. That method runs a chain of gates:
 * the enabled flag, a short protection window, the crop type, maturity, the filter, the seed
 * lookup and the placement check. Any failed gate returns true, so the vanilla break goes ahead.
 * On success it sets the crop's default state, takes one seed, spawns the harvest drops itself and
 * records the position in protectedCrops.
 */
package com.draverio.auto_replant_crop;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

public class AutoReplantCropFabric implements ModInitializer {
    public static final String MOD_ID = "auto_replant_crop";
    /**
     * How long a freshly replanted position rejects further breaks, in wall-clock milliseconds;
     * for example, a replant at 5000 ms is protected until 6000 ms.
     */
    private static final long REPLANT_IMMUNITY_MS = 1000L;
    // Seed items used when the crop block yields no pick stack
    private static final Map<class_2248, class_1792> VANILLA_FALLBACK_SEEDS = Map.of(
        class_2246.field_10293, class_1802.field_8317,
        class_2246.field_10609, class_1802.field_8179,
        class_2246.field_10247, class_1802.field_8567,
        class_2246.field_10341, class_1802.field_8309
    );

    /**
     * Maps a dimension and position to an absolute expiry time in milliseconds; protect adds
     * entries, and each onCropBreak call prunes expired ones while the mod is enabled.
     */
    private final Map<ProtectedCropPos, Long> protectedCrops = new HashMap<>();

    @Override
    public void onInitialize() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json");
        // Runs before the listener is registered, so the static FabricConfig fields already hold
        // the file's values when the first break is handled.
        FabricConfig.load(configPath);

        // In a BEFORE callback, returning true lets the break proceed and returning false cancels
        // it.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // Any other world or player type passes through untouched, so replanting happens only
            // for class_3218 worlds broken by class_3222 players.
            if (!(world instanceof class_3218 serverWorld)) {
                return true;
            }
            if (!(player instanceof class_3222 serverPlayer)) {
                return true;
            }
            return onCropBreak(serverWorld, serverPlayer, pos, state, blockEntity);
        });
    }

    // Returns false to cancel the vanilla break after replanting
    private boolean onCropBreak(class_3218 world, class_3222 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {
        if (!FabricConfig.enabled) {
            return true;
        }

        // Pruning first removes an entry whose expiry equals now, so isProtected then lets the
        // break through: after a replant at 5000, a break at 5999 is cancelled and a break at 6000
        // proceeds.
        cleanupExpiredProtection();
        // This check runs before the crop check, so within the window a break of any block at that
        // position is cancelled, not only a crop.
        if (isProtected(world, pos)) {
            return false;
        }
        class_2248 block = state.method_26204();
        if (!(block instanceof class_2302 cropBlock)) {
            return true;
        }
        if (FabricConfig.requireMatureCrop && !cropBlock.method_9825(state)) {
            return true;
        }
        if (!isCropAllowed(state)) {
            return true;
        }

        // Null means neither the pick stack nor the fallback table names a seed, so the crop
        // breaks normally.
        class_1792 requiredSeed = getRequiredSeed(world, pos, state);
        if (requiredSeed == null) {
            return true;
        }

        class_1799 seedStack = findSeedStack(player, requiredSeed);
        if (seedStack.method_7960()) {
            return true;
        }

        // The replant uses the block's default state, not the harvested state.
        class_2680 replantedState = cropBlock.method_9564();
        // Nothing in the world has changed yet, so declining here leaves a plain vanilla break.
        if (!replantedState.method_26184(world, pos)) {
            return true;
        }

        // Computed before the state change; consumption is skipped whenever player.method_7337()
        // is true.
        boolean shouldConsumeSeed = FabricConfig.consumeSeed && !player.method_7337();
        // Flag 3: update neighbours and notify clients
        if (!world.method_8652(pos, replantedState, 3)) {
            return true;
        }
        // Protection is recorded only after the block was actually set, so a failed placement
        // grants no immunity.
        protect(world, pos);

        if (shouldConsumeSeed) {
            // Removes one item from the stack that findSeedStack returned, then calls method_5431
            // on the player's inventory.
            seedStack.method_7934(1);
            player.method_31548().method_5431();
        }

        // Drops come from the original harvested state and the player's main-hand stack; they are
        // spawned here because returning false cancels the break, and with it the normal drops.
        List<class_1799> drops = class_2248.method_9609(state, world, pos, blockEntity, player, player.method_6047());
        for (class_1799 drop : drops) {
            if (!drop.method_7960()) {
                class_2248.method_9577(world, pos, drop);
            }
        }

        if (FabricConfig.playFeedbackSound) {
            world.method_8396(null, pos, class_3417.field_17611, class_3419.field_15245, 1.0F, 1.0F);
        }

        return false;
    }

    /**
     * Looks up the block's registry id through field_41175, then applies cropFilterMode. WHITELIST
     * admits a listed id or any listed tag; BLACKLIST rejects either. With WHITELIST and both
     * lists empty no crop qualifies, and with BLACKLIST and both lists empty every crop does.
     */
    private static boolean isCropAllowed(class_2680 state) {
        class_2960 blockId = class_7923.field_41175.method_10221(state.method_26204());
        return switch (FabricConfig.cropFilterMode) {
            case OFF -> true;
            case WHITELIST -> FabricConfig.cropWhitelistBlocks.contains(blockId)
                || matchesAnyTag(state, FabricConfig.cropWhitelistTags);
            case BLACKLIST -> !FabricConfig.cropBlacklistBlocks.contains(blockId)
                && !matchesAnyTag(state, FabricConfig.cropBlacklistTags);
        };
    }

    /**
     * Stops at the first tag the state belongs to; an empty collection gives false.
     */
    private static boolean matchesAnyTag(class_2680 state, Iterable<class_6862<class_2248>> tags) {
        for (class_6862<class_2248> tag : tags) {
            if (state.method_26164(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers the item of the block's method_9574 stack; only when that stack is empty does it use
     * VANILLA_FALLBACK_SEEDS, which yields null for blocks it does not list.
     */
    private static class_1792 getRequiredSeed(class_3218 world, class_2338 pos, class_2680 state) {
        class_1799 picked = state.method_26204().method_9574(world, pos, state);
        if (!picked.method_7960()) {
            return picked.method_7909();
        }
        return VANILLA_FALLBACK_SEEDS.get(state.method_26204());
    }

    private void protect(class_3218 world, class_2338 pos) {
        // The key includes the dimension, so the same coordinates in another dimension form a
        // separate entry.
        protectedCrops.put(new ProtectedCropPos(world.method_27983(), pos.method_10062()), System.currentTimeMillis() + REPLANT_IMMUNITY_MS);
    }

    private boolean isProtected(class_3218 world, class_2338 pos) {
        Long expiresAt = protectedCrops.get(new ProtectedCropPos(world.method_27983(), pos));
        return expiresAt != null && expiresAt > System.currentTimeMillis();
    }

    /**
     * Removes entries whose expiry is at or before now, through the iterator, so the map can be
     * changed during the walk.
     */
    private void cleanupExpiredProtection() {
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<ProtectedCropPos, Long>> iterator = protectedCrops.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue() <= now) {
                iterator.remove();
            }
        }
    }

    // Searches offhand, then main hand, then the rest of the inventory
    private static class_1799 findSeedStack(class_1657 player, class_1792 item) {
        class_1799 offhand = player.method_6079();
        if (!offhand.method_7960() && offhand.method_31574(item)) {
            return offhand;
        }

        class_1799 mainhand = player.method_6047();
        if (!mainhand.method_7960() && mainhand.method_31574(item)) {
            return mainhand;
        }

        class_1661 inventory = player.method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (i == inventory.field_7545) {
                continue;
            }
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && stack.method_31574(item)) {
                return stack;
            }
        }
        // Returns class_1799.field_8037 instead of null when no slot matches; onCropBreak treats a
        // result for which method_7960 is true as having no seed.
        return class_1799.field_8037;
    }

    /**
     * Map key pairing a position with its dimension key; the record's generated equals and
     * hashCode make lookups compare by value.
     */
    private record ProtectedCropPos(class_5321<class_1937> dimension, class_2338 pos) {
    }
}
