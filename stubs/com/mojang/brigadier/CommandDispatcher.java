// Brigadier stand-in.
package com.mojang.brigadier;

import java.util.HashMap;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

	public void register(ArgumentBuilder<S> node) { root.then(node); }

	/**
	 * Throws IllegalArgumentException where Brigadier's execute throws CommandSyntaxException.
	 */
	public int execute(String line, S source) {
		var context = new CommandContext<>(source, new HashMap<>());
		var node = root;
		for (String word : line.split(" ")) {
			node = node.children.stream().filter(child -> (child.type != null || word.equals(child.name)) && child.requirement.test(source))
					.findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown command: " + line));
			context.arguments().put(node.name, node.type == null ? word : node.type.apply(word));
		}
		if (node.command == null || context.arguments().containsValue(null)) throw new IllegalArgumentException("Invalid command: " + line);
		return node.command.applyAsInt(context);
	}
}
