/*
 * Plain item with no behaviour of its own; uncommon rarity sets its name colour.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DiamondStomachDarkItem extends Item {
	public DiamondStomachDarkItem() {
		super(new Item.Properties().rarity(Rarity.UNCOMMON));
	}
}
