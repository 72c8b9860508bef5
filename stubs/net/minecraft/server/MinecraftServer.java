// Stand-in for Minecraft: the server with its levels, commands and advancements.
package net.minecraft.server;

import java.util.Map;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
	/**
	 * Only the overworld exists here, so getLevel gives null for other dimensions.
	 */
	private final Map<ResourceKey<Level>, ServerLevel> levels = Map.of(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
	private final Commands commands = new Commands();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
	public ServerLevel overworld() { return getLevel(Level.OVERWORLD); }
	public Commands getCommands() { return commands; }
	public ServerAdvancementManager getAdvancements() { return advancements; }
	public void tickServer() { levels.values().forEach(Level::tick); }
}
