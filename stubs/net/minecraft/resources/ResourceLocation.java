// Stand-in for Minecraft's ResourceLocation (Fabric: class_2960), an id `namespace:path`.
package net.minecraft.resources;

import net.minecraft.class_2960;

public record ResourceLocation(String namespace, String path) implements class_2960 {
    // Null when the namespace or the path holds a char that ids don't allow
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_.\\-/]*")) {
            return null;
        }
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
