// Stand-in for Minecraft's ResourceKey (Fabric: class_5321): a registry name and an id.
package net.minecraft.resources;

import net.minecraft.class_5321;

public record ResourceKey<T>(String registry, String id) implements class_5321<T> {
}
