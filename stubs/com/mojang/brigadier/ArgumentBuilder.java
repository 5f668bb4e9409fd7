// Brigadier stand-in.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

/**
 * This class is concrete here, and a null type marks a literal; Brigadier's class is abstract.
 */
public class ArgumentBuilder<S> {
	final String name;
	final Function<String, ?> type;
	final List<ArgumentBuilder<S>> children = new ArrayList<>();
	Predicate<S> requirement = source -> true;
	ToIntFunction<CommandContext<S>> command;

	public ArgumentBuilder(String name, Function<String, ?> type) { this.name = name; this.type = type; }
	public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
	public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
}
