// Stand-in for Minecraft's Registries: the block registry's key.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

public final class Registries {
    public static final ResourceKey<Block> f_256747_ = new ResourceKey<>("root", "minecraft:block");
}
