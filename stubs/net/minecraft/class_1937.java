// Game stand-in.
package net.minecraft;

import java.util.HashMap;

public class class_1937 extends HashMap<class_2338, class_2246> {
	public boolean client;

	public boolean method_8608() { return client; }
	public class_2246 method_8320(class_2338 pos) { return getOrDefault(pos, class_2246.field_10124); }
	/**
	 * Flags are ignored and nothing is returned; the game uses the flags for block updates.
	 */
	public void method_8652(class_2338 pos, class_2246 state, int flags) { put(pos, state); }
}
