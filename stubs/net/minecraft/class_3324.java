// Game stand-in.
package net.minecraft;

import java.util.*;

public record class_3324(List<class_3222> method_14571, Set<class_11560> operators) {
	public boolean method_14569(class_11560 entry) { return operators.contains(entry); }
}
