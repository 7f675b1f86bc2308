/*
 * Base for the tests: other mods' entities, block and effects are registered once when the class
 * loads, and the mod loads once before all tests. Server and level are instance fields, so each
 * test method gets its own under JUnit's default lifecycle. Helpers fill biome over the full
 * height -64 to 319, lay ground at y 64 and stand entities at y 65 on it.
 */
package net.zennerel.brightsunflower;

import org.junit.jupiter.api.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

/** A fresh world for each test on the game's stand-in, with the mod loaded as Forge loads it, and other mods' things. */
abstract class ModTest {
	static final EntityType<Monster> MOD_MONSTER = register(ForgeRegistries.ENTITY_TYPES, "sculkhorde:broodling", new EntityType<>(Monster::new, 20));
	static final EntityType<Mob> MOD_CRITTER = register(ForgeRegistries.ENTITY_TYPES, "othermod:critter", new EntityType<>(Mob::new, 20));
	/**
	 * Namespaces matter: the tests expect this fairy to be treated apart from othermod:critter.
	 */
	static final EntityType<Mob> FAIRY = register(ForgeRegistries.ENTITY_TYPES, "youkaishomecoming:fairy", new EntityType<>(Mob::new, 20));
	static final Block MOD_BLOCK = register(ForgeRegistries.BLOCKS, "spore:biomass", new Block(true));
	/**
	 * Ids without a colon fall in the minecraft namespace.
	 */
	static final MobEffect POISON = effect("poison", MobEffectCategory.HARMFUL), REGENERATION = effect("regeneration", MobEffectCategory.BENEFICIAL),
			SPORE_BOOST = effect("spore:boost", MobEffectCategory.BENEFICIAL);
	final MinecraftServer server = new MinecraftServer();
	final ServerLevel level = server.m_129880_(Level.f_46428_);

	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	/**
	 * Returns the value, so a static field can be declared and registered in one expression.
	 */
	static <T> T register(IForgeRegistry<? super T> registry, String id, T value) {
		registry.register(new ResourceLocation(id), value);
		return value;
	}

	static MobEffect effect(String id, MobEffectCategory category) {
		// An empty anonymous subclass, because MobEffect's constructor is protected.
		return register(ForgeRegistries.MOB_EFFECTS, id, new MobEffect(category, 0) {
		});
	}

	void sunflowerPlains(int x1, int z1, int x2, int z2) {
		level.fillBiome(new BlockPos(x1, -64, z1), new BlockPos(x2, 319, z2), Biomes.f_48176_);
	}

	boolean isSunflowerPlains(int x, int y, int z) {
		return level.m_204166_(new BlockPos(x, y, z)).m_203565_(Biomes.f_48176_);
	}

	void ground(int x1, int z1, int x2, int z2, Block block) {
		for (int x = x1; x <= x2; x++)
			for (int z = z1; z <= z2; z++)
				level.m_7731_(new BlockPos(x, 64, z), block.m_49966_(), 2);
	}

	<T extends Entity> T spawn(EntityType<? extends T> type, double x, double z) {
		T entity = type.m_20615_(level);
		entity.m_7678_(x, 65, z, 0, 0);
		level.m_7967_(entity);
		return entity;
	}

	static void kill(LivingEntity victim, Entity killer) {
		// Float.MAX_VALUE kills at once; a null killer means a death with no attacker.
		victim.hurt(new DamageSource(killer), Float.MAX_VALUE);
	}

	static String type(Entity entity) {
		return ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString();
	}
}
