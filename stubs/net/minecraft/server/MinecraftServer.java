// Game stand-in.
package net.minecraft.server;

import net.minecraft.class_3324;

/**
 * The game's MinecraftServer is an abstract class, not a record.
 */
public record MinecraftServer(class_3324 method_3760) {}
