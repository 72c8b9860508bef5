/*
 * Counts down two per-player card timers by one on every player tick, stopping at zero and marking
 * the player data for syncing only when a value actually changes.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.callevex.eggocards.network.EggocardsModVariables;

@EventBusSubscriber
public class CardCooldownsTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event.getEntity());
	}

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A timer set to 200 reaches 0 after 200 ticks; values at or below 0 are left untouched,
		// so the timer never goes negative.
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).TurbineCard_Timer > 0) {
			EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
			_vars.TurbineCard_Timer = entity.getData(EggocardsModVariables.PLAYER_VARIABLES).TurbineCard_Timer - 1;
			_vars.markSyncDirty();
		}
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).AstralCard_Timer > 0) {
			EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
			_vars.AstralCard_Timer = entity.getData(EggocardsModVariables.PLAYER_VARIABLES).AstralCard_Timer - 1;
			_vars.markSyncDirty();
		}
	}
}
