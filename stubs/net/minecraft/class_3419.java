// Stand-in for Minecraft's SoundSource under its Fabric name.
package net.minecraft;

import net.minecraft.sounds.SoundSource;

public interface class_3419 {
    class_3419 field_15245 = SoundSource.BLOCKS;
}
