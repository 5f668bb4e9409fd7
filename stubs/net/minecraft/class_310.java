// Game stand-in.
package net.minecraft;

public enum class_310 {
	INSTANCE;

	public class_437 field_1755;

	public static class_310 method_1551() { return INSTANCE; }
	/**
	 * Only stores the screen; no init or removal hooks run.
	 */
	public void method_1507(class_437 screen) { field_1755 = screen; }
}
