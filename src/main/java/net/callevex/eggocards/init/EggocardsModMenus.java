/*
 * Registers the three menu types under eggocards through a deferred register.
 * IMenuTypeExtension.create builds each one from a factory that takes the window id, player
 * inventory and an extra data buffer. That buffer carries data from the opener to the client menu,
 * such as the hand byte written by the book item.
 */
package net.callevex.eggocards.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.callevex.eggocards.world.inventory.EggconstructorMenu;
import net.callevex.eggocards.world.inventory.EggersAugmenterGuiMenu;
import net.callevex.eggocards.world.inventory.EggersBookGuiMenu;

public class EggocardsModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "eggocards");
	public static final DeferredHolder<MenuType<?>, MenuType<EggersBookGuiMenu>> EGGERS_BOOK_GUI = REGISTRY.register("eggers_book_gui", () -> IMenuTypeExtension.create(EggersBookGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<EggconstructorMenu>> EGGCONSTRUCTOR = REGISTRY.register("eggconstructor", () -> IMenuTypeExtension.create(EggconstructorMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<EggersAugmenterGuiMenu>> EGGERS_AUGMENTER_GUI = REGISTRY.register("eggers_augmenter_gui", () -> IMenuTypeExtension.create(EggersAugmenterGuiMenu::new));
}
