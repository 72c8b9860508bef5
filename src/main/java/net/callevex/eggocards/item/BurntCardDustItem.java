/*
 * A plain item with no behavior of its own, set to rare rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BurntCardDustItem extends Item {
	public BurntCardDustItem() {
		super(new Item.Properties().rarity(Rarity.RARE));
	}
}
