// Stand-in for Minecraft's Items: the crops' seeds and produce.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42404_ = new Item("minecraft:wheat_seeds");
    public static final Item f_42619_ = new Item("minecraft:carrot");
    public static final Item f_42620_ = new Item("minecraft:potato");
    public static final Item f_42733_ = new Item("minecraft:beetroot_seeds");
    public static final Item WHEAT = new Item("minecraft:wheat");
    public static final Item BEETROOT = new Item("minecraft:beetroot");
}
