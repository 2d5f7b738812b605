// Stand-in for Minecraft's CropBlock (Fabric: class_2302): ages 0 to its max age, in the tag minecraft:crops.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.class_2302;
import net.minecraft.class_2680;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block implements class_2302 {
    private final int maxAge;
    private final Item seed;
    private final Item produce;

    public CropBlock(String id, int maxAge, Item seed, Item produce) {
        // Each crop joins minecraft:crops here, while in Minecraft the data pack's tag files
        // decide that.
        super(id, TagKey.m_203882_(Registries.f_256747_, ResourceLocation.m_135820_("crops")));
        this.maxAge = maxAge;
        this.seed = seed;
        this.produce = produce;
    }

    public boolean m_52307_(BlockState state) {
        return state.age() >= maxAge;
    }

    public boolean method_9825(class_2680 state) {
        return m_52307_((BlockState) state);
    }

    @Override
    public ItemStack m_7397_(Level level, BlockPos pos, BlockState state) {
        return new ItemStack(seed, 1);
    }

    @Override
    protected List<ItemStack> drops(BlockState state) {
        // The counts are fixed here, while Minecraft's loot tables add random extra drops.
        if (m_52307_(state)) {
            return List.of(new ItemStack(produce, 1), new ItemStack(seed, 1));
        }
        return List.of(new ItemStack(seed, 1));
    }
}
