/*
 * Defines the veinpick item. Its constructor folds class_9886.field_52587 and the two constants
 * below into the settings before passing them to the superclass. The item answers true to
 * method_7886 for every stack and writes three fixed, colored tooltip lines.
 */
package lorlario.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_9886;

public class AmethystVeinpickItem extends class_1792 {


	private static final float EXTRA_DAMAGE = 1.0f;
	private static final float ATTACK_SPEED = -2.8f;

	@SuppressWarnings("deprecation")
	public AmethystVeinpickItem(class_1792.class_1793 settings) {

		// The settings are extended inline because the super call must be the constructor's first
		// statement.
		super(settings.method_66330(
				class_9886.field_52587,
				EXTRA_DAMAGE,
				ATTACK_SPEED
		));
	}

	/**
	 * Returns true whatever the stack's contents.
	 */
	@Override
	public boolean method_7886(class_1799 stack) {
		return true;
	}

	@Override
	public void method_67187(class_1799 stack,
							 class_1792.class_9635 tooltipContext,
							 class_10712 display,
							 Consumer<class_2561> textConsumer,
							 class_1836 type) {

		// The lines are added in this fixed order and never read the stack or the context, so
		// every copy shows the same tooltip.
		textConsumer.accept(
				class_2561.method_43470("Amethyst-Infused Copper Pickaxe")
						.method_27692(class_124.field_1076)
		);
		textConsumer.accept(
				class_2561.method_43470("Vein Mines connected ores")
						.method_27692(class_124.field_1080)
		);
		textConsumer.accept(
				class_2561.method_43470("Fortune V")
						.method_27692(class_124.field_1065)
		);
	}
}
