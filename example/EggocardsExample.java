/*
 * Starts a host, joins one player and runs 20 ticks. It then prints the loaded mods and each
 * eggocards entry in the item, block, menu and block entity registries. Last come each creative
 * tab's display items and how many ticks the player has lived.
 */
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import standin.Host;

public class EggocardsExample {
	public static void main(String[] args) throws Exception {
		Host.start();
		ServerPlayer player = Host.join("Steve");
		Host.tick(20);
		System.out.println("Loaded mod: " + Host.MODS);
		print("Items", BuiltInRegistries.ITEM);
		print("Blocks", BuiltInRegistries.BLOCK);
		print("Menus", BuiltInRegistries.MENU);
		print("Block entities", BuiltInRegistries.BLOCK_ENTITY_TYPE);
		BuiltInRegistries.CREATIVE_MODE_TAB.forEach(tab -> System.out.println("Tab " + tab.getDisplayName().getString() + ": " + tab.getDisplayItems()));
		System.out.println(player.getName().getString() + " joined and played " + player.tickCount + " ticks");
	}

	private static <T> void print(String what, Registry<T> registry) {
		List<String> ids = new ArrayList<>();
		// Only keys in the eggocards namespace are kept, and only their path part is printed, so a
		// count of 0 means none were found.
		for (T value : registry)
			if (registry.getKey(value).getNamespace().equals("eggocards"))
				ids.add(registry.getKey(value).getPath());
		System.out.println(what + " (" + ids.size() + "): " + String.join(", ", ids));
	}
}
