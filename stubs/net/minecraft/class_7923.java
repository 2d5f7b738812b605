// Stand-in for Minecraft's BuiltInRegistries under its Fabric name.
package net.minecraft;

import net.minecraft.core.registries.BuiltInRegistries;

public interface class_7923 {
    BuiltInRegistries.BlockRegistry field_41175 = BuiltInRegistries.f_256975_;
}
