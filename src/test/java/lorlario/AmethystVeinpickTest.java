/*
 * Tests the veinpick mod through Example: @BeforeAll runs the mod's entrypoints once, and each
 * test builds a fresh world, places blocks and breaks (0, 0, 0) with Example.wovenBreak, which
 * runs the mod's handler before the normal break. Assertions read what is left in world.states,
 * the stacks in world.drops and the pick's damage.
 */
package lorlario;

import static lorlario.Example.place;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import lorlario.item.AmethystVeinpickItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AmethystVeinpickTest {
	/**
	 * In these stubs both blocks drop a stack of 1 per break, so any larger count in world.drops
	 * was set by the handler.
	 */
	static final class_2248 IRON_ORE = new class_2248("iron_ore", Example.item("raw_iron", 64), 1);
	static final class_2248 STONE = new class_2248("stone", Example.item("cobblestone", 64), 1);
	static List<Object> entrypoints;
	static class_1792 pickItem;

	@BeforeAll
	static void start() throws Exception {
		// Runs the main entrypoints, then the client ones; the static registry and tab events it
		// fills are what the first tests read.
		entrypoints = Example.start();
		pickItem = AmethystVeinpick.AmethystVeinpick_ITEM;
	}

	static class_1799 pick() {
		return new class_1799(pickItem, 1);
	}

	/**
	 * Fills x = 0 to length - 1 at y = z = 0, so (0, 0, 0), the block mine breaks, is one end of
	 * the row.
	 */
	static class_3218 row(class_2248 block, int length) {
		class_3218 world = new class_3218();
		for (int x = 0; x < length; x++) place(world, block, x, 0, 0);
		return world;
	}

	/** Breaks the block at (0, 0, 0), holding the given stack. */
	static class_3218 mine(class_3218 world, class_1799 held, boolean creative) throws Exception {
		// The second record value is the creative flag; when it is true the stub manager drops
		// nothing for the clicked block.
		Example.wovenBreak(world, new class_3222(held, creative), new class_2338(0, 0, 0));
		return world;
	}

	@Test
	void modStartRegistersThePickAndAddsItToTheToolsTab() {
		class_1792 item = class_7923.field_41178.get(class_2960.method_60655("amethyst-veinpick-27xh33nd", "lorlario"));
		assertInstanceOf(AmethystVeinpickItem.class, item);
		assertEquals(1, new class_1799(item, 1).method_7914());
		// fill runs every listener on the tools tab key, so this also shows no other item is added
		// there.
		assertEquals(List.of(item), ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).fill());
	}

	@Test
	void clientStartIsFoundAndRun() {
		assertTrue(entrypoints.stream().anyMatch(AmethystVeinpickClient.class::isInstance));
	}

	@Test
	void itemGlintsAndShowsThreeTooltipLines() {
		List<class_2561> lines = new ArrayList<>();
		// Every argument but the consumer is null, so the tooltip code must not read the stack,
		// context or type.
		pickItem.method_67187(null, null, null, lines::add, null);
		assertEquals(List.of(new class_2561("Amethyst-Infused Copper Pickaxe", class_124.field_1076),
				new class_2561("Vein Mines connected ores", class_124.field_1080),
				new class_2561("Fortune V", class_124.field_1065)), lines);
		assertTrue(pickItem.method_7886(null));
	}

	@Test
	void breakingOneOreMinesTheJoinedVein() throws Exception {
		class_3218 world = row(IRON_ORE, 2);
		// Offset (1, 1, 1) from (1, 0, 0), so it touches the row only at a corner, yet it is
		// mined.
		place(world, IRON_ORE, 2, 1, 1); // diagonal
		// Three blocks along x from (2, 1, 1), the nearest vein ore, so it stays.
		place(world, IRON_ORE, 5, 0, 0);
		place(world, STONE, 0, 1, 0);
		class_1799 pick = pick();
		mine(world, pick, false);
		assertEquals(Set.of(new class_2338(5, 0, 0), new class_2338(0, 1, 0)), world.states.keySet());
		// Three ores go but damage is 2: the clicked one, removed by the normal break, costs
		// nothing; each extra block costs one.
		assertEquals(2, pick.getDamage());
		assertEquals(3, world.drops.size());
	}

	@Test
	void aLargeVeinStopsAt64BlocksWithTheFirstEachDropping1To6Times() throws Exception {
		class_1799 pick = pick();
		class_3218 world = mine(row(IRON_ORE, 100), pick, false);
		// 100 - 36 = 64 blocks gone, the clicked one included, against 63 damage, one per extra
		// block.
		assertEquals(36, world.states.size());
		assertEquals(63, pick.getDamage());
		world.drops.forEach(drop -> assertTrue(drop.method_7947() >= 1 && drop.method_7947() <= 6));
	}

	@Test
	void nothingExtraForNoOreAnotherItemOrALoneOre() throws Exception {
		class_1799 pick = pick();
		assertEquals(2, mine(row(STONE, 3), pick, false).states.size());
		// A different item breaks only the clicked ore, even though it is named iron_pickaxe.
		assertEquals(2, mine(row(IRON_ORE, 3), new class_1799(Example.item("iron_pickaxe", 1), 1), false).states.size());
		mine(row(IRON_ORE, 1), pick, false);
		assertEquals(0, pick.getDamage());
	}

	@Test
	void durabilityIsKeptInCreativeAndMiningStopsWhenThePickBreaks() throws Exception {
		class_1799 pick = pick();
		assertTrue(mine(row(IRON_ORE, 3), pick, true).states.isEmpty());
		assertEquals(0, pick.getDamage());
		pick.method_61653(188, null); // two uses left
		// The two vein blocks take the last two points and the stub sets the count to 0, so with
		// the clicked ore three go and three of six stay.
		assertEquals(3, mine(row(IRON_ORE, 6), pick, false).states.size());
		assertTrue(pick.method_7960());
	}

	@Test
	void aDropIsCappedAtFourTimesItsMaxStack() throws Exception {
		// Max stack 1 and 5 per break, so the cap is 4 x 1 = 4.
		class_2248 ore = new class_2248("gold_ore", Example.item("unstackable", 1), 5);
		// get(0) is the vein block's drop, because the handler runs before the normal break, whose
		// uncapped stub drop of 5 comes second.
		assertEquals(4, mine(row(ore, 2), pick(), false).drops.get(0).method_7947());
	}
}
