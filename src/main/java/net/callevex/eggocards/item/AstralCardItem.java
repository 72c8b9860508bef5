/*
 * Plain item with no behaviour; epic rarity only sets its name colour.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class AstralCardItem extends Item {
	public AstralCardItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
