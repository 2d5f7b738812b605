// Stand-in for Minecraft's Items under its Fabric name.
package net.minecraft;

import net.minecraft.world.item.Items;

public interface class_1802 {
    class_1792 field_8317 = Items.f_42404_;
    class_1792 field_8179 = Items.f_42619_;
    class_1792 field_8567 = Items.f_42620_;
    class_1792 field_8309 = Items.f_42733_;
}
