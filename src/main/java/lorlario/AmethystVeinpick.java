/*
 * Sets up the mod when the loader calls onInitialize. It builds an identifier and key, creates an
 * AmethystVeinpickItem through registerItem, and stores the result in a shared static field. It
 * then adds that object to the entries of class_7706.field_41060. The field is set only here, and
 * the vein-mining mixin compares held stacks against it.
 */
package lorlario;

import lorlario.item.AmethystVeinpickItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmethystVeinpick implements ModInitializer {
	public static final String MOD_ID = "amethyst-veinpick-27xh33nd";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Null until onInitialize assigns it.
	 */
	public static class_1792 AmethystVeinpick_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Amethyst Veinpick Mod!");

		class_2960 itemId = class_2960.method_60655(MOD_ID, "lorlario");
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, itemId);

		// The settings get the key here, and registerItem applies the same key to them again
		// before building.
		AmethystVeinpick_ITEM = registerItem(
				key,
				AmethystVeinpickItem::new,
				new class_1792.class_1793().method_63686(key).method_7889(1)
		);

		// The lambda reads the static field when it runs, not when it is registered.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
				.register(entries -> entries.method_45421(AmethystVeinpick_ITEM));
	}

	/**
	 * Applies the key to the settings and builds the object with the factory. It then returns the
	 * result of class_2378.method_39197 for that key and object, typed as T.
	 */
	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings
	) {
		T item = factory.apply(settings.method_63686(key));
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
