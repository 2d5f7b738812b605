// Stand-in for Minecraft's CropBlock under its Fabric name.
package net.minecraft;

public interface class_2302 extends class_2248 {
    boolean method_9825(class_2680 state);
}
