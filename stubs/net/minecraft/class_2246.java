// Stand-in for Minecraft's Blocks under its Fabric name.
package net.minecraft;

import net.minecraft.world.level.block.Blocks;

public interface class_2246 {
    class_2248 field_10293 = Blocks.f_50092_;
    class_2248 field_10609 = Blocks.f_50249_;
    class_2248 field_10247 = Blocks.f_50250_;
    class_2248 field_10341 = Blocks.f_50444_;
}
