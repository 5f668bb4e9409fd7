// Game stand-in.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 method_44023) {
	/**
	 * The broadcast flag is ignored here.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcast) {
		if (method_44023 != null) method_44023.method_7353(feedback.get(), false);
		else System.out.println(feedback.get());
	}
}
