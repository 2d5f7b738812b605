// Stand-in for Minecraft's Player under its Fabric name.
package net.minecraft;

public interface class_1657 {
    class_1661 method_31548();

    class_1799 method_6047();

    class_1799 method_6079();

    // Creative mode
    boolean method_7337();
}
