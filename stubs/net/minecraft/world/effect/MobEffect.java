// Stand-in for Minecraft's MobEffect (with Forge's getCurativeItems): the hooks an effect instance calls.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;

public class MobEffect {
	private final MobEffectCategory category;

	/**
	 * Here the color is dropped; Minecraft keeps it for the effect.
	 */
	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
	}

	/** Forge's cures; the stand-in has no milk bucket, so none. */
	public List<ItemStack> getCurativeItems() {
		return new ArrayList<>();
	}

	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
	}

	public void m_6742_(LivingEntity entity, int amplifier) {
	}

	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
	}

	public boolean m_6584_(int duration, int amplifier) {
		return false;
	}

	public boolean m_19486_() {
		return category == MobEffectCategory.BENEFICIAL;
	}
}
