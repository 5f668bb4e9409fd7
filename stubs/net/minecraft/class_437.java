// Game stand-in.
package net.minecraft;

import java.util.*;

public class class_437 {
	public final class_2561 field_22785;
	public int field_22789 = 320, field_22790 = 240;
	private final List<class_4068> field_33816 = new ArrayList<>();
	private final List<class_364> field_22786 = new ArrayList<>();
	private final List<Object> field_33815 = new ArrayList<>();

	protected class_437(class_2561 title) { field_22785 = title; }
	public List<class_364> method_25396() { return field_22786; }
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
	/**
	 * Every child gets the click, whereas the game stops at the first child that handles it.
	 */
	public void method_25402(double x, double y) { field_22786.forEach(child -> child.method_25402(x, y)); }
}
