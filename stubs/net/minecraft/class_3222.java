// Game stand-in.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
	public final class_3225 field_13974 = new class_3225();
	public final class_1937 world = new class_1937();

	public class_3222(GameProfile profile) { super(profile); }
	public class_1937 method_51469() { return world; }
	/**
	 * Always gives 0, 64, 0, wherever the player is.
	 */
	public class_2338 method_24515() { return new class_2338(0, 64, 0); }

	public static class class_3225 {
		public class_1934 mode = class_1934.field_9215;
		public class_1934 method_14257() { return mode; }
	}
}
