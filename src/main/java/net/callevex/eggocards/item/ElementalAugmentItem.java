package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Plain item with no behaviour of its own; epic rarity sets its name colour.
 */
public class ElementalAugmentItem extends Item {
	public ElementalAugmentItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
