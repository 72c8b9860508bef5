// Stand-in for Minecraft: the client's view, holding the client-side players.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() { super(Level.OVERWORLD); }
	@Override public boolean isClientSide() { return true; }
}
