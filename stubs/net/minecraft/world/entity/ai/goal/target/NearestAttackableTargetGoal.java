// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest fit entity within 16 blocks.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;
	private final Predicate<LivingEntity> selector;

	/** The stand-in looks on every tick and has no sight lines or paths: interval, mustSee and mustReach change nothing. */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
		this.mob = mob;
		this.targetType = targetType;
		this.selector = selector;
	}

	@Override
	public void tick() {
		if (mob.getTarget() != null && mob.getTarget().m_6084_())
			return;
		// A fixed 16 here; Minecraft reads the mob's follow range.
		mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(16), e -> e != mob && e.m_6084_() && (selector == null || selector.test(e))).stream()
				.min(Comparator.comparingDouble(e -> e.m_20182_().distanceTo(mob.m_20182_()))).ifPresent(mob::m_6710_);
	}
}
