// Stand-in for Minecraft's MobEffects: the effect the mod names, registered as the game does.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
	public static final MobEffect f_19606_ = new MobEffect(MobEffectCategory.BENEFICIAL, 10044730);

	static {
		ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("resistance"), f_19606_);
	}
}
