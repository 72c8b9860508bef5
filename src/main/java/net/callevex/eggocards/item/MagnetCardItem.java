/*
 * Plain item with no behaviour of its own, only COMMON rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MagnetCardItem extends Item {
	public MagnetCardItem() {
		super(new Item.Properties().rarity(Rarity.COMMON));
	}
}
