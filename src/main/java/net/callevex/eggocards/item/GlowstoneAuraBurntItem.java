/*
 * Plain item that adds no behaviour and only sets RARE rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GlowstoneAuraBurntItem extends Item {
	public GlowstoneAuraBurntItem() {
		super(new Item.Properties().rarity(Rarity.RARE));
	}
}
