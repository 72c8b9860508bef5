// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import standin.Host;

public class RegisterKeyMappingsEvent extends Event {
	public void register(KeyMapping key) { Host.KEYS.add(key); }
}
