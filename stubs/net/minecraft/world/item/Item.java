// Stand-in for Minecraft's Item (Fabric: class_1792).
package net.minecraft.world.item;

import net.minecraft.class_1792;

public record Item(String id) implements class_1792 {
}
