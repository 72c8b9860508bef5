/*
 * Plain item with no behaviour of its own, only EPIC rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class VipCardItem extends Item {
	public VipCardItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
