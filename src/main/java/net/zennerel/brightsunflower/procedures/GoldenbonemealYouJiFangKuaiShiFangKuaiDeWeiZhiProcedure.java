/*
 * Handles a golden bone meal use at a block. If the biome there is already sunflower_plains, the
 * player gets a translated message and nothing else happens. Otherwise, on a server level, it
 * strikes lightning at the block and takes one golden bone meal from the player. It then rewrites
 * the biome of a 101×101 column over the full world height with fillbiome commands and scatters
 * sunflowers on random ground columns. The bone meal sound plays on either side.
 */
package net.zennerel.brightsunflower.procedures;

import java.util.Random;

import net.zennerel.brightsunflower.init.BrightSunflowerModItems;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class GoldenbonemealYouJiFangKuaiShiFangKuaiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// All later work is keyed to this one block position, and x and z come from its
		// coordinates.
		BlockPos pos = BlockPos.m_274561_(x, y, z);

		ResourceLocation sunflowerBiome = new ResourceLocation("sunflower_plains");
		if (world.m_204166_(pos).m_203373_(sunflowerBiome)) {
			// The message is only sent off the client side, but the early return runs on both
			// sides, so this biome also gets no lightning, biome change or sound.
			if (entity instanceof Player player && !player.m_9236_().m_5776_())
				player.m_5661_(Component.m_237115_("translation.bsf.gbm"), true);
			return;
		}

		if (world instanceof ServerLevel serverLevel) {
			LightningBolt bolt = EntityType.f_20465_.m_20615_(serverLevel);
			bolt.m_20219_(Vec3.m_82539_(pos));
			bolt.m_20874_(true);
			serverLevel.m_7967_(bolt);

			if (entity instanceof Player player) {
				ItemStack ourType = new ItemStack(BrightSunflowerModItems.GOLDENBONEMEAL.get());
				// Exactly one item is taken: a matching main-hand stack of 5 drops to 4 and remain
				// becomes 0. If the main hand holds something else, remain stays 1 and one
				// matching item is cleared from the rest of the inventory.
				int remain = 1;
				ItemStack main = player.m_21205_();
				if (ItemStack.m_150942_(main, ourType)) {
					int toTake = Math.min(remain, main.m_41613_());
					main.m_41774_(toTake);
					remain -= toTake;
				}
				if (remain > 0) {
					player.m_150109_().m_36022_(
							stack -> ItemStack.m_150942_(stack, ourType),
							remain, player.f_36095_.m_39730_()
					);
				}
			}

			// With R = 50 and boxes of 32, dx and dz run -50, -18, 14, 46, and ex clamps the last
			// box to 50. That covers -50..50, or 101 blocks, and no box exceeds 32×32×32 = 32768
			// blocks.
			final int R = 50;
			final int MIN_Y = serverLevel.m_141937_();
			final int MAX_Y = serverLevel.m_151558_();
			final int CHUNK = 32;

			Random rand = new Random();

			for (int dx = -R; dx <= R; dx += CHUNK) {
				for (int dz = -R; dz <= R; dz += CHUNK) {
					// dy is an absolute height, not an offset from pos, so every column is
					// rewritten from the world's minimum height to its top.
					for (int dy = MIN_Y; dy < MAX_Y; dy += CHUNK) {
						int ex = Math.min(dx + CHUNK - 1, R);
						int ey = Math.min(dy + CHUNK - 1, MAX_Y - 1);
						int ez = Math.min(dz + CHUNK - 1, R);

						String cmd = String.format(
								"fillbiome %d %d %d %d %d %d minecraft:sunflower_plains",
								pos.m_123341_() + dx, dy, pos.m_123343_() + dz,
								pos.m_123341_() + ex, ey, pos.m_123343_() + ez
						);

						// The command runs at permission level 4, placed at the entity and
						// carrying its name and display name.
						serverLevel.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(
										CommandSource.f_80164_,
										entity.m_20182_(),
										entity.m_20155_(),
										serverLevel,
										4,
										entity.m_7755_().getString(),
										entity.m_5446_(),
										serverLevel.m_7654_(),
										entity),
								cmd);

						// These loops repeat for each vertical box, so each column gets one
						// 1-in-36 roll per vertical slab rather than one in total.
						for (int px = dx; px <= ex; px++) {
							for (int pz = dz; pz <= ez; pz++) {
								if (rand.nextInt(36) != 0) continue;

								// topY is the first height above the motion-blocking heightmap, so
								// groundPos is the highest such block and upPos the space just
								// above it.
								int topY = serverLevel.m_6924_(
										Heightmap.Types.MOTION_BLOCKING,
										pos.m_123341_() + px, pos.m_123343_() + pz);
								BlockPos groundPos = new BlockPos(
										pos.m_123341_() + px, topY - 1, pos.m_123343_() + pz);
								BlockPos upPos = groundPos.m_7494_();

								BlockState ground = serverLevel.m_8055_(groundPos);
								// Planting needs accepted ground and an empty upPos; the lower
								// half goes at upPos and the upper half one block higher, both
								// with update flags 3.
								if (canSustainSunflower(ground) && serverLevel.m_8055_(upPos).m_60795_()) {
									serverLevel.m_7731_(upPos,
											Blocks.f_50355_.m_49966_()
													.m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER),
											3);
									serverLevel.m_7731_(upPos.m_7494_(),
											Blocks.f_50355_.m_49966_()
													.m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER),
											3);
								}
							}
						}
					}
				} //用tm的骨头造biome(x
			}
		}

		// Server levels play the sound for nearby players, while the client branch plays it
		// locally at the raw coordinates.
		if (world instanceof Level level) {
			if (!level.m_5776_()) {
				level.m_5594_(null, pos,
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bone_meal.use")),
						SoundSource.NEUTRAL, 1.0f, 1.0f);
			} else {
				level.m_7785_(x, y, z,
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bone_meal.use")),
						SoundSource.NEUTRAL, 1.0f, 1.0f, false);
			}
		}
	}

	/**
	 * Compares the state's block by identity against exactly six blocks, so any other block
	 * returns false.
	 */
	private static boolean canSustainSunflower(BlockState state) {
		return state.m_60734_() == Blocks.f_50093_
				|| state.m_60734_() == Blocks.f_50440_
				|| state.m_60734_() == Blocks.f_152481_
				|| state.m_60734_() == Blocks.f_50195_
				|| state.m_60734_() == Blocks.f_50599_
				|| state.m_60734_() == Blocks.f_152549_;
	}
}
