// Stand-in for Minecraft's ServerPlayer (Fabric: class_3222), with the host's part of breaking a block.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_3222;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player implements class_3222 {
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level) {
        this.level = level;
    }

    // Asks the mod (Forge: BreakEvent; Fabric: BEFORE); if the break goes on, the block turns to air and drops.
    public boolean breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        boolean goesOn = !MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, this))
            && PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, this, pos, state, level.m_7702_(pos));
        if (goesOn) {
            level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
            for (ItemStack drop : Block.m_49874_(state, level, pos, null, this, m_21205_())) {
                Block.m_49840_(level, pos, drop);
            }
        }
        return goesOn;
    }
}
