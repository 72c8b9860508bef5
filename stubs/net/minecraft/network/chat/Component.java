// Stand-in for Minecraft: text is kept as plain strings.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent literal(String text) { return new MutableComponent(text); }

	/**
	 * Keeps the key as the text, unlike Minecraft's translation.
	 */
	static MutableComponent translatable(String key) { return new MutableComponent(key); }
}
