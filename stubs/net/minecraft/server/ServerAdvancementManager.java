// Stand-in for Minecraft: advancements read from data/<ns>/advancement/<path>.json.
package net.minecraft.server;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import standin.Host;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

	public AdvancementHolder get(ResourceLocation id) {
		// Reads each advancement file on first request, not all at reload.
		return advancements.computeIfAbsent(id, key -> {
			JsonObject json = Host.readData(key, "advancement");
			return json == null ? null : new AdvancementHolder(key, new Advancement(json.getAsJsonObject("criteria").keySet()));
		});
	}
}
