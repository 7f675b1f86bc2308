/*
 * On a server-side death, gives the killer the mod's blessing effect for 100 ticks. The killer
 * must be living, must not be a Warden, Ender Dragon or Wither, must have a minecraft-namespace or
 * listed peaceful type, and must stand in the Biomes.f_48176_ biome.
 */
package net.zennerel.brightsunflower.procedures;

import net.zennerel.brightsunflower.init.BrightSunflowerModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class Sunflowerbless2Procedure {
	/**
	 * These three boss types never receive the blessing.
	 */
	private static boolean isBoss(Entity entity) {
		return entity instanceof Warden
				|| entity instanceof EnderDragon
				|| entity instanceof WitherBoss;
	}

	/**
	 * True only when the entity type's registry namespace is exactly "minecraft"; null gives
	 * false.
	 */
	private static boolean isVanillaMob(Entity entity) {
		if (entity == null) return false;
		return ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).m_135827_().equals("minecraft");
	}

	/**
	 * Matches any type in the youkaishomecoming namespace, or exactly the id
	 * touhou_little_maid:fairy.
	 */
	private static boolean isPeaceModEntity(Entity entity) {//这里记住这俩就行了,别的有需要自行添加.
		if (entity == null) return false;
		String namespace = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).m_135827_();
		String entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString();
		return namespace.equals("youkaishomecoming") ||
				entityId.equals("touhou_little_maid:fairy");
	}

	@SubscribeEvent
	public static void onLivingDeath(LivingDeathEvent event) {
		// Client-side deaths are skipped, so the effect is only applied on the server.
		if (event.getEntity().m_9236_().m_5776_()) return;
		Entity killer = event.getSource().m_7639_();
		// Deaths with no responsible entity, or whose killer is not living, end here.
		if (!(killer instanceof LivingEntity livingKiller)) return;
		if (isBoss(livingKiller)) return;

		if (!isVanillaMob(livingKiller) && !isPeaceModEntity(livingKiller)) return;
		// The biome is read at the killer's position, not at the victim's.
		if (!livingKiller.m_9236_().m_204166_(livingKiller.m_20183_())
				.m_203565_(Biomes.f_48176_)) return;
		// 5 × 20 = 100 ticks, which is 5 seconds at 20 ticks per second, at amplifier 0, not
		// ambient and without particles.
		livingKiller.m_7292_(new MobEffectInstance(
				BrightSunflowerModMobEffects.BLESSOFSUNFLOWER.get(),
				5 * 20,
				0,
				false,
				false
		));
	}

	public static void execute() {
	}
}
