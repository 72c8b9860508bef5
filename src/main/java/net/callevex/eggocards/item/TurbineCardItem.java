/*
 * Plain item with no behaviour of its own, only EPIC rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TurbineCardItem extends Item {
	public TurbineCardItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
