// Loader and game stand-in.
package host;

import com.google.gson.*;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
	static final JsonObject MOD = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
	static final class_2338 FRAME = new class_2338(1, 64, 0);
	static MinecraftServer server;
	static class_3222 player;
	static CommandDispatcher<class_2168> dispatcher;

	static void start() throws Exception {
		CommandRegistrationCallback.EVENT.clear();
		ServerTickEvents.START_SERVER_TICK.clear();
		UseBlockCallback.EVENT.clear();
		for (var entrypoint : MOD.getAsJsonObject("entrypoints").getAsJsonArray("main"))
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		player = new class_3222(new GameProfile());
		player.world.put(FRAME, class_2246.field_10398);
		server = new MinecraftServer(new class_3324(List.of(player), Set.of(new class_11560(player.method_7334()))));
		dispatcher = new CommandDispatcher<>();
		dispatcher.register(class_2170.method_9247("use").then(class_2170.method_9244("item", class_1802::valueOf).executes(context -> {
			player.method_6122(class_1268.field_5808, new class_1799((class_1802) context.arguments().get("item"), 64));
			return use(FRAME).ordinal();
		})));
		CommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null, null));
	}

	static class_1269 use(class_2338 pos) {
		for (var listener : UseBlockCallback.EVENT) {
			var result = listener.interact(player, player.world, class_1268.field_5808, new class_3965(pos));
			if (result != class_1269.field_5811) return result;
		}
		var stack = player.method_5998(class_1268.field_5808);
		if (stack.method_31574(class_1802.field_8884)) stack.method_7974(stack.method_7919() + 1);
		else if (stack.method_31574(class_1802.field_8814)) stack.method_7933(-1);
		else return class_1269.field_5811;
		player.world.put(pos.method_10069(0, 1, 0), class_2246.field_10316);
		return class_1269.field_5811;
	}

	static void run(String line) {
		try { dispatcher.execute(line, new class_2168(server, player)); } catch (IllegalArgumentException e) { System.out.println("Error: " + e.getMessage()); }
		ServerTickEvents.START_SERVER_TICK.forEach(listener -> listener.accept(server));
		System.out.println("Main hand: " + player.method_5998(class_1268.field_5808));
	}

	public static void main(String[] args) throws Exception {
		start();
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Main::run);
	}
}
