// Stand-in for Minecraft's block-breaking manager of a server player.
package net.minecraft;

public class class_3225 {
	protected class_3222 field_14008;
	protected class_3218 field_14007;

	public class_3225(class_3218 world, class_3222 player) {
		field_14007 = world;
		field_14008 = player;
	}

	public boolean tryBreakBlock(class_2338 pos) {
		return field_14007.method_8651(pos, !field_14008.method_68878(), field_14008);
	}
}
