// Stand-in for Minecraft's SoundEvents, with SoundEvent (Fabric: class_3417, class_3414).
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_11839_ = new SoundEvent("minecraft:item.crop.plant");

    public record SoundEvent(String id) {
    }
}
