// Stand-in for Minecraft's BlockState under its Fabric name.
package net.minecraft;

public interface class_2680 {
    class_2248 method_26204();

    boolean method_26184(class_1937 level, class_2338 pos);

    boolean method_26164(class_6862<class_2248> tag);
}
