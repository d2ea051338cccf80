/*
 * Client-only entry point whose initializer does nothing; all item setup happens in
 * AmethystVeinpick.
 */
package lorlario;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AmethystVeinpickClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {}
}
