// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import standin.Host;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension); this.server = server; }
	@Override public MinecraftServer getServer() { return server; }
	@Override public boolean isClientSide() { return false; }
	/**
	 * Always 0, 64, 0 here, unlike Minecraft's stored world spawn.
	 */
	public BlockPos getSharedSpawnPos() { return new BlockPos(0, 64, 0); }
	public void setDayTime(long time) { dayTime = time; }

	public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		Host.PARTICLES.add(((SimpleParticleType) type).name() + " x" + count);
		// Minecraft counts receiving players instead.
		return count;
	}
}
