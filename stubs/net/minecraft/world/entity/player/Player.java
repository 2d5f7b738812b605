// Stand-in for Minecraft's Player (Fabric: class_1657): inventory, offhand and abilities.
package net.minecraft.world.entity.player;

import net.minecraft.class_1657;
import net.minecraft.world.item.ItemStack;

public class Player implements class_1657 {
    private final Inventory inventory = new Inventory();
    /**
     * The offhand is a plain field here, while in Minecraft the offhand item sits in the
     * inventory's offhand slot.
     */
    public ItemStack offhand = ItemStack.f_41583_;
    private final Abilities abilities = new Abilities();

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemStack m_21205_() {
        return inventory.m_8020_(inventory.f_35977_);
    }

    public ItemStack m_21206_() {
        return offhand;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public Inventory method_31548() {
        return inventory;
    }

    public ItemStack method_6047() {
        return m_21205_();
    }

    public ItemStack method_6079() {
        return m_21206_();
    }

    public boolean method_7337() {
        return abilities.f_35937_;
    }

    public static class Abilities {
        // Instabuild: the player is in creative mode
        public boolean f_35937_;
    }
}
