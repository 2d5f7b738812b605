// Stand-in for Minecraft's ResourceKey under its Fabric name.
package net.minecraft;

public interface class_5321<T> {
}
