// Game stand-in.
package net.minecraft;

import java.awt.Rectangle;
import java.util.function.Consumer;

public class class_4185 extends Rectangle implements class_364, class_4068 {
	private final Consumer<class_4185> onPress;

	private class_4185(Consumer<class_4185> onPress) { this.onPress = onPress; }
	/**
	 * The label text is discarded; only the press action is kept.
	 */
	public static class_4185 method_46430(class_2561 text, Consumer<class_4185> onPress) { return new class_4185(onPress); }
	public class_4185 method_46434(int x, int y, int width, int height) { setBounds(x, y, width, height); return this; }
	public class_4185 method_46431() { return this; }
	public void method_25402(double x, double y) { if (contains(x, y)) onPress.accept(this); }
}
