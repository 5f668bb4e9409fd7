// Game stand-in.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.*;

public class class_1657 {
	private final GameProfile profile;
	private final class_1799[] hands = {new class_1799(null, 0), new class_1799(null, 0)};
	public class_1703 field_7512 = new class_1703();
	public final List<String> messages = new ArrayList<>();

	public class_1657(GameProfile profile) { this.profile = profile; }
	public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
	public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
	public GameProfile method_7334() { return profile; }
	public class_1661 method_31548() { return new class_1661(); }
	/**
	 * The overlay flag is ignored; the text only goes to the messages list and standard output.
	 */
	public void method_7353(class_2561 text, boolean overlay) { messages.add(text.toString()); System.out.println(text); }

	public static class class_1661 {
		public void method_5431() {}
	}

	public static class class_1703 {
		public void method_7623() {}
	}
}
