// Stand-in for Minecraft's Inventory under its Fabric name.
package net.minecraft;

public abstract class class_1661 {
    // Selected slot; stays 0 like f_35977_
    public int field_7545;

    public abstract int method_5439();

    public abstract class_1799 method_5438(int slot);

    public abstract void method_5431();
}
