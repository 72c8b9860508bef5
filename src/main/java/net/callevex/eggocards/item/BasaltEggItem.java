/*
 * Plain item with no behaviour; rare rarity only sets its name colour.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BasaltEggItem extends Item {
	public BasaltEggItem() {
		super(new Item.Properties().rarity(Rarity.RARE));
	}
}
