/*
 * A plain item with no behavior of its own, also set to uncommon rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class NeutralCardDustItem extends Item {
	public NeutralCardDustItem() {
		super(new Item.Properties().rarity(Rarity.UNCOMMON));
	}
}
