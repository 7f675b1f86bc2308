/*
 * Declares the mod's item registry under the namespace "bright_sunflower" with three entries, each
 * built by its item class's no-argument constructor. The RegistryObject fields hand the items out
 * through get() once registration has run, and the tab and procedure code read them that way.
 */
package net.zennerel.brightsunflower.init;

import net.zennerel.brightsunflower.item.EnchantedGoldenbonemealItem;
import net.zennerel.brightsunflower.item.GoldenbonemealItem;
import net.zennerel.brightsunflower.item.LogoItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BrightSunflowerModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "bright_sunflower");
	public static final RegistryObject<Item> LOGO = REGISTRY.register("logo", LogoItem::new);
	public static final RegistryObject<Item> GOLDENBONEMEAL = REGISTRY.register("goldenbonemeal", GoldenbonemealItem::new);
	public static final RegistryObject<Item> ENCHANTED_GOLDENBONEMEAL = REGISTRY.register("enchanted_goldenbonemeal", EnchantedGoldenbonemealItem::new);
}
