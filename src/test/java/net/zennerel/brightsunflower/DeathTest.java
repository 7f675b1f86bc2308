/*
 * Tests the effects of deaths: near a sunflower a death spreads sunflower plains over a square
 * that grows with the victim's max health and adds a few sunflowers; inside the biome, or with a
 * fairy as killer, it grows a sunflower at the victim's feet; and inside the biome it may summon
 * mobs from a pool picked by max health.
 */
package net.zennerel.brightsunflower;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.block.*;

class DeathTest extends ModTest {
	@Test
	void deathNearASunflowerSpreadsSunflowerPlainsByMaxHealth() {
		ground(-40, -40, 140, 40, Blocks.f_50440_);
		// Each row holds the victim's x, a half-width the biome must reach, and one it must stay
		// within, checked 2 blocks past it.
		for (int[] c : new int[][] {{0, 5, 7}, {100, 21, 23}}) {
			// The sunflower stands three blocks east of where the victim dies.
			level.m_7731_(new BlockPos(c[0] + 3, 65, 3), Blocks.f_50355_.m_49966_(), 2);
			kill(spawn(c[0] == 0 ? EntityType.f_20501_ : EntityType.f_20460_, c[0] + 0.5, 0.5), null);
			for (int y : new int[] {-64, 319})
				for (int d : new int[] {-c[1], c[1]})
					assertTrue(isSunflowerPlains(c[0] + d, y, d) && isSunflowerPlains(c[0] + d, y, -d));
			assertFalse(isSunflowerPlains(c[0] + c[2] + 2, 64, 0));
		}
		int sunflowers = 0;
		for (int x = -40; x <= 140; x++)
			for (int z = -40; z <= 40; z++)
				sunflowers += level.m_8055_(new BlockPos(x, 65, z)).m_60713_(Blocks.f_50355_) && x % 100 != 0 && x % 100 != 3 ? 1 : 0;
		assertTrue(sunflowers >= 2 && sunflowers <= 16, "3 to 8 a death: " + sunflowers);

		// Far from any sunflower, nothing spreads.
		kill(spawn(EntityType.f_20501_, 0.5, 300.5), null);
		assertFalse(isSunflowerPlains(0, 64, 300));
	}

	@Test
	void deathGrowsASunflowerUnderTheMobInSunflowerPlainsOrForAYoukaiKiller() {
		sunflowerPlains(-4, -4, 3, 3);
		ground(-2, 0, 80, 0, Blocks.f_50440_);
		// No sunflower grows on f_50195_ ground.
		level.m_7731_(new BlockPos(0, 64, 0), Blocks.f_50195_.m_49966_(), 2);
		kill(spawn(EntityType.f_20557_, 0.5, 0.5), null);
		kill(spawn(EntityType.f_20557_, -1.5, 0.5), null);
		// Outside the box a player's kill grows nothing, but a FAIRY's kill at x 80 does.
		kill(spawn(EntityType.f_20557_, 40.5, 0.5), spawn(EntityType.PLAYER, 41.5, 0.5));
		kill(spawn(EntityType.f_20557_, 80.5, 0.5), spawn(FAIRY, 81.5, 0.5));
		assertSame(Blocks.f_50195_, level.m_8055_(new BlockPos(0, 64, 0)).m_60734_());
		assertSame(Blocks.f_50016_, level.m_8055_(new BlockPos(0, 65, 0)).m_60734_());
		assertSame(Blocks.f_50355_, level.m_8055_(new BlockPos(-2, 65, 0)).m_60734_());
		assertSame(Blocks.f_50016_, level.m_8055_(new BlockPos(40, 65, 0)).m_60734_());
		assertSame(Blocks.f_50355_, level.m_8055_(new BlockPos(80, 65, 0)).m_60734_());
	}

	@Test
	void deathsInSunflowerPlainsSummonFromTheTiersPool() {
		sunflowerPlains(-8, -8, 7, 7);
		Set<String> vanilla = Set.of("cow", "pig", "sheep", "chicken", "spider", "zombie", "skeleton", "creeper", "enderman", "witch");
		// For example, max health 500 over 40 deaths means each death adds 0 or 3 mobs, all iron
		// golems or ravagers.
		assertSummons(EntityType.f_20555_, 20, 100, 1, vanilla);
		assertSummons(EntityType.f_20501_, 100, 100, 1, Set.of("iron_golem", "ravager"));
		assertSummons(EntityType.f_20460_, 500, 40, 3, Set.of("iron_golem", "ravager"));
		assertSummons(EntityType.f_20555_, 1000, 40, 10, Set.of("iron_golem", "ravager"));
		level.entities.clear();
		for (int i = 0; i < 100; i++)
			kill(spawn(EntityType.f_20555_, 100.5, 100.5), null);
		assertEquals(0, level.entities.size());
	}

	private void assertSummons(EntityType<? extends LivingEntity> type, float maxHealth, int deaths, int perSummon, Set<String> pool) {
		level.entities.clear();
		for (int i = 0; i < deaths; i++) {
			LivingEntity mob = spawn(type, 0.5, 0.5);
			mob.m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
			// Minus one for the victim, which its death removes; each death then adds either
			// nothing or exactly perSummon.
			int before = level.entities.size() - 1;
			kill(mob, null);
			assertTrue(level.entities.size() == before || level.entities.size() == before + perSummon);
		}
		assertFalse(level.entities.isEmpty());
		for (Entity summon : level.entities) {
			assertTrue(pool.contains(type(summon).substring("minecraft:".length())), type(summon));
			assertTrue(Math.abs(summon.m_20185_() - 0.5) <= 1 && Math.abs(summon.m_20189_() - 0.5) <= 1 && summon.m_20186_() == 65);
		}
	}
}
