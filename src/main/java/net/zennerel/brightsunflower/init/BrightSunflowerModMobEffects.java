/*
 * Registers one mob effect, "blessofsunflower", in the "bright_sunflower" namespace; the effect
 * comes from BlessofsunflowerMobEffect's constructor and is reached through BLESSOFSUNFLOWER.get()
 * after registration.
 */
package net.zennerel.brightsunflower.init;

import net.zennerel.brightsunflower.potion.BlessofsunflowerMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BrightSunflowerModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "bright_sunflower");
	public static final RegistryObject<MobEffect> BLESSOFSUNFLOWER = REGISTRY.register("blessofsunflower", BlessofsunflowerMobEffect::new);
}
