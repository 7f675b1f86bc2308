/*
 * When a qualifying entity is attacked on the server while standing in the Biomes.f_48176_ biome,
 * clears some of its effects and then grants MobEffects.f_19606_. It clears effects whose m_19486_
 * check is false and any effect registered under a namespace in INFECTIOUS_NAMESPACES. Qualifying
 * entities have minecraft-namespace or listed peaceful types and are not bosses. The effects are
 * collected during the event, but removal and the new effect run later as a queued server task.
 */
package net.zennerel.brightsunflower.procedures;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.TickTask;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class Sunflowerbless3Procedure {
	private static boolean isBoss(Entity entity) {
		return entity instanceof Warden
				|| entity instanceof EnderDragon
				|| entity instanceof WitherBoss;
	}

	private static boolean isVanillaMob(Entity entity) {
		if (entity == null) return false;
		return ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).m_135827_().equals("minecraft");
	}

	private static boolean isPeaceModEntity(Entity entity) {//这里记住这俩就行了,别的有需要自行添加.
		if (entity == null) return false;
		String namespace = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).m_135827_();
		String entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString();
		return namespace.equals("youkaishomecoming") ||
				entityId.equals("touhou_little_maid:fairy");
	}

	// effects from these mod namespaces are always cleared
	private static final Set<String> INFECTIOUS_NAMESPACES = Set.of(
			"abominations_infection",
			"bulbus",
			"caerula_arbor",
			"cancerous",
			"creature_from_the_stars",
			"dotf",
			"fadi",
			"fromanotherworld",
			"godsick",
			"invasion",
			"phayriosisreborn",
			"potatosis",
			"prionmod",
			"the_flesh_that_hates",
			"rise_of_the_khltchlands_do",
			"spore",
			"mossovergrowthregrown",
			"withering_away_reborn",
			"thedulling",
			"brains",
			"epca",
			"sculkhorde",
			"flesh_that_hates",
			"themagnumopus"
	);

	@SubscribeEvent
	public static void onLivingAttacked(LivingAttackEvent event) {
		// Client-side attacks are skipped, so the task is only queued on the server.
		if (event.getEntity().m_9236_().m_5776_()) return;
		LivingEntity victim = event.getEntity();

		if (isBoss(victim)) return;
		if (!isVanillaMob(victim) && !isPeaceModEntity(victim)) return;
		if (!victim.m_9236_().m_204166_(victim.m_20183_())
				.m_203565_(Biomes.f_48176_)) return;

		// A set is used, so an effect that matches both rules is stored and removed only once.
		Set<MobEffect> toRemove = new HashSet<>();
		// Effects are only collected here, so the active-effect collection is not changed while it
		// is being iterated.
		victim.m_21220_().forEach(inst -> {
			MobEffect effect = inst.m_19544_();
			if (!effect.m_19486_()) {
				toRemove.add(effect);
			}
			String namespace = ForgeRegistries.MOB_EFFECTS.getKey(effect).m_135827_();
			if (INFECTIOUS_NAMESPACES.contains(namespace)) {
				toRemove.add(effect);
			}
		});

		// A queued task runs from the server's task queue after this handler returns, not during
		// the attack handling.
		victim.m_9236_().m_7654_().m_6937_(new TickTask(0, () -> {
			// The victim may have died before the task runs; in that case nothing is removed or
			// added.
			if (victim.m_6084_() && victim.m_9236_() != null) {
				toRemove.forEach(victim::m_21195_);
				// 10 × 20 = 200 ticks at amplifier 1, which is the second level, not ambient and
				// without particles.
				victim.m_7292_(new MobEffectInstance(
						MobEffects.f_19606_,
						10 * 20,
						1,
						false,
						false
				));
			}
		}));
	}

	public static void execute() {
	}
}
