/*
 * Turns the area around a position into sunflower plains when given an entity, stopping early with
 * only a player message when that biome is already present. Otherwise, on a server level, it
 * spawns a lightning bolt, takes one ENCHANTED_GOLDENBONEMEAL from a player, runs fillbiome over
 * boxes reaching 150 blocks out in x and z, and scatters double plants on suitable ground. The
 * item.bone_meal.use sound then plays.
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

public class EnchantedGoldenbonemealYouJiFangKuaiShiFangKuaiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		BlockPos center = BlockPos.m_274561_(x, y, z);
		// A location without a namespace defaults to minecraft, so this names
		// minecraft:sunflower_plains.
		ResourceLocation sunflowerPlains = new ResourceLocation("sunflower_plains");
        if (world.m_204166_(center).m_203373_(sunflowerPlains)) {
			if (entity instanceof Player player && !player.m_9236_().m_5776_()) {
				player.m_5661_(Component.m_237115_("translation.bsf.gbm"), true);
            }
            return;
		}
		if (world instanceof ServerLevel sl) {
			LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
			bolt.m_20219_(Vec3.m_82539_(center));
			bolt.m_20874_(true);
			sl.m_7967_(bolt);

			if (entity instanceof Player player) {
				ItemStack toRemove = new ItemStack(BrightSunflowerModItems.ENCHANTED_GOLDENBONEMEAL.get());
				// One item is owed: the main hand pays first if it holds the same item, and the
				// inventory search takes any remainder; with 5 in the main hand it drops to 4 and
				// the inventory is untouched.
				int stillLeft = 1;
				ItemStack main = player.m_21205_();
				if (ItemStack.m_150942_(main, toRemove)) {
					int take = Math.min(stillLeft, main.m_41613_());
					main.m_41774_(take);
					stillLeft -= take;
				}

				if (stillLeft > 0) {
					player.m_150109_().m_36022_(s -> ItemStack.m_150942_(s, toRemove),
							stillLeft, player.f_36095_.m_39730_());
				}
			}

			final int R = 150;
			final int MIN_Y = sl.m_141937_();
			final int MAX_Y = sl.m_151558_();
			// Steps of 32 keep each fillbiome box within 32 by 32 by 32, 32768 positions; x
			// offsets run -150, -118 up to 138, ten values, and the last box is clipped to end at
			// 150.
			final int CHUNK = 32;
			Random rand = new Random();

			for (int dx = -R; dx <= R; dx += CHUNK) {
				for (int dz = -R; dz <= R; dz += CHUNK) {
					for (int dy = MIN_Y; dy < MAX_Y; dy += CHUNK) {
						int ex = Math.min(dx + CHUNK - 1, R);
						int ey = Math.min(dy + CHUNK - 1, MAX_Y - 1);
						int ez = Math.min(dz + CHUNK - 1, R);

						// x and z corners are offsets from center, but dy and ey are absolute
						// heights, so the boxes stack from MIN_Y upward regardless of center's y.
						String cmd = String.format(
								"fillbiome %d %d %d %d %d %d minecraft:sunflower_plains",
								center.m_123341_() + dx, dy, center.m_123343_() + dz,
								center.m_123341_() + ex, ey, center.m_123343_() + ez);

						// Runs at permission level 4 with the entity as the source, using its
						// position, rotation and names.
						sl.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(
										CommandSource.f_80164_,
										entity.m_20182_(),
										entity.m_20155_(),
										sl,
										4,
										entity.m_7755_().getString(),
										entity.m_5446_(),
										sl.m_7654_(),
										entity),
								cmd);

						// Sits inside the dy loop, so each column gets a fresh 1-in-36 roll for
						// every y slice; with MIN_Y -64 and MAX_Y 320 that is 12 rolls per column.
						for (int px = dx; px <= ex; px++) {
							for (int pz = dz; pz <= ez; pz++) {
								if (rand.nextInt(36) != 0)
									continue;
								int topY = sl.m_6924_(Heightmap.Types.MOTION_BLOCKING,
										center.m_123341_() + px, center.m_123343_() + pz);
								// Ground is the block just below the MOTION_BLOCKING height, and
								// the plant's lower half goes in the cell above it.
								BlockPos groundPos = new BlockPos(center.m_123341_() + px, topY - 1, center.m_123343_() + pz);
								BlockPos upPos = groundPos.m_7494_();

								BlockState ground = sl.m_8055_(groundPos);
								if (canSustainSunflower(ground) && sl.m_8055_(upPos).m_60795_()) {
									sl.m_7731_(upPos, Blocks.f_50355_.m_49966_().m_61124_(
											DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER), 3);
									sl.m_7731_(upPos.m_7494_(), Blocks.f_50355_.m_49966_().m_61124_(
											DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), 3);
								}
							}
						}
					}
				}
			}
		}

		if (world instanceof Level lvl) {
			// Calls m_5594_ with a null player when m_5776_ is false and the local m_7785_
			// otherwise, both at volume and pitch 1.
			if (!lvl.m_5776_())
				lvl.m_5594_(
						null,
						center,
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bone_meal.use")),
						SoundSource.NEUTRAL,
						1.0F, 1.0F);
			else
				lvl.m_7785_(x, y, z,
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bone_meal.use")),
						SoundSource.NEUTRAL, 1.0F, 1.0F, false);
		}
	}

	/**
	 * Compares only the block, ignoring state properties, against six fixed blocks.
	 */
	private static boolean canSustainSunflower(BlockState state) {
		return state.m_60734_() == Blocks.f_50093_ ||
				state.m_60734_() == Blocks.f_50440_ ||
				state.m_60734_() == Blocks.f_152481_ ||
				state.m_60734_() == Blocks.f_50195_ ||
				state.m_60734_() == Blocks.f_50599_ ||
				state.m_60734_() == Blocks.f_152549_;
	}
}
