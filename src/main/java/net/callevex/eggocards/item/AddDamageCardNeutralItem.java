/*
 * Plain item with no behaviour; common rarity only sets its name colour.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class AddDamageCardNeutralItem extends Item {
	public AddDamageCardNeutralItem() {
		super(new Item.Properties().rarity(Rarity.COMMON));
	}
}
