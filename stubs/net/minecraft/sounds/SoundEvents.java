// Stand-in for Minecraft's SoundEvents: the one sound the mod plays, registered as the game does.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
	public static final SoundEvent BONE_MEAL_USE = new SoundEvent(new ResourceLocation("item.bone_meal.use"));

	static {
		ForgeRegistries.SOUND_EVENTS.register(BONE_MEAL_USE.location(), BONE_MEAL_USE);
	}
}
