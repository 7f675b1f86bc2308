/*
 * Reacts to every living entity's death by spreading sunflower_plains around the death point, but
 * only when a sunflower block lies within 8 blocks on each axis. The square's half-width grows
 * with the dying entity's max health. The biome is rewritten over the full world height by
 * fillbiome commands sent in 32-block boxes, then a few sunflowers are planted nearby on grass or
 * dirt ground. The public execute passes a null event to the private overload, which never reads
 * it.
 */
package net.zennerel.brightsunflower.procedures;

import java.util.Locale;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Sunflowerbiomexpan2Procedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// Null events or entities are dropped here, before any world access.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(LivingDeathEvent event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		float maxHealth = entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21233_() : -1;
		// Health up to 20, or a non-living entity at -1, gives range 5. The integer cast comes
		// before doubling: 35 gives 5 + 1×2 = 7, 40 gives 9 and 100 gives 21.
		int range = maxHealth <= 20 ? 5 : (5 + (int) ((maxHealth - 20) / 10) * 2);

		if (world instanceof ServerLevel level) {
			int cx = (int) Math.floor(x);
			int cy = (int) Math.floor(y);
			int cz = (int) Math.floor(z);
			int x1 = cx - range;
			boolean foundSunflower = false;
			BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos();
			// only spread the biome when a sunflower is within 8 blocks
			outer:
			for (int dx = -8; dx <= 8; dx++) {
				for (int dy = -8; dy <= 8; dy++) {
					for (int dz = -8; dz <= 8; dz++) {
						mpos.m_122178_(cx + dx, cy + dy, cz + dz);
						if (level.m_8055_(mpos).m_60734_() == Blocks.f_50355_) {
							foundSunflower = true;
							break outer;
						}
					}
				}
			}
			if (!foundSunflower)
				return;
			int minY = level.m_141937_();
			// maxY is the highest valid block height and is used inclusively, so the last vertical
			// box stops there.
			int maxY = level.m_151558_() - 1;
			int z1 = cz - range;
			int x2 = cx + range;
			int z2 = cz + range;
			MinecraftServer server = level.m_7654_();
			// Built once and reused for every box: it sits at the death point with permission
			// level 4 and an empty name, and no entity is attached.
			CommandSourceStack src = new CommandSourceStack(
					CommandSource.f_80164_,
					new Vec3(x, y, z),
					Vec2.f_82462_,
					level,
					4,
					"",
					Component.m_237113_(""),
					server,
					null
			).m_81324_();
			// fillbiome refuses boxes over 32768 blocks: send the area as boxes of 32 a side
			for (int bx = x1; bx <= x2; bx += 32)
				for (int by = minY; by <= maxY; by += 32)
					for (int bz = z1; bz <= z2; bz += 32) {
						// Locale.ROOT keeps the numbers in ASCII digits whatever the default
						// locale is. For range 5 and cx = 100, x spans 95..105 and fits in one
						// box, since min(95 + 31, 105) = 105.
						String cmd = String.format(Locale.ROOT,
								"fillbiome %d %d %d %d %d %d minecraft:sunflower_plains",
								bx, by, bz, Math.min(bx + 31, x2), Math.min(by + 31, maxY), Math.min(bz + 31, z2));
						server.m_129892_().m_230957_(src, cmd);//指令执行(x
					}
			// Only x and z of this center matter, because planting scans each column down from the
			// top of the world.
			plantSunflowers(level, new BlockPos(cx, (int) y, cz));
		}
	}

	private static void plantSunflowers(ServerLevel level, BlockPos center) {
		RandomSource rand = level.f_46441_;
		// 3 to 8 attempts are made; an attempt whose column fails the ground check plants nothing.
		int sunflowerCount = 3 + rand.m_188503_(6);
		for (int i = 0; i < sunflowerCount; i++) {
			BlockPos randomPos = center.m_7918_(rand.m_216339_(-16, 17), 0, rand.m_216339_(-16, 17));
			BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos(randomPos.m_123341_(), level.m_151558_() - 1, randomPos.m_123343_());
			// Walks down through air from the top row; the first non-air block ends the attempt,
			// so leaves or water on top block planting there.
			while (mpos.m_123342_() > level.m_141937_()) {
				BlockState state = level.m_8055_(mpos);
				if (state.m_60795_()) {
					mpos.m_122184_(0, -1, 0);
					continue;
				}
				if (state.m_60734_() == Blocks.f_50440_ || state.m_60734_() == Blocks.f_50493_) {
					BlockPos plantPos = mpos.m_7494_();
					if (level.m_8055_(plantPos).m_60795_()) {
						placeFullSunflower(level, plantPos);
					}
				}
				// The loop stops at the first solid block whether or not a sunflower was placed.
				break;
			}
		}
	}

	/**
	 * The lower half is placed before the upper half, with the upper one block higher and update
	 * flags 3 on both.
	 */
	private static void placeFullSunflower(ServerLevel level, BlockPos pos) {
		BlockState lower = Blocks.f_50355_.m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER);
		BlockState upper = Blocks.f_50355_.m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER);
		level.m_7731_(pos, lower, 3);
		level.m_7731_(pos.m_7494_(), upper, 3);
	}
}
