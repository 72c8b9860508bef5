// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import standin.Host;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	private final PlayerAdvancements advancements = new PlayerAdvancements();
	private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
	private BlockPos respawnPosition;
	private float respawnAngle;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level, name); this.server = server; }
	public PlayerAdvancements getAdvancements() { return advancements; }
	public ResourceKey<Level> getRespawnDimension() { return respawnDimension; }
	public BlockPos getRespawnPosition() { return respawnPosition; }
	public float getRespawnAngle() { return respawnAngle; }
	/**
	 * The forced and sendMessage flags are ignored here.
	 */
	public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) { respawnDimension = dimension; respawnPosition = pos; respawnAngle = angle; }
	/**
	 * Only overlay messages are kept, and none reach a client.
	 */
	@Override public void displayClientMessage(Component message, boolean overlay) { if (overlay) Host.ACTION_BAR.add(message.getString()); }

	public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yaw, float pitch) {
		ResourceKey<Level> from = level.dimension();
		setPos(x, y, z);
		setYRot(yaw);
		setXRot(pitch);
		if (newLevel != level) {
			level.removeEntity(this);
			level = newLevel;
			newLevel.addFreshEntity(this);
			NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, newLevel.dimension()));
		}
	}

	/**
	 * Does not close a menu that is already open, unlike Minecraft.
	 */
	public OptionalInt openMenu(MenuProvider provider) {
		containerCounter = containerCounter % 100 + 1;
		containerMenu = provider.createMenu(containerCounter, getInventory(), this);
		Host.openScreen(this, containerMenu, provider.getDisplayName());
		return OptionalInt.of(containerCounter);
	}

	@Override
	public void tick() {
		super.tick();
		if (!containerMenu.stillValid(this))
			closeContainer();
	}

	@Override
	public void closeContainer() {
		super.closeContainer();
		Host.openScreen(this, null, null);
	}
}
