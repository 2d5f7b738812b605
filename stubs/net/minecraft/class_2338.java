// Stand-in for Minecraft's BlockPos under its Fabric name.
package net.minecraft;

public interface class_2338 {
    class_2338 method_10062();
}
