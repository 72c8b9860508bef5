/*
 * Plain item with no behaviour of its own; common rarity sets its name colour.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CollectibleThreeNeutralItem extends Item {
	public CollectibleThreeNeutralItem() {
		super(new Item.Properties().rarity(Rarity.COMMON));
	}
}
