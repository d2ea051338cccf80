/*
 * Loads the mod and imitates one block break for the tests. start reads the entrypoint class names
 * from fabric.mod.json and runs them; wovenBreak copies a fresh manager's fields into a mixin
 * object, calls its handler, then does the normal break. item and place build what tests put in a
 * world, and main runs the same steps and prints the results.
 */
package lorlario;

import com.google.gson.*;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

import lorlario.mixin.VeinMiningMixin;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The host's part: Fabric Loader's start, and Mixin's weaving done by hand. */
public class Example {
	public static void main(String[] args) throws Exception {
		start();
		class_1792 pickItem = AmethystVeinpick.AmethystVeinpick_ITEM;
		PrintStream out = System.out;
		out.println("Item registry: " + class_7923.field_41178.keySet());
		out.println("Tools tab: " + ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).fill());
		class_1799 pick = new class_1799(pickItem, 1);
		pickItem.method_67187(pick, null, null, line -> out.println("Tooltip: " + line), null);
		out.println("Glint: " + pickItem.method_7886(pick));

		class_2248 ore = new class_2248("iron_ore", item("raw_iron", 64), 1), stone = new class_2248("stone", item("cobblestone", 64), 1);
		class_3218 world = new class_3218();
		for (int x = 0; x < 3; x++) {
			place(world, ore, x, 0, 0);
			place(world, stone, x, 1, 0);
		}
		// (3, 1, 1) touches (2, 0, 0) only at a corner, which joins it to the row; (6, 0, 0) is
		// three blocks from the nearest ore.
		place(world, ore, 3, 1, 1); // diagonal
		place(world, ore, 6, 0, 0);
		wovenBreak(world, new class_3222(pick, false), new class_2338(0, 0, 0));
		// states is a HashMap, so these lines come out in no set order.
		world.states.forEach((pos, state) -> out.println("Left: " + pos + " " + state.method_26204().method_63499()));
		out.println("Dropped: " + world.drops);
		out.println("Pick damage: " + pick.getDamage());
	}

	public static List<Object> start() throws Exception {
		JsonObject entrypoints;
		// getResourceAsStream gives null when fabric.mod.json is not on the classpath, and the
		// reader then throws NullPointerException.
		try (Reader reader = new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json"))) {
			entrypoints = new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		List<Object> started = new ArrayList<>();
		// Every main entrypoint runs before any client one; both keys must exist, since
		// getAsJsonArray gives null for a missing key and the loop then throws.
		for (String kind : List.of("main", "client")) {
			for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
				// Each entry must be a plain class-name string with a public no-argument
				// constructor, and is cast to the interface for its kind.
				Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
				if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
				else ((ClientModInitializer) entrypoint).onInitializeClient();
				started.add(entrypoint);
			}
		}
		return started;
	}

	public static void wovenBreak(class_3218 world, class_3222 player, class_2338 pos) throws ReflectiveOperationException {
		class_3225 manager = new class_3225(world, player);
		VeinMiningMixin mixin = new VeinMiningMixin();
		// Only fields declared by class_3225 itself are copied, each into the mixin field of the
		// same name, which must exist or getDeclaredField throws; the values are references, so
		// mixin and manager share one world and player.
		for (Field target : class_3225.class.getDeclaredFields()) {
			Field shadow = VeinMiningMixin.class.getDeclaredField(target.getName());
			target.setAccessible(true);
			shadow.setAccessible(true);
			shadow.set(mixin, target.get(manager));
		}
		// Found by exact name and parameter types, so renaming the handler breaks this lookup.
		Method handler = VeinMiningMixin.class.getDeclaredMethod("amethyst_veinpick$onBreakBlock", class_2338.class, CallbackInfoReturnable.class);
		handler.setAccessible(true);
		// The callback is cancellable; the handler runs while the clicked block is still in
		// world.states, and the normal break below runs whatever the handler set on it.
		handler.invoke(mixin, pos, new CallbackInfoReturnable<Boolean>("tryBreakBlock", true));
		manager.tryBreakBlock(pos);
	}

	public static class_1792 item(String name, int maxCount) {
		class_2960 id = class_2960.method_60655("minecraft", name);
		// The key makes the item print as minecraft:name, and maxCount caps stacks of it.
		return new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id)).method_7889(maxCount));
	}

	public static void place(class_3218 world, class_2248 block, int x, int y, int z) {
		// Replaces any state already at that position.
		world.states.put(new class_2338(x, y, z), new class_2680(block));
	}
}
