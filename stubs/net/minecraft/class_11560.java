// Game stand-in.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_11560(GameProfile profile) {}
