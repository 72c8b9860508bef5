// Stand-in for Minecraft: only the criterion names are kept.
package net.minecraft.advancements;

import java.util.Set;

public record Advancement(Set<String> criteria) {
}
