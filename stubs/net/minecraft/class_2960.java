// Stand-in for Minecraft's ResourceLocation under its Fabric name.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public interface class_2960 {
    static class_2960 method_12829(String id) {
        return ResourceLocation.m_135820_(id);
    }
}
