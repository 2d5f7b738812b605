// Stand-in for Minecraft's ServerLevel (Fabric: class_3218).
package net.minecraft.server.level;

import net.minecraft.class_3218;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level implements class_3218 {
}
