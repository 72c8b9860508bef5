// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
	private final Container container;

	private ChestMenu(int containerId, Container container) {
		super(null, containerId);
		this.container = container;
		for (int i = 0; i < container.getContainerSize(); i++)
			addSlot(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
	}

	/**
	 * Ignores the inventory and adds no player slots, unlike Minecraft's three-row chest menu.
	 */
	public static ChestMenu threeRows(int containerId, Inventory inventory, Container container) { return new ChestMenu(containerId, container); }
	public Container getContainer() { return container; }
	@Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
	@Override public boolean stillValid(Player player) { return true; }
}
