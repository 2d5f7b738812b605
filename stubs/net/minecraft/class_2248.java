// Stand-in for Minecraft's Block under its Fabric name.
package net.minecraft;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface class_2248 {
    class_2680 method_9564();

    class_1799 method_9574(class_1937 level, class_2338 pos, class_2680 state);

    static List<class_1799> method_9609(class_2680 state, class_3218 level, class_2338 pos, class_2586 blockEntity, class_1657 player, class_1799 tool) {
        return List.copyOf(Block.m_49874_((BlockState) state, (ServerLevel) level, (BlockPos) pos, (BlockEntity) blockEntity, (Player) player, (ItemStack) tool));
    }

    static void method_9577(class_1937 level, class_2338 pos, class_1799 stack) {
        Block.m_49840_((Level) level, (BlockPos) pos, (ItemStack) stack);
    }
}
