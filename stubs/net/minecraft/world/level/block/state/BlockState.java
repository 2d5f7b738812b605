// Stand-in for Minecraft's BlockState (Fabric: class_2680): a block and an age.
package net.minecraft.world.level.block.state;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_6862;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;

public record BlockState(Block block, int age) implements class_2680 {
    public Block m_60734_() {
        return block;
    }

    public Block method_26204() {
        return block;
    }

    // A crop stands only on farmland right below it
    public boolean m_60710_(Level level, BlockPos pos) {
        // Light is ignored here, while Minecraft's CropBlock also needs enough light or open sky.
        return !(block instanceof CropBlock) || level.m_8055_(new BlockPos(pos.x(), pos.y() - 1, pos.z())).block() == Blocks.FARMLAND;
    }

    public boolean method_26184(class_1937 level, class_2338 pos) {
        return m_60710_((Level) level, (BlockPos) pos);
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return block.tags.contains(tag);
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return block.tags.contains(tag);
    }
}
