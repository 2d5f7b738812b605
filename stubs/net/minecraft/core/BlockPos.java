// Stand-in for Minecraft's BlockPos (Fabric: class_2338).
package net.minecraft.core;

import net.minecraft.class_2338;

public record BlockPos(int x, int y, int z) implements class_2338 {
    public BlockPos m_7949_() {
        return this;
    }

    public BlockPos method_10062() {
        return this;
    }
}
