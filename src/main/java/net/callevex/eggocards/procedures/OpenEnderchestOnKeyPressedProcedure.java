/*
 * When the entity's Eggchest_Card flag is set and it is a server player, opens a three-row chest
 * menu that shows that player's own ender chest inventory, titled with the vanilla ender chest
 * translation key.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.ChestMenu;
import net.callevex.eggocards.network.EggocardsModVariables;

public class OpenEnderchestOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Eggchest_Card) {
			if ((entity) instanceof ServerPlayer _ent) {
				// The lambda's p is the player the menu opens for, so the menu holds that player's
				// ender chest container.
				_ent.openMenu(new SimpleMenuProvider((id, inventory, p) -> ChestMenu.threeRows(id, inventory, p.getEnderChestInventory()),

						Component.translatable("container.enderchest")));
			}
		}
	}
}
