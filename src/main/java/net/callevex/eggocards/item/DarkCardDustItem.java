/*
 * A plain item with no behavior of its own, set to uncommon rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DarkCardDustItem extends Item {
	public DarkCardDustItem() {
		super(new Item.Properties().rarity(Rarity.UNCOMMON));
	}
}
