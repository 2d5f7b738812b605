// Stand-in for Minecraft's Blocks: four crops, farmland and air.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;

public final class Blocks {
    public static final CropBlock f_50092_ = new CropBlock("minecraft:wheat", 7, Items.f_42404_, Items.WHEAT);
    public static final CropBlock f_50249_ = new CropBlock("minecraft:carrots", 7, Items.f_42619_, Items.f_42619_);
    public static final CropBlock f_50250_ = new CropBlock("minecraft:potatoes", 7, Items.f_42620_, Items.f_42620_);
    public static final CropBlock f_50444_ = new CropBlock("minecraft:beetroots", 3, Items.f_42733_, Items.BEETROOT);
    public static final Block FARMLAND = new Block("minecraft:farmland");
    public static final Block AIR = new Block("minecraft:air");
}
