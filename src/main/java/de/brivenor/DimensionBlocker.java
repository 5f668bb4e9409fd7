/*
 * Keeps two flags, blockEnd and blockNether, loaded from and saved to config/blockdimensions.json,
 * and enforces them through hooks registered in onInitialize. Two commands each set one flag and
 * persist it at once. A use-block callback, skipped when method_8608 is true, first lets
 * tryBlockEnderEye cancel the use, otherwise records the held item per player in
 * fireChargeTracker. At the start of each server tick, when blockNether is set,
 * checkAndDestroyPortal clears matching blocks around every player and may refund the item
 * recorded by that earlier callback.
 */
package de.brivenor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_11560;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

public class DimensionBlocker implements ModInitializer {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * Relative path, so it resolves against the process working directory.
	 */
	private static final File CONFIG_FILE = new File("config/blockdimensions.json");

	/**
	 * Shared by the commands, the hooks and the config code; both stay false until loadConfig or a
	 * command changes them.
	 */
	public static boolean blockEnd = false;
	public static boolean blockNether = false;

	/**
	 * Snapshot of one item use; timestamp is milliseconds and is compared against a 1000 ms window
	 * in checkAndDestroyPortal.
	 */
	private static class FireChargeUse {
		public class_1799 stack;
		public class_1268 hand;
		public long timestamp;
		public FireChargeUse(class_1799 stack, class_1268 hand) {
			this.stack = stack.method_7972();
			this.hand = hand;
			this.timestamp = System.currentTimeMillis();
		}
	}

	/**
	 * Holds at most one entry per player: a new use replaces it, using another item removes it,
	 * and a portal refund clears it.
	 */
	private final Map<class_3222, FireChargeUse> fireChargeTracker = new HashMap<>();

	@Override
	public void onInitialize() {
		System.out.println("DimensionBlocker loaded (1.21.9)");

		loadConfig();

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			registerCommands(dispatcher);
		});

		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			if (!world.method_8608()) {
				var result = tryBlockEnderEye(player, world, hand, hitResult);
				// A result other than field_5811 returns at once, so no tracking happens for a
				// cancelled use.
				if (result != class_1269.field_5811) return result;
				trackFireCharge(player, hand);
			}
			return class_1269.field_5811;
		});

		ServerTickEvents.START_SERVER_TICK.register(server -> {
			for (class_3222 player : server.method_3760().method_14571()) {
				if (blockNether) checkAndDestroyPortal(player);
			}
		});
	}

	// --- Command Registration ---
	private void registerCommands(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("blocknether")
				.requires(src -> {
					// Sources with a player pass only if method_14569 accepts that player's
					// profile; sources without a player always pass.
					if (src.method_44023() != null) {
						var profile = src.method_44023().method_7334();
						class_11560 nameAndId = new class_11560(profile);
						return src.method_9211().method_3760().method_14569(nameAndId);
					}
					return true;
				})
				.then(class_2170.method_9244("enabled", BoolArgumentType.bool())
						.executes(ctx -> {
							blockNether = BoolArgumentType.getBool(ctx, "enabled");
							// The flag changes first and is saved before feedback, so the file
							// matches the reported status.
							saveConfig();
							ctx.getSource().method_9226(() -> class_2561.method_43470("Nether block status: " + blockNether), true);
							return 1;
						})
				)
		);

		dispatcher.register(class_2170.method_9247("blockend")
				.requires(src -> {
					if (src.method_44023() != null) {
						var profile = src.method_44023().method_7334();
						class_11560 nameAndId = new class_11560(profile);
						return src.method_9211().method_3760().method_14569(nameAndId);
					}
					return true;
				})
				.then(class_2170.method_9244("enabled", BoolArgumentType.bool())
						.executes(ctx -> {
							blockEnd = BoolArgumentType.getBool(ctx, "enabled");
							saveConfig();
							ctx.getSource().method_9226(() -> class_2561.method_43470("End portal block status: " + blockEnd), true);
							return 1;
						})
				)
		);
	}

	// --- End Portal logic ---
	private class_1269 tryBlockEnderEye(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
		var pos = hit.method_17777();
		var stackInHand = player.method_5998(hand);
		// All three checks must hold; with blockEnd false the use is never cancelled here.
		if (stackInHand.method_31574(class_1802.field_8449)
				&& world.method_8320(pos).method_27852(class_2246.field_10398)
				&& blockEnd) {
			player.method_7353(class_2561.method_43470("The End Portal is not enabled!"), true);
			return class_1269.field_5814;
		}
		return class_1269.field_5811;
	}

	// --- Nether portal logic ---
	private void trackFireCharge(class_1657 player, class_1268 hand) {
		var stack = player.method_5998(hand);
		// Only class_3222 players are tracked; any other held item drops the old entry so a stale
		// use cannot be refunded.
		if (stack.method_31574(class_1802.field_8814) && player instanceof class_3222 serverPlayer) {
			fireChargeTracker.put(serverPlayer, new FireChargeUse(stack, hand));
		} else if (player instanceof class_3222 serverPlayer) {
			fireChargeTracker.remove(serverPlayer);
		}
	}

	private void checkAndDestroyPortal(class_3222 player) {
		var world = player.method_51469();
		var playerPos = player.method_24515();
		boolean portalFound = false;
		int radius = 5;

		// Radius 5 scans an 11 by 11 by 11 cube, 1331 positions per player on every tick.
		for (int x = -radius; x <= radius; x++) {
			for (int y = -radius; y <= radius; y++) {
				for (int z = -radius; z <= radius; z++) {
					var pos = playerPos.method_10069(x, y, z);
					if (world.method_8320(pos).method_27852(class_2246.field_10316)) {
						world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
						portalFound = true;
					}
				}
			}
		}

		if (portalFound) {
			player.method_7353(class_2561.method_43470("The Nether Portal is not enabled!"), true);

			var use = fireChargeTracker.get(player);
			boolean isSurvival = player.field_13974.method_14257() == class_1934.field_9215;
			// Give back a fire charge used within the last second
			if (use != null && isSurvival) {
				long now = System.currentTimeMillis();
				// Example: use at 1000 ms and tick at 1800 ms gives 800, so it refunds; at 2100 ms
				// the gap is 1100 and nothing is returned.
				if (now - use.timestamp <= 1000) {
					var stack = player.method_5998(use.hand);
					if (stack.method_31574(class_1802.field_8814)) {
						// After adding one, the stack is written back and the inventory and open
						// screen handler are notified so the client sees the count.
						stack.method_7933(1);
						player.method_6122(use.hand, stack);
						player.method_31548().method_5431();
						if (player.field_7512 != null) {
							player.field_7512.method_7623();
						}
					}
				}
			}

			// Restore the durability point spent on a flint and steel
			var handStack = player.method_5998(use != null ? use.hand : class_1268.field_5808);
			if (handStack.method_31574(class_1802.field_8884) && isSurvival) {
				// Lowers the method_7919 value by one, for example 5 becomes 4.
				handStack.method_7974(handStack.method_7919() - 1);
				player.method_6122(use != null ? use.hand : class_1268.field_5808, handStack);
			}

			// Clearing the entry stops later ticks from refunding the same use again.
			fireChargeTracker.remove(player);
		}
	}

	// --- Config loading and saving ---
	private static void loadConfig() {
		// No file keeps the current flag values.
		if (!CONFIG_FILE.exists()) return;
		try (FileReader reader = new FileReader(CONFIG_FILE)) {
			ConfigData data = GSON.fromJson(reader, ConfigData.class);
			// Gson yields null when the file holds no JSON value, which also leaves the flags
			// unchanged.
			if (data != null) {
				blockEnd = data.blockEnd;
				blockNether = data.blockNether;
			}
		} catch (IOException | JsonSyntaxException | JsonIOException e) {
			// Failures are only logged; flags keep whatever values they had.
			System.err.println("Failed to load blockdimensions.json: " + e.getMessage());
		}
	}

	private static void saveConfig() {
		// The config directory must exist before FileWriter can create the file.
		if (!CONFIG_FILE.getParentFile().exists()) CONFIG_FILE.getParentFile().mkdirs();
		ConfigData data = new ConfigData();
		data.blockEnd = blockEnd;
		data.blockNether = blockNether;
		// The file is rewritten whole with both flags on every save.
		try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
			GSON.toJson(data, writer);
		} catch (IOException e) {
			System.err.println("Failed to save blockdimensions.json: " + e.getMessage());
		}
	}

	/**
	 * Field names become the JSON keys that loadConfig reads back.
	 */
	private static class ConfigData {
		boolean blockEnd = false;
		boolean blockNether = false;
	}
}
