// Stand-in for Fabric API's item group events.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;

import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
	private static final Map<class_5321<?>, Event> EVENTS = new HashMap<>();

	public static Event modifyEntriesEvent(class_5321<?> tab) { return EVENTS.computeIfAbsent(tab, k -> new Event()); }

	public static class Event extends ArrayList<ModifyEntries> {
		public void register(ModifyEntries listener) { add(listener); }

		/**
		 * Not in Fabric API: runs listeners in order, returning the items they add.
		 */
		public List<class_1792> fill() {
			List<class_1792> entries = new ArrayList<>();
			forEach(listener -> listener.modifyEntries(entries::add));
			return entries;
		}
	}

	public interface ModifyEntries { void modifyEntries(Entries entries); }

	public interface Entries { void method_45421(class_1792 item); }
}
