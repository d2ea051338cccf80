// Stand-in for Minecraft's block.
package net.minecraft;

import java.util.List;

public record class_2248(String method_63499, class_1792 drop, int dropCount) {
	/**
	 * Ignores the tool and loot tables, unlike Minecraft.
	 */
	public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_3222 player, class_1799 tool) {
		class_2248 block = state.method_26204();
		return List.of(new class_1799(block.drop, block.dropCount));
	}

	public static void method_9577(class_3218 world, class_2338 pos, class_1799 stack) {
		world.drops.add(stack);
	}
}
