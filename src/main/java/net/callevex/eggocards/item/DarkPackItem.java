/*
 * Plain item with no behaviour; uncommon rarity only sets its name colour.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DarkPackItem extends Item {
	public DarkPackItem() {
		super(new Item.Properties().rarity(Rarity.UNCOMMON));
	}
}
