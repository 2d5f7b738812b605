// Stand-in for Forge's MinecraftForge.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public final class MinecraftForge {
    // Not final: a test's new game lays a new bus
    public static EventBus EVENT_BUS = new EventBus();
}
