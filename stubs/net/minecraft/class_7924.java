// Stand-in for Minecraft's Registries under its Fabric name.
package net.minecraft;

import net.minecraft.resources.ResourceKey;

public interface class_7924 {
    class_5321<class_2248> field_41254 = new ResourceKey<>("root", "minecraft:block");
}
