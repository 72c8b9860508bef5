/*
 * Plain item that adds no behaviour and only sets COMMON rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ResistanceCardNeutralItem extends Item {
	public ResistanceCardNeutralItem() {
		super(new Item.Properties().rarity(Rarity.COMMON));
	}
}
