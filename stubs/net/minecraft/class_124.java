// Stand-in for Minecraft's text formatting: light purple, gray and gold.
package net.minecraft;

public enum class_124 { field_1076, field_1080, field_1065 }
