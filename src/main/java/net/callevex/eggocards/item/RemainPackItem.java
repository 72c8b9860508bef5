/*
 * Plain item with no behaviour of its own, only UNCOMMON rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RemainPackItem extends Item {
	public RemainPackItem() {
		super(new Item.Properties().rarity(Rarity.UNCOMMON));
	}
}
