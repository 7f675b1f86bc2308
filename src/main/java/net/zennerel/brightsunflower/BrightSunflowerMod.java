/*
 * Mod entry class: its constructor attaches the registries of three init classes to this mod's
 * event bus.
 */
package net.zennerel.brightsunflower;

import net.zennerel.brightsunflower.init.BrightSunflowerModTabs;
import net.zennerel.brightsunflower.init.BrightSunflowerModMobEffects;
import net.zennerel.brightsunflower.init.BrightSunflowerModItems;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.IEventBus;

@Mod("bright_sunflower")
public class BrightSunflowerMod {
	public BrightSunflowerMod() {
		// Registry events arrive on the mod bus, not the game-wide bus, so entries are registered
		// only if their registries are attached here.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

		BrightSunflowerModItems.REGISTRY.register(bus);
		BrightSunflowerModTabs.REGISTRY.register(bus);
		BrightSunflowerModMobEffects.REGISTRY.register(bus);
	}
}
