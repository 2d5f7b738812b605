// Stand-in for Minecraft's BlockEntity under its Fabric name.
package net.minecraft;

public interface class_2586 {
}
