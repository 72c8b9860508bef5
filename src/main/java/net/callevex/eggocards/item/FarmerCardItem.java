package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Plain item with no behaviour; common rarity only sets its name colour.
 */
public class FarmerCardItem extends Item {
	public FarmerCardItem() {
		super(new Item.Properties().rarity(Rarity.COMMON));
	}
}
