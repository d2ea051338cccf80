// Stand-in for Minecraft's item, its settings and its tooltip context.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
	final class_1793 settings;

	public class_1792(class_1793 settings) { this.settings = settings; }

	public boolean method_7886(class_1799 stack) { return false; }

	public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> text, class_1836 type) {}

	@Override
	public String toString() { return settings.key.id().toString(); }

	public static class class_1793 {
		int maxCount = 64, maxDamage;
		class_5321<class_1792> key;

		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		/**
		 * Ignores both floats, unlike Minecraft, which makes them the pickaxe's attack attributes.
		 */
		public class_1793 method_66330(class_9886 material, float attackDamage, float attackSpeed) {
			maxDamage = material.durability();
			return method_7889(1);
		}
	}

	public interface class_9635 {}
}
