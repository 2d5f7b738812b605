// Stand-in for Minecraft's TagKey under its Fabric name.
package net.minecraft;

import net.minecraft.tags.TagKey;

public interface class_6862<T> {
    static <T> class_6862<T> method_40092(class_5321<T> registry, class_2960 id) {
        return new TagKey<>(registry, id);
    }
}
