// Stand-in for Minecraft's SoundSource (Fabric: class_3419).
package net.minecraft.sounds;

import net.minecraft.class_3419;

public enum SoundSource implements class_3419 {
    BLOCKS
}
