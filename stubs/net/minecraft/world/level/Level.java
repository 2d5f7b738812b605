// Stand-in for Minecraft's Level (Fabric: class_1937): block states by position, and the drops and sounds kept.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements class_1937 {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    // The overworld's key, under either naming
    public <T> ResourceKey<T> m_46472_() {
        return new ResourceKey<>("dimension", "minecraft:overworld");
    }

    public ResourceKey<class_1937> method_27983() {
        return m_46472_();
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    public boolean m_46749_(BlockPos pos) {
        // Only the height is checked here; Minecraft also bounds x and z.
        return pos.y() >= -64 && pos.y() <= 319;
    }

    // False when that very state already stands there
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_8055_(pos).equals(state)) {
            return false;
        }
        // Flags are ignored and no neighbours are updated here, unlike Minecraft.
        blocks.put(pos, state);
        return true;
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return m_7731_((BlockPos) pos, (BlockState) state, flags);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        // Always null here; Minecraft returns the block entity at that position when there is one.
        return null;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_8396(class_1657 player, class_2338 pos, SoundEvent sound, class_3419 source, float volume, float pitch) {
        m_5594_((Player) player, (BlockPos) pos, sound, (SoundSource) source, volume, pitch);
    }
}
