/*
 * Checks that player variables reach the client: a change is sent only once marked dirty, a
 * respawned player keeps them all, and the sync message codec round-trips every public field.
 */
package net.callevex.eggocards;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.Unpooled;
import java.lang.reflect.Field;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.callevex.eggocards.network.EggocardsModVariables.PlayerVariables;
import net.callevex.eggocards.network.EggocardsModVariables.PlayerVariablesSyncMessage;
import org.junit.jupiter.api.Test;
import standin.Host;

class PlayerVariablesTest extends ModTestBase {
	/**
	 * Gives each field a value derived from its name so mismatches show: booleans get true,
	 * doubles get the name length (Timer_Sonar gets 11.0), and any other field gets the name
	 * itself, which fits only String fields.
	 */
	private static void setEveryField(PlayerVariables vars) throws Exception {
		for (Field f : PlayerVariables.class.getFields())
			f.set(vars, f.getType() == boolean.class ? (Object) true : f.getType() == double.class ? (Object) (double) f.getName().length() : f.getName());
	}

	private static void assertSameValues(PlayerVariables expected, PlayerVariables actual) throws Exception {
		for (Field f : PlayerVariables.class.getFields())
			assertEquals(f.get(expected), f.get(actual), f.getName());
	}

	@Test
	void aDirtyValueReachesTheClientOnTheNextTickAndACleanOneDoesNot() {
		vars(player).Timer_Sonar = 5;
		// Only the marked value 5 reaches the client; the 7 set without marking stays on the
		// server after the next tick.
		vars(player).markSyncDirty();
		Host.tick(1);
		assertEquals(5, vars(Host.client(player)).Timer_Sonar);
		vars(player).Timer_Sonar = 7;
		Host.tick(1);
		assertEquals(5, vars(Host.client(player)).Timer_Sonar);
	}

	@Test
	void theRespawnedPlayerKeepsEveryVariableAndTheClientGetsThem() throws Exception {
		setEveryField(vars(player));
		ServerPlayer respawned = Host.respawn(player);
		assertSameValues(vars(player), vars(respawned));
		assertSameValues(vars(player), vars(Host.client(respawned)));
	}

	@Test
	void theSyncMessageCodecKeepsEveryField() throws Exception {
		PlayerVariables vars = new PlayerVariables();
		setEveryField(vars);
		// An empty registry access is enough here, since setEveryField fills only booleans,
		// doubles and strings.
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		PlayerVariablesSyncMessage.STREAM_CODEC.encode(buffer, new PlayerVariablesSyncMessage(vars));
		assertSameValues(vars, PlayerVariablesSyncMessage.STREAM_CODEC.decode(buffer).data());
	}
}
