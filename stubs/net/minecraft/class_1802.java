// Game stand-in.
package net.minecraft;

public enum class_1802 { field_8449, field_8814, field_8884 }
