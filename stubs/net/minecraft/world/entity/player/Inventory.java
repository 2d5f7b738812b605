// Stand-in for Minecraft's Inventory (Fabric: class_1661): 36 slots and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.class_1661;
import net.minecraft.world.item.ItemStack;

public class Inventory extends class_1661 {
    public final ItemStack[] items = new ItemStack[36];
    // Selected slot; stays 0 like field_7545
    public int f_35977_;

    public Inventory() {
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public int m_6643_() {
        return items.length;
    }

    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    // Marks it changed: no client here to sync
    public void m_6596_() {
    }

    @Override
    public int method_5439() {
        return m_6643_();
    }

    @Override
    public ItemStack method_5438(int slot) {
        return m_8020_(slot);
    }

    @Override
    public void method_5431() {
        m_6596_();
    }
}
