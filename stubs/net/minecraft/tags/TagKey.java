// Stand-in for Minecraft's TagKey (Fabric: class_6862).
package net.minecraft.tags;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(class_5321<T> registry, class_2960 location) implements class_6862<T> {
    public static <T> TagKey<T> m_203882_(ResourceKey<T> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }
}
