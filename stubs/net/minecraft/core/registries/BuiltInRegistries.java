// Stand-in for Minecraft's BuiltInRegistries: the block registry, which knows each block's id.
package net.minecraft.core.registries;

import net.minecraft.class_2248;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final BlockRegistry f_256975_ = new BlockRegistry();

    // Fabric: class_7923.field_41175
    public static final class BlockRegistry {
        public ResourceLocation m_7981_(Block block) {
            return block.id;
        }

        public ResourceLocation method_10221(class_2248 block) {
            return m_7981_((Block) block);
        }
    }
}
