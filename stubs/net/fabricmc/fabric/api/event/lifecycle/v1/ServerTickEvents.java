// Fabric API stand-in.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public interface ServerTickEvents {
	/**
	 * Fabric uses its own StartTick listener type here, not Consumer.
	 */
	Event<Consumer<MinecraftServer>> START_SERVER_TICK = new Event<>();
}
