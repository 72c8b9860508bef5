/*
 * Advances a card shredder's countdown kept in its block entity's persistent data. When the timer
 * runs out it marks the shredder full, turns off the SHREDDING block state, and on the server
 * replaces the nearby shredded-card display with a dust display chosen by dust_type.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.callevex.eggocards.block.CardShredderBlock;

public class CardShredderTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		BlockPos pos = BlockPos.containing(x, y, z);
		BlockEntity _be = world.getBlockEntity(pos);
		if (_be == null || !_be.getPersistentData().getBoolean("is_shredding"))
			return;
		_be.getPersistentData().putDouble("shred_timer", _be.getPersistentData().getDouble("shred_timer") - 1);
		// A missing shred_timer reads as 0, becomes -1 here and finishes on the first tick.
		if (_be.getPersistentData().getDouble("shred_timer") > 0)
			return;
		_be.getPersistentData().putBoolean("is_shredding", false);
		_be.getPersistentData().putBoolean("is_full", true);
		// Flag 3 updates neighbours and sends the change to clients.
		world.setBlock(pos, blockstate.setValue(CardShredderBlock.SHREDDING, false), 3);
		if (world instanceof ServerLevel _srv) {
			// The source sits at the block centre, so distance=..1 only reaches displays within
			// one block; output is suppressed.
			CommandSourceStack _source = new CommandSourceStack(CommandSource.NULL, new Vec3(x + 0.5, y + 0.5, z + 0.5), Vec2.ZERO, _srv, 4, "", Component.literal(""), _srv.getServer(), null).withSuppressedOutput();
			_srv.getServer().getCommands().performPrefixedCommand(_source, "kill @e[type=item_display,tag=shred_card,distance=..1]");
			_srv.getServer().getCommands().performPrefixedCommand(_source,
					"summon item_display ~ ~0.45 ~ {Tags:['shred_dust'], item:{id:'eggocards:" + _be.getPersistentData().getString("dust_type") + "_card_dust', Count:1b}}");
		}
	}
}
