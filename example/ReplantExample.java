// The example: `forge|fabric [game dir]` (default run) loads the mod under that loader, lays a mature wheat, a mature
// carrots and a young potatoes on farmland, breaks each and the wheat once more, and prints what each break did.
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;

public class ReplantExample {
    public static void main(String[] args) throws Exception {
        // The loader name in args[0] is required; the game directory falls back to run when only
        // the loader is given.
        Path gameDir = Path.of(args.length > 1 ? args[1] : "run");
        // Any first argument other than forge selects Fabric, and loading runs the mod's setup, so
        // it has to come before any break below.
        if (args[0].equals("forge")) {
            ModLoader.load(gameDir);
        } else {
            FabricLoader.load(gameDir);
        }
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        // The seed stack sits in inventory slot 5 and is kept by reference, so the count printed
        // after each break shows any change made to it.
        ItemStack seeds = player.m_150109_().items[5] = new ItemStack(Items.f_42404_, 10);
        player.offhand = new ItemStack(Items.f_42619_, 3);
        BlockState[] crops = {new BlockState(Blocks.f_50092_, 7), new BlockState(Blocks.f_50249_, 7), new BlockState(Blocks.f_50250_, 2)};
        // Crop x goes at (x, 64, 0) over farmland at y 63, so x 0, 1 and 2 get ages 7, 7 and 2.
        for (int x = 0; x < crops.length; x++) {
            level.blocks.put(new BlockPos(x, 63, 0), Blocks.FARMLAND.m_49966_());
            level.blocks.put(new BlockPos(x, 64, 0), crops[x]);
        }

        // Position 0 is broken a second time to show how a break treats what the first break left
        // there.
        for (int x : new int[] {0, 1, 2, 0}) {
            BlockPos pos = new BlockPos(x, 64, 0);
            // Read before breaking, because a break that goes on rewrites this position.
            BlockState before = level.m_8055_(pos);
            // False when a Forge listener cancels or a Fabric listener refuses; the block then
            // stays as it was.
            boolean broken = player.breakBlock(pos);
            BlockState now = level.m_8055_(pos);
            System.out.printf("%s age %d: %s; now %s age %d; wheat seeds %d, carrots %d; drops %s; sounds %s%n",
                before.block().id, before.age(), broken ? "broken" : "canceled", now.block().id, now.age(),
                seeds.count(), player.offhand.count(), level.drops, level.sounds);
            // The level's drop and sound lists grow across breaks, so clearing them keeps each
            // printed line to one break.
            level.drops.clear();
            level.sounds.clear();
        }
    }
}
