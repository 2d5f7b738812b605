// Stand-in for Minecraft's ServerPlayer under its Fabric name.
package net.minecraft;

public interface class_3222 extends class_1657 {
}
