// Stand-in for Minecraft's item stack.
package net.minecraft;

public class class_1799 {
	private final class_1792 item;
	private int count, damage;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	/**
	 * Checks count only; Minecraft also treats an air stack as empty.
	 */
	public boolean method_7960() { return count <= 0; }

	public boolean method_31574(class_1792 other) { return item == other; }

	public int method_7947() { return count; }

	public void method_7939(int count) { this.count = count; }

	public int method_7914() { return item.settings.maxCount; }

	public int getDamage() { return damage; }

	public void method_61653(int amount, class_3222 player) {
		if (item.settings.maxDamage > 0 && (damage += amount) >= item.settings.maxDamage) count = 0;
	}

	@Override
	public String toString() { return count + " " + item; }
}
