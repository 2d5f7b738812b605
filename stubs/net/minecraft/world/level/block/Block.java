// Stand-in for Minecraft's Block (Fabric: class_2248): an id, its tags, and what it drops.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements class_2248 {
    public final ResourceLocation id;
    public final Set<TagKey<Block>> tags;

    @SafeVarargs
    public Block(String id, TagKey<Block>... tags) {
        this.id = ResourceLocation.m_135820_(id);
        this.tags = Set.of(tags);
    }

    public BlockState m_49966_() {
        return new BlockState(this, 0);
    }

    public BlockState method_9564() {
        return m_49966_();
    }

    // The stack a player picks from this block
    public ItemStack m_7397_(Level level, BlockPos pos, BlockState state) {
        // Always empty here; Minecraft gives a stack of the block's own item.
        return ItemStack.f_41583_;
    }

    public ItemStack method_9574(class_1937 level, class_2338 pos, class_2680 state) {
        return m_7397_((Level) level, (BlockPos) pos, (BlockState) state);
    }

    protected List<ItemStack> drops(BlockState state) {
        return List.of();
    }

    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Player player, ItemStack tool) {
        // The level, position, block entity, player and tool are ignored here; Minecraft's loot
        // tables can use them.
        return state.m_60734_().drops(state);
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Only recorded here; Minecraft spawns an item entity.
        level.drops.add(stack);
    }
}
