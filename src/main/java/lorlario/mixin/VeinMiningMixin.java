/*
 * Hooks the start of class_3225.tryBreakBlock so that breaking an ore-named block with the
 * veinpick also breaks touching blocks of the same kind. A breadth-first search over all 26
 * neighbors gathers up to 64 positions. Then, for each position, the hook spawns multiplied drops,
 * removes the block with method_8651, and calls method_61653(1) on the held stack when
 * method_68878 is false. A per-instance flag blocks re-entry while that loop runs.
 */
package lorlario.mixin;

import lorlario.AmethystVeinpick;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public class VeinMiningMixin {

	@Shadow protected class_3222 field_14008;
	@Shadow protected class_3218 field_14007;
	/**
	 * Reset in finally, so an exception thrown mid-vein cannot leave vein mining disabled.
	 */
	@Unique
	private boolean amethyst_veinpick$isVeinMining = false;

	@Unique
	private static final int MAX_VEIN_BLOCKS = 64;

	/**
	 * Nothing is cancelled, so the original method still breaks the clicked block after this hook
	 * returns.
	 */
	@Inject(method = "tryBreakBlock", at = @At("HEAD"))
	private void amethyst_veinpick$onBreakBlock(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {

		// Nested calls made during the loop stop here and get only the normal behaviour.
		if (amethyst_veinpick$isVeinMining) return;

		class_1799 heldItem = field_14008.method_6047();
		if (heldItem.method_7960() || !heldItem.method_31574(AmethystVeinpick.AmethystVeinpick_ITEM)) return;

		// The block is read at HEAD, before the original break, so it is still in the world.
		class_2680 brokenState = field_14007.method_8320(pos);
		class_2248 brokenBlock = brokenState.method_26204();
		if (!amethyst_veinpick$isOre(brokenState)) return;

		Set<class_2338> connectedBlocks = amethyst_veinpick$findConnectedOres(pos, brokenBlock);
		// The clicked block is left to the original method, so it is not broken and dropped twice.
		connectedBlocks.remove(pos);
		if (connectedBlocks.isEmpty()) return;

		amethyst_veinpick$isVeinMining = true;
		try {
			for (class_2338 veinPos : connectedBlocks) {

				class_2680 veinState = field_14007.method_8320(veinPos);
				// The state is re-read because the search ran before any block was removed.
				if (veinState.method_26204() != brokenBlock) continue;

				// The block entity is fetched before removal so the drop calculation can use it.
				class_2586 blockEntity = field_14007.method_8321(veinPos);

				amethyst_veinpick$dropFortuneStacks(veinState, veinPos, blockEntity, heldItem);

				field_14007.method_8651(veinPos, false, field_14008);

				if (!field_14008.method_68878()) {
					heldItem.method_61653(1, field_14008);
					if (heldItem.method_7960()) break; // item broke, stop mining
				}
			}
		} finally {
			amethyst_veinpick$isVeinMining = false;
		}
	}

	// Multiplies each drop by 1 to 6, capped at four times the max stack size
	@Unique
	private void amethyst_veinpick$dropFortuneStacks(class_2680 state, class_2338 pos, class_2586 blockEntity, class_1799 tool) {

		// Example: a drop of 2 with a roll of 5 becomes 10. With a max stack of 64 the cap is 256,
		// so only counts above that are cut.
		List<class_1799> drops = class_2248.method_9609(state, field_14007, pos, blockEntity, field_14008, tool);

		// Each drop gets its own roll.
		Random random = new Random();
		for (class_1799 drop : drops) {
			int fortuneMultiplier = 1 + random.nextInt(6);
			int newCount = drop.method_7947() * fortuneMultiplier;
			drop.method_7939(Math.min(newCount, drop.method_7914() * 4));
			class_2248.method_9577(field_14007, pos, drop);
		}
	}

	@Unique
	private boolean amethyst_veinpick$isOre(class_2680 state) {
		// Matching is by substring of this string, so any name containing one of these parts
		// counts, whatever the block.
		String blockName = state.method_26204().method_63499();
		return blockName.contains("_ore")
				|| blockName.contains("ancient_debris")
				|| blockName.contains("nether_gold")
				|| blockName.contains("gilded_blackstone");
	}

	@Unique
	private Set<class_2338> amethyst_veinpick$findConnectedOres(class_2338 start, class_2248 targetBlock) {
		// Insertion order keeps positions in discovery order, nearest rings first, so the mining
		// loop visits them that way.
		Set<class_2338> visited = new LinkedHashSet<>();
		Queue<class_2338> queue = new LinkedList<>();

		queue.add(start);
		visited.add(start);

		// The start counts toward the cap, so at most 63 other blocks are mined.
		while (!queue.isEmpty() && visited.size() < MAX_VEIN_BLOCKS) {
			class_2338 current = queue.poll();

			for (int dx = -1; dx <= 1; dx++)
				for (int dy = -1; dy <= 1; dy++)
					for (int dz = -1; dz <= 1; dz++) {
						// Edge and corner neighbours count too, so diagonally touching ore joins
						// the vein.
						if (dx == 0 && dy == 0 && dz == 0) continue;
						class_2338 neighbor = current.method_10069(dx, dy, dz);
						if (visited.contains(neighbor)) continue;
						// This break leaves only the dz loop. The outer loops keep going but add
						// nothing, since every new neighbour hits this check again.
						if (visited.size() >= MAX_VEIN_BLOCKS) break;

						class_2680 neighborState = field_14007.method_8320(neighbor);
						// An identity comparison: only the exact same block joins, not other ore
						// kinds.
						if (neighborState.method_26204() == targetBlock) {
							visited.add(neighbor);
							queue.add(neighbor);
						}
					}
		}

		// The result includes the start position, which the caller removes.
		return visited;
	}
}
