// Stand-in for Minecraft.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(CommandSource source, Vec3 getPosition, Vec2 getRotation, ServerLevel getLevel, int permission, String textName, Component getDisplayName, MinecraftServer getServer, Entity getEntity) {
	/**
	 * Returns this unchanged, where Minecraft returns a silenced copy.
	 */
	public CommandSourceStack withSuppressedOutput() { return this; }
}
