// Loader and game stand-in.
package host;

import com.google.gson.*;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.lang.instrument.*;
import java.security.*;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Main extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	static final JsonObject MOD = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
	static final class_2338 FRAME = new class_2338(5, 68, -5);
	static final Map<IPropertyKey, Object> properties = new HashMap<>();
	static MinecraftServer server;
	static class_3222 player;
	static CommandDispatcher<class_2168> dispatcher;

	record Key(String name) implements IPropertyKey {}

	static {
		MixinBootstrap.init();
		MOD.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		var transformer = ((Main) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
				// Classes outside net/minecraft/ come back untransformed, so a mixin aimed at
				// another package would not apply here as it would under Fabric.
				return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(null, name.replace('/', '.'), bytes) : null;
			}
		});
	}

	static void start() throws Exception {
		CommandRegistrationCallback.EVENT.clear();
		ServerTickEvents.START_SERVER_TICK.clear();
		UseBlockCallback.EVENT.clear();
		// Only main entrypoints run, even though the Mixin side is CLIENT; Fabric Loader on a
		// client also runs client entrypoints.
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
		// Listeners get null registry access and environment, which Fabric always supplies with
		// real values.
		CommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null, null));
	}

	static class_1269 use(class_2338 pos) {
		for (var hand : class_1268.values()) {
			for (var listener : UseBlockCallback.EVENT) {
				var result = listener.interact(player, player.world, hand, new class_3965(pos));
				if (result != class_1269.field_5811) return result;
			}
			var stack = player.method_5998(hand);
			if (stack.method_31574(class_1802.field_8884)) stack.method_7974(stack.method_7919() + 1);
			else if (stack.method_31574(class_1802.field_8814)) stack.method_7933(-1);
			else continue;
			player.world.put(pos.method_10069(0, 1, 0), class_2246.field_10316);
			break;
		}
		return class_1269.field_5811;
	}

	static void run(String line) {
		try { dispatcher.execute(line, new class_2168(server, player)); } catch (IllegalArgumentException e) { System.out.println("Error: " + e.getMessage()); }
		// One tick-start event fires per command line, where the game fires it on every tick.
		ServerTickEvents.START_SERVER_TICK.forEach(listener -> listener.accept(server));
		System.out.println("Main hand: " + player.method_5998(class_1268.field_5808));
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Open screen: " + click(new class_442(), 46, 188));
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Main::run);
	}

	public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
	public String getName() { return "host"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual("host"); }
	public InputStream getResourceAsStream(String name) { return Main.class.getResourceAsStream("/" + name); }
	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
	public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
		var node = new ClassNode();
		new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
		return node;
	}
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
	public String getPropertyString(IPropertyKey key, String fallback) { return getProperty(key, fallback); }

	// An Object, so no screen class loads before the mixins apply.
	static String click(Object screen, int x, int y) {
		var open = (class_437) screen;
		class_310.method_1551().method_1507(open);
		open.method_25394(new class_332(), 0, 0, 0);
		open.method_25402(x, y);
		return class_310.method_1551().field_1755.field_22785.toString();
	}
}
