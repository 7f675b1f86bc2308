/*
 * Defines a neutral mob effect whose three entity hooks, m_6385_, m_6742_ and m_6386_, all hand
 * the affected entity to the same procedure; the amplifier and attribute map never reach that
 * call.
 */
package net.zennerel.brightsunflower.potion;

import java.util.ArrayList;
import java.util.List;

import net.zennerel.brightsunflower.procedures.BlessofsunflowerDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;

public class BlessofsunflowerMobEffect extends MobEffect {
	public BlessofsunflowerMobEffect() {
		super(MobEffectCategory.NEUTRAL, -13312);
	}

	/**
	 * An empty list registers no curing item, so Forge's item-based curing, such as drinking milk,
	 * leaves this effect in place.
	 */
	@Override
	public List<ItemStack> getCurativeItems() {
		return new ArrayList<ItemStack>();
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6385_(entity, attributeMap, amplifier);

		BlessofsunflowerDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		BlessofsunflowerDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);

		BlessofsunflowerDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}

	/**
	 * Answers true for any duration and amplifier alike.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
