// Stand-in for Minecraft's SoundEvents under its Fabric name.
package net.minecraft;

import net.minecraft.sounds.SoundEvents;

public interface class_3417 {
    SoundEvents.SoundEvent field_17611 = SoundEvents.f_11839_;
}
