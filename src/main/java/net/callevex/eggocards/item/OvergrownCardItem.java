/*
 * Plain item with no behaviour of its own, only EPIC rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class OvergrownCardItem extends Item {
	public OvergrownCardItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
