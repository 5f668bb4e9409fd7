// Game stand-in.
package net.minecraft;

public interface class_364 {
	void method_25402(double x, double y);
}
