/*
 * Checks registration: every public DeferredHolder field in each init class must resolve to the
 * same object its registry holds under that id, with a fixed count per registry, and the sync
 * payload and player-variable attachment must be in place. A second test reads the creative tab's
 * display items for their order and ids.
 */
package net.callevex.eggocards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.callevex.eggocards.init.EggocardsModBlockEntities;
import net.callevex.eggocards.init.EggocardsModBlocks;
import net.callevex.eggocards.init.EggocardsModItems;
import net.callevex.eggocards.init.EggocardsModMenus;
import net.callevex.eggocards.init.EggocardsModSounds;
import net.callevex.eggocards.init.EggocardsModTabs;
import net.callevex.eggocards.network.EggocardsModVariables;
import org.junit.jupiter.api.Test;
import standin.Host;

class LoadingTest extends ModTestBase {
	@Test
	void everyRegisteredEntryResolvesAndTheSyncMessageIsRegistered() throws Exception {
		// The counts are of DeferredHolder fields found, so adding or removing a registration
		// changes them.
		assertEquals(79, resolve(EggocardsModItems.class, BuiltInRegistries.ITEM));
		assertEquals(6, resolve(EggocardsModBlocks.class, BuiltInRegistries.BLOCK));
		assertEquals(3, resolve(EggocardsModSounds.class, BuiltInRegistries.SOUND_EVENT));
		assertEquals(3, resolve(EggocardsModMenus.class, BuiltInRegistries.MENU));
		assertEquals(3, resolve(EggocardsModBlockEntities.class, BuiltInRegistries.BLOCK_ENTITY_TYPE));
		assertEquals(1, resolve(EggocardsModTabs.class, BuiltInRegistries.CREATIVE_MODE_TAB));
		assertEquals(1, resolve(EggocardsModVariables.class, NeoForgeRegistries.ATTACHMENT_TYPES));
		assertTrue(Host.PAYLOADS.containsKey(EggocardsModVariables.PlayerVariablesSyncMessage.TYPE));
		assertNotNull(vars(player));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private int resolve(Class<?> holders, Registry registry) throws Exception {
		int count = 0;
		for (Field field : holders.getFields())
			if (field.get(null) instanceof DeferredHolder<?, ?> holder) {
				// The id string is the failure message, naming the entry that did not resolve.
				assertSame(registry.get(holder.getId()), holder.get(), holder.getId().toString());
				count++;
			}
		return count;
	}

	@Test
	void creativeTabListsTheModsItemsBookAndAugmentsFirst() {
		List<ItemStack> items = EggocardsModTabs.EGGO_CARDS.get().getDisplayItems();
		assertSame(EggocardsModItems.EGGERS_BOOK.get(), items.get(0).getItem());
		assertSame(EggocardsModItems.EGGERS_AUGMENTS.get(), items.get(1).getItem());
		Set<String> ids = items.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).toString()).collect(Collectors.toSet());
		// Ids are collected into a set, so repeated stacks count once; there must be 76 distinct
		// ids, all in the eggocards namespace.
		assertEquals(76, ids.size());
		assertTrue(ids.stream().allMatch(id -> id.startsWith("eggocards:")));
		assertTrue(ids.containsAll(Set.of("eggocards:astral_card", "eggocards:card_shredder_block", "eggocards:survivor_augment", "eggocards:remain_card_dust")));
	}
}
