// Game stand-in.
package net.minecraft;

public enum class_2246 {
	field_10124, field_10398, field_10316;

	/**
	 * Block and state are one value here.
	 */
	public class_2246 method_9564() { return this; }
	public boolean method_27852(class_2246 block) { return this == block; }
}
