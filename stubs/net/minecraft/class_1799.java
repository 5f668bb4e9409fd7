// Game stand-in.
package net.minecraft;

public class class_1799 {
	private final class_1802 item;
	private int count, damage;

	public class_1799(class_1802 item, int count) { this.item = item; this.count = count; }
	public class_1799 method_7972() { var copy = new class_1799(item, count); copy.damage = damage; return copy; }
	public boolean method_31574(class_1802 item) { return count > 0 && this.item == item; }
	public void method_7933(int n) { count += n; }
	public int method_7919() { return damage; }
	/**
	 * Any value is stored, with no clamping to the item's damage range as in the game.
	 */
	public void method_7974(int damage) { this.damage = damage; }
	public String toString() { return count < 1 ? "nothing" : count + " " + item + (damage > 0 ? ", damage " + damage : ""); }
}
