// Stand-in for Minecraft's ItemStack under its Fabric name.
package net.minecraft;

import net.minecraft.world.item.ItemStack;

public interface class_1799 {
    class_1799 field_8037 = ItemStack.f_41583_;

    boolean method_7960();

    class_1792 method_7909();

    void method_7934(int amount);

    boolean method_31574(class_1792 item);
}
