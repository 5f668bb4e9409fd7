// Brigadier stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;
import java.util.function.Function;

public class BoolArgumentType {
	/**
	 * Gives null on bad input, where Brigadier throws a syntax error instead.
	 */
	public static Function<String, Boolean> bool() { return word -> word.matches("true|false") ? Boolean.valueOf(word) : null; }
	public static boolean getBool(CommandContext<?> context, String name) { return (Boolean) context.arguments().get(name); }
}
