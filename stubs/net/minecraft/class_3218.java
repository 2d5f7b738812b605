// Stand-in for Minecraft's ServerLevel under its Fabric name.
package net.minecraft;

public interface class_3218 extends class_1937 {
}
