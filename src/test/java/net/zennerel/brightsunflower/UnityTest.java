/*
 * Tests that inside sunflower plains vanilla mobs side against other mods' mobs: a tick makes them
 * target another mod's monster, and a zombie set on a cow turns on that monster instead. A vanilla
 * mob hurt by another mod's mob also calls helpers within 24 blocks.
 */
package net.zennerel.brightsunflower;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

class UnityTest extends ModTest {
	@Test
	void vanillaMobsTargetOtherModsMonstersAndNotEachOther() {
		sunflowerPlains(-32, -32, 31, 31);
		Mob cow = spawn(EntityType.f_20557_, 0.5, 0.5), zombie = spawn(EntityType.f_20501_, 2.5, 0.5), outside = spawn(EntityType.f_20557_, 60.5, 0.5);
		LivingEntity monster = spawn(MOD_MONSTER, 8.5, 0.5);
		spawn(MOD_MONSTER, 62.5, 0.5);
		server.tick();
		assertSame(monster, cow.getTarget());
		assertNull(outside.getTarget());
		zombie.m_6710_(cow);
		assertSame(monster, zombie.getTarget());
		LivingEntity warden = spawn(EntityType.WARDEN, 4.5, 4.5);
		// A warden is not redirected.
		zombie.m_6710_(warden);
		assertSame(warden, zombie.getTarget());
	}

	@Test
	void vanillaMobHurtByAnotherModsMobCallsHelpWithin24Blocks() {
		sunflowerPlains(-48, -48, 47, 47);
		Mob cow = spawn(EntityType.f_20557_, 0.5, 0.5), pig = spawn(EntityType.f_20510_, 20.5, 0.5), fairy = spawn(FAIRY, 0.5, 20.5),
				far = spawn(EntityType.f_20510_, 30.5, 0.5), critter = spawn(MOD_CRITTER, 2.5, 0.5), monster = spawn(MOD_MONSTER, -40.5, 0.5);
		// This monster's hit calls no help; only the critter's hit below does.
		cow.hurt(new DamageSource(monster), 1);
		assertNull(pig.getTarget());
		cow.hurt(new DamageSource(critter), 1);
		assertSame(critter, cow.getTarget());
		assertSame(critter, pig.getTarget());
		assertSame(critter, fairy.getTarget());
		// This pig is 30 blocks off, past the 24-block reach.
		assertNull(far.getTarget());
		assertNull(critter.getTarget());
	}
}
