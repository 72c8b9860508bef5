/*
 * Handles a key-press use of the astral card. If the player owns the card and its timer is zero, a
 * server player is teleported to their respawn point, or to the overworld's world spawn when no
 * respawn level or position is found, and the timer is then set to start a cooldown. A nonzero
 * timer only produces a cooldown notice. The cooldown length depends on whether the survivor
 * augment is active.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.callevex.eggocards.network.EggocardsModVariables;

public class AstralCardUseOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).AstralEgg_Card) {
			// Zero is the only value that allows a use; any other value takes the cooldown branch.
			if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).AstralCard_Timer == 0) {
				if (entity instanceof ServerPlayer _ent) {
					ServerLevel _serverLevel = _ent.server.getLevel(_ent.getRespawnDimension());
					BlockPos _respawnPos = _ent.getRespawnPosition();
					if (_serverLevel != null && _respawnPos != null) {
						// The offsets center the player on the block and place them one block
						// above the stored position; the respawn angle becomes the yaw, and the
						// pitch is 0.
						_ent.teleportTo(_serverLevel, _respawnPos.getX() + 0.5, _respawnPos.getY() + 1, _respawnPos.getZ() + 0.5, _ent.getRespawnAngle(), 0);
					} else {
						// fallback: world spawn
						ServerLevel _overworld = _ent.server.getLevel(Level.OVERWORLD);
						if (_overworld != null) {
							BlockPos _spawn = _overworld.getSharedSpawnPos();
							// World spawn has no stored facing, so yaw and pitch are both 0.
							_ent.teleportTo(_overworld, _spawn.getX() + 0.5, _spawn.getY() + 1, _spawn.getZ() + 0.5, 0, 0);
						}
					}
				}
				// The timer is set here whether or not a teleport happened above: 6000 ticks, or 5
				// minutes at 20 ticks per second, with the survivor augment, and otherwise 12000,
				// or 10 minutes.
				if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).SurvivorAugment_Active) {
					{
						var _set = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
						_set.AstralCard_Timer = 6000;
						_set.markSyncDirty();
					}
				} else {
					{
						var _set = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
						_set.AstralCard_Timer = 12000;
						_set.markSyncDirty();
					}
				}
			} else {
				// The notice is sent only from the server side, and the true argument shows it on
				// the action bar instead of in chat.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Astral-Away on cooldown."), true);
			}
		}
	}
}
