/*
 * Replaces the normal harvest of a crop broken by a server player with an in-place replant.
 * onCropBreak runs a chain of early-return checks: the config switch, the m_46749_ position check,
 * the protection window, whether the block still matches, whether it is a CropBlock, maturity,
 * isCropAllowed, getRequiredSeed and findSeedStack. Once level.m_7731_ succeeds with
 * crop.m_49966_(), it cancels the break and spawns the drops itself. protect, isProtected and
 * cleanupExpiredProtection share the protectedCrops map, which blocks another break of the same
 * spot for a short window after each replant. Every setting comes from the static fields that
 * Config.onLoad fills.
 */
package com.draverio.auto_replant_crop;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AutoReplantHandler {
    /**
     * Length of the protection window in milliseconds; protect adds it to the current time, so a
     * replant at t=5000 stays protected while the clock reads up to 5999.
     */
    private static final long REPLANT_IMMUNITY_MS = 1_000L;
    /**
     * Consulted only when the block's own m_7397_ stack reports m_41619_; for blocks not listed
     * here, get returns null and onCropBreak gives up.
     */
    private static final Map<Block, Item> VANILLA_FALLBACK_SEEDS = Map.of(
        Blocks.f_50092_, Items.f_42404_,
        Blocks.f_50249_, Items.f_42619_,
        Blocks.f_50250_, Items.f_42620_,
        Blocks.f_50444_, Items.f_42733_
    );

    /**
     * Expiry time per dimension-and-position key; protect adds entries and
     * cleanupExpiredProtection removes them lazily on each event that gets past the first checks.
     */
    private final Map<ProtectedCropPos, Long> protectedCrops = new HashMap<>();

    /**
     * LOWEST priority with receiveCanceled false makes this run after other listeners, and never
     * for a break another listener already cancelled.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = false)
    public void onCropBreak(BlockEvent.BreakEvent event) {
        if (!Config.enabled) {
            return;
        }

        if (!(event.getPlayer() instanceof ServerPlayer player)) {
            return;
        }

        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        BlockPos pos = event.getPos();
        if (!level.m_46749_(pos)) {
            return;
        }

        // Pruning before the lookup keeps the map limited to replants from roughly the last
        // second.
        cleanupExpiredProtection();

        // A break inside the window is cancelled outright, with no drops and no replant.
        if (isProtected(level, pos)) {
            event.setCanceled(true);
            return;
        }

        BlockState brokenState = event.getState();
        if (level.m_8055_(pos).m_60734_() != brokenState.m_60734_()) {
            // the block at this position no longer matches the broken state.
            return;
        }

        if (!(brokenState.m_60734_() instanceof CropBlock crop)) {
            return;
        }

        if (Config.requireMatureCrop && !crop.m_52307_(brokenState)) {
            return;
        }

        if (!isCropAllowed(brokenState)) {
            return;
        }

        Item requiredSeed = getRequiredSeed(level, pos, brokenState);
        if (requiredSeed == null) {
            return;
        }

        ItemStack seedStack = findSeedStack(player, requiredSeed);
        if (seedStack.m_41619_()) {
            return;
        }

        BlockState replantedState = crop.m_49966_();
        if (!replantedState.m_60710_(level, pos)) {
            return;
        }

        // Decided before the block changes; it is false when the config turns it off or when the
        // player's f_35937_ flag is set.
        boolean consumeSeed = Config.consumeSeed && !player.m_150110_().f_35937_;
        // Nothing is cancelled unless m_7731_ reports success, so a failed placement leaves the
        // normal break to proceed.
        if (!level.m_7731_(pos, replantedState, 3)) {
            return;
        }
        // Cancelling stops the normal break, which is why the drops below are produced here by
        // hand.
        event.setCanceled(true);

        protect(level, pos);

        if (consumeSeed) {
            seedStack.m_41774_(1);
            player.m_150109_().m_6596_();
        }

        // Drops are computed from the broken state and the main-hand item, so the yield matches
        // the crop as it was before the replant.
        List<ItemStack> drops = Block.m_49874_(brokenState, level, pos, level.m_7702_(pos), player, player.m_21205_());
        for (ItemStack drop : drops) {
            if (!drop.m_41619_()) {
                Block.m_49840_(level, pos, drop);
            }
        }

        if (Config.playFeedbackSound) {
            level.m_5594_(null, pos, SoundEvents.f_11839_, SoundSource.BLOCKS, 1.0f, 1.0f);
        }
    }

    /**
     * With WHITELIST a crop passes if its registry ID or any of its tags is listed, so empty lists
     * allow nothing. With BLACKLIST it passes only if neither matches, so empty lists allow
     * everything. Example: BLACKLIST with minecraft:wheat in cropBlacklistBlocks refuses wheat and
     * accepts every other crop.
     */
    private static boolean isCropAllowed(BlockState state) {
        ResourceLocation blockId = BuiltInRegistries.f_256975_.m_7981_(state.m_60734_());

        return switch (Config.cropFilterMode) {
            case OFF -> true;
            case WHITELIST -> Config.cropWhitelistBlocks.contains(blockId) || matchesAnyTag(state, Config.cropWhitelistTags);
            case BLACKLIST -> !Config.cropBlacklistBlocks.contains(blockId) && !matchesAnyTag(state, Config.cropBlacklistTags);
        };
    }

    /**
     * Stops at the first tag the state matches; an empty tag set gives false.
     */
    private static boolean matchesAnyTag(BlockState state, Iterable<TagKey<Block>> tags) {
        for (TagKey<Block> tag : tags) {
            if (state.m_204336_(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the item of the block's own m_7397_ stack unless that stack reports m_41619_; otherwise
     * it falls back to VANILLA_FALLBACK_SEEDS, giving null for unlisted blocks.
     */
    private static Item getRequiredSeed(ServerLevel level, BlockPos pos, BlockState state) {
        ItemStack picked = state.m_60734_().m_7397_(level, pos, state);
        if (!picked.m_41619_()) {
            return picked.m_41720_();
        }

        return VANILLA_FALLBACK_SEEDS.get(state.m_60734_());
    }

    private void protect(ServerLevel level, BlockPos pos) {
        // The key pairs the dimension with the position, so the same coordinates in two dimensions
        // are protected separately.
        protectedCrops.put(new ProtectedCropPos(level.m_46472_(), pos.m_7949_()), System.currentTimeMillis() + REPLANT_IMMUNITY_MS);
    }

    private boolean isProtected(ServerLevel level, BlockPos pos) {
        Long expiresAt = protectedCrops.get(new ProtectedCropPos(level.m_46472_(), pos));
        // The comparison is strict, so at exactly expiresAt the spot is no longer protected; this
        // matches the <= removal in cleanupExpiredProtection.
        return expiresAt != null && expiresAt > System.currentTimeMillis();
    }

    private void cleanupExpiredProtection() {
        long now = System.currentTimeMillis();
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // map.
        Iterator<Map.Entry<ProtectedCropPos, Long>> iterator = protectedCrops.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue() <= now) {
                iterator.remove();
            }
        }
    }

    /**
     * Checks the offhand, then the main hand, then every inventory slot except index f_35977_. The
     * first matching stack whose m_41619_ is false wins, and ItemStack.f_41583_ is returned when
     * none matches.
     */
    private static ItemStack findSeedStack(ServerPlayer player, Item requiredSeed) {
        ItemStack offhand = player.m_21206_();
        if (!offhand.m_41619_() && offhand.m_150930_(requiredSeed)) {
            return offhand;
        }

        ItemStack mainhand = player.m_21205_();
        if (!mainhand.m_41619_() && mainhand.m_150930_(requiredSeed)) {
            return mainhand;
        }

        Inventory inventory = player.m_150109_();
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            if (slot == inventory.f_35977_) {
                continue;
            }

            ItemStack stack = inventory.m_8020_(slot);
            if (!stack.m_41619_() && stack.m_150930_(requiredSeed)) {
                return stack;
            }
        }

        return ItemStack.f_41583_;
    }

    /**
     * Record equality over both components lets a freshly built key find the entry stored by
     * protect.
     */
    private record ProtectedCropPos(ResourceKey<Level> dimension, BlockPos pos) {
    }
}
