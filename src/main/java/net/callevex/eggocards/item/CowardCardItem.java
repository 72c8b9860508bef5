/*
 * Plain item with no behaviour; common rarity only sets its name colour.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CowardCardItem extends Item {
	public CowardCardItem() {
		super(new Item.Properties().rarity(Rarity.COMMON));
	}
}
