/*
 * Defines one creative tab, registered as "bright_sunflower", from a builder chain given a
 * translatable title key, a supplier making a LOGO stack, and a callback adding both bone meal
 * items to tabData.
 */
package net.zennerel.brightsunflower.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class BrightSunflowerModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "bright_sunflower");
	/**
	 * Both lambdas call get() only when they run, so the items must be registered by then; LOGO
	 * only supplies the stack and is never added to tabData.
	 */
	public static final RegistryObject<CreativeModeTab> BRIGHT_SUNFLOWER = REGISTRY.register("bright_sunflower",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.bright_sunflower.bright_sunflower")).m_257737_(() -> new ItemStack(BrightSunflowerModItems.LOGO.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(BrightSunflowerModItems.GOLDENBONEMEAL.get());
				tabData.m_246326_(BrightSunflowerModItems.ENCHANTED_GOLDENBONEMEAL.get());
			}).m_257652_());
}
