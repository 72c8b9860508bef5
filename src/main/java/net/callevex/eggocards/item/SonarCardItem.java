/*
 * Plain item with no behaviour of its own, only COMMON rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SonarCardItem extends Item {
	public SonarCardItem() {
		super(new Item.Properties().rarity(Rarity.COMMON));
	}
}
