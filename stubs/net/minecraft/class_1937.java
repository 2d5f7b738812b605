// Stand-in for Minecraft's Level under its Fabric name.
package net.minecraft;

import net.minecraft.sounds.SoundEvents.SoundEvent;

public interface class_1937 {
    class_5321<class_1937> method_27983();

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    void method_8396(class_1657 player, class_2338 pos, SoundEvent sound, class_3419 source, float volume, float pitch);
}
