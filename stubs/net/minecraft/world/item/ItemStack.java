// Stand-in for Minecraft's ItemStack (Fabric: class_1799): an item and a count.
package net.minecraft.world.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class ItemStack implements class_1799 {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public int count() {
        return count;
    }

    public boolean m_41619_() {
        return this == f_41583_ || count <= 0;
    }

    public Item m_41720_() {
        return item;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public boolean m_150930_(Item other) {
        return other.equals(item);
    }

    public boolean method_7960() {
        return m_41619_();
    }

    public Item method_7909() {
        return item;
    }

    public void method_7934(int amount) {
        m_41774_(amount);
    }

    public boolean method_31574(class_1792 other) {
        return m_150930_((Item) other);
    }

    @Override
    public String toString() {
        // The empty stack has a null item here, so this throws for it, while Minecraft prints it
        // as air.
        return count + " " + item.id();
    }
}
