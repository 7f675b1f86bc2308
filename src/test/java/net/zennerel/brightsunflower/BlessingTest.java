/*
 * Tests the sunflower blessing: which mobs get it on joining and which killers get it, its health
 * and attribute changes, the effect cleanup after a hit, and the healing it gives while it lasts.
 * Boxes of sunflower plains sit around the origin, and mobs at x 40 or beyond stand outside them.
 */
package net.zennerel.brightsunflower;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.*;
import net.zennerel.brightsunflower.init.*;
import net.zennerel.brightsunflower.procedures.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;

class BlessingTest extends ModTest {
	@Test
	void vanillaAndPeaceMobsJoiningSunflowerPlainsAreBlessed() {
		sunflowerPlains(-16, -16, 15, 15);
		LivingEntity cow = spawn(EntityType.f_20557_, 0.5, 0.5);
		// Running the join step twice must not stack: max health stays 50.
		SunflowerblessProcedure.execute(level, cow); // joins again
		assertEquals(50, cow.m_21233_());
		assertEquals(50, cow.getHealth());
		assertEquals(10, cow.m_21051_(Attributes.f_22284_).m_22115_());
		assertEquals(1, cow.m_21051_(Attributes.f_22285_).m_22115_());
		// 100 ticks is five seconds.
		assertEquals(100, blessing(cow).getDuration());
		// The fairy from another mod is blessed too, but to 100 max health.
		assertEquals(100, spawn(FAIRY, 2.5, 0.5).m_21233_());
		// A warden, another mod's monster and a cow outside the box keep their type's default max
		// health.
		for (LivingEntity unblessed : List.of(spawn(EntityType.WARDEN, 4.5, 0.5), spawn(MOD_MONSTER, 6.5, 0.5), spawn(EntityType.f_20557_, 40.5, 0.5))) {
			assertEquals(unblessed.m_6095_().getMaxHealth(), unblessed.m_21233_());
			assertNull(blessing(unblessed));
		}
	}

	@Test
	void killerInSunflowerPlainsIsBlessedFiveSeconds() {
		sunflowerPlains(-16, -16, 15, 15);
		Player player = spawn(EntityType.PLAYER, 40.5, 0.5);
		// The player spawns outside and is then moved inside, so its blessing cannot come from
		// joining inside.
		player.m_7678_(0.5, 65, 0.5, 0, 0);
		LivingEntity warden = spawn(EntityType.WARDEN, 2.5, 0.5), modded = spawn(MOD_CRITTER, 4.5, 0.5), outside = spawn(EntityType.f_20557_, 40.5, 0.5);
		for (LivingEntity killer : List.of(player, warden, modded, outside))
			kill(spawn(EntityType.f_20510_, 8.5, 8.5), killer);
		assertEquals(100, blessing(player).getDuration());
		assertNull(blessing(warden));
		assertNull(blessing(modded));
		assertNull(blessing(outside));
	}

	@Test
	void attackedMobLosesHarmfulAndInfectionEffectsOnTheNextTick() {
		sunflowerPlains(-16, -16, 15, 15);
		LivingEntity cow = spawn(EntityType.f_20557_, 0.5, 0.5), outside = spawn(EntityType.f_20557_, 40.5, 0.5);
		for (LivingEntity mob : List.of(cow, outside)) {
			// One harmful effect, one beneficial, and one beneficial effect from another mod's
			// namespace.
			for (MobEffect effect : List.of(POISON, REGENERATION, SPORE_BOOST))
				mob.m_7292_(new MobEffectInstance(effect, 400, 0));
			mob.hurt(new DamageSource(null), 1);
		}
		// Nothing is removed before the next server tick.
		assertEquals(4, cow.m_21220_().size());
		server.tick();
		// Order matters here: REGENERATION survives, and f_19606_ has been added after it.
		assertEquals(List.of(REGENERATION, MobEffects.f_19606_), cow.m_21220_().stream().map(MobEffectInstance::m_19544_).toList());
		MobEffectInstance resistance = cow.m_21220_().stream().toList().get(1);
		assertEquals(1, resistance.getAmplifier());
		assertEquals(199, resistance.getDuration());
		// Outside the box the hit changes nothing.
		assertEquals(List.of(POISON, REGENERATION, SPORE_BOOST), outside.m_21220_().stream().map(MobEffectInstance::m_19544_).toList());
	}

	@Test
	void blessingHealsToFullWhileItLasts() {
		sunflowerPlains(-16, -16, 15, 15);
		LivingEntity cow = spawn(EntityType.f_20557_, 0.5, 0.5);
		cow.m_21153_(10);
		server.tick();
		assertEquals(50, cow.getHealth());
		// 100 more ticks outlast the 100-tick blessing, so healing then stops.
		for (int i = 0; i < 100; i++)
			server.tick();
		assertNull(blessing(cow));
		cow.m_21153_(10);
		server.tick();
		assertEquals(10, cow.getHealth());
	}

	/**
	 * Null when the entity lacks the blessing.
	 */
	private static MobEffectInstance blessing(LivingEntity entity) {
		return entity.m_21220_().stream().filter(e -> e.m_19544_() == BrightSunflowerModMobEffects.BLESSOFSUNFLOWER.get()).findFirst().orElse(null);
	}
}
