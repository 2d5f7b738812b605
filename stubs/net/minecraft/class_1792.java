// Stand-in for Minecraft's Item under its Fabric name.
package net.minecraft;

public interface class_1792 {
}
