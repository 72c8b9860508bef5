// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
	private final String fallback;
	public MappedRegistry(String fallback) { this.fallback = fallback; }
	@Override public T get(ResourceLocation id) { return byId.getOrDefault(id, fallback == null ? null : byId.get(ResourceLocation.parse(fallback))); }
	@Override public ResourceLocation getKey(T value) { return byValue.get(value); }
	/**
	 * Duplicate ids overwrite silently here; Minecraft's registry rejects them.
	 */
	@Override public void register(ResourceLocation id, T value) { byId.put(id, value); byValue.put(value, id); }
	@Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
