// Stand-in for Minecraft's server world.
package net.minecraft;

import java.util.*;

public class class_3218 {
	private static final class_2680 AIR = new class_2680(new class_2248("air", null, 0));
	public final Map<class_2338, class_2680> states = new HashMap<>();
	public final List<class_1799> drops = new ArrayList<>();

	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, AIR); }

	/**
	 * Always null here; Minecraft returns any block entity at the position.
	 */
	public class_2586 method_8321(class_2338 pos) { return null; }

	public boolean method_8651(class_2338 pos, boolean drop, class_3222 breaker) {
		class_2680 state = states.remove(pos);
		if (state == null) return false;
		if (drop) class_2248.method_9609(state, this, pos, null, breaker, null).forEach(stack -> class_2248.method_9577(this, pos, stack));
		return true;
	}
}
