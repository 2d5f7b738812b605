// Stand-in for Minecraft's BlockEntity (Fabric: class_2586): a type only, since crops have none.
package net.minecraft.world.level.block.entity;

import net.minecraft.class_2586;

public class BlockEntity implements class_2586 {
}
